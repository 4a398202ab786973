/*
 * Lists the two language choices, EngLish and Arabic.
 */
package com.obmetra.radio1.mainlibrary.enums;

public enum LangEnum {
    EngLish, Arabic
}

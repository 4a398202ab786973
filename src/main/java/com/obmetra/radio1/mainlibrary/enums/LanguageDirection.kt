/*
 * Enumerates the two directions, left-to-right and right-to-left, that text can run in.
 */
package com.obmetra.radio1.mainlibrary.enums

enum class LanguageDirection {
    Left_To_Right,
    Right_TO_Left
}

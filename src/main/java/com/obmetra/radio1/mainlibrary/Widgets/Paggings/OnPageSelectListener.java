/*
 * Callback receiving a selected page's label and its array position.
 */
package com.obmetra.radio1.mainlibrary.Widgets.Paggings;

public interface OnPageSelectListener {
    void Onselect(String page, int index);
}

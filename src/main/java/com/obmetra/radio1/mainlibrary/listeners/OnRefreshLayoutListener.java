/*
 * Callback pair for refreshing a layout or requesting a missing permission.
 */
package com.obmetra.radio1.mainlibrary.listeners;

public interface OnRefreshLayoutListener {
    void onRefresh();

    void onRequestPermission();

}

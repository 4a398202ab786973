/*
 * Told the zero-based index of a PodSlider pod after a tap selects it.
 */
package com.obmetra.radio1.mainlibrary.Widgets.Paggings.Pod;

public interface OnPodClickListener {
    void onPodClick(int position);
}

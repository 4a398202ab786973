/*
 * Receives the pager's scroll, selection and scroll-state events as relayed by CircleIndicator.
 */
package com.obmetra.radio1.mainlibrary.ViewPagerIndicator;

public interface OnViewPagerIndicatorListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}

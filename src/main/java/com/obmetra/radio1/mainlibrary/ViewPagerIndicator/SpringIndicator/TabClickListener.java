/*
 * Callback contract for a tab click by index, returning a boolean.
 */
package com.obmetra.radio1.mainlibrary.ViewPagerIndicator.SpringIndicator;

public interface TabClickListener {

  boolean onTabClick(int index);
}

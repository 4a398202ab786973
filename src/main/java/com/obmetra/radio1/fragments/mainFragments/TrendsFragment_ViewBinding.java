/*
 * Stores a TrendsFragment's tab layout and RTL-aware view pager, found by id under the supplied
 * root. unbind releases them, and may be called a single time.
 */
package com.obmetra.radio1.fragments.mainFragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obmetra.radio1.R;
import com.obmetra.radio1.mainlibrary.SupportViews.ViewPagers.RtlViewPager;

public final class TrendsFragment_ViewBinding implements Unbinder {
  private TrendsFragment target;

  public TrendsFragment_ViewBinding(TrendsFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", RtlViewPager.class);
  }

  @Override
  public void unbind() {
    TrendsFragment target = this.target;
    // A null target means unbind already ran; the exception makes a second teardown visible rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
  }
}

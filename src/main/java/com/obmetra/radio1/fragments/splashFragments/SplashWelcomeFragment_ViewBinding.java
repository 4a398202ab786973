/*
 * Wires the fragment's recyclerView field to the view with that id inside the given root and
 * clears it again on unbind; the second unbind throws, because the first one already set target to
 * null.
 */
package com.obmetra.radio1.fragments.splashFragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.radio1.R;
import com.obmetra.radio1.mainlibrary.SupportViews.AnimatedRecyclerView;

public final class SplashWelcomeFragment_ViewBinding implements Unbinder {
  private SplashWelcomeFragment target;

  public SplashWelcomeFragment_ViewBinding(SplashWelcomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", AnimatedRecyclerView.class);
  }

  @Override
  public void unbind() {
    SplashWelcomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

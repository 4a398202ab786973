/*
 * Binds the two permission containers as plain Views. It wires the grant-permission button to the
 * fragment's onGrantPermissionButtonClick through a debouncing listener. The button is kept in a
 * field of this binding, not on the fragment, so unbind can detach the listener after nulling the
 * containers.
 */
package com.obmetra.radio1.fragments.splashFragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.radio1.R;

public final class SplashPermissionFragment_ViewBinding implements Unbinder {
  private SplashPermissionFragment target;

  /**
   * Holds the grant-permission button only so unbind can remove its click listener; the fragment
   * has no field for it.
   */
  private View view7f0a00a9;

  public SplashPermissionFragment_ViewBinding(final SplashPermissionFragment target,
      View source) {
    this.target = target;

    View view;
    target.grantPermissionContainer = Utils.findRequiredView(source, R.id.grantPermissionContainer, "field 'grantPermissionContainer'");
    target.grantPermissionSuccessfullyContainer = Utils.findRequiredView(source, R.id.grantPermissionSuccessfullyContainer, "field 'grantPermissionSuccessfullyContainer'");
    view = Utils.findRequiredView(source, R.id.grantPermissionButton, "method 'onGrantPermissionButtonClick'");
    view7f0a00a9 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGrantPermissionButtonClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SplashPermissionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grantPermissionContainer = null;
    target.grantPermissionSuccessfullyContainer = null;

    // Clearing the listener drops the anonymous class's captured reference to the fragment.
    view7f0a00a9.setOnClickListener(null);
    view7f0a00a9 = null;
  }
}

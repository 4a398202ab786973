/*
 * Binds SplashActivity's root, pager and indicator fields and routes the next and skip buttons to
 * the activity's click methods. The one-argument constructor binds against the window's decor
 * view. unbind clears every field and detaches both listeners, and it throws if it is called a
 * second time. The two view fields keep the buttons so that unbind can reach them again.
 */
package com.obmetra.radio1.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.radio1.R;
import com.obmetra.radio1.mainlibrary.ViewPagerIndicator.CircleIndicator.CircleIndicator;

public final class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view7f0a00fe;

  private View view7f0a0111;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // The root is the platform content container, not a view from the app's own layout.
    target.rootView = Utils.findRequiredView(source, android.R.id.content, "field 'rootView'");
    target.splashViewPager = Utils.findRequiredViewAsType(source, R.id.splashViewPager, "field 'splashViewPager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.nextBtn, "method 'nextClick'");
    view7f0a00fe = view;
    // The debouncing listener keeps rapid repeated taps from calling nextClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skipBtn, "method 'skipClick'");
    view7f0a0111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so any later unbind fails the check above.
    this.target = null;

    target.rootView = null;
    target.splashViewPager = null;
    target.circleIndicator = null;

    view7f0a00fe.setOnClickListener(null);
    view7f0a00fe = null;
    view7f0a0111.setOnClickListener(null);
    view7f0a0111 = null;
  }
}

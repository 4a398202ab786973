/*
 * Wires MainActivity to its layout: eight fields receive typed views, and nine buttons get click
 * listeners that forward to three handlers on the activity. The button views are kept in the
 * binding's own fields so that unbind can remove each listener; unbind then nulls the activity's
 * fields and those references, and a second unbind throws. The four float buttons share
 * onFloatButtonClick and the four filter buttons share onFilterButtonClick, so those handlers must
 * tell buttons apart by the view they receive.
 */
package com.obmetra.radio1.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.obmetra.radio1.R;
import com.obmetra.radio1.mainlibrary.views.Stateslayoutview;
import com.obmetra.radio1.views.SelectedTagsView;

public final class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each of these fields keeps one clickable view found in the constructor so unbind can detach
   * its listener; they are filled in the order float_favorite, float_record_list, float_alarm,
   * float_trends, the four filter buttons, then viewAllResultBtn.
   */
  private View view7f0a0053;

  private View view7f0a0066;

  private View view7f0a0079;

  private View view7f0a008c;

  private View view7f0a009f;

  private View view7f0a00b2;

  private View view7f0a00c5;

  private View view7f0a00d8;

  private View view7f0a00eb;

  public MainActivity_ViewBinding(MainActivity target) {
    // This form searches the window's decor view, so it only works after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener below captures it.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // One reused local holds each clickable view just long enough to store it in its field and
    // attach its listener.
    View view;
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", Stateslayoutview.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.my_navigation_view, "field 'navigationView'", NavigationView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", MaterialSearchView.class);
    // The toolbar here comes from R.id.my_awesome_toolbar rather than R.id.toolbar as in the other
    // activities' bindings, so the main layout must carry that id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.my_awesome_toolbar, "field 'toolbar'", Toolbar.class);
    target.resultTextView = Utils.findRequiredViewAsType(source, R.id.resultTextView, "field 'resultTextView'", TextView.class);
    target.selectedTagsView = Utils.findRequiredViewAsType(source, R.id.selectedTagsView, "field 'selectedTagsView'", SelectedTagsView.class);
    view = Utils.findRequiredView(source, R.id.float_favorite, "method 'onFloatButtonClick'");
    view7f0a0053 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFloatButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_record_list, "method 'onFloatButtonClick'");
    view7f0a0066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFloatButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_alarm, "method 'onFloatButtonClick'");
    view7f0a0079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFloatButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_trends, "method 'onFloatButtonClick'");
    view7f0a008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFloatButtonClick(p0);
      }
    });
    // The four filter buttons route to the same onFilterButtonClick; the handler receives the
    // clicked view and must branch on it.
    view = Utils.findRequiredView(source, R.id.countryFilterBtn, "method 'onFilterButtonClick'");
    view7f0a009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.languagesFilterBtn, "method 'onFilterButtonClick'");
    view7f0a00b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tagsFilterBtn, "method 'onFilterButtonClick'");
    view7f0a00c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.statesFilterBtn, "method 'onFilterButtonClick'");
    view7f0a00d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterButtonClick(p0);
      }
    });
    // viewAllResultBtn is the only view wired to onViewAllResultClick.
    view = Utils.findRequiredView(source, R.id.viewAllResultBtn, "method 'onViewAllResultClick'");
    view7f0a00eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAllResultClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first means a second unbind hits the null check above and throws
    // instead of touching the activity again.
    this.target = null;

    target.stateLayout = null;
    target.mDrawerLayout = null;
    target.navigationView = null;
    target.recyclerView = null;
    target.searchView = null;
    target.toolbar = null;
    target.resultTextView = null;
    target.selectedTagsView = null;

    // Removing each listener drops the anonymous object that captured target, so the buttons no
    // longer hold a path back to the activity once unbound.
    view7f0a0053.setOnClickListener(null);
    view7f0a0053 = null;
    view7f0a0066.setOnClickListener(null);
    view7f0a0066 = null;
    view7f0a0079.setOnClickListener(null);
    view7f0a0079 = null;
    view7f0a008c.setOnClickListener(null);
    view7f0a008c = null;
    view7f0a009f.setOnClickListener(null);
    view7f0a009f = null;
    view7f0a00b2.setOnClickListener(null);
    view7f0a00b2 = null;
    view7f0a00c5.setOnClickListener(null);
    view7f0a00c5 = null;
    view7f0a00d8.setOnClickListener(null);
    view7f0a00d8 = null;
    view7f0a00eb.setOnClickListener(null);
    view7f0a00eb = null;
  }
}

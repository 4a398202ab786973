/*
 * Assigns StationsListActivity's list, toolbar and state-layout fields from its layout and clears
 * them on unbind. The constructor without a source view searches the window's decor view. Each
 * lookup throws, naming the field, when the id is missing or the view has another class.
 */
package com.obmetra.radio1.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.radio1.R;
import com.obmetra.radio1.mainlibrary.views.Stateslayoutview;

public final class StationsListActivity_ViewBinding implements Unbinder {
  private StationsListActivity target;

  public StationsListActivity_ViewBinding(StationsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StationsListActivity_ViewBinding(StationsListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", Stateslayoutview.class);
  }

  @Override
  public void unbind() {
    StationsListActivity target = this.target;
    // The first unbind nulls the target, so a second call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.stateLayout = null;
  }
}

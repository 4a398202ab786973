/*
 * Binds the activity's toolbar field to the R.id.toolbar view found under a root view and nulls
 * that field again in unbind. The one-argument constructor searches the window's decor view, so
 * the activity's content view must already be set when it runs.
 */
package com.obmetra.radio1.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.radio1.R;

public final class AlarmsActivity_ViewBinding implements Unbinder {
  private AlarmsActivity target;

  public AlarmsActivity_ViewBinding(AlarmsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmsActivity_ViewBinding(AlarmsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AlarmsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}

/*
 * Typed handle for states_recyclerview_item. It holds the States item for a row and lets callers
 * create or attach the binding through static factories, which end in inflateInternal or bind with
 * that layout id. After setStates, the concrete subclass writes the item into the row's text.
 */
package com.obmetra.radio1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obmetra.radio1.R;
import com.obmetra.radio1.data.entities.States;

public abstract class StatesRecyclerviewItemBinding extends ViewDataBinding {
  @Bindable
  protected States mStates;

  protected StatesRecyclerviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Stores the item and schedules a rebind. The text updates on the next pass, or at once through
   * executePendingBindings.
   */
  public abstract void setStates(@Nullable States states);

  @Nullable
  public States getStates() {
    return mStates;
  }

  @NonNull
  public static StatesRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatesRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StatesRecyclerviewItemBinding>inflateInternal(inflater, R.layout.states_recyclerview_item, root, attachToRoot, component);
  }

  @NonNull
  public static StatesRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatesRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach are used, so the caller adds the returned root view itself.
    return ViewDataBinding.<StatesRecyclerviewItemBinding>inflateInternal(inflater, R.layout.states_recyclerview_item, null, false, component);
  }

  @NonNull
  public static StatesRecyclerviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatesRecyclerviewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from states_recyclerview_item for the cast to hold.
    return (StatesRecyclerviewItemBinding)bind(component, view, R.layout.states_recyclerview_item);
  }
}

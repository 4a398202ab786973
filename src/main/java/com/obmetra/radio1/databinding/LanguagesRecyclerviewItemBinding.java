/*
 * Holds the typed handle for the languages_recyclerview_item layout. Callers inflate or bind a
 * view through the static factories, then hand a Languages item to setLanguages, and the concrete
 * subclass pushes that item into the views. Each factory overload ends in one inflateInternal call
 * or one bind call. The default binding component is filled in when the caller gives none.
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
import com.obmetra.radio1.data.entities.Languages;

public abstract class LanguagesRecyclerviewItemBinding extends ViewDataBinding {
  @Bindable
  protected Languages mLanguages;

  protected LanguagesRecyclerviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the item, marks it dirty and schedules a rebind. The views change on the
   * next pass, or at once through executePendingBindings.
   */
  public abstract void setLanguages(@Nullable Languages languages);

  @Nullable
  public Languages getLanguages() {
    return mLanguages;
  }

  @NonNull
  public static LanguagesRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanguagesRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LanguagesRecyclerviewItemBinding>inflateInternal(inflater, R.layout.languages_recyclerview_item, root, attachToRoot, component);
  }

  @NonNull
  public static LanguagesRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanguagesRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller must add the returned root view to a layout
    // itself.
    return ViewDataBinding.<LanguagesRecyclerviewItemBinding>inflateInternal(inflater, R.layout.languages_recyclerview_item, null, false, component);
  }

  @NonNull
  public static LanguagesRecyclerviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanguagesRecyclerviewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from languages_recyclerview_item for the cast to hold.
    return (LanguagesRecyclerviewItemBinding)bind(component, view, R.layout.languages_recyclerview_item);
  }
}

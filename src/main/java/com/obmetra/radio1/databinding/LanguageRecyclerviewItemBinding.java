/*
 * Base data-binding class for language_recyclerview_item. Unlike the other row bindings it keeps
 * no view fields, only the Language value bound to the row, and a subclass provides the setter for
 * that value. Each inflate and bind overload resolves to ViewDataBinding with the layout id
 * language_recyclerview_item, taking DataBindingUtil's default component when none is given.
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
import com.obmetra.radio1.mainlibrary.entities.Language;

public abstract class LanguageRecyclerviewItemBinding extends ViewDataBinding {
  @Bindable
  protected Language mLanguage;

  /**
   * No view references are passed because the class declares none; the root view is still
   * reachable through the base class.
   */
  protected LanguageRecyclerviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLanguage(@Nullable Language language);

  @Nullable
  public Language getLanguage() {
    return mLanguage;
  }

  @NonNull
  public static LanguageRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. Prefer this overload, because the overloads that take
    // a component are marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanguageRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LanguageRecyclerviewItemBinding>inflateInternal(inflater, R.layout.language_recyclerview_item, root, attachToRoot, component);
  }

  @NonNull
  public static LanguageRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanguageRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LanguageRecyclerviewItemBinding>inflateInternal(inflater, R.layout.language_recyclerview_item, null, false, component);
  }

  @NonNull
  public static LanguageRecyclerviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanguageRecyclerviewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a language_recyclerview_item layout.
    return (LanguageRecyclerviewItemBinding)bind(component, view, R.layout.language_recyclerview_item);
  }
}

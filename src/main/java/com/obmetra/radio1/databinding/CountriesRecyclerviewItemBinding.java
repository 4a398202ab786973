/*
 * Base data-binding class for countries_recyclerview_item: it exposes the stationCount badge view
 * and stores the Countries value bound to the row, leaving setCountries to a concrete subclass.
 * The inflate and bind overloads without a component parameter pass DataBindingUtil's default
 * component to the overloads that take one. Those overloads then inflate or bind against
 * countries_recyclerview_item.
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
import com.obmetra.radio1.data.entities.Countries;
import com.obmetra.radio1.views.NotificationBadge;

public abstract class CountriesRecyclerviewItemBinding extends ViewDataBinding {
  @NonNull
  public final NotificationBadge stationCount;

  @Bindable
  protected Countries mCountries;

  protected CountriesRecyclerviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NotificationBadge stationCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stationCount = stationCount;
  }

  public abstract void setCountries(@Nullable Countries countries);

  @Nullable
  public Countries getCountries() {
    return mCountries;
  }

  @NonNull
  public static CountriesRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CountriesRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CountriesRecyclerviewItemBinding>inflateInternal(inflater, R.layout.countries_recyclerview_item, root, attachToRoot, component);
  }

  @NonNull
  public static CountriesRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned view to a
    // parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CountriesRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CountriesRecyclerviewItemBinding>inflateInternal(inflater, R.layout.countries_recyclerview_item, null, false, component);
  }

  @NonNull
  public static CountriesRecyclerviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CountriesRecyclerviewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from countries_recyclerview_item, because views from other layouts
    // do not yield this binding.
    return (CountriesRecyclerviewItemBinding)bind(component, view, R.layout.countries_recyclerview_item);
  }
}

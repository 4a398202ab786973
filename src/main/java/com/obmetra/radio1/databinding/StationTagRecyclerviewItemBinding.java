/*
 * Typed handle for station_tag_recyclerview_item. It exposes a close icon and a name text view as
 * public fields, and holds the StationTagEntity for the row. Callers obtain it through the static
 * factories, which end in inflateInternal or bind for that layout id. The default binding
 * component is filled in when none is given. Callers then pass an entity to setStationTagEntity.
 */
package com.obmetra.radio1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obmetra.radio1.R;
import com.obmetra.radio1.data.entities.StationTagEntity;

public abstract class StationTagRecyclerviewItemBinding extends ViewDataBinding {
  /**
   * Close icon, public so callers can reach it directly, for example to set a click listener.
   */
  @NonNull
  public final AppCompatImageView tagClose;

  /**
   * Text view for the tag name.
   */
  @NonNull
  public final AppCompatTextView tagName;

  /**
   * Current entity, null until set; getStationTagEntity returns it as is.
   */
  @Bindable
  protected StationTagEntity mStationTagEntity;

  protected StationTagRecyclerviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView tagClose, AppCompatTextView tagName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagClose = tagClose;
    this.tagName = tagName;
  }

  /**
   * Implementations store the entity and schedule a rebind rather than updating the views at once.
   */
  public abstract void setStationTagEntity(@Nullable StationTagEntity stationTagEntity);

  @Nullable
  public StationTagEntity getStationTagEntity() {
    return mStationTagEntity;
  }

  @NonNull
  public static StationTagRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StationTagRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the row is added to
    // root now.
    return ViewDataBinding.<StationTagRecyclerviewItemBinding>inflateInternal(inflater, R.layout.station_tag_recyclerview_item, root, attachToRoot, component);
  }

  @NonNull
  public static StationTagRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StationTagRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the root view, and no parent layout params
    // apply until then.
    return ViewDataBinding.<StationTagRecyclerviewItemBinding>inflateInternal(inflater, R.layout.station_tag_recyclerview_item, null, false, component);
  }

  @NonNull
  public static StationTagRecyclerviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StationTagRecyclerviewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from station_tag_recyclerview_item for the cast to hold.
    return (StationTagRecyclerviewItemBinding)bind(component, view, R.layout.station_tag_recyclerview_item);
  }
}

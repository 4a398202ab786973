/*
 * Declares the typed view handles and the bindable Stations variable for the
 * stations_recyclerview_item layout, including a TagsView for tags. It also provides static entry
 * points that inflate that layout or bind an existing view to it. A concrete subclass supplies
 * setStations, the copying of station data into views, and click handling. The final view fields
 * are assigned once in the constructor, and the component-free overloads fall back to
 * DataBindingUtil's default component.
 */
package com.obmetra.radio1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obmetra.radio1.R;
import com.obmetra.radio1.data.entities.Stations;
import com.obmetra.radio1.mainlibrary.views.TagsView;

public abstract class StationsRecyclerviewItemBinding extends ViewDataBinding {
  /**
   * Each view handle is non-null and fixed once constructed. The subclass picks it from the
   * scanned bindings array by slot.
   */
  @NonNull
  public final ToggleButton buttonMore;

  @NonNull
  public final ImageButton buttonSetTimer;

  @NonNull
  public final ImageButton buttonShare;

  @NonNull
  public final ImageButton buttonStationWebLink;

  @NonNull
  public final ToggleButton favoriteBtn;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final ToggleButton starredStatusIcon;

  @NonNull
  public final LinearLayout stationForeground;

  @NonNull
  public final TextView textViewShortDescription;

  @NonNull
  public final TextView textViewTags;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TagsView viewTags;

  @Bindable
  protected Stations mStations;

  /**
   * The parameter order, ending with the TagsView, must match the casts in the subclass's super
   * call, or views end up in the wrong fields.
   */
  protected StationsRecyclerviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToggleButton buttonMore, ImageButton buttonSetTimer,
      ImageButton buttonShare, ImageButton buttonStationWebLink, ToggleButton favoriteBtn,
      ImageView imageViewIcon, LinearLayout layoutDetails, LinearLayout layoutMain,
      ToggleButton starredStatusIcon, LinearLayout stationForeground, TextView textViewShortDescription,
      TextView textViewTags, TextView textViewTitle, TagsView viewTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonMore = buttonMore;
    this.buttonSetTimer = buttonSetTimer;
    this.buttonShare = buttonShare;
    this.buttonStationWebLink = buttonStationWebLink;
    this.favoriteBtn = favoriteBtn;
    this.imageViewIcon = imageViewIcon;
    this.layoutDetails = layoutDetails;
    this.layoutMain = layoutMain;
    this.starredStatusIcon = starredStatusIcon;
    this.stationForeground = stationForeground;
    this.textViewShortDescription = textViewShortDescription;
    this.textViewTags = textViewTags;
    this.textViewTitle = textViewTitle;
    this.viewTags = viewTags;
  }

  /**
   * Implementations store the station, mark it dirty and request a rebind, so the views update on
   * the next binding pass.
   */
  public abstract void setStations(@Nullable Stations stations);

  @Nullable
  public Stations getStations() {
    // Null until a station is set. Click handling in the subclass reads this same field at click
    // time.
    return mStations;
  }

  @NonNull
  public static StationsRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StationsRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding type for that layout. attachToRoot follows
    // LayoutInflater.inflate.
    return ViewDataBinding.<StationsRecyclerviewItemBinding>inflateInternal(inflater, R.layout.stations_recyclerview_item, root, attachToRoot, component);
  }

  @NonNull
  public static StationsRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StationsRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the row is inflated detached, and no parent layout params
    // are applied.
    return ViewDataBinding.<StationsRecyclerviewItemBinding>inflateInternal(inflater, R.layout.stations_recyclerview_item, null, false, component);
  }

  public static StationsRecyclerviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationsRecyclerviewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a stations_recyclerview_item layout for the cast to this
    // binding type to hold.
    return (StationsRecyclerviewItemBinding)bind(component, view, R.layout.stations_recyclerview_item);
  }
}

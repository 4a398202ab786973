/*
 * Declares the typed view handles and the bindable StationAlarm variable for the
 * stations_alarm_recyclerview_item layout, plus static entry points that inflate that layout or
 * bind an existing view to it. A concrete subclass supplies setStationalarm and the code that
 * copies alarm data into the views. The view fields are final and assigned once in the
 * constructor. The inflate and bind overloads without a component delegate to the variant that
 * takes DataBindingUtil's default component.
 */
package com.obmetra.radio1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obmetra.radio1.R;
import com.obmetra.radio1.data.entities.StationAlarm;

public abstract class StationsAlarmRecyclerviewItemBinding extends ViewDataBinding {
  /**
   * Each view handle is non-null and fixed for the life of the binding. The subclass resolves it
   * from the scanned bindings array and passes it to the constructor.
   */
  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final ImageButton buttonSetTimer;

  @NonNull
  public final AppCompatImageView imageViewIcon;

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

  @Bindable
  protected StationAlarm mStationalarm;

  /**
   * The parameter order must match the order of the casts in the subclass's super call, or views
   * end up in the wrong fields.
   */
  protected StationsAlarmRecyclerviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonDelete, ImageButton buttonSetTimer,
      AppCompatImageView imageViewIcon, LinearLayout layoutMain, ToggleButton starredStatusIcon,
      LinearLayout stationForeground, TextView textViewShortDescription, TextView textViewTags,
      TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDelete = buttonDelete;
    this.buttonSetTimer = buttonSetTimer;
    this.imageViewIcon = imageViewIcon;
    this.layoutMain = layoutMain;
    this.starredStatusIcon = starredStatusIcon;
    this.stationForeground = stationForeground;
    this.textViewShortDescription = textViewShortDescription;
    this.textViewTags = textViewTags;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Implementations store the alarm, mark it dirty and request a rebind, so the views change on
   * the next binding pass rather than at once.
   */
  public abstract void setStationalarm(@Nullable StationAlarm stationalarm);

  @Nullable
  public StationAlarm getStationalarm() {
    // Returns null until an alarm has been set.
    return mStationalarm;
  }

  @NonNull
  public static StationsAlarmRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StationsAlarmRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding for that layout. attachToRoot
    // has the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<StationsAlarmRecyclerviewItemBinding>inflateInternal(inflater, R.layout.stations_alarm_recyclerview_item, root, attachToRoot, component);
  }

  @NonNull
  public static StationsAlarmRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StationsAlarmRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is inflated detached, and layout params
    // that a parent would supply are not applied.
    return ViewDataBinding.<StationsAlarmRecyclerviewItemBinding>inflateInternal(inflater, R.layout.stations_alarm_recyclerview_item, null, false, component);
  }

  public static StationsAlarmRecyclerviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationsAlarmRecyclerviewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a stations_alarm_recyclerview_item layout for the cast to this
    // binding type to hold.
    return (StationsAlarmRecyclerviewItemBinding)bind(component, view, R.layout.stations_alarm_recyclerview_item);
  }
}

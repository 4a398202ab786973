/*
 * Base data-binding class for data_recording_recyclerview_item, pairing the row's menu button with
 * a DataRecording value; the subclass supplies setDatarecording. There are two inflate routes: one
 * takes a parent and an attach flag, and the other takes neither and inflates the view detached.
 * Both routes, like bind, end in ViewDataBinding calls keyed by data_recording_recyclerview_item,
 * using DataBindingUtil's default component unless one is passed.
 */
package com.obmetra.radio1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obmetra.radio1.R;
import com.obmetra.radio1.data.player.DataRecording;

public abstract class DataRecordingRecyclerviewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonMenu;

  @Bindable
  protected DataRecording mDatarecording;

  protected DataRecordingRecyclerviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonMenu = buttonMenu;
  }

  public abstract void setDatarecording(@Nullable DataRecording datarecording);

  @Nullable
  public DataRecording getDatarecording() {
    return mDatarecording;
  }

  @NonNull
  public static DataRecordingRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is null, the attach flag has no effect and the view comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DataRecordingRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DataRecordingRecyclerviewItemBinding>inflateInternal(inflater, R.layout.data_recording_recyclerview_item, root, attachToRoot, component);
  }

  @NonNull
  public static DataRecordingRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DataRecordingRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as calling the overload above with a null root and false.
    return ViewDataBinding.<DataRecordingRecyclerviewItemBinding>inflateInternal(inflater, R.layout.data_recording_recyclerview_item, null, false, component);
  }

  @NonNull
  public static DataRecordingRecyclerviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DataRecordingRecyclerviewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Meant for a view already inflated from data_recording_recyclerview_item; the result is cast
    // to this type.
    return (DataRecordingRecyclerviewItemBinding)bind(component, view, R.layout.data_recording_recyclerview_item);
  }
}

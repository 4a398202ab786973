/*
 * Base data-binding class for the audio_recyclerview_item layout: it holds the row's menu button
 * and the AudioEntity bound to the row, and a concrete subclass implements setAudioentity. Every
 * static factory ends in ViewDataBinding.inflateInternal or bind with that layout id.
 * DataBindingUtil's default component is used when the caller passes none.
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
import com.obmetra.radio1.data.entities.AudioEntity;

public abstract class AudioRecyclerviewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonMenu;

  @Bindable
  protected AudioEntity mAudioentity;

  protected AudioRecyclerviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonMenu = buttonMenu;
  }

  public abstract void setAudioentity(@Nullable AudioEntity audioentity);

  @Nullable
  public AudioEntity getAudioentity() {
    return mAudioentity;
  }

  @NonNull
  public static AudioRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot set to true the row is added to root. With false, root only supplies
    // layout parameters, which is the usual choice inside a RecyclerView adapter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AudioRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AudioRecyclerviewItemBinding>inflateInternal(inflater, R.layout.audio_recyclerview_item, root, attachToRoot, component);
  }

  @NonNull
  public static AudioRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AudioRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the layout's root layout parameters have no parent to be
    // resolved against.
    return ViewDataBinding.<AudioRecyclerviewItemBinding>inflateInternal(inflater, R.layout.audio_recyclerview_item, null, false, component);
  }

  @NonNull
  public static AudioRecyclerviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AudioRecyclerviewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from audio_recyclerview_item.
    return (AudioRecyclerviewItemBinding)bind(component, view, R.layout.audio_recyclerview_item);
  }
}

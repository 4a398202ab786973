/*
 * Base binding for the tags_recyclerview_item layout. It exposes no view handles, only a bindable
 * Tags variable and static inflate and bind entry points. A concrete subclass supplies setTags and
 * writes the values into the views.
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
import com.obmetra.radio1.data.entities.Tags;

public abstract class TagsRecyclerviewItemBinding extends ViewDataBinding {
  @Bindable
  protected Tags mTags;

  protected TagsRecyclerviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the tags and schedule a rebind.
   */
  public abstract void setTags(@Nullable Tags tags);

  @Nullable
  public Tags getTags() {
    return mTags;
  }

  @NonNull
  public static TagsRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TagsRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id, with attachToRoot behaving as in LayoutInflater.inflate.
    return ViewDataBinding.<TagsRecyclerviewItemBinding>inflateInternal(inflater, R.layout.tags_recyclerview_item, root, attachToRoot, component);
  }

  @NonNull
  public static TagsRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TagsRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TagsRecyclerviewItemBinding>inflateInternal(inflater, R.layout.tags_recyclerview_item, null, false, component);
  }

  public static TagsRecyclerviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagsRecyclerviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tags_recyclerview_item layout for the cast to hold.
    return (TagsRecyclerviewItemBinding)bind(component, view, R.layout.tags_recyclerview_item);
  }
}

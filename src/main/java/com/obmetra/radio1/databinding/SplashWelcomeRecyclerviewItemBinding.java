/*
 * Typed handle for splash_welcome_recyclerview_item. It exposes the container, the image and the
 * two text views as public fields, and holds the SplashWelcomeEntity that the concrete subclass
 * renders. Callers create it through the static factories, which end in inflateInternal or bind
 * for that layout id. The default binding component is used unless one is given. Callers then pass
 * an entity to setSplashWelcomeEntity.
 */
package com.obmetra.radio1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obmetra.radio1.R;
import com.obmetra.radio1.data.entities.SplashWelcomeEntity;

public abstract class SplashWelcomeRecyclerviewItemBinding extends ViewDataBinding {
  /**
   * Outer container of the item content; no binding pass writes to it.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Brief text, filled from the entity on each binding pass.
   */
  @NonNull
  public final AppCompatTextView sectionBriefTitleTextView;

  /**
   * Image, filled from the entity on each binding pass.
   */
  @NonNull
  public final AppCompatImageView sectionImageView;

  /**
   * Title text, filled from the entity on each binding pass.
   */
  @NonNull
  public final AppCompatTextView sectionTitleTextView;

  /**
   * Current entity, null until set; getSplashWelcomeEntity returns it as is.
   */
  @Bindable
  protected SplashWelcomeEntity mSplashWelcomeEntity;

  protected SplashWelcomeRecyclerviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container,
      AppCompatTextView sectionBriefTitleTextView, AppCompatImageView sectionImageView,
      AppCompatTextView sectionTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.sectionBriefTitleTextView = sectionBriefTitleTextView;
    this.sectionImageView = sectionImageView;
    this.sectionTitleTextView = sectionTitleTextView;
  }

  /**
   * Implementations store the entity, mark it dirty and schedule a rebind; the views change on the
   * next pass.
   */
  public abstract void setSplashWelcomeEntity(@Nullable SplashWelcomeEntity splashWelcomeEntity);

  @Nullable
  public SplashWelcomeEntity getSplashWelcomeEntity() {
    return mSplashWelcomeEntity;
  }

  @NonNull
  public static SplashWelcomeRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashWelcomeRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row joins root during this call; with false, root only supplies
    // layout params.
    return ViewDataBinding.<SplashWelcomeRecyclerviewItemBinding>inflateInternal(inflater, R.layout.splash_welcome_recyclerview_item, root, attachToRoot, component);
  }

  @NonNull
  public static SplashWelcomeRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashWelcomeRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root view gets no parent layout params until it is attached.
    return ViewDataBinding.<SplashWelcomeRecyclerviewItemBinding>inflateInternal(inflater, R.layout.splash_welcome_recyclerview_item, null, false, component);
  }

  @NonNull
  public static SplashWelcomeRecyclerviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashWelcomeRecyclerviewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from splash_welcome_recyclerview_item for the cast to hold.
    return (SplashWelcomeRecyclerviewItemBinding)bind(component, view, R.layout.splash_welcome_recyclerview_item);
  }
}

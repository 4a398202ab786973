/*
 * Sets the presenter field of a MainActivity from a provider. create only wraps the provider in a
 * new injector, and injectMembers rejects a null activity before it assigns anything.
 */
package com.obmetra.radio1.activities;

import com.obmetra.radio1.di.ui.RadioPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<RadioPresenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<RadioPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<RadioPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so one activity instance gets whatever this
    // provider hands out at that moment.
    instance.presenter = presenterProvider.get();
  }
}

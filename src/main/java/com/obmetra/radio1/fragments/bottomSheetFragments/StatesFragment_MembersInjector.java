/*
 * Injects the presenter into a StatesFragment by calling the Provider's get on each injectMembers
 * call, and rejects a null target with NullPointerException. create returns a new injector around
 * the same provider.
 */
package com.obmetra.radio1.fragments.bottomSheetFragments;

import com.obmetra.radio1.di.ui.RadioPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatesFragment_MembersInjector implements MembersInjector<StatesFragment> {
  private final Provider<RadioPresenter> presenterProvider;

  public StatesFragment_MembersInjector(Provider<RadioPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StatesFragment> create(Provider<RadioPresenter> presenterProvider) {
    return new StatesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StatesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}

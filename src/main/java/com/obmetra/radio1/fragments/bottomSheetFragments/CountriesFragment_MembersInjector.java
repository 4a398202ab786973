/*
 * Sets a CountriesFragment's presenter from the given Provider, asking the provider again on every
 * injectMembers call; create builds the same injector as the constructor. Injecting into null
 * throws NullPointerException before the provider is touched.
 */
package com.obmetra.radio1.fragments.bottomSheetFragments;

import com.obmetra.radio1.di.ui.RadioPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountriesFragment_MembersInjector implements MembersInjector<CountriesFragment> {
  private final Provider<RadioPresenter> presenterProvider;

  public CountriesFragment_MembersInjector(Provider<RadioPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CountriesFragment> create(Provider<RadioPresenter> presenterProvider) {
    return new CountriesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CountriesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}

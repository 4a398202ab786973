/*
 * Injects a RadioPresenter into a SplashCountryFragment. The constructor or create keeps a Dagger
 * Provider, and each injectMembers call asks that provider for a presenter and writes it into the
 * fragment's presenter field.
 */
package com.obmetra.radio1.fragments.splashFragments;

import com.obmetra.radio1.di.ui.RadioPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashCountryFragment_MembersInjector
    implements MembersInjector<SplashCountryFragment> {
  private final Provider<RadioPresenter> presenterProvider;

  public SplashCountryFragment_MembersInjector(Provider<RadioPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashCountryFragment> create(
      Provider<RadioPresenter> presenterProvider) {
    return new SplashCountryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashCountryFragment instance) {
    // A null fragment is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each call yields a new or shared presenter is decided by the provider's binding, not
    // here.
    instance.presenter = presenterProvider.get();
  }
}

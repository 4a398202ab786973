/*
 * Gives a TopFragment its RadioPresenter. create or the constructor stores a Dagger Provider, and
 * injectMembers pulls a presenter from it for every call and assigns the fragment's presenter
 * field.
 */
package com.obmetra.radio1.fragments.topFragments;

import com.obmetra.radio1.di.ui.RadioPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopFragment_MembersInjector implements MembersInjector<TopFragment> {
  private final Provider<RadioPresenter> presenterProvider;

  public TopFragment_MembersInjector(Provider<RadioPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopFragment> create(Provider<RadioPresenter> presenterProvider) {
    return new TopFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TopFragment instance) {
    // Null input fails fast with NullPointerException, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}

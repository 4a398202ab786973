/*
 * Sets the presenter field of a StationsListActivity from a provider. create only wraps the
 * provider, and injectMembers throws on a null activity before it assigns anything.
 */
package com.obmetra.radio1.activities;

import com.obmetra.radio1.di.ui.RadioPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationsListActivity_MembersInjector implements MembersInjector<StationsListActivity> {
  private final Provider<RadioPresenter> presenterProvider;

  public StationsListActivity_MembersInjector(Provider<RadioPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StationsListActivity> create(Provider<RadioPresenter> presenterProvider) {
    return new StationsListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StationsListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so the activity receives whatever the provider
    // returns on that call.
    instance.presenter = presenterProvider.get();
  }
}

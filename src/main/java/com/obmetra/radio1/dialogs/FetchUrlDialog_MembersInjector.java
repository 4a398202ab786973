/*
 * Sets a FetchUrlDialog's presenter field to a RadioPresenter from the held provider. The dialog
 * must already exist, since nothing here constructs it.
 */
package com.obmetra.radio1.dialogs;

import com.obmetra.radio1.di.ui.RadioPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FetchUrlDialog_MembersInjector implements MembersInjector<FetchUrlDialog> {
    private final Provider<RadioPresenter> presenterProvider;

    public FetchUrlDialog_MembersInjector(Provider<RadioPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FetchUrlDialog> create(Provider<RadioPresenter> presenterProvider) {
        return new FetchUrlDialog_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FetchUrlDialog instance) {
        // Null is rejected with NullPointerException before any presenter is requested from the
        // provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // This works only because presenter is non-private and visible within the dialogs
            // package.
            instance.presenter = presenterProvider.get();
        }
    }
}

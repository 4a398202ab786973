/*
 * Writes a RadioPresenter from the held provider into the presenter field of an already built
 * ShareUrlDialog.
 */
package com.obmetra.radio1.dialogs;

import com.obmetra.radio1.di.ui.RadioPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareUrlDialog_MembersInjector implements MembersInjector<ShareUrlDialog> {
    private final Provider<RadioPresenter> presenterProvider;

    public ShareUrlDialog_MembersInjector(Provider<RadioPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ShareUrlDialog> create(Provider<RadioPresenter> presenterProvider) {
        return new ShareUrlDialog_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ShareUrlDialog instance) {
        // A null dialog throws NullPointerException, and in that case the provider is not
        // consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The assignment relies on presenter being non-private in the shared dialogs package.
            instance.presenter = presenterProvider.get();
        }
    }
}

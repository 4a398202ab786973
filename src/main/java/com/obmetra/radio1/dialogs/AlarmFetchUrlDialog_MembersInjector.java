/*
 * Fills the presenter field of an existing AlarmFetchUrlDialog with a RadioPresenter taken from
 * the held provider. The dialog is built elsewhere and must exist before injection, because this
 * only writes into its field.
 */
package com.obmetra.radio1.dialogs;

import com.obmetra.radio1.di.ui.RadioPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmFetchUrlDialog_MembersInjector implements MembersInjector<AlarmFetchUrlDialog> {
    private final Provider<RadioPresenter> presenterProvider;

    public AlarmFetchUrlDialog_MembersInjector(Provider<RadioPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AlarmFetchUrlDialog> create(Provider<RadioPresenter> presenterProvider) {
        return new AlarmFetchUrlDialog_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AlarmFetchUrlDialog instance) {
        // A null dialog is refused with NullPointerException before the provider is asked, so no
        // presenter is requested for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Direct field assignment only compiles because presenter is not private and both
            // classes share the dialogs package.
            instance.presenter = presenterProvider.get();
        }
    }
}

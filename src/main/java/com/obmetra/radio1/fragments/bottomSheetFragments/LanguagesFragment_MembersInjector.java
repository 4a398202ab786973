/*
 * Gives each LanguagesFragment passed to injectMembers a presenter from the stored Provider,
 * querying the provider anew on every call. A null fragment makes it throw NullPointerException
 * instead. The static create method is another way to build the injector.
 */
package com.obmetra.radio1.fragments.bottomSheetFragments;

import com.obmetra.radio1.di.ui.RadioPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguagesFragment_MembersInjector implements MembersInjector<LanguagesFragment> {
    private final Provider<RadioPresenter> presenterProvider;

    public LanguagesFragment_MembersInjector(Provider<RadioPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LanguagesFragment> create(Provider<RadioPresenter> presenterProvider) {
        return new LanguagesFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LanguagesFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }
}

/*
 * Supplies a TagsFragment's presenter field from a Provider, calling get once per injectMembers
 * call, and throws NullPointerException when handed null. create wraps the given provider in a new
 * injector, the same as the public constructor.
 */
package com.obmetra.radio1.fragments.bottomSheetFragments;

import com.obmetra.radio1.di.ui.RadioPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagsFragment_MembersInjector implements MembersInjector<TagsFragment> {
    private final Provider<RadioPresenter> presenterProvider;

    public TagsFragment_MembersInjector(Provider<RadioPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TagsFragment> create(Provider<RadioPresenter> presenterProvider) {
        return new TagsFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TagsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }
}

/*
 * Builds a new RadioPresenter on every get call from the Context returned by the held provider.
 */
package com.obmetra.radio1.di.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RadioPresenter_Factory implements Factory<RadioPresenter> {
    private final Provider<Context> contextProvider;

    public RadioPresenter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public RadioPresenter get() {
        // Each call creates a separate instance, and the provider is consulted only when a
        // presenter is actually requested.
        return new RadioPresenter(contextProvider.get());
    }

    public static Factory<RadioPresenter> create(Provider<Context> contextProvider) {
        return new RadioPresenter_Factory(contextProvider);
    }
}

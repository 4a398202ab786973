/*
 * Creates a new HistoryPresenter on every get call, passing the constructor the Context that the
 * held provider supplies.
 */
package com.obmetra.radio1.di.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryPresenter_Factory implements Factory<HistoryPresenter> {
    private final Provider<Context> contextProvider;

    public HistoryPresenter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public HistoryPresenter get() {
        // The Context is read from the provider per call, not at construction, so each presenter
        // gets whatever the provider yields at that moment.
        return new HistoryPresenter(contextProvider.get());
    }

    public static Factory<HistoryPresenter> create(Provider<Context> contextProvider) {
        return new HistoryPresenter_Factory(contextProvider);
    }
}

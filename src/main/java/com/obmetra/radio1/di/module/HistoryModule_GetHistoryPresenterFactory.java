/*
 * Supplies HistoryPresenter objects by asking HistoryModule.getHistoryPresenter on every get call.
 * It refuses a null result, so a caller of this factory never receives null.
 */
package com.obmetra.radio1.di.module;

import com.obmetra.radio1.di.ui.HistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryModule_GetHistoryPresenterFactory implements Factory<HistoryPresenter> {
    private final HistoryModule module;

    public HistoryModule_GetHistoryPresenterFactory(HistoryModule module) {
        this.module = module;
    }

    @Override
    public HistoryPresenter get() {
        // If the module returns null, this throws NullPointerException with the message below
        // instead of handing null on. Nothing is cached, so each get asks the module again.
        return Preconditions.checkNotNull(
                module.getHistoryPresenter(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<HistoryPresenter> create(HistoryModule module) {
        return new HistoryModule_GetHistoryPresenterFactory(module);
    }
}

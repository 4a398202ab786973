/*
 * Hands out RadioPresenter objects by delegating each get call to
 * RadioFragmentModule.getRadioPresenter. A null result is turned into an exception rather than
 * being returned.
 */
package com.obmetra.radio1.di.module;

import com.obmetra.radio1.di.ui.RadioPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RadioFragmentModule_GetRadioPresenterFactory
        implements Factory<RadioPresenter> {
    private final RadioFragmentModule module;

    public RadioFragmentModule_GetRadioPresenterFactory(RadioFragmentModule module) {
        this.module = module;
    }

    @Override
    public RadioPresenter get() {
        // No caching happens here, so whether repeated calls share one presenter depends only on
        // what the module returns. Null causes NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.getRadioPresenter(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<RadioPresenter> create(RadioFragmentModule module) {
        return new RadioFragmentModule_GetRadioPresenterFactory(module);
    }
}

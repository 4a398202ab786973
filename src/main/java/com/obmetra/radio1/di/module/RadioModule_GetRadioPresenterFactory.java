/*
 * Produces RadioPresenter objects for injection by forwarding each get call to
 * RadioModule.getRadioPresenter. Null is refused.
 */
package com.obmetra.radio1.di.module;

import com.obmetra.radio1.di.ui.RadioPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RadioModule_GetRadioPresenterFactory implements Factory<RadioPresenter> {
    private final RadioModule module;

    public RadioModule_GetRadioPresenterFactory(RadioModule module) {
        this.module = module;
    }

    @Override
    public RadioPresenter get() {
        // A null from the module throws NullPointerException carrying this text. Otherwise the
        // module's object is passed through unchanged, with no copy or cache.
        return Preconditions.checkNotNull(
                module.getRadioPresenter(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<RadioPresenter> create(RadioModule module) {
        return new RadioModule_GetRadioPresenterFactory(module);
    }
}

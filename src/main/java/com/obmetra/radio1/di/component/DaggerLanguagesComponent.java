/*
 * Gives a LanguagesFragment a RadioPresenter taken from the RadioFragmentModule held by the
 * Builder. builder() starts the chain, radioFragmentModule(...) must be called, and build() runs
 * initialize, which creates a presenter provider from the module and a members injector built on
 * that provider. inject(...) passes the fragment to that injector.
 */
package com.obmetra.radio1.di.component;

import com.obmetra.radio1.di.module.RadioFragmentModule;
import com.obmetra.radio1.di.module.RadioFragmentModule_GetRadioPresenterFactory;
import com.obmetra.radio1.di.ui.RadioPresenter;
import com.obmetra.radio1.fragments.bottomSheetFragments.LanguagesFragment;
import com.obmetra.radio1.fragments.bottomSheetFragments.LanguagesFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLanguagesComponent implements LanguagesComponent {
  private Provider<RadioPresenter> getRadioPresenterProvider;

  private MembersInjector<LanguagesFragment> languagesFragmentMembersInjector;

  private DaggerLanguagesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Built before the injector because the injector captures this provider.
    this.getRadioPresenterProvider =
        RadioFragmentModule_GetRadioPresenterFactory.create(builder.radioFragmentModule);

    this.languagesFragmentMembersInjector =
        LanguagesFragment_MembersInjector.create(getRadioPresenterProvider);
  }

  @Override
  @SuppressWarnings("resource")
  public void inject(LanguagesFragment languagesFragment) {
    // Every call goes through the same injector and provider that initialize set up once.
    languagesFragmentMembersInjector.injectMembers(languagesFragment);
  }

  public static final class Builder {
    private RadioFragmentModule radioFragmentModule;

    private Builder() {}

    public LanguagesComponent build() {
      // A missing module is caught here with the module's class name in the message.
      if (radioFragmentModule == null) {
        throw new IllegalStateException(
            RadioFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLanguagesComponent(this);
    }

    public Builder radioFragmentModule(RadioFragmentModule radioFragmentModule) {
      // Null arguments throw at once and never reach build().
      this.radioFragmentModule = Preconditions.checkNotNull(radioFragmentModule);
      return this;
    }
  }
}

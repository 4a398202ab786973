/*
 * Supplies a SplashCountryFragment with a RadioPresenter from a RadioFragmentModule provided by
 * the caller. The order is builder(), then radioFragmentModule(...), then build(). build() runs
 * initialize, which links the module's presenter factory to the fragment's members injector.
 * inject(...) then runs that injector on a fragment instance.
 */
package com.obmetra.radio1.di.component;

import com.obmetra.radio1.di.module.RadioFragmentModule;
import com.obmetra.radio1.di.module.RadioFragmentModule_GetRadioPresenterFactory;
import com.obmetra.radio1.di.ui.RadioPresenter;
import com.obmetra.radio1.fragments.splashFragments.SplashCountryFragment;
import com.obmetra.radio1.fragments.splashFragments.SplashCountryFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSplashCountryComponent implements SplashCountryComponent {
  private Provider<RadioPresenter> getRadioPresenterProvider;

  private MembersInjector<SplashCountryFragment> splashCountryFragmentMembersInjector;

  private DaggerSplashCountryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Has to be created before the injector below, which stores this provider and uses it on every
    // injection.
    this.getRadioPresenterProvider =
        RadioFragmentModule_GetRadioPresenterFactory.create(builder.radioFragmentModule);

    this.splashCountryFragmentMembersInjector =
        SplashCountryFragment_MembersInjector.create(getRadioPresenterProvider);
  }

  @Override
  @SuppressWarnings("resource")
  public void inject(SplashCountryFragment splashCountryFragment) {
    // Passes the fragment to the injector built in initialize.
    splashCountryFragmentMembersInjector.injectMembers(splashCountryFragment);
  }

  public static final class Builder {
    private RadioFragmentModule radioFragmentModule;

    private Builder() {}

    public SplashCountryComponent build() {
      // Rejects a build attempt before the module is set, naming the missing module class in the
      // exception.
      if (radioFragmentModule == null) {
        throw new IllegalStateException(
            RadioFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashCountryComponent(this);
    }

    public Builder radioFragmentModule(RadioFragmentModule radioFragmentModule) {
      // A null module throws here; otherwise the builder is returned for chaining.
      this.radioFragmentModule = Preconditions.checkNotNull(radioFragmentModule);
      return this;
    }
  }
}

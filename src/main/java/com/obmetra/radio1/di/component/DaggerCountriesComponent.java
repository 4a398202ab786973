/*
 * Wires a CountriesFragment to a RadioPresenter obtained through RadioFragmentModule. The caller
 * creates a Builder with builder(), supplies the module and calls build(). build() rejects a
 * missing module and then runs initialize, which chains the module's presenter factory into the
 * fragment's members injector. inject(...) fills the fragment using that chain.
 */
package com.obmetra.radio1.di.component;

import com.obmetra.radio1.di.module.RadioFragmentModule;
import com.obmetra.radio1.di.module.RadioFragmentModule_GetRadioPresenterFactory;
import com.obmetra.radio1.di.ui.RadioPresenter;
import com.obmetra.radio1.fragments.bottomSheetFragments.CountriesFragment;
import com.obmetra.radio1.fragments.bottomSheetFragments.CountriesFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCountriesComponent implements CountriesComponent {
  private Provider<RadioPresenter> getRadioPresenterProvider;

  private MembersInjector<CountriesFragment> countriesFragmentMembersInjector;

  private DaggerCountriesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Must come before the injector below, which takes this provider as its only input.
    this.getRadioPresenterProvider =
        RadioFragmentModule_GetRadioPresenterFactory.create(builder.radioFragmentModule);

    this.countriesFragmentMembersInjector =
        CountriesFragment_MembersInjector.create(getRadioPresenterProvider);
  }

  @Override
  @SuppressWarnings("resource")
  public void inject(CountriesFragment countriesFragment) {
    // Each call asks the provider for a presenter and sets it on the given fragment.
    countriesFragmentMembersInjector.injectMembers(countriesFragment);
  }

  public static final class Builder {
    private RadioFragmentModule radioFragmentModule;

    private Builder() {}

    public CountriesComponent build() {
      // The module has no default, so building without it is an error.
      if (radioFragmentModule == null) {
        throw new IllegalStateException(
            RadioFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCountriesComponent(this);
    }

    public Builder radioFragmentModule(RadioFragmentModule radioFragmentModule) {
      // Null is rejected immediately, and the builder is returned so calls can be chained.
      this.radioFragmentModule = Preconditions.checkNotNull(radioFragmentModule);
      return this;
    }
  }
}

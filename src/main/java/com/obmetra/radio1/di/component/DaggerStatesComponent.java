/*
 * Provides a StatesFragment with a RadioPresenter from a RadioFragmentModule passed to the
 * Builder. The caller obtains a Builder, sets the module and calls build(). build() refuses a
 * missing module and then runs initialize, which ties a presenter provider to the fragment's
 * members injector. inject(...) fills the fragment through them.
 */
package com.obmetra.radio1.di.component;

import com.obmetra.radio1.di.module.RadioFragmentModule;
import com.obmetra.radio1.di.module.RadioFragmentModule_GetRadioPresenterFactory;
import com.obmetra.radio1.di.ui.RadioPresenter;
import com.obmetra.radio1.fragments.bottomSheetFragments.StatesFragment;
import com.obmetra.radio1.fragments.bottomSheetFragments.StatesFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStatesComponent implements StatesComponent {
  private Provider<RadioPresenter> getRadioPresenterProvider;

  private MembersInjector<StatesFragment> statesFragmentMembersInjector;

  private DaggerStatesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Created before the injector, which depends on it.
    this.getRadioPresenterProvider =
        RadioFragmentModule_GetRadioPresenterFactory.create(builder.radioFragmentModule);

    this.statesFragmentMembersInjector =
        StatesFragment_MembersInjector.create(getRadioPresenterProvider);
  }

  @Override
  @SuppressWarnings("resource")
  public void inject(StatesFragment statesFragment) {
    // Each injection pulls a presenter from the provider built above.
    statesFragmentMembersInjector.injectMembers(statesFragment);
  }

  public static final class Builder {
    private RadioFragmentModule radioFragmentModule;

    private Builder() {}

    public StatesComponent build() {
      // The module is required; building without it throws instead of producing a component that
      // cannot inject.
      if (radioFragmentModule == null) {
        throw new IllegalStateException(
            RadioFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerStatesComponent(this);
    }

    public Builder radioFragmentModule(RadioFragmentModule radioFragmentModule) {
      // Null is rejected right away, and the builder is returned.
      this.radioFragmentModule = Preconditions.checkNotNull(radioFragmentModule);
      return this;
    }
  }
}

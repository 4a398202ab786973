/*
 * Wires a TopFragment to a RadioPresenter that comes from the RadioFragmentModule set on the
 * Builder. The caller calls builder(), sets the module and calls build(). build() rejects a
 * missing module and runs initialize, which chains the presenter factory into the fragment's
 * members injector. inject(...) fills a fragment through that chain.
 */
package com.obmetra.radio1.di.component;

import com.obmetra.radio1.di.module.RadioFragmentModule;
import com.obmetra.radio1.di.module.RadioFragmentModule_GetRadioPresenterFactory;
import com.obmetra.radio1.di.ui.RadioPresenter;
import com.obmetra.radio1.fragments.topFragments.TopFragment;
import com.obmetra.radio1.fragments.topFragments.TopFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTopStationsComponent implements TopStationsComponent {
  private Provider<RadioPresenter> getRadioPresenterProvider;

  private MembersInjector<TopFragment> topFragmentMembersInjector;

  private DaggerTopStationsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Must exist before the injector below, which is built around it.
    this.getRadioPresenterProvider =
        RadioFragmentModule_GetRadioPresenterFactory.create(builder.radioFragmentModule);

    this.topFragmentMembersInjector =
        TopFragment_MembersInjector.create(getRadioPresenterProvider);
  }

  @Override
  @SuppressWarnings("resource")
  public void inject(TopFragment topFragment) {
    // Each call asks the provider for a presenter and sets it on the fragment.
    topFragmentMembersInjector.injectMembers(topFragment);
  }

  public static final class Builder {
    private RadioFragmentModule radioFragmentModule;

    private Builder() {}

    public TopStationsComponent build() {
      // A component built without the module would have no presenter source, so this throws
      // instead.
      if (radioFragmentModule == null) {
        throw new IllegalStateException(
            RadioFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerTopStationsComponent(this);
    }

    public Builder radioFragmentModule(RadioFragmentModule radioFragmentModule) {
      // Null is refused at once, and the builder is returned for chaining.
      this.radioFragmentModule = Preconditions.checkNotNull(radioFragmentModule);
      return this;
    }
  }
}

/*
 * Supplies a FetchUrlDialog with a RadioPresenter from a caller-provided RadioFragmentModule. The
 * steps run in this order: builder(), then radioFragmentModule(...), then build(), then
 * inject(...). build() checks that the module was given, then initialize builds a provider from
 * the module's presenter factory and a members injector that uses it. Each injection pulls the
 * presenter through that provider.
 */
package com.obmetra.radio1.di.component;

import com.obmetra.radio1.di.module.RadioFragmentModule;
import com.obmetra.radio1.di.module.RadioFragmentModule_GetRadioPresenterFactory;
import com.obmetra.radio1.di.ui.RadioPresenter;
import com.obmetra.radio1.dialogs.FetchUrlDialog;
import com.obmetra.radio1.dialogs.FetchUrlDialog_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFetchStationsUrlComponent implements FetchStationsUrlComponent {
  private Provider<RadioPresenter> getRadioPresenterProvider;

  private MembersInjector<FetchUrlDialog> fetchUrlDialogMembersInjector;

  private DaggerFetchStationsUrlComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The injector created next keeps this provider, so the provider has to exist first.
    this.getRadioPresenterProvider =
        RadioFragmentModule_GetRadioPresenterFactory.create(builder.radioFragmentModule);

    this.fetchUrlDialogMembersInjector =
        FetchUrlDialog_MembersInjector.create(getRadioPresenterProvider);
  }

  @Override
  @SuppressWarnings("resource")
  public void inject(FetchUrlDialog fetchUrlDialog) {
    fetchUrlDialogMembersInjector.injectMembers(fetchUrlDialog);
  }

  public static final class Builder {
    private RadioFragmentModule radioFragmentModule;

    private Builder() {}

    public FetchStationsUrlComponent build() {
      // Without the module there is no source for the presenter, so construction stops here.
      if (radioFragmentModule == null) {
        throw new IllegalStateException(
            RadioFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFetchStationsUrlComponent(this);
    }

    public Builder radioFragmentModule(RadioFragmentModule radioFragmentModule) {
      // Rejects null at once and returns this builder for chaining.
      this.radioFragmentModule = Preconditions.checkNotNull(radioFragmentModule);
      return this;
    }
  }
}

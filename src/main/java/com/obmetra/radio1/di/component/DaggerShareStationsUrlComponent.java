/*
 * Builds the injection for ShareUrlDialog: a RadioPresenter is taken from the RadioFragmentModule
 * the caller hands to the Builder. build() checks that the module is present and runs initialize.
 * initialize creates a provider over the module's presenter factory and a members injector using
 * it, and inject(...) applies that injector to a dialog.
 */
package com.obmetra.radio1.di.component;

import com.obmetra.radio1.di.module.RadioFragmentModule;
import com.obmetra.radio1.di.module.RadioFragmentModule_GetRadioPresenterFactory;
import com.obmetra.radio1.di.ui.RadioPresenter;
import com.obmetra.radio1.dialogs.ShareUrlDialog;
import com.obmetra.radio1.dialogs.ShareUrlDialog_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerShareStationsUrlComponent implements ShareStationsUrlComponent {
  private Provider<RadioPresenter> getRadioPresenterProvider;

  private MembersInjector<ShareUrlDialog> shareUrlDialogMembersInjector;

  private DaggerShareStationsUrlComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Set up before the injector, which receives this provider as its dependency.
    this.getRadioPresenterProvider =
        RadioFragmentModule_GetRadioPresenterFactory.create(builder.radioFragmentModule);

    this.shareUrlDialogMembersInjector =
        ShareUrlDialog_MembersInjector.create(getRadioPresenterProvider);
  }

  @Override
  @SuppressWarnings("resource")
  public void inject(ShareUrlDialog shareUrlDialog) {
    // Each call fetches a presenter through the provider and assigns it on the dialog.
    shareUrlDialogMembersInjector.injectMembers(shareUrlDialog);
  }

  public static final class Builder {
    private RadioFragmentModule radioFragmentModule;

    private Builder() {}

    public ShareStationsUrlComponent build() {
      // Stops construction when no module was given, since nothing else can supply the presenter.
      if (radioFragmentModule == null) {
        throw new IllegalStateException(
            RadioFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerShareStationsUrlComponent(this);
    }

    public Builder radioFragmentModule(RadioFragmentModule radioFragmentModule) {
      // Throws on null and returns this builder so calls can be chained.
      this.radioFragmentModule = Preconditions.checkNotNull(radioFragmentModule);
      return this;
    }
  }
}

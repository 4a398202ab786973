/*
 * Builds an object graph that gives an AlarmFetchUrlDialog a RadioPresenter taken from the
 * RadioFragmentModule passed to the Builder. The caller gets a Builder from builder(), must call
 * radioFragmentModule(...) and then build(). build() runs initialize, which wraps the module in a
 * provider and hands that provider to the dialog's members injector; inject(...) then fills the
 * dialog's fields.
 */
package com.obmetra.radio1.di.component;

import com.obmetra.radio1.di.module.RadioFragmentModule;
import com.obmetra.radio1.di.module.RadioFragmentModule_GetRadioPresenterFactory;
import com.obmetra.radio1.di.ui.RadioPresenter;
import com.obmetra.radio1.dialogs.AlarmFetchUrlDialog;
import com.obmetra.radio1.dialogs.AlarmFetchUrlDialog_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAlarmFetchStationsUrlComponent implements AlarmFetchStationsUrlComponent {
  private Provider<RadioPresenter> getRadioPresenterProvider;

  private MembersInjector<AlarmFetchUrlDialog> alarmFetchUrlDialogMembersInjector;

  private DaggerAlarmFetchStationsUrlComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Created first because the members injector below holds this provider and asks it for a
    // presenter on each inject call.
    this.getRadioPresenterProvider =
        RadioFragmentModule_GetRadioPresenterFactory.create(builder.radioFragmentModule);

    this.alarmFetchUrlDialogMembersInjector =
        AlarmFetchUrlDialog_MembersInjector.create(getRadioPresenterProvider);
  }

  @Override
  @SuppressWarnings("resource")
  public void inject(AlarmFetchUrlDialog alarmFetchUrlDialog) {
    alarmFetchUrlDialogMembersInjector.injectMembers(alarmFetchUrlDialog);
  }

  public static final class Builder {
    private RadioFragmentModule radioFragmentModule;

    private Builder() {}

    public AlarmFetchStationsUrlComponent build() {
      // Fails at build time, rather than at injection, when the module was never supplied.
      if (radioFragmentModule == null) {
        throw new IllegalStateException(
            RadioFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlarmFetchStationsUrlComponent(this);
    }

    public Builder radioFragmentModule(RadioFragmentModule radioFragmentModule) {
      // A null module throws here, so build() only sees null when this setter was never called.
      this.radioFragmentModule = Preconditions.checkNotNull(radioFragmentModule);
      return this;
    }
  }
}

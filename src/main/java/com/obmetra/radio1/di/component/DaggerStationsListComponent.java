/*
 * Injects a RadioPresenter into StationsListActivity, using the RadioModule given to the Builder.
 * After builder() and radioModule(...), build() runs initialize. initialize makes a provider from
 * the module's presenter factory and an activity members injector around it, and inject(...)
 * applies that injector.
 */
package com.obmetra.radio1.di.component;

import com.obmetra.radio1.activities.StationsListActivity;
import com.obmetra.radio1.activities.StationsListActivity_MembersInjector;
import com.obmetra.radio1.di.module.RadioModule;
import com.obmetra.radio1.di.module.RadioModule_GetRadioPresenterFactory;
import com.obmetra.radio1.di.ui.RadioPresenter;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStationsListComponent implements StationsListComponent {
  private Provider<RadioPresenter> getRadioPresenterProvider;

  private MembersInjector<StationsListActivity> stationsListActivityMembersInjector;

  private DaggerStationsListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The presenter comes from RadioModule, the same module type the main activity's component
    // uses.
    this.getRadioPresenterProvider =
        RadioModule_GetRadioPresenterFactory.create(builder.radioModule);

    this.stationsListActivityMembersInjector =
        StationsListActivity_MembersInjector.create(getRadioPresenterProvider);
  }

  @Override
  public void inject(StationsListActivity stationsListActivity) {
    // Fields are filled through the injector created once in initialize.
    stationsListActivityMembersInjector.injectMembers(stationsListActivity);
  }

  public static final class Builder {
    private RadioModule radioModule;

    private Builder() {}

    public StationsListComponent build() {
      // build() fails if radioModule(...) was never called.
      if (radioModule == null) {
        throw new IllegalStateException(RadioModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerStationsListComponent(this);
    }

    public Builder radioModule(RadioModule radioModule) {
      // Rejects null so a bad module is caught at the call site.
      this.radioModule = Preconditions.checkNotNull(radioModule);
      return this;
    }
  }
}

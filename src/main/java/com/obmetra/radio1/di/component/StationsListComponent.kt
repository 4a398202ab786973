/*
 * Dagger component that injects StationsListActivity from RadioModule, keeping each
 * PerActivity-scoped binding single within one component instance.
 */
package com.obmetra.radio1.di.component

import com.obmetra.radio1.activities.StationsListActivity
import com.obmetra.radio1.di.module.RadioModule
import com.obmetra.radio1.di.scope.PerActivity
import dagger.Component

@PerActivity
@Component(modules = [(RadioModule::class)])
interface StationsListComponent {
    fun inject(stationsListActivity: StationsListActivity)
}

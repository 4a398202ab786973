/*
 * Dagger component that fills an AlarmFragment's injected fields from HistoryModule, sharing
 * PerActivity-scoped bindings within one component.
 */
package com.obmetra.radio1.di.component

import com.obmetra.radio1.di.module.HistoryModule
import com.obmetra.radio1.di.scope.PerActivity
import com.obmetra.radio1.fragments.mainFragments.AlarmFragment
import dagger.Component

@PerActivity
@Component(modules = [(HistoryModule::class)])
interface HistoryComponent {
    fun inject(alarmFragment: AlarmFragment)
}

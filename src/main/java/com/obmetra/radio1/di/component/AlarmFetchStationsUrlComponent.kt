/*
 * Dagger component that fills the injected fields of an AlarmFetchUrlDialog from
 * RadioFragmentModule, sharing PerActivity-scoped objects per component instance.
 */
package com.obmetra.radio1.di.component

import com.obmetra.radio1.di.module.RadioFragmentModule
import com.obmetra.radio1.di.scope.PerActivity
import com.obmetra.radio1.dialogs.AlarmFetchUrlDialog
import dagger.Component

@PerActivity
@Component(modules = [(RadioFragmentModule::class)])
interface AlarmFetchStationsUrlComponent {
    fun inject(alarmFetchUrlDialog: AlarmFetchUrlDialog)
}

/*
 * Dagger component that injects a FetchUrlDialog using RadioFragmentModule; PerActivity-scoped
 * bindings are created once per component instance.
 */
package com.obmetra.radio1.di.component

import com.obmetra.radio1.di.module.RadioFragmentModule
import com.obmetra.radio1.di.scope.PerActivity
import com.obmetra.radio1.dialogs.FetchUrlDialog
import dagger.Component

@PerActivity
@Component(modules = [(RadioFragmentModule::class)])
interface FetchStationsUrlComponent {
    fun inject(fetchUrlDialog: FetchUrlDialog)
}

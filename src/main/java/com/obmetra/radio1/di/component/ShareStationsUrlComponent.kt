/*
 * Dagger component that supplies a ShareUrlDialog's injected fields from RadioFragmentModule,
 * reusing PerActivity-scoped objects within one component.
 */
package com.obmetra.radio1.di.component

import com.obmetra.radio1.di.module.RadioFragmentModule
import com.obmetra.radio1.di.scope.PerActivity
import com.obmetra.radio1.dialogs.ShareUrlDialog
import dagger.Component

@PerActivity
@Component(modules = [(RadioFragmentModule::class)])
interface ShareStationsUrlComponent {
    fun inject(shareUrlDialog: ShareUrlDialog)
}

/*
 * Supplies the fixed sequence of welcome entries, one per SplashWelcomeEnum value listed, for the
 * splash screen, building it fresh on every call.
 */
package com.obmetra.radio1.repositories

import com.obmetra.radio1.data.entities.SplashWelcomeEntity
import com.obmetra.radio1.enums.SplashWelcomeEnum

import java.util.ArrayList

class SplashRepository {
    companion object{
        fun getSplashWelcomeList() : List<SplashWelcomeEntity>{
            // Seven entries are added in display order, RADIO first and ENJOY last; reordering
            // these lines reorders the sequence.
            val splashWelcomeList = ArrayList<SplashWelcomeEntity>()
            splashWelcomeList.add(SplashWelcomeEntity(SplashWelcomeEnum.RADIO))
            splashWelcomeList.add(SplashWelcomeEntity(SplashWelcomeEnum.RECORD))
            splashWelcomeList.add(SplashWelcomeEntity(SplashWelcomeEnum.CLIPPING_RECORDS))
            splashWelcomeList.add(SplashWelcomeEntity(SplashWelcomeEnum.FAVORITE_LIST))
            splashWelcomeList.add(SplashWelcomeEntity(SplashWelcomeEnum.NOTIFIER))
            splashWelcomeList.add(SplashWelcomeEntity(SplashWelcomeEnum.SETTINGS))
            splashWelcomeList.add(SplashWelcomeEntity(SplashWelcomeEnum.ENJOY))
            return splashWelcomeList
        }

    }
}

/*
 * Seven named constants whose declaration order sets each ordinal, RADIO being 0.
 */
package com.obmetra.radio1.enums

enum class SplashWelcomeEnum{
    RADIO,
    RECORD,
    CLIPPING_RECORDS,
    NOTIFIER,
    FAVORITE_LIST,
    SETTINGS,
    ENJOY
}

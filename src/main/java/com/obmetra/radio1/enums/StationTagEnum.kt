/*
 * Five constants, QUERY through LANGUAGE, whose ordinals follow declaration order.
 */
package com.obmetra.radio1.enums

enum class StationTagEnum{
    QUERY,
    COUNTRY,
    TAG,
    STATE,
    LANGUAGE
}

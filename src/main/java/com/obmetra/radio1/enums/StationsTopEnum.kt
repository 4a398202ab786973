/*
 * Four constants, TopVote through LastChange, with ordinals fixed by declaration order.
 */
package com.obmetra.radio1.enums

enum class StationsTopEnum{
    TopVote,
    TopClick,
    LastVisited,
    LastChange
}

/*
 * Defines a deletion event tag and a message that pairs a tag with a nullable payload.
 */
package com.obmetra.radio1.events

class Events {
    companion object {
        const val DeleteFavorite_Tag = "DeleteFavorite_Tag"
    }

    class Message(val tag: String, val payload: Any?)
}

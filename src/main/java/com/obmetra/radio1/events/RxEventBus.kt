/*
 * Passes each sent event to whoever is subscribed through toObservable at that moment, so later
 * subscribers miss earlier events.
 */
package com.obmetra.radio1.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxEventBus {
    private val bus: PublishSubject<Any> = PublishSubject.create()

    fun send(event: Any) {
        bus.onNext(event)
    }

    fun toObservable(): Observable<Any> {
        return bus
    }
}

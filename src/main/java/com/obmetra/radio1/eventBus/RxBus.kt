/*
 * One shared bus: publish pushes any object into a single PublishSubject, and listen narrows it to
 * one class, so subscribers miss earlier events.
 */
package com.obmetra.radio1.eventBus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxBus {
    private val publisher: PublishSubject<Any> = PublishSubject.create()

    fun publish(event: Any) {
        publisher.onNext(event)
    }

    fun <T> listen(eventType: Class<T>): Observable<T> {
        return publisher.ofType(eventType)
    }
}

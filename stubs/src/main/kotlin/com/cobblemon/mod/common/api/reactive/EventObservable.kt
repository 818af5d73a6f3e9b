// Stand-in for Cobblemon's EventObservable: keeps handlers by priority and calls them when an event is posted.
package com.cobblemon.mod.common.api.reactive

import com.cobblemon.mod.common.api.Priority

open class EventObservable<T> {
    private val handlers = mutableListOf<Pair<Priority, (T) -> Unit>>()

    /** Handlers run highest priority first, and in subscription order within a priority. */
    fun subscribe(priority: Priority = Priority.NORMAL, handler: (T) -> Unit) {
        handlers.add(priority to handler)
        handlers.sortBy { it.first }
    }

    fun post(event: T) {
        handlers.toList().forEach { it.second(event) }
    }
}

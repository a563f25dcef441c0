package com.norvilio.core

import java.util.LinkedList
import java.util.Queue

/**
 * This is one process-wide instance; LinkedList has no internal synchronization for concurrent
 * callers.
 */
val queue: Queue<Int> = LinkedList()

/**
 * Messages (dialogs, toasts) waiting to be shown, first in, first out. The screens show the head
 * and drop it once dismissed; it is changed in place, so holders re-emit it themselves.
 */
class Queue<T>(private val items: MutableList<T>) {
    fun add(item: T) {
        items.add(item)
    }

    /** Takes the head off; throws when the queue is empty. */
    fun remove(): T = items.removeAt(0)

    fun peek(): T? = items.firstOrNull()

    fun isEmpty(): Boolean = items.isEmpty()
}

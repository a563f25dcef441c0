package com.norvilio.core

/**
 * First-in first-out list of items shown one at a time, head first. It is changed in place;
 * remove() throws on an empty queue.
 */
class Queue<T>(private val items: MutableList<T>) {
    fun add(item: T) {
        items.add(item)
    }

    fun remove(): T = items.removeAt(0)

    fun peek(): T? = items.firstOrNull()

    fun isEmpty(): Boolean = items.isEmpty()
}

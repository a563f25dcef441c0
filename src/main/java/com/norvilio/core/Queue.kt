package com.norvilio.core

import java.util.LinkedList
import java.util.Queue

/**
 * This is one process-wide instance; LinkedList has no internal synchronization for concurrent
 * callers.
 */
val queue: Queue<Int> = LinkedList()

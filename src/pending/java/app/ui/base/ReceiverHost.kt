/*
 * Abstract base with two untyped slots, receiver and object, whose contents depend on which
 * constructor ran. register and unregister manage an ExitSpacing broadcast receiver through the
 * context of a NoneValue held in object. wrapMenuItem caches menu wrappers in an ItemMap kept in
 * object, and updatePair writes into an IntArray stored there. Each of these methods casts object
 * to the type it needs, so it only works after the constructor that put that type in place.
 */
package app.ui.base

import android.content.Context
import android.content.IntentFilter
import android.view.MenuItem
import app.util.Resolver
import app.card.CardSubmission
import app.receiver.ExitSpacing
import app.menu.WrappableMenuItem
import app.cache.CacheConfig
import app.events.CardEvent
import app.events.Listener
import app.core.NoneValue
import app.menu.wrapper.LocationInteractor
import app.collection.ItemMap
import java.util.Collections

abstract class ReceiverHost {
    var receiver: Any? = null
    var `object`: Any? = null

    constructor(n: NoneValue?) {
        `object` = n
    }

    constructor(source: Set<*>) {
        `object` = CacheConfig(9)
        receiver = Collections.unmodifiableSet(source)
    }

    constructor() {
        `object` = IntArray(2)
    }

    constructor(n: Int) {
        val list: MutableList<CardEvent> = ArrayList()
        for (i in 0 until n) {
            list.add(CardEvent())
        }
        `object` = list
    }

    constructor(context: Context?) {
        receiver = context
    }

    constructor(resolver: Resolver) {
        receiver = resolver
        `object` = CardSubmission(resolver)
    }

    abstract fun reset()

    abstract fun release()

    abstract fun begin()

    abstract fun finish()

    abstract fun getPositions(i: Int): IntArray

    abstract fun getSize(): Int

    abstract fun getActionsFor(i: Int): IntArray

    abstract fun setListener(listener: Listener?)

    abstract fun createIntentFilter(): IntentFilter

    /**
     * An IllegalArgumentException from unregisterReceiver is swallowed, and receiver is cleared
     * either way, so the next register builds a fresh one.
     */
    fun unregister() {
        receiver?.let {
            try {
                (`object` as NoneValue).context.unregisterReceiver(it as ExitSpacing)
            } catch (e: IllegalArgumentException) {
                // Not registered; nothing to undo.
            }
            receiver = null
        }
    }

    abstract fun readText(): String?

    fun text(): String {
        return receiver as String?
            ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
    }

    fun wrapMenuItem(menuItem: MenuItem): MenuItem {
        if (menuItem !is WrappableMenuItem) return menuItem
        // The map is created on first use when object is null; a later call with the same item
        // returns the cached wrapper.
        if (`object` == null) `object` = ItemMap(0)
        val wrapper = (`object` as ItemMap)[menuItem]
        if (wrapper == null) {
            val receiver = LocationInteractor(receiver as Context?, menuItem)
            (`object` as ItemMap)[menuItem] = receiver
            return receiver
        }
        return wrapper
    }

    fun updatePair(a: Int, b: Int): IntArray? {
        // Negative or equal values are rejected. For (3, 5), the shared array becomes [3, 5] and
        // that same array is returned.
        if (a < 0 || b < 0 || a == b) return null
        return with(`object` as IntArray) {
            set(0, a)
            set(1, b)
            this
        }
    }

    fun register() {
        unregister()
        val filter = createIntentFilter()
        // An empty filter leaves nothing registered, because unregister has already run and the
        // method returns before creating a receiver.
        if (filter.countActions() == 0) return
        if (receiver == null) receiver = ExitSpacing(this, 4)
        (`object` as NoneValue).context.registerReceiver(receiver as ExitSpacing?, filter)
    }

    abstract fun prepare()

    abstract fun onStop()

    companion object {
        // The result divides by max, not by max - min: progress(5, 1, 8) gives 4 / 8 = 0.5.
        fun progress(value: Int, min: Int, max: Int): Float {
            return ((value - min).toFloat() / max.toFloat())
        }
    }

}

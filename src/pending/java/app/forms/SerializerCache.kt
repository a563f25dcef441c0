/*
 * Holds four shared caches that are set up once, when the object is first accessed. Two of them
 * wrap the serializer lookups of ExcursionsViewModel kinds 0 and 1. The other two wrap
 * FunctionDispatcher kinds 13 and 14.
 */
package app.forms

import app.core.DispatchHolder
import app.core.TaggedHolder
import app.flow.collect.FunctionDispatcher
import cache.CardViewHolder
import com.google.android.gms.internal.measurement.P1_2
import platform.CacheProvider
import platform.CacheSupport
import platform.CompositionLocalMap

object SerializerCache {
    @JvmField
    val serializerOrNull: CompositionLocalMap<*>

    @JvmField
    val nullableSerializerOrNull: CompositionLocalMap<*>

    @JvmField
    val factoryCache: CacheProvider<*>

    @JvmField
    val lazyCache: CacheProvider<*>

    init {
        // The same flag picks the implementation for all four caches.
        val available = CacheSupport.isAvailable
        // CacheSupport.isAvailable is read only once, during init, so a later change to the flag
        // does not switch any of these fields between DispatchHolder/P1_2 and
        // CardViewHolder/TaggedHolder.
        serializerOrNull = if (available) DispatchHolder(ExcursionsViewModel(0)) else CardViewHolder(ExcursionsViewModel(0))
        nullableSerializerOrNull = if (available) DispatchHolder(ExcursionsViewModel(1)) else CardViewHolder(ExcursionsViewModel(1))
        factoryCache = if (available) P1_2(FunctionDispatcher(13)) else TaggedHolder(FunctionDispatcher(13))
        lazyCache = if (available) P1_2(FunctionDispatcher(14)) else TaggedHolder(FunctionDispatcher(14))
    }
}

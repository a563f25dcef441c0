/*
 * One class plays many unrelated roles, and each constructor picks one by setting kind and filling
 * the two untyped slots first and second. Across the roles it does polynomial arithmetic over a
 * modular field, holds a size-bounded bitmap cache, chooses how to create instances of reflected
 * types, reads work tags from a database, handles event-stream HTTP responses, sends analytics
 * events, routes service-client callbacks, opens SQLite connections under locks, and configures a
 * sort-code input field. Methods that read the slots cast them to the types their role's
 * constructor stored. Calling a method on a holder built for another role therefore fails with
 * ClassCastException or works on the wrong data. Only toString branches on kind, so the caller
 * must keep each holder matched to the methods of its role.
 */
package app.core

import access.AccessResult
import actions.IndexedAction
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.util.SparseIntArray
import androidx.work.impl.WorkDatabase_Impl
import apis.ApiClient
import availability.AvailabilityChecker
import barcode.ModularField
import binders.ServiceProxy
import calls.ActiveCall
import catalog.ItemRequest
import catalog.ItemSource
import catalog.ItemStore
import checks.Checks
import clients.ServiceClient
import com.brainbehind.AlnoRio.R
import com.google.android.gms.internal.measurement.E_2
import com.google.android.gms.internal.measurement.F_2
import com.google.android.gms.internal.measurement.P1_2
import com.google.android.gms.internal.measurement.Q_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.q0_2
import com.google.android.gms.internal.measurement.r_2
import com.google.android.gms.internal.measurement.t_2
import com.norvilio.core.tracking.TrackingScreen
import connections.CallbackCheck
import connections.ConnectedListener
import connections.ConnectionManager
import connections.DisconnectedListener
import crash.CrashController
import deferred.DeferredCall
import di.AppComponent
import entry.TrackingEntryPoint
import errors.ErrorCallback
import events.ChangeComparator
import events.ChangeType
import events.NodeChange
import events.QueryDescriptor
import failing.FailingFactory
import failures.WrappedException
import fields.BlankState
import fields.CompleteState
import fields.FieldConfig
import fields.FieldState
import fields.IncompleteState
import flows.FlowFactory
import http.HttpCall
import http.HttpCallback
import http.HttpRequest
import http.HttpResponse
import images.BitmapUtils
import input.VisualFormat
import instances.AccessChecker
import instances.ConstructorInstanceFactory
import instances.EnumInstanceFactory
import instances.InstanceFactory
import instances.TypeHelpers
import instances.UnsafeInstanceFactory
import io.ktor.client.engine.okhttp.OkHttpSSESession
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.security.KeyFactory
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.Objects
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.locks.ReentrantLock
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.KSerializer
import layout.LayoutSnapshot
import listeners.StatusListener
import locks.DatabaseLock
import lookup.EntryPointLookup
import memory.CacheEntry
import app.cache.CacheKey
import memory.CachedImage
import memory.ImageCache
import messaging.BinderMessenger
import nodes.DefaultIndex
import nodes.IndexedTree
import nodes.KeyedNode
import nodes.NodeIndex
import pending.TaskTracker
import pools.IndexedPool
import providers.IndexedProvider
import queries.QueryRunner
import reflection.ReflectionSupport
import registry.ClientRecord
import reporting.ErrorReporter
import scripting.EvalScope
import serial.CachedSerializer
import serial.ClassSlots
import serial.SerializerLookup
import serial.SoftSlot
import settings.AppSettings
import shared.CompositeHandler
import shared.IndexedFactory
import shared.ReportSender
import shared.SizedCache
import shared.TaskRunnable
import shared.TrackingEventBase
import sqlite.Connection
import sqlite.Driver
import sse.EventStreamReader
import state.ObservableState
import state.StateFactory
import status.StatusInfo
import storage.BoundQuery
import storage.DatabaseBase
import storage.DriverConfig
import streams.EventStream
import suppliers.IndexedSupplier
import sync.ChangeTree
import sync.EventTarget
import sync.Registration
import support.ServiceHelpers
import tasks.CompletionListener
import tasks.PendingTask
import tasks.TaskContinuation
import tasks.TaskSource
import text.TextController
import theme.ThemeConfig
import tracking.ActionEvent
import app.analytics.EventParamsBuilder
import tracking.EventTracker
import tracking.NavigationEvent
import tracking.ParamsEvent
import tracking.ResultEvent
import tracking.ScreenTracker
import tracking.TitledEvent
import tracking.Tracker
import types.TypeKey
import ui.AppContext
import ui.SortCodeTransformation
import units.DirectionMode
import util.HttpDefaults
import weak.WeakImageCache

/**
 * Each instance serves only the role chosen by its constructor. The interface methods that read
 * first or second are valid only on holders built for that role; the ones that return constant
 * values work on any holder.
 */
@Suppress("UNCHECKED_CAST")
class TaggedHolder : ItemSource, EventStream, HttpCallback, Tracker, CompletionListener<Any?>, ConnectedListener,
    CallbackCheck, DisconnectedListener, StatusListener, ImageCache, SerializerLookup, FieldConfig, Driver,
    TaskContinuation<Any?, Any?> {

    /**
     * Tags the role chosen by the constructor. Among the methods, only toString reads it, for
     * kinds 7 and 19.
     */
    val kind: Int
    /**
     * Holds role-specific data whose type depends on the constructor, for example the field for
     * kind 19 or the listener for kind 2.
     */
    var first: Any? = null
    /**
     * Holds the second role-specific value, for example the coefficient array for kind 19 or the
     * client-record map for kind 8.
     */
    var second: Any? = null

    /**
     * The arguments come in the order second, then first, which is the reverse of the slot order
     * the other two-slot constructor uses.
     */
    constructor(kind: Int, second: Any?, first: Any?) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(first: Any?, second: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Exactly one slot ends up non-null: first holds a Messenger for the platform messenger
     * interface, or second holds a BinderMessenger for the compat interface.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        kind = 13
        val interfaceDescriptor = binder.interfaceDescriptor
        if (interfaceDescriptor == "android.os.IMessenger") {
            first = Messenger(binder)
            second = null
        } else {
            // Any other descriptor is logged and raised as RemoteException, so no half-initialised
            // holder escapes.
            if (interfaceDescriptor != "com.google.android.gms.iid.IMessengerCompat") {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: " + interfaceDescriptor)
                throw RemoteException()
            }
            second = BinderMessenger(binder)
            first = null
        }
    }

    /**
     * Kind 15: first is a cache from required version to check result, filled lazily by
     * resolveResourceId. The checker must be non-null.
     */
    constructor(checker: AvailabilityChecker) {
        kind = 15
        first = SparseIntArray()
        Checks.notNull(checker)
        second = checker
    }

    /**
     * Kind 1: the flow starts at false and is exposed through booleanState and flagState.
     */
    constructor(store: ItemStore) {
        kind = 1
        first = store
        second = FlowFactory.stateOf(false)
    }

    /**
     * Kind 9 fills both slots with an indexed provider and pool. Kind 12 leaves both slots null.
     * Kind 18 stores a nullable value flow and a false flag flow. Every other kind resolves screen
     * and event trackers through the entry point of the application component, so the app context
     * must already be available.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                first = IndexedProvider(14)
                second = IndexedPool(16)
            }
            12 -> {}
            18 -> {
                first = MutableStateFlow<Any?>(null)
                second = MutableStateFlow(false)
            }
            else -> {
                val context: Context = AppContext.applicationContent
                val component = EntryPointLookup.get(
                    TrackingEntryPoint::class.java,
                    ServiceHelpers.applicationOf(context.applicationContext)
                ) as AppComponent
                first = component.screenTrackerProvider.get() as ScreenTracker
                second = component.eventTrackerProvider.get() as EventTracker
            }
        }
    }

    /**
     * Kind 3 keeps the resources and theme config as given.
     */
    constructor(resources: Resources, themeConfig: ThemeConfig) {
        kind = 3
        first = resources
        second = themeConfig
    }

    /**
     * Kind 11: the EC key factory is obtained eagerly. If it fails, the error is reported first
     * and then rethrown wrapped, so construction itself fails.
     */
    constructor(errorReporter: ErrorReporter) {
        kind = 11
        first = errorReporter
        second = runCatching { KeyFactory.getInstance("EC") }
            .onFailure { errorReporter.report(it) }
            .getOrElse { throw WrappedException(it) }
    }

    /**
     * Kind 0: first is the work database, which tagsForWorkSpec queries, and second is an entity
     * adapter bound to it.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 0
        first = database
        second = EntityAdapter(database, 6)
        StatementAdapter(database, 15)
    }

    /**
     * Kind 19 is a polynomial whose coefficients are stored highest degree first. An empty array
     * is rejected. When no trimming is needed, the caller's array is stored as is, not copied.
     */
    constructor(field: ModularField, coefficients: IntArray) {
        kind = 19
        if (coefficients.isEmpty()) {
            throw IllegalArgumentException()
        }
        first = field
        // Coefficients are kept highest degree first, with leading zeros stripped.
        val length = coefficients.size
        // The scan starts at 1 because this branch is entered only when index 0 is already zero.
        // For example, [0, 0, 3, 5] stops at 2 and keeps [3, 5], while [4, 0] and [7] are stored
        // unchanged.
        var firstNonZero = 1
        if (length > 1 && coefficients[0] == 0) {
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            // An all-zero input such as [0, 0] collapses to the single-entry [0], which is the
            // form isZero and degree expect for the zero polynomial.
            if (firstNonZero == length) {
                second = intArrayOf(0)
            } else {
                val trimmed = IntArray(length - firstNonZero)
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.size)
                second = trimmed
            }
        } else {
            second = coefficients
        }
    }

    /**
     * Kind 4: second wraps the layout in an observable state that layoutSnapshot reads back.
     */
    constructor(controller: TextController, layout: LayoutSnapshot) {
        kind = 4
        first = controller
        second = StateFactory.create(layout)
    }

    /**
     * Kind 2 keeps only the SSE listener. The active call in second stays null here, and
     * onResponse throws if it is still null when an event stream arrives.
     */
    constructor(request: HttpRequest, listener: OkHttpSSESession) {
        kind = 2
        first = listener
    }

    /**
     * Kind 14: the query is handed to each created event, and its index is the only non-default
     * index generateEventsForType accepts.
     */
    constructor(query: QueryDescriptor) {
        kind = 14
        first = query
        second = query.params.index
    }

    /**
     * Kind 8: second maps each client to its record for the connection callbacks below. The posted
     * runnable receives this holder and runs later on the main thread, after the constructor has
     * returned.
     */
    constructor(manager: ConnectionManager) {
        kind = 8
        HashMap<Any?, Any?>()
        second = HashMap<Any?, Any?>()
        first = manager
        Handler(Looper.getMainLooper()).post(TaskRunnable(this, 9))
    }

    /**
     * Kind 17: the function and the per-class slots back serializerFor.
     */
    constructor(compute: Function1<*, *>) {
        kind = 17
        first = compute
        second = ClassSlots()
    }

    /**
     * Kind 20: the config goes into second and the wrapped driver into first, the reverse of the
     * argument order.
     */
    constructor(config: DriverConfig, actual: Driver) {
        kind = 20
        second = config
        first = actual
    }

    /**
     * Kind 16: second is the size-bounded strong cache built with this holder. Bitmaps too large
     * for it are handed to the weak cache in first.
     */
    constructor(cacheSize: Int, weakCache: WeakImageCache) {
        kind = 16
        first = weakCache
        second = SizedCache(cacheSize, this)
    }

    /**
     * Valid for kind 1, whose second slot is the boolean flow.
     */
    override fun booleanState(): StateFlow<*> = second as StateFlow<*>

    /**
     * Valid for kind 1 or kind 18, both of which store a mutable flag flow in second.
     */
    override fun flagState(): MutableStateFlow<*> = second as MutableStateFlow<*>

    /**
     * The per-class soft slot is read first. Only when its reference is empty or cleared does
     * getOrSet run the deferred computation for this key. The returned value is the serializer
     * field of the cached entry, which may be null.
     */
    override fun serializerFor(key: KClass<*>): KSerializer<*>? {
        val slot = (second as ClassSlots).get(key.java) as SoftSlot
        val cached = slot.reference.get()
        return ((cached ?: slot.getOrSet(DeferredCall(7, this, key))) as CachedSerializer).serializer
    }

    /**
     * Both operands must share the same field, or IllegalArgumentException is thrown. A zero
     * operand makes the method return the other operand itself rather than a copy.
     */
    fun add(m: TaggedHolder): TaggedHolder {
        val otherField = m.first as ModularField
        val field = first as ModularField
        if (field != otherField) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (isZero()) {
            return m
        }
        if (m.isZero()) {
            return this
        }
        var larger = second as IntArray
        var smaller = m.second as IntArray
        // On equal lengths the swap is harmless. Afterwards larger is never shorter than smaller,
        // which is what the offset arithmetic below needs.
        if (larger.size <= smaller.size) {
            val swap = larger
            larger = smaller
            smaller = swap
        }
        // Arrays are aligned at the lowest degree. For example, [1, 2, 3] + [4, 5] has lengthDiff
        // 1, copies the 1, and field-adds the rest to give [1, 2+4, 3+5]. The constructor then
        // trims any leading zeros left by cancellation.
        val sum = IntArray(larger.size)
        val lengthDiff = larger.size - smaller.size
        System.arraycopy(larger, 0, sum, 0, lengthDiff)
        for (i in lengthDiff until larger.size) {
            sum[i] = field.add(smaller[i - lengthDiff], larger[i])
        }
        return TaggedHolder(field, sum)
    }

    /**
     * Returns the value of the polynomial at a1 in the field.
     */
    fun evaluate(a1: Int): Int {
        // At 0 only the constant term counts, and at 1 the value is the field sum of all
        // coefficients. Both cases skip the multiplications.
        if (a1 == 0) {
            return coefficient(0)
        }
        val field = first as ModularField
        val coefficients = second as IntArray
        if (a1 == 1) {
            var sum = 0
            for (coeff in coefficients) {
                sum = field.add(sum, coeff)
            }
            return sum
        }
        // Horner's scheme from the highest degree: for [2, 3, 4] at x the result is ((2·x) + 3)·x
        // + 4, with every operation done in the field.
        var result = coefficients[0]
        for (i in 1 until coefficients.size) {
            result = field.add(field.multiply(a1, result), coefficients[i])
        }
        return result
    }

    /**
     * Appends one event to the caller's list for each pair of a change of the given type and a
     * registration that accepts that type. The sorted changes form the outer loop and the
     * registrations the inner loop, which fixes the order of the output.
     */
    fun generateEventsForType(
        events: ArrayList<Any?>,
        type: ChangeType,
        changes: ArrayList<NodeChange>,
        registrations: List<Registration>,
        eventCache: IndexedTree
    ) {
        val filtered = ArrayList<NodeChange>()
        for (change in changes) {
            if (change.type == type) {
                filtered.add(change)
            }
        }
        // The comparator gets this holder so it can order the changes by this query's index.
        Collections.sort(filtered, ChangeComparator(this))
        for (change in filtered) {
            for (registration in registrations) {
                if (registration.accepts(type)) {
                    val prepared: NodeChange
                    // VALUE and CHILD_REMOVED changes pass through unchanged. Every other change
                    // type is rebuilt with a freshly computed previous-child name from the event
                    // cache.
                    if (change.type != ChangeType.VALUE) {
                        val changeType = change.type
                        if (changeType != ChangeType.CHILD_REMOVED) {
                            val node = change.node
                            val nodeValue = node.node
                            val index = eventCache.index
                            // The cache must be ordered by the default index or by this holder's
                            // index. Any other index throws before a wrong predecessor could be
                            // computed.
                            if (index != DefaultIndex.instance && index != second as NodeIndex) {
                                throw IllegalArgumentException("Index not available in IndexedNode!")
                            }
                            // Entries are built lazily, so they must be indexed before the
                            // sentinel comparison and the predecessor lookup read them.
                            eventCache.ensureIndexed()
                            val childKey = change.childKey
                            // When entries is still the empty sentinel, the name comes from the
                            // node's own child lookup. Otherwise it is the predecessor of the
                            // key-and-value pair in the sorted entries.
                            val previousName = if (Checks.areEqual(eventCache.entries, IndexedTree.EMPTY_ENTRIES)) {
                                eventCache.node.child(childKey)
                            } else {
                                eventCache.entries.map.predecessor(KeyedNode(childKey, nodeValue))
                            }
                            prepared = NodeChange(changeType, node, childKey, previousName)
                        } else {
                            prepared = change
                        }
                    } else {
                        prepared = change
                    }
                    events.add(registration.createEvent(prepared, first as QueryDescriptor))
                }
            }
        }
    }

    /**
     * Tries each strategy in a fixed order: enum collections, then a no-argument constructor that
     * the access filter permits, then default collection and map factories, then the
     * instantiability check, and finally allocation without a constructor. When creation is not
     * possible, the result is a FailingFactory carrying the message.
     */
    fun constructorFor(typeKey: TypeKey): InstanceFactory {
        val instanceCreators = first as HashMap<Any?, Any?>
        val type = typeKey.type
        if (instanceCreators[type] != null) {
            throw ClassCastException()
        }
        val rawType = typeKey.rawType
        if (instanceCreators[rawType] != null) {
            throw ClassCastException()
        }
        // EnumSet subtypes and EnumMap need the enum type, so they get factories built from the
        // full type rather than the raw class.
        val enumFactory = if (EnumSet::class.java.isAssignableFrom(rawType)) {
            EnumInstanceFactory(type, 0)
        } else if (rawType == EnumMap::class.java) {
            EnumInstanceFactory(type, 1)
        } else {
            null
        }
        if (enumFactory != null) {
            return enumFactory
        }
        // The access decision is computed once from the filter list in second. Both the
        // constructor path and the final fallback use it.
        val filterResult = TypeHelpers.filterResult(second as ArrayList<*>)
        val defaultConstructor: InstanceFactory? = run {
            // Abstract types have no usable constructor, so they fall through to the collection or
            // instantiability checks.
            if (Modifier.isAbstract(rawType.modifiers)) {
                return@run null
            }
            val declaredConstructor: Constructor<*> = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                return@run null
            }
            // Unless the filter result is ALLOW, the constructor is refused when the checker
            // denies access, or when the result is BLOCK_ALL and the constructor is not public.
            // For example, a private no-argument constructor under BLOCK_ALL yields a failing
            // factory.
            if (filterResult != AccessResult.ALLOW && (!AccessChecker.instance.canAccess(null, declaredConstructor)
                        || filterResult == AccessResult.BLOCK_ALL && !Modifier.isPublic(declaredConstructor.modifiers))
            ) {
                val message = "Unable to invoke no-args constructor of " + rawType +
                        "; constructor is not accessible and ReflectionAccessFilter does not permit making it accessible. Register an InstanceCreator or a TypeAdapter for this type, change the visibility of the constructor or adjust the access filter."
                return@run FailingFactory(message, 4)
            }
            // setAccessible is attempted only under ALLOW. If it throws, the message includes the
            // exception text, and no constructor factory is returned.
            if (filterResult == AccessResult.ALLOW) {
                val support = ReflectionSupport.services
                val failure: String? = try {
                    declaredConstructor.isAccessible = true
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" + ReflectionSupport.describe(declaredConstructor) +
                            "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                            e.message + ReflectionSupport.troubleshootingNote(e)
                }
                if (failure != null) {
                    return@run FailingFactory(failure, 5)
                }
            }
            ConstructorInstanceFactory(declaredConstructor, 0)
        }
        if (defaultConstructor != null) {
            return defaultConstructor
        }
        // More specific interfaces are tested first because a SortedSet is also a Set, and a
        // ConcurrentNavigableMap is also a ConcurrentMap. Reordering the checks would pick a less
        // specific default.
        var collectionFactory: InstanceFactory? = null
        if (Collection::class.java.isAssignableFrom(rawType)) {
            collectionFactory = if (SortedSet::class.java.isAssignableFrom(rawType)) {
                IndexedFactory(6)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                CompositeHandler(6)
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                IndexedSupplier(6)
            } else {
                IndexedProvider(6)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                collectionFactory = IndexedFactory(7)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                collectionFactory = CompositeHandler(7)
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                collectionFactory = IndexedSupplier(7)
            } else {
                var mapFactory: InstanceFactory = IndexedFactory(8)
                // A raw Map keeps the first factory. A parameterized map whose canonical key type
                // is not assignable to String switches factories: Map<String, V> keeps
                // IndexedFactory(8), while Map<Integer, V> gets IndexedProvider(7).
                if (type is ParameterizedType) {
                    val keyType = type.actualTypeArguments[0]
                    Objects.requireNonNull(keyType)
                    val canonicalKey = TypeHelpers.canonicalize(keyType)
                    val rawKey = TypeHelpers.rawType(canonicalKey)
                    canonicalKey.hashCode()
                    // Maps whose keys are not strings use a different default map.
                    if (!String::class.java.isAssignableFrom(rawKey)) {
                        mapFactory = IndexedProvider(7)
                    }
                }
                collectionFactory = mapFactory
            }
        }
        if (collectionFactory != null) {
            return collectionFactory
        }
        // Interfaces and abstract classes that reach this point get a descriptive failing factory
        // instead of an allocation attempt.
        val problem = checkInstantiable(rawType)
        if (problem != null) {
            return FailingFactory(problem, 2)
        }
        // Allocation without a constructor is allowed only when the filter result is ALLOW.
        if (filterResult == AccessResult.ALLOW) {
            return UnsafeInstanceFactory(rawType, 0)
        }
        val message = "Unable to create instance of " + rawType +
                "; ReflectionAccessFilter does not permit using reflection or Unsafe. Register an InstanceCreator or a TypeAdapter for this type or adjust the access filter to allow using reflection."
        return FailingFactory(message, 3)
    }

    /**
     * Coefficients are stored highest degree first, so degree d sits at index size-1-d. For [3,
     * 5], coefficient(0) is 5 and coefficient(1) is 3. A degree above degree() throws
     * ArrayIndexOutOfBoundsException.
     */
    fun coefficient(degree: Int): Int {
        val coefficients = second as IntArray
        return coefficients[coefficients.size - 1 - degree]
    }

    /**
     * Correct only because the constructor trims leading zeros. The zero polynomial [0] reports
     * degree 0.
     */
    fun degree(): Int = (second as IntArray).size - 1

    /**
     * Valid for kind 4, returning the layout currently held in the observable state.
     */
    fun layoutSnapshot(): LayoutSnapshot = (second as ObservableState<*>).value as LayoutSnapshot

    /**
     * Returns the distinct tags stored for one work spec, in cursor order. A NULL tag column
     * becomes a null list entry.
     */
    fun tagsForWorkSpec(id: String?): ArrayList<String?> {
        val query = BoundQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        // Binding NULL makes the condition work_spec_id = NULL, which SQL never treats as true, so
        // a null id returns an empty list.
        if (id == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, id)
        }
        val database: DatabaseBase = first as WorkDatabase_Impl
        // The thread check runs before the query executes, so a call on a thread the database
        // rejects fails before any cursor is opened.
        database.checkThread()
        val cursor = QueryRunner.run(database, query)
        val list: ArrayList<String?>
        try {
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                list.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
        } finally {
            cursor.close()
            query.release()
        }
        return list
    }

    /**
     * Only the leading coefficient is checked. This works because trimming leaves a leading zero
     * only in the canonical [0].
     */
    fun isZero(): Boolean = (second as IntArray)[0] == 0

    /**
     * Scaling by 0 returns the field's shared zero, and scaling by 1 returns this same instance.
     * Any other scalar multiplies every coefficient in the field.
     */
    fun scale(scalar: Int): TaggedHolder {
        val field = first as ModularField
        if (scalar == 0) {
            return field.zero
        }
        if (scalar == 1) {
            return this
        }
        val coefficients = second as IntArray
        val product = IntArray(coefficients.size)
        for (i in coefficients.indices) {
            product[i] = field.multiply(coefficients[i], scalar)
        }
        return TaggedHolder(field, product)
    }

    /**
     * Schoolbook convolution: the product has n+m-1 coefficients, and each pair (i, j) adds into
     * slot i+j. For example, [1, 2]·[1, 3] gives [1, 3+2, 6] in the field.
     */
    fun multiply(m: TaggedHolder): TaggedHolder {
        val otherField = m.first as ModularField
        val field = first as ModularField
        if (field != otherField) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        // If either factor is zero, the product is the field's shared zero, and the loop, whose
        // output would be all zeros, is skipped.
        if (!isZero() && !m.isZero()) {
            val coefficients = second as IntArray
            val otherCoefficients = m.second as IntArray
            val product = IntArray(coefficients.size + otherCoefficients.size - 1)
            for (i in coefficients.indices) {
                val coefficient = coefficients[i]
                for (j in otherCoefficients.indices) {
                    product[i + j] = field.add(product[i + j], field.multiply(coefficient, otherCoefficients[j]))
                }
            }
            return TaggedHolder(field, product)
        }
        return field.zero
    }

    /**
     * Acts only when the record exists and actually held this client. The client is then dropped
     * from the owner's map and a call is made on the client's proxy. A RemoteException from that
     * call is rethrown wrapped.
     */
    fun removeRequest(type: Any) {
        val record = (second as HashMap<Any?, Any?>)[type] as ClientRecord?
        if (record != null && record.clients.remove(type)) {
            (record.owner.second as HashMap<Any?, Any?>).remove(type)
            val client = type as ServiceClient
            try {
                val proxy: E_2 = client.proxy as ServiceProxy
                proxy.N(proxy.J(), 1)
            } catch (e1: RemoteException) {
                throw WrappedException(e1, 0)
            }
        }
    }

    /**
     * Subtraction is done by negating each coefficient of m and adding the result. Subtracting
     * zero returns this same instance.
     */
    fun subtract(m: TaggedHolder): TaggedHolder {
        val otherField = m.first as ModularField
        if (first as ModularField != otherField) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (m.isZero()) {
            return this
        }
        val otherCoefficients = m.second as IntArray
        val negated = IntArray(otherCoefficients.size)
        for (i in otherCoefficients.indices) {
            // Negation modulo 929.
            negated[i] = (929 - otherCoefficients[i]) % 929
        }
        // For example, m = [5] becomes [924], while a zero coefficient stays 0 because (929 - 0) %
        // 929 is 0.
        return add(TaggedHolder(otherField, negated))
    }

    /**
     * Caches one result per required version. -1 marks a missing entry, so a cached -1 is
     * recomputed on every call.
     */
    fun resolveResourceId(context: Context, m: ApiClient): Int {
        Checks.notNull(context)
        Checks.notNull(m)
        val requiredVersion = m.requiredVersion()
        val cache = first as SparseIntArray
        var index = cache.get(requiredVersion, -1)
        if (index == -1) {
            index = 0
            var position = 0
            // On a miss, the cached versions are scanned for one higher than required whose result
            // is 0. If one is found, 0 is used without calling the checker. For example, a cache
            // of {20: 0} answers a request for 15 with 0, while {10: 0} does not and the checker
            // is consulted.
            while (true) {
                if (position >= cache.size()) {
                    index = -1
                    break
                }
                val key = cache.keyAt(position)
                if (key > requiredVersion && cache.get(key) == 0) {
                    break
                }
                position++
            }
            if (index == -1) {
                index = (second as AvailabilityChecker).check(context, requiredVersion)
            }
            // Whether it was inferred or checked, the result is stored under this version, so the
            // next call takes the fast path.
            cache.put(requiredVersion, index)
            return index
        }
        return index
    }

    /**
     * Only values of the r_2 type are dispatched: the name read from them selects a registered
     * handler, or the default in second if that name is unregistered. Any other value is returned
     * as given.
     */
    fun resolveEvent(m: EvalScope, m2: o_2): o_2 {
        Q_2.g(m)
        if (m2 is r_2) {
            val args = m2.e
            val handlers = first as HashMap<String, t_2>
            val name = m2.c
            val handler = if (handlers.containsKey(name)) handlers[name] as t_2 else second as t_2
            return handler.b(name, m, args)
        }
        return m2
    }

    /**
     * Each entry's string form becomes a key for this handler. Registering another handler under
     * the same string replaces the earlier one.
     */
    fun registerHandler(handler: t_2) {
        for (entry in handler.a as ArrayList<F_2>) {
            val key = entry.toString()
            (first as HashMap<String, t_2>)[key] = handler
        }
    }

    override fun labelRes(): Int? = R.string.stripe_bacs_sort_code

    /**
     * Valid for kind 18, whose first slot is the nullable value flow.
     */
    override fun optionalState(): MutableStateFlow<*> = first as MutableStateFlow<*>

    override fun visualFormat(): VisualFormat = SortCodeTransformation

    /**
     * The placeholder shows the grouped six-digit layout that the visual transformation applies to
     * the raw digits.
     */
    override fun placeholder(): String = "10-80-00"

    /**
     * Raw and display values are identical because the grouping comes only from the visual
     * transformation.
     */
    override fun fromRaw(rawValue: String): String = rawValue

    override fun capitalization(): Int = 0

    override fun getLayoutDirection(): DirectionMode? = null

    override fun toRaw(displayName: String): String = displayName

    /**
     * ParamsEvent, ActionEvent, NavigationEvent and ResultEvent each take their own path. Every
     * other event is sent under its name, with a title parameter only for a TitledEvent whose
     * title is non-null.
     */
    override fun track(trackingEvent: TrackingEventBase) {
        val eventTracker = second as EventTracker
        if (trackingEvent is ParamsEvent) {
            val params = trackingEvent.payload.params as Map<String, String>?
            params?.map { (key, value) -> "$key=$value" }?.joinToString(";", "[", "]")
            CompositeHandler.log()
            val bundle = Bundle()
            if (params != null) {
                for ((key, value) in params) {
                    // Values that parse as integers are sent as ints and all others as strings.
                    // For example, "3" becomes int 3, "03" also becomes int 3, and "A1" stays a
                    // string.
                    try {
                        bundle.putInt(key, value.toInt())
                    } catch (e1: Exception) {
                        bundle.putString(key, value)
                    }
                }
            }
            val client = eventTracker.analytics.a
            client.b(q0_2(client, null, trackingEvent.name as String, bundle, false))
        } else if (trackingEvent is ActionEvent) {
            // These three event kinds differ only in the variant passed to the params builder.
            eventTracker.logEvent(trackingEvent.name as String, EventParamsBuilder(trackingEvent, 0))
        } else if (trackingEvent is NavigationEvent) {
            eventTracker.logEvent(trackingEvent.name as String, EventParamsBuilder(trackingEvent, 1))
        } else if (trackingEvent is ResultEvent) {
            eventTracker.logEvent(trackingEvent.name as String, EventParamsBuilder(trackingEvent, 2))
        } else {
            val name = trackingEvent.name as String
            var params: Map<String, String>? = null
            if (trackingEvent is TitledEvent) {
                val title = trackingEvent.title
                if (title != null) {
                    params = mapOf("title" to title)
                }
            }
            params?.map { (key, value) -> "$key=$value" }?.joinToString(";", "[", "]")
            CompositeHandler.log()
            val bundle = Bundle()
            if (params != null) {
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
            }
            val client = eventTracker.analytics.a
            client.b(q0_2(client, null, name, bundle, false))
        }
    }

    /**
     * A null tag produces a null status, which is still passed to the change tree. The resulting
     * events are raised on the target.
     */
    override fun onStatus(tag: String?, status: String?) {
        val info = if (tag != null) StatusInfo.of(tag, status) else null
        val events = (first as ChangeTree).changesFor(info)
        (second as EventTarget).raiser.raise(events)
    }

    /**
     * Every screen is logged as a screen_view event whose only parameter is screen_name.
     */
    override fun trackScreen(trackingScreen: TrackingScreen) {
        val screenName = trackingScreen.screenName
        val screenTracker = first as ScreenTracker
        CompositeHandler.log()
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        val client = screenTracker.analytics.a
        client.b(q0_2(client, null, "screen_view", bundle, false))
    }

    /**
     * The maximum size is read under the cache's lock. A bitmap that fits replaces any entry for
     * the key. A larger bitmap first removes the key from the sized cache and then goes to the
     * weak cache, so a stale strong entry cannot shadow it.
     */
    override fun store(key: CacheKey, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = BitmapUtils.sizeOf(bitmap)
        val cache = second as SizedCache
        val maxSize = synchronized(cache.lock) { cache.maxSize }
        if (size <= maxSize) {
            cache.putEntry(key, CacheEntry(bitmap, extras, size))
        } else {
            cache.removeEntry(key)
            (first as WeakImageCache).keep(key, bitmap, extras, size)
        }
    }

    override fun keyboard(): Int = 8

    /**
     * Keeps only the digits and truncates to six. For example, "12-34-5a67" becomes "123456".
     */
    override fun formatSortCode(userTyped: String): String {
        val digitsOnly = userTyped.filter { it.isDigit() }.take(6)
        return digitsOnly
    }

    /**
     * Clients without a record, and records without a connected listener, are ignored.
     */
    override fun onConnected(client: ServiceClient) {
        val record = (second as HashMap<Any?, Any?>)[client] as ClientRecord?
        if (record != null) {
            val listener = record.connectedListener
            listener?.onConnected(client)
        }
    }

    /**
     * Removes the source from the tracker under the tracker's lock, whatever the task's outcome.
     */
    override fun onComplete(task: PendingTask<Any?>) {
        val tracker = first as TaskTracker
        val source = second as TaskSource<*>
        synchronized(tracker.lock) {
            tracker.tasks.remove(source)
        }
    }

    /**
     * Forwarded to the listener with no response, since the request never produced one.
     */
    override fun onFailure(call: HttpCall, e: IOException) {
        (first as OkHttpSSESession).onFailure(this, e, null)
    }

    /**
     * The use block closes the response on every return path. Status codes outside 200..299, for
     * example 404, are reported as failures that carry the response.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        response.use {
            val listener = first as OkHttpSSESession
            if (response.code !in 200..299) {
                listener.onFailure(this, null, response)
                return
            }
            val body = response.body!!
            val contentType = body.contentType()
            // Only text/event-stream is streamed. Any other content type, or a missing one, ends
            // in a failure with an IllegalStateException.
            if (contentType != null && contentType.type == "text" && contentType.subtype == "event-stream") {
                val activeCall = second as ActiveCall?
                    ?: throw UninitializedPropertyAccessException("lateinit property call has not been initialized")
                activeCall.exitTimeout()
                // The stream is read directly, so the forwarded response carries an empty body.
                val builder = response.newBuilder()
                builder.body = HttpDefaults.emptyBody
                val openedResponse = builder.build()
                val reader = EventStreamReader(body.source(), this)
                // Because onOpen runs inside the try, an exception thrown by the listener's own
                // onOpen is reported as a failure, just like a read error. onClosed is reached
                // only when readNext returns false.
                try {
                    listener.onOpen(this, openedResponse)
                    while (reader.readNext()) {
                    }
                } catch (e: Exception) {
                    listener.onFailure(this, e, openedResponse)
                    return
                }
                listener.onClosed(this)
                return
            }
            listener.onFailure(this, IllegalStateException("Invalid content-type: " + body.contentType()), response)
        }
    }

    /**
     * Only the sized cache is consulted. Bitmaps that store handed to the weak cache are not found
     * here.
     */
    override fun lookup(key: CacheKey): CachedImage? {
        val entry = (second as SizedCache).entryFor(key) as CacheEntry?
        return if (entry != null) CachedImage(entry.bitmap, entry.extras) else null
    }

    override fun acceptsInput(): Boolean = true

    /**
     * ":memory:" passes through unchanged, and any other name is resolved to the app's database
     * path. A file lock is requested only for a multi-process, writable, file-backed database.
     */
    override fun openDatabase(fileName: String): Connection {
        var path = fileName
        val config = second as DriverConfig
        if (path != ":memory:") {
            path = config.host.context.getDatabasePath(path).absolutePath
        }
        val lock = DatabaseLock(path, !config.singleProcess && !config.readOnly && path != ":memory:")
        val onLocked = IndexedAction(config, this, path, 10)
        val onLockError = ErrorCallback(path, 3)
        val threadLock: ReentrantLock = lock.threadLock
        // The thread lock is held for the whole open, and the file lock is taken inside it. Lock
        // failures go to the error callback before the method throws.
        threadLock.lock()
        try {
            val fileLock = lock.fileLock
            try {
                fileLock?.acquire()
            } catch (error: Throwable) {
                onLockError.invoke(error)
                throw NullPointerException()
            }
            // After the connection is opened, the lock's channel is closed and cleared even if the
            // open throws. The file lock therefore guards only the open step.
            try {
                return onLocked.invoke() as Connection
            } finally {
                if (fileLock != null) {
                    val channel = fileLock.channel
                    if (channel != null) {
                        try {
                            channel.close()
                        } finally {
                            fileLock.channel = null
                        }
                    }
                }
            }
        } finally {
            threadLock.unlock()
        }
    }

    /**
     * Null settings log a warning and skip sending. Otherwise the crash controller is prepared,
     * cached reports are sent on the executor in first, and the reports task is completed. Both
     * paths return an already completed task.
     */
    override fun then(result: Any?): PendingTask<Any?> {
        val task = if (result as AppSettings? == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            ServiceHelpers.completedTask(null)
        } else {
            val sender = second as ReportSender
            CrashController.prepare((sender.holder as P1_2).v as CrashController)
            val holder = sender.holder as P1_2
            (holder.v as CrashController).uploader.sendCached(first as ExecutorService, null)
            (holder.v as CrashController).reportsTask.complete(null)
            ServiceHelpers.completedTask(null)
        }
        return task
    }

    /**
     * Kind 7 prints its map. Kind 19 prints terms from the highest degree down, skipping zeros and
     * omitting a coefficient of 1 except on the constant. For example, [3, 0, 1, 5] prints "3x^3 +
     * x + 5", and the zero polynomial prints an empty string.
     */
    override fun toString(): String {
        when (kind) {
            7 -> return (first as HashMap<*, *>).toString()
            19 -> {
                val sb = StringBuilder(degree() * 8)
                for (power in degree() downTo 0) {
                    var value = coefficient(power)
                    if (value != 0) {
                        if (value < 0) {
                            sb.append(" - ")
                            value = -value
                        } else {
                            if (sb.isNotEmpty()) {
                                sb.append(" + ")
                            }
                        }
                        if (power == 0 || value != 1) {
                            sb.append(value)
                        }
                        if (power != 0) {
                            if (power == 1) {
                                sb.append('x')
                            } else {
                                sb.append("x^")
                                sb.append(power)
                            }
                        }
                    }
                }
                return sb.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Returns false when the client has no record or the record has no callback check.
     */
    override fun hasCallback(client: ServiceClient): Boolean {
        val record = (second as HashMap<Any?, Any?>)[client] as ClientRecord?
        if (record != null) {
            val check = record.callbackCheck
            if (check != null) {
                return check.hasCallback(client)
            }
        }
        return false
    }

    override fun isEditable(): Boolean = true

    /**
     * Levels of 40 and above pass -1 to trimTo. Levels from 10 to 19 halve the current size using
     * integer division, so 7 becomes 3. All other levels leave the cache unchanged.
     */
    override fun adjustCacheSize(i1: Int) {
        if (i1 >= 40) {
            (second as SizedCache).trimTo(-1)
        } else if (10 <= i1 && i1 < 20) {
            val cache = second as SizedCache
            // The size is read under the cache's lock before trimming.
            val size = synchronized(cache.lock) { cache.size }
            cache.trimTo(size / 2)
        }
    }

    /**
     * The length check counts every character, not just digits. "12 34" has five characters and is
     * incomplete, while "12-345" has six and is complete.
     */
    override fun validateSortCode(input: String): FieldState {
        return when {
            input.isBlank() -> {
                BlankState
            }
            input.length < 6 -> {
                IncompleteState(
                    R.string.stripe_bacs_sort_code_incomplete
                )
            }
            else -> CompleteState
        }
    }

    /**
     * A null key returns null, while a key with no stored items returns an empty list, so callers
     * can tell the two cases apart.
     */
    override suspend fun loadItems(request: ItemRequest): List<*>? {
        val key = request.key ?: return null
        val list: List<*> = (first as ItemStore).itemsByKey[key] ?: emptyList<Any>()
        return list
    }

    /**
     * Mirrors onConnected: unknown clients, and records without a disconnected listener, are
     * ignored.
     */
    override fun onDisconnected(client: ServiceClient) {
        val record = (second as HashMap<Any?, Any?>)[client] as ClientRecord?
        if (record != null) {
            val listener = record.disconnectedListener
            listener?.onDisconnected(client)
        }
    }

    companion object {
        @JvmStatic
        fun checkInstantiable(type: Class<*>): String? {
            val modifiers = type.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " +
                        type.name
            }
            if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " +
                        type.name + "\nSee " +
                        "https://github.com/google/gson/blob/main/Troubleshooting.md#" + "r8-abstract-class"
            }
            return null
        }
    }
}

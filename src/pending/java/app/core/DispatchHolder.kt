/*
 * Holds one integer kind and two untyped slots, and each constructor fixes the kind and fills the
 * slots with the objects that one group of methods later casts them back to. Methods check nothing
 * before casting, so a method only works on an instance built for it and otherwise fails at the
 * cast. Examples are the Markup forwarders for kind 2, the cart updates for kind 23, the row
 * lookups for kind 19, the backend lookup for kind 8, the file lock for kind 22 and the dependency
 * query for kind 0. Cart edits run compare-and-set retry loops so concurrent writers do not
 * overwrite each other. createBackend and lock fill secondary lazily and then reuse it as cached
 * state.
 */
package app.core

import address.AddressComponent
import address.AddressComponentRule
import address.AddressConfig
import address.AddressField
import address.AddressFormat
import address.CountryCodes
import address.CountrySchema
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.database.Cursor
import android.os.BaseBundle
import android.os.Handler
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.util.Log
import androidx.recyclerview.widget.G0
import androidx.work.impl.WorkDatabase_Impl
import app.anchors.HorizontalAnchor
import app.bridge.Bridge
import app.checkout.Voucher
import app.checkout.VoucherApplicationItem
import app.checkout.VoucherCode
import app.collections.toFrozenList
import app.collections.toFrozenMap
import app.common.CancelToken
import app.common.Checks
import app.common.RemoteProxy
import app.db.BoundQuery
import app.db.Database
import app.dispatch.DispatchResult
import app.dispatch.FailureRunnable
import app.features.FeatureInfo
import app.flow.FlowUtils
import app.items.Cart
import app.items.CartItem
import app.layout.ArrayElement
import app.layout.ContainerElement
import app.layout.NumberElement
import app.layout.ObjectElement
import app.layout.StringElement
import app.location.CallbackRequest
import app.location.CancelAction
import app.location.ClientListener
import app.location.InlineExecutor
import app.location.ListenerTransport
import app.location.LocationClient
import app.location.LocationService
import app.location.Parcels
import app.location.RequestWrapper
import app.location.ResultCallback
import app.location.StatusCallback
import app.location.UpdateRequest
import app.location.UpdatesCallback
import app.logging.LoggerLevel
import app.checkout.sheet.StateMapper
import app.metrics.EventBuilder
import app.query.CursorQueries
import app.ranges.RangeEntry
import app.ranges.Span
import app.remote.ClientCall
import app.remote.ListenerHandle
import app.reporting.ErrorReporter
import app.request.CurrentLocationParams
import app.request.UpdateRequestBuilder
import app.runnables.DispatchRunnable
import app.scan.RowBounds
import app.serialization.ParametrizedCache
import app.serialization.SerializerCacheEntry
import app.serialization.TypeKey
import app.state.SaveContext
import app.state.StateSaver
import app.strings.StringConcat
import app.support.Component
import app.support.FallbackTrimmer
import app.tags.CloseTagCallback
import app.tasks.CancelSignal
import app.tasks.TaskListener
import app.tasks.TaskSource
import app.text.OffsetMap
import app.text.styles.EditableText
import app.trace.StackTraceTrimmer
import app.ui.VisibilityState
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.internal.measurement.B_2
import com.google.android.gms.internal.measurement.E_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.q1_2
import com.google.android.gms.location.LocationRequest
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.nio.channels.spi.AbstractInterruptibleChannel
import java.util.Collections
import java.util.Formatter
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer
import markup.Markup

/**
 * Multipurpose holder: [kind] selects how [primary] and [secondary] are interpreted.
 */
open class DispatchHolder : Markup, StackTraceTrimmer, OffsetMap, app.filter.EntryFilter, B_2, StateSaver,
	ParametrizedCache, ClientCall {

	/**
	 * Set once at construction; toString is the only method that reads it, and only kind 19
	 * changes its output, so which methods are usable depends on what the constructor stored.
	 */
	@JvmField
	val kind: Int

	/**
	 * Its runtime type depends on the constructor used, and each method casts it to the type it
	 * expects.
	 */
	@JvmField
	var primary: Any? = null

	/**
	 * Mutable after construction: createBackend and lock assign it to cache their results.
	 */
	@JvmField
	var secondary: Any? = null

	companion object {
		/**
		 * Writes the array [target, side, offset, margin] into the ObjectElement in the holder's
		 * primary, under the String key in its secondary, so the holder must hold those two types,
		 * as the kind 17 constructor provides. Offset and margin are always 0; anchor index 1
		 * gives [target as text, "right", 0, 0].
		 */
		@JvmStatic
		fun writeConstraintAnchor(holder: DispatchHolder, anchor: HorizontalAnchor) {
			val offset = 0f
			val margin = 0f
			// Any index outside -2..1 is logged and treated as start, so the write still goes
			// ahead.
			val side = when (anchor.index) {
				-2 -> "start"
				-1 -> "end"
				0 -> "left"
				1 -> "right"
				else -> {
					Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
					"start"
				}
			}
			// The four add calls below fill the array in this fixed order.
			val array: ContainerElement = ArrayElement(CharArray(0))
			array.add(StringElement.of(anchor.target.toString()))
			array.add(StringElement.of(side))
			array.add(NumberElement(offset))
			array.add(NumberElement(margin))
			(holder.primary as ObjectElement).put(holder.secondary as String, array)
		}
	}

	/**
	 * Chooses one of three preset layouts from the number alone: 20 gets a fallback address format
	 * plus a per-country format map, 23 gets a cart state flow and a state derived from it, and
	 * every other value gets two fresh AtomicInteger values.
	 */
	constructor(i: Int) {
		kind = i
		if (i == 20) {
			// The fallback format uses region code ZZ and lists three fields; only the locality
			// field carries a component rule, tying it to the city component.
			primary = AddressFormat.create(
				"ZZ",
				listOf(
					AddressConfig(AddressField.AddressLine1, true, null),
					AddressConfig(AddressField.AddressLine2, false, null),
					AddressConfig(
						AddressField.Locality,
						true,
						AddressComponentRule(false, AddressComponent.City)
					)
				)
			)
			// One format per known country, keyed by the same code and built from that country's
			// schema fields.
			secondary = CountryCodes.countriesByCode
				.mapValues { AddressFormat.create(it.key as String, (it.value as CountrySchema).fields()) }
		} else if (i != 23) {
			primary = AtomicInteger()
			secondary = AtomicInteger()
		} else {
			// primary keeps the writable flow that updateItem, addItem and addVoucher change;
			// secondary holds the state that mapState derives from it through StateMapper.
			val flow = MutableStateFlow(Cart())
			primary = flow
			secondary = FlowUtils.mapState(flow, StateMapper(23))
		}
	}

	/**
	 * Generic form for kinds without a dedicated constructor; the slot values must have the types
	 * that kind's methods cast to, for example CurrentLocationParams and an optional CancelSignal
	 * for execute, or an EventBuilder and a String for d.
	 */
	constructor(i: Int, obj: Any?, obj2: Any?) {
		kind = i
		primary = obj
		secondary = obj2
	}

	constructor(dismissKeyboard: () -> Unit, isKeyboardVisible: VisibilityState) {
		kind = 1
		primary = dismissKeyboard
		secondary = isKeyboardVisible
	}

	/**
	 * The Markup overrides forward to the bridge's target stored here, while setFlag goes to the
	 * callback instead.
	 */
	constructor(bridge: Bridge, callback: CloseTagCallback) {
		kind = 2
		secondary = callback
		primary = bridge.target as Markup
	}

	constructor(component: Component, name: String) {
		kind = 3
		primary = name
		secondary = component
	}

	/**
	 * Both arrays are checked before being stored, so a null argument throws before its slot is
	 * set.
	 */
	constructor(bs: ByteArray, v1: ByteArray) {
		kind = 4
		Objects.requireNonNull(bs)
		primary = bs
		Objects.requireNonNull(v1)
		secondary = v1
	}

	/**
	 * secondary starts null, and createBackend takes null to mean that the metadata has not been
	 * read yet.
	 */
	constructor(context: Context) {
		kind = 8
		secondary = null
		primary = context
	}

	/**
	 * trim consults the first trimmer in the array and falls back to this FallbackTrimmer when the
	 * result is still too long.
	 */
	constructor(trimmers: Array<StackTraceTrimmer>) {
		kind = 9
		primary = trimmers
		secondary = FallbackTrimmer(11)
	}

	/**
	 * isOverlapping treats the ids in primary as exclusions and compares each entry's range with
	 * the span in secondary.
	 */
	constructor(flag: Boolean, ids: List<*>, span: Span) {
		kind = 11
		primary = ids
		secondary = span
	}

	constructor(errorReporter: ErrorReporter, workContext: CoroutineContext) {
		kind = 14
		primary = errorReporter
		secondary = workContext
	}

	/**
	 * With primary null, logIfEnabled applies only the level threshold, and no tag filter is used.
	 */
	constructor(level: LoggerLevel) {
		kind = 16
		primary = null
		secondary = level
	}

	/**
	 * Stores the side name that writeConstraintAnchor uses as the key in the ObjectElement; index
	 * 0 gives "left", and an unknown index is logged and falls back to "start".
	 */
	constructor(i: Int, layoutObject: ObjectElement) {
		kind = 17
		primary = layoutObject
		secondary = when (i) {
			-1 -> "end"
			0 -> "left"
			1 -> "right"
			-2 -> "start"
			else -> {
				Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
				"start"
			}
		}
	}

	/**
	 * The concurrent map caches, per Java class, the serializers computed by the function in
	 * primary; see serializerFor.
	 */
	constructor(compute: (KClass<Any>, ArrayList<KType>) -> KSerializer<Any>?) {
		kind = 18
		primary = compute
		secondary = ConcurrentHashMap<Class<*>, SerializerCacheEntry>()
	}

	constructor(bounds: RowBounds) {
		kind = 19
		primary = RowBounds(bounds)
		// One nullable slot per row, counting both ends: bounds with rows 3 to 7 give 5 slots.
		secondary = arrayOfNulls<G0>(bounds.maxRow - bounds.minRow + 1)
	}

	constructor(filename: String) {
		kind = 22
		// secondary stays null until lock opens the file channel.
		primary = q1_2.m(filename, ".lck")
	}

	constructor(database: WorkDatabase_Impl) {
		kind = 0
		primary = database
		// getDependentWorkIds queries through primary directly; the adapter is built over the same
		// database.
		secondary = DependencyAdapter(database, 0)
	}

	/**
	 * Forwards to the Markup in primary, as every Markup override here does except setFlag, and
	 * fails at the cast when primary holds anything else.
	 */
	override fun setData(name: String, data: String) {
		(primary as Markup).setData(name, data)
	}

	override fun setProperty(name: String, value: String, type: String?) {
		(primary as Markup).setProperty(name, value, type)
	}

	override fun addComment(comment: String) {
		(primary as Markup).addComment(comment)
	}

	override fun reportError(error: Exception) {
		(primary as Markup).reportError(error)
	}

	override fun onFinish() {
		(primary as Markup).onFinish()
	}

	override fun stop() {
		(primary as Markup).stop()
	}

	override fun removeKey(name: String) {
		(primary as Markup).removeKey(name)
	}

	override fun logEvent(
		name: String,
		attributes: Map<String, Any?>,
		post: Boolean
	) {
		(primary as Markup).logEvent(name, attributes, post)
	}

	override fun logText(text: String) {
		(primary as Markup).logText(text)
	}

	/**
	 * Unlike the other Markup calls, this goes to the CloseTagCallback in secondary and not to the
	 * wrapped markup.
	 */
	override fun setFlag(name: String, flag: Boolean) {
		val boxed: Boolean = flag
		(secondary as CloseTagCallback).invoke(name, boxed)
	}

	override fun clear() {
		(primary as Markup).clear()
	}

	override fun reset() {
		(primary as Markup).reset()
	}

	/**
	 * Rereads the cart and retries until compareAndSet succeeds, so block can run several times in
	 * one call when another writer changes the cart meanwhile; block should therefore only compute
	 * its return value.
	 */
	fun updateItem(id: String, block: (CartItem) -> CartItem) {
		val flow = primary as MutableStateFlow<Cart>
		var existing: Cart
		var updated: Cart

		do {
			existing = flow.value
			// Every item with a matching id is replaced, not just the first, and order is kept.
			// When nothing matches, the items are copied unchanged and the cart is still written
			// back.
			updated = existing.cartItems.map {
				if (it.id == id) {
					block(it)
				} else {
					it
				}
			}.toFrozenList().let { items ->
				existing.copy(cartItems = items)
			}
		} while (!flow.compareAndSet(existing, updated))
	}

	/**
	 * Appends at the end without looking for an existing id, so adding the same item twice leaves
	 * two entries; retries like updateItem.
	 */
	fun addItem(item: CartItem) {
		val flow = primary as MutableStateFlow<Cart>
		var existing: Cart

		do {
			existing = flow.value
		} while (!flow.compareAndSet(existing, existing.copy(cartItems = (existing.cartItems + item).toFrozenList())))
	}

	/**
	 * Needs an instance whose secondary holds a one-argument function.
	 */
	override fun transform(o: Any?): Any? {
		return (secondary as (Any?) -> Any?)(o)
	}

	/**
	 * Needs an instance whose primary holds a two-argument function, which receives the scope
	 * first.
	 */
	override fun apply(scope: SaveContext, o: Any?): Any? {
		return (primary as (Any?, Any?) -> Any?)(scope, o)
	}

	/**
	 * Traces of up to 1024 frames are returned untouched. A longer trace goes to the first
	 * trimmer, and if the result still has more than 1024 frames, the FallbackTrimmer in secondary
	 * cuts it further. For 3000 frames and a first trimmer that returns 1500, the fallback
	 * receives those 1500.
	 */
	override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
		if (elements.size <= 1024) {
			return elements
		}
		val trimmers = primary as Array<StackTraceTrimmer>
		var trimmed = elements
		// Only the first strategy is consulted, always on the original trace.
		for (index in 0 until 1) {
			// Once a trace exceeds 1024 frames, the array in primary must contain at least one
			// trimmer.
			val trimmer = trimmers[index]
			if (trimmed.size <= 1024) {
				break
			}
			trimmed = trimmer.trim(elements)
		}
		return if (trimmed.size > 1024) (secondary as FallbackTrimmer).trim(trimmed) else trimmed
	}

	/**
	 * Finds or creates the entry for the class, using putIfAbsent so that racing threads end up
	 * sharing one entry. On a miss for this list of type arguments, it calls the function in
	 * primary. Failures are stored as a failed Result, so a failing combination is not computed
	 * again. When two threads miss together both may compute, but putIfAbsent makes both return
	 * the first result stored.
	 */
	override fun serializerFor(
		key: KClass<Any>,
		types: ArrayList<KType>
	): Result<KSerializer<Any>?> {
		val cache = secondary as ConcurrentHashMap<Class<*>, SerializerCacheEntry>
		val javaClass = key.java
		var entry = cache[javaClass]
		if (entry == null) {
			entry = SerializerCacheEntry()
			val existing = cache.putIfAbsent(javaClass, entry)
			if (existing != null) {
				entry = existing
			}
		}
		// The whole list of type arguments is the key, so each distinct list gets its own cached
		// result under the same class.
		val typeKeys = types.map { TypeKey(it) }
		val serializers = entry.serializers as ConcurrentHashMap<List<TypeKey>, Result<KSerializer<Any>?>>
		var result = serializers[typeKeys]
		if (result == null) {
			val computed = runCatching {
				(primary as (KClass<Any>, ArrayList<KType>) -> KSerializer<Any>?)(key, types)
			}
			result = serializers.putIfAbsent(typeKeys, computed) ?: computed
		}
		return result
	}

	/**
	 * Stores the application under the voucher's code. A code equal to one already active replaces
	 * the earlier application instead of adding a second; retries like the other cart updates.
	 */
	fun addVoucher(
		voucher: Voucher,
		itemId: String,
		sessionToken: String,
	) {
		val voucherApplication = VoucherApplicationItem(
			voucher = voucher,
			itemId = itemId,
			sessionToken = sessionToken
		)
		val flow = primary as MutableStateFlow<Cart>
		var existing: Cart
		var updated: Cart

		do {
			existing = flow.value

			updated = existing.copy(
				activeVoucherCodes = existing.activeVoucherCodes.plus(
					VoucherCode(voucher.code) to voucherApplication
				)
				.toFrozenMap()
			)

		} while (!flow.compareAndSet(existing, updated))
	}

	/**
	 * Drops any level whose ordinal is below the threshold in secondary. Levels ordered after
	 * DEBUG skip the tag filter; DEBUG and earlier pass only when primary has no tag set or
	 * contains the tag. With a DEBUG threshold and tags {net}, a DEBUG message tagged ui is
	 * dropped and one tagged net is logged.
	 */
	fun logIfEnabled(level: LoggerLevel, tag: String, message: String) {
		if (level.ordinal >= (secondary as LoggerLevel).ordinal) {
			val tags = primary as HashSet<String>?
			if (tags == null || level.ordinal > LoggerLevel.DEBUG.ordinal || tags.contains(
					tag
				)
			) {
				// Only INFO, ERROR, WARN and DEBUG map to a Log call; any other level that passes
				// the filters throws.
				when (level) {
					LoggerLevel.INFO -> Log.i(tag, message)
					LoggerLevel.ERROR -> Log.e(tag, message)
					LoggerLevel.WARN -> Log.w(tag, message)
					LoggerLevel.DEBUG -> Log.d(tag, message)
					else -> throw RuntimeException("Should not reach here!")
				}
			}
		}
	}

	/**
	 * Puts the value into the builder in primary under the name in secondary and returns that same
	 * builder, so repeated calls add to one shared instance.
	 */
	override fun d(value: o_2): EventBuilder {
		val name = secondary as String
		val builder = primary as EventBuilder
		builder.put(name, value)
		return builder
	}

	/**
	 * The end of the string in secondary maps to the end of the edited text; any other offset
	 * loses a fifth of itself by integer division, so 10 becomes 8.
	 */
	override fun mapOffset(offset: Int): Int {
		val shift = offset / 5
		return if ((secondary as String).length == offset) (primary as EditableText).text.length else offset - shift
	}

	/**
	 * Reverse direction: the end of the text maps to the end of the string, and any other offset
	 * gains a quarter of itself, so 8 becomes 10.
	 */
	override fun mapOffsetBack(offset: Int): Int {
		val shift = offset / 4
		return if ((primary as EditableText).text.length == offset) (secondary as String).length else offset + shift
	}

	/**
	 * True only when the entry's id is not in the list in primary and either its range or the span
	 * encloses the other; a listed id gives false even when its range equals the span.
	 */
	override fun isOverlapping(item: Any?): Boolean {
		val entry = item as RangeEntry
		val id = entry.id
		if (!(primary as List<*>).contains(id)) {
			val range = entry.range
			val span = secondary as Span
			if (range.encloses(span) || span.encloses(range)) {
				return true
			}
		}
		return false
	}

	/**
	 * Status 0 posts the value to the bridge; any other status posts a failure carrying that
	 * status. Both are posted to the handler in secondary, so the bridge receives them on the
	 * handler's thread rather than the caller's.
	 */
	fun dispatchResult(result: DispatchResult) {
		val status = result.status
		val handler = secondary as Handler
		val bridge = primary as Bridge
		if (status == 0) {
			handler.post(DispatchRunnable(18, bridge, result.value))
		} else {
			handler.post(FailureRunnable(bridge, status, 0))
		}
	}

	/**
	 * Only kind 19 has a custom dump: one line per slot, numbered from 0 by slot position rather
	 * than by the rows in the bounds, with empty slots left blank.
	 */
	override fun toString(): String {
		return when (kind) {
			19 -> {
				// use closes the formatter after its text has been taken out.
				Formatter().use { formatter ->
					val codewords = secondary as Array<G0?>
					var codeword: G0?
					var row = 0
					val length = codewords.size
					var index = 0
					while (index < length) {
						codeword = codewords[index]
						if (codeword == null) {
							formatter.format("%3d:    |   %n", row)
						} else {
							formatter.format("%3d: %3d|%3d%n", row, codeword.f, codeword.e)
						}
						row++
						index++
					}
					formatter.toString()
				}
			}
			else -> super.toString()
		}
	}

	/**
	 * Subtracts the lowest row: with minRow 3, row 5 maps to index 2. The row must lie within the
	 * bounds for the index to fall inside the array.
	 */
	fun toIndex(row: Int): Int {
		return row - (primary as RowBounds).minRow
	}

	/**
	 * Returns the row's own slot if it is filled. Otherwise it searches outward up to four slots,
	 * checking below before above at each distance, and returns null if all nine slots are empty.
	 * With index 5 empty, 4 empty, 6 filled and 3 filled, it returns 6, because distance 1 is
	 * fully checked before distance 2.
	 */
	fun findNearestEntry(row: Int): G0? {
		val codewords = secondary as Array<G0?>
		val exact = codewords[toIndex(row)]
		if (exact != null) {
			return exact
		}
		// Covers distances 1 to 4; neighbours outside the array are skipped, so rows near either
		// end search only one side.
		for (distance in 1 until 5) {
			val below = toIndex(row) - distance
			if (below >= 0) {
				val candidate = codewords[below]
				if (candidate != null) {
					return candidate
				}
			}
			val above = toIndex(row) + distance
			if (above < codewords.size) {
				val candidate = codewords[above]
				if (candidate != null) {
					return candidate
				}
			}
		}
		return null
	}

	/**
	 * The first call reads the discovery service's metadata into a map from transport name to
	 * class name and caches it in secondary. Later calls reuse that map, even an empty one, so a
	 * failed read is not retried. It then builds the class registered for the name with its
	 * no-argument constructor, and returns null for an unknown name or any of the caught
	 * reflection errors.
	 */
	fun createBackend(name: String?): CctBackendFactory? {
		if (secondary == null) {
			val context = primary as Context
			var bundle: BaseBundle? = null
			try {
				val packageManager: PackageManager? = context.packageManager
				if (packageManager == null) {
					Log.w("BackendRegistry", "Context has no PackageManager.")
					bundle = null
				} else {
					val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
						ComponentName(context, TransportBackendDiscovery::class.java), 128
					)
					if (serviceInfo != null) {
						bundle = serviceInfo.metaData
					} else {
						Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
						bundle = null
					}
				}
			} catch (e: PackageManager.NameNotFoundException) {
				Log.w("BackendRegistry", "Application info not found.")
				bundle = null
			}
			val backends: Map<String, String>
			if (bundle == null) {
				Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
				backends = Collections.emptyMap()
			} else {
				val found = HashMap<String, String>()
				for (key in bundle.keySet()) {
					val value = bundle.get(key)
					// Metadata entries "backend:<class>" list the transport names it serves.
					if (value is String && key.startsWith("backend:")) {
						val names = value.split(",")
						for (entry in names) {
							val trimmed = entry.trim()
							if (!trimmed.isEmpty()) {
								// Strips the 8-character prefix to leave the class name: key
								// backend:Foo with value "a, b" maps both a and b to Foo, and if a
								// name appears under two keys, the key visited later wins.
								found.put(trimmed, key.substring(8))
							}
						}
					}
				}
				backends = found
			}
			secondary = backends
		}
		// A name missing from the map, null included, returns null without any reflection.
		val className = (secondary as Map<String?, String>)[name] ?: return null
		try {
			return Class.forName(className).asSubclass(CctBackendFactory::class.java)
				.getDeclaredConstructor().newInstance()
		} catch (e2: ClassNotFoundException) {
			Log.w("BackendRegistry", "Class $className is not found.", e2)
		} catch (e3: IllegalAccessException) {
			Log.w("BackendRegistry", "Could not instantiate $className.", e3)
		} catch (e4: InstantiationException) {
			Log.w("BackendRegistry", "Could not instantiate $className.", e4)
		} catch (e5: NoSuchMethodException) {
			Log.w("BackendRegistry", "Could not instantiate $className", e5)
		} catch (e6: InvocationTargetException) {
			Log.w("BackendRegistry", "Could not instantiate $className", e6)
		}
		return null
	}

	/**
	 * Gets a current location for the task in completion, trying three paths in order. First a
	 * callback request, when location_updates_with_callback has version 1 or more. Then a direct
	 * get_current_location call, at version 2 or more. Otherwise a one-shot update subscription.
	 * Each path gives the CancelSignal in secondary, if any, a cancel action. A null feature list
	 * skips straight to the subscription.
	 */
	override fun execute(client: Any?, completion: Any?) {
		var useCallbackUpdates = 1
		val taskSource = completion as TaskSource
		val locationClient = client as LocationClient
		val params = primary as CurrentLocationParams
		val cancelSignal = secondary as CancelSignal?
		val features = locationClient.features()
		if (features != null) {
			var index = 0
			var feature: FeatureInfo?
			while (true) {
				if (index >= features.size) {
					feature = null
					break
				}
				feature = features[index]
				if ("location_updates_with_callback" == feature.name) {
					break
				}
				index++
			}
			// The cancel token comes from the reply's binder: a local CancelToken is used
			// directly, a remote one is wrapped in a proxy, and no binder gives a null token.
			if (feature != null && feature.version() >= 1L) {
				val service: E_2 = locationClient.service() as LocationService
				val callback = StatusCallback(taskSource)
				val callbackRequest = CallbackRequest(4, null, callback, null, null)
				val parcel: Parcel = service.J()
				Parcels.write(parcel, params)
				Parcels.write(parcel, callbackRequest)
				val reply: Parcel = service.L(parcel, 92)
				val binder: IBinder? = reply.readStrongBinder()
				val cancelToken: CancelToken?
				if (binder == null) {
					cancelToken = null
				} else {
					val localInterface: IInterface? =
						binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken")
					cancelToken = if (localInterface is CancelToken) localInterface
					else RemoteProxy(binder, "com.google.android.gms.common.internal.ICancelToken", 2)
				}
				// The reply is recycled only after the binder has been read from it.
				reply.recycle()
				if (cancelSignal != null) {
					cancelSignal.onCancel(CancelAction(cancelToken, 1))
				}
				return
			}
		}
		// Reached when the callback feature is absent or older than version 1.
		val currentFeatures = locationClient.features()
		if (currentFeatures != null) {
			var index = 0
			var feature: FeatureInfo?
			while (true) {
				if (index >= currentFeatures.size) {
					feature = null
					break
				}
				feature = currentFeatures[index]
				if ("get_current_location" == feature.name) {
					break
				}
				index++
			}
			if (feature != null && feature.version() >= 2L) {
				val service: E_2 = locationClient.service() as LocationService
				val callback = StatusCallback(taskSource)
				val parcel: Parcel = service.J()
				Parcels.write(parcel, params)
				parcel.writeStrongBinder(callback)
				val reply: Parcel = service.L(parcel, 87)
				val binder: IBinder? = reply.readStrongBinder()
				val cancelToken: CancelToken?
				if (binder == null) {
					cancelToken = null
				} else {
					val localInterface: IInterface? =
						binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken")
					cancelToken = if (localInterface is CancelToken) localInterface
					else RemoteProxy(binder, "com.google.android.gms.common.internal.ICancelToken", 2)
				}
				reply.recycle()
				if (cancelSignal != null) {
					cancelSignal.onCancel(CancelAction(cancelToken, 0))
				}
				return
			}
		}
		// Fallback: request location updates and complete with the first result.
		val listener = ClientListener(locationClient, taskSource)
		val executor = InlineExecutor.INSTANCE
		Checks.requireNotNull(executor, "Executor must not be null")
		// The handle ties the listener to the inline executor, and its key identifies this
		// registration in the client's listener map.
		val handle = ListenerHandle(executor, listener)
		val key = handle.key
		Objects.requireNonNull(key)
		val binding = ListenerBinding(handle, taskSource, false, 21)
		val resultSource = TaskSource()
		// Priority, duration, granularity, maximum update age, bypass and work source come from
		// params; the minimum interval is zero and waitForAccurate is set.
		val builder = UpdateRequestBuilder(params.priority, 0L)
		builder.minIntervalMillis = 0L
		val durationMillis = params.durationMillis
		// A zero or negative duration fails here, before any listener is registered.
		Checks.requireArgument("durationMillis must be greater than 0", durationMillis > 0L)
		builder.durationMillis = durationMillis
		builder.setGranularity(params.granularity)
		builder.setMaxUpdateAge(params.maxUpdateAgeMillis)
		builder.bypass = params.bypass
		val throttleBehavior = params.throttleBehavior
		var reported: Int
		val valid: Boolean
		// Behaviours 0, 1 and 2 pass; any other value fails the check and appears in the message,
		// so 5 yields "throttle behavior 5 must be…".
		if (throttleBehavior != 0 && throttleBehavior != 1) {
			reported = 2
			if (throttleBehavior != 2) {
				reported = throttleBehavior
				valid = false
			} else {
				valid = true
			}
		} else {
			reported = throttleBehavior
			valid = true
		}
		Checks.requireArgumentFormat(
			valid,
			"throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant",
			reported
		)
		builder.throttleBehavior = throttleBehavior
		builder.waitForAccurate = true
		builder.workSource = params.workSource
		val request: LocationRequest = builder.build()
		val listenerKey = handle.key
		Objects.requireNonNull(listenerKey)
		val updateFeatures = locationClient.features()
		if (updateFeatures != null) {
			var index = 0
			var feature: FeatureInfo?
			while (true) {
				if (index >= updateFeatures.size) {
					feature = null
					break
				}
				feature = updateFeatures[index]
				if ("location_updates_with_callback" == feature.name) {
					break
				}
				index++
			}
			// useCallbackUpdates starts at 1 and drops to 0 when the callback feature is missing,
			// older than version 1 or the list is null; it decides both the duplicate check and
			// the registration call below.
			if (feature == null || feature.version() < 1L) {
				useCallbackUpdates = 0
			}
		} else {
			useCallbackUpdates = 0
		}
		// The lock covers the lookup, the put and the service call, so two registrations under one
		// key cannot interleave. Without callback support an already registered key throws
		// IllegalStateException. With support, the previous transport is sent in the request and
		// the new one replaces it in the map.
		synchronized(locationClient.listeners) {
			val previous = locationClient.listeners.get(listenerKey) as ListenerTransport?
			if (previous != null && useCallbackUpdates == 0) {
				Objects.requireNonNull(previous.handle)
				throw IllegalStateException()
			}
			val transport = ListenerTransport(binding)
			locationClient.listeners.put(listenerKey, transport)
			if (useCallbackUpdates != 0) {
				val service: E_2 = locationClient.service() as LocationService
				val tag = listenerKey.tag()
				val callbackRequest: CallbackRequest
				callbackRequest = CallbackRequest(2, previous, transport, null, tag)
				val resultCallback = ResultCallback(null, resultSource)
				val parcel: Parcel = service.J()
				Parcels.write(parcel, callbackRequest)
				Parcels.write(parcel, request)
				parcel.writeStrongBinder(resultCallback)
				service.N(parcel, 88)
			} else {
				val service: E_2 = locationClient.service() as LocationService
				val wrapper = RequestWrapper(request, null, false, false, false, false, Long.MAX_VALUE)
				val updatesCallback = UpdatesCallback(resultSource, transport, 0)
				val tag = listenerKey.tag()
				val updateRequest = UpdateRequest(1, wrapper, null, transport, null, updatesCallback, tag)
				val parcel: Parcel = service.J()
				Parcels.write(parcel, updateRequest)
				service.N(parcel, 59)
			}
		}
		// Attaches the caller's taskSource to resultSource's task; the cancel action given next is
		// built from the client and the listener key.
		resultSource.task.addListener(TaskListener(taskSource, 4))
		if (cancelSignal != null) {
			cancelSignal.onCancel(ListenerRemoval(21, locationClient, key))
		}
	}

	/**
	 * Returns the work_spec_id of each dependency row whose prerequisite_id equals the argument,
	 * in cursor order, keeping null column values as null entries. A null argument is bound as SQL
	 * NULL, and since = NULL matches no row in SQL, the result is then empty.
	 */
	fun getDependentWorkIds(prerequisiteId: String?): ArrayList<String?> {
		val query =
			BoundQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
		if (prerequisiteId == null) {
			query.bindNull(1)
		} else {
			query.bindString(1, prerequisiteId)
		}
		val database: Database = primary as WorkDatabase_Impl
		database.checkNotSuspended()
		val cursor: Cursor = CursorQueries.query(database, query)
		try {
			val arrayList = ArrayList<String?>(cursor.count)
			while (cursor.moveToNext()) {
				arrayList.add(if (cursor.isNull(0)) null else cursor.getString(0))
			}
			return arrayList
		} finally {
			// Runs even when reading throws, closing the cursor before releasing the bound query.
			cursor.close()
			query.release()
		}
	}

	/**
	 * Creates missing parent directories, opens the file for writing and locks its channel,
	 * keeping the channel in secondary for later calls. A call while a channel is stored returns
	 * at once. On any failure the channel is closed and secondary cleared, so a later call can try
	 * again, and the error is rethrown with the path in its message.
	 */
	@Throws(IOException::class)
	fun lock() {
		val path = primary as String
		if (secondary as FileChannel? != null) {
			return
		}
		try {
			val file = File(path)
			val parentFile = file.parentFile
			if (parentFile != null) {
				parentFile.mkdirs()
			}
			val channel = FileOutputStream(file).channel
			// Stored before locking so that the catch block can close it if locking throws.
			secondary = channel
			if (channel != null) {
				// FileChannel.lock blocks until no other program holds a lock on the file.
				channel.lock()
			}
			return
		} catch (e: Throwable) {
			val channel: AbstractInterruptibleChannel? = secondary as FileChannel?
			if (channel != null) {
				channel.close()
			}
			secondary = null
			throw IllegalStateException(StringConcat.concat("Unable to lock file: '", path, "'."), e)
		}
	}
}

/*
 * Utility helpers for several unrelated areas, all kept in one companion object so callers need no
 * instance: snapshot node counting and size estimates, resolution of ".sv" server-value
 * placeholders, cached serializer lookup, integer codes for WorkManager enums, JSON and byte-array
 * parsing, and Compose building blocks for shop and form screens. Server values travel from
 * resolveServerValues through resolveNode to resolveServerValue, and the timestamps map they all
 * read comes from createTimestampMap. Selectable rows go from SelectableIconItem through
 * ItemContentSwitch to BorderedBox, ContentCard or ActionItemRow, depending on the RowStyle
 * subtype. Each of those renders ListHeaderRow and ProductInfoText as its content. No mutable
 * state is shared between the helpers; each works only on its arguments and on the objects it
 * calls.
 */
package app.elements

import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.work.BackoffPolicy
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import app.badges.StatusBadge
import app.common.ValueHolder
import app.core.CompoundWrite
import app.core.Path
import app.core.ResolvingChildVisitor
import app.core.SyncPoint
import app.core.SyncTree
import app.filters.FilterSectionTitle
import app.forms.FormTheme
import app.forms.SectionController
import app.forms.elements.FieldIdentifier
import app.forms.rows.RowDefaults
import app.forms.styles.CardRowStyle
import app.forms.styles.FlatRowStyle
import app.forms.styles.RadioRowStyle
import app.forms.styles.RowStyle
import app.forms.ui.SectionFieldElementUI
import app.shared.SharedHelpers
import app.provider.ValueProvider
import app.screens.ScreenMarker
import app.serialization.PolymorphicTypeSerializer
import app.serialization.SerializersCache
import app.serialization.builtins.NullableSupport
import app.serialization.internal.Platform
import app.serialization.internal.PlatformChecks
import app.serialization.modules.SerializerModule
import app.sheetconfig.SheetConfig
import app.sheetconfig.SheetMode
import app.sheets.SheetHeight
import app.sheets.SheetOptions
import app.checkout.ShopProduct
import app.shop.ShopProductType
import app.shop.ui.ProductCardStyle
import app.snapshot.BooleanNode
import app.snapshot.ChildKey
import app.snapshot.ChildrenNode
import app.snapshot.DoubleNode
import app.snapshot.LeafNode
import app.snapshot.LongNode
import app.snapshot.Node
import app.snapshot.StringNode
import app.theme.AppTheme
import app.theme.LocalAppColors
import app.theme.Palette
import app.theme.ThemeMode
import app.utilities.Assertions
import app.utilities.Clock
import app.utilities.ImmutableTree
import app.work.UriTrigger
import com.brainbehind.AlnoRio.R
import com.norvilio.navigation.navobjs.ShopProductNavArg
import com.stripe.android.model.BankAccount
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.text.NumberFormat
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import org.json.JSONObject
import androidx.compose.material.Card as MaterialCard
import androidx.compose.material.Icon as MaterialIcon
import androidx.compose.material.Text as MaterialText

/**
 * Subclasses supply applyTypeface and setSelectedIndex. Every other member sits in the companion
 * object and is called without an instance.
 */
abstract class AppUtils: ScreenMarker {
    abstract fun applyTypeface(style: android.graphics.Typeface, applyToAll: Boolean)
    abstract fun setSelectedIndex(index: Int)


    companion object {

        const val TYPE_ONE = 0
        const val TYPE_TWO = 0
        const val TYPE_ALTERNATE = 0
        const val TYPE_DEFAULT = 0

        // Matcher.matches needs the whole string to fit the pattern, so an address with extra text
        // around it fails; a substring match is not enough.
        fun isValidEmail(value: String): Boolean = ValidationPatterns.email.matcher(value).matches()


        // Only IllegalArgumentException and IllegalStateException from moveFocus are swallowed, so
        // a rejected focus move is ignored instead of crashing. Any other exception still
        // propagates. The Boolean that moveFocus returns is dropped, so callers cannot tell
        // whether focus actually moved.
        fun FocusManager.moveFocusSafely(direction: FocusDirection) {
            try {
                moveFocus(direction)
            } catch (e: IllegalArgumentException) {
                // Skipping moving focus due to exception
            }catch (e: IllegalStateException) {
                // Skipping moving focus due to exception
            }
        }

        // The builder lambda runs against a fresh NavArgumentBuilder, and the built argument is
        // then paired with the given name.
        fun navArgument(
            name: String,
            builder: NavArgumentBuilder.() -> Unit,
        ): NamedNavArgument {
            val arg = NavArgumentBuilder().apply(builder).build()
            return NamedNavArgument(name, arg)
        }
        // Counts leaves recursively: an empty node gives 0 and a leaf gives 1. Any other node must
        // be a ChildrenNode, or the hard assertion fails, and its children's counts are summed.
        // Example: a parent with two leaf children plus one child that itself holds a single leaf
        // gives 1 + 1 + 1 = 3.
        fun countLeafNodes(snapshot: Node): Int {
            if (snapshot.isEmpty()) {
                return 0
            } else if (snapshot.isLeafNode()) {
                return 1
            } else {
                Assertions.hardAssert(
                    "Unexpected node type: " + snapshot.javaClass.toString(),
                    snapshot is ChildrenNode
                )
                var sum = 0
                for (child in snapshot) {
                    sum += countLeafNodes(child.node)
                }
                return sum
            }
        }

        // Each field is optional. A missing key gives null through SharedHelpers.optString. Holder
        // type and status become the enum entry whose code equals the string, and an unknown code
        // gives null rather than an error.
        fun parseBankAccount(json: JSONObject): BankAccount {
            return BankAccount(
                id = SharedHelpers.optString(json, "id"),
                accountHolderName = SharedHelpers.optString(json, "account_holder_name"),
                accountHolderType = SharedHelpers.optString(json, "account_holder_type")
                    ?.let { code ->
                        BankAccount.Type.entries.find { it.code == code }
                    },
                bankName = SharedHelpers.optString(json, "bank_name"),
                countryCode = json
                    .optString("country")
                    .takeUnless { it == null || it == "null" || it.isEmpty() }
                    ?.takeIf { it.length == 2 },
                currency = SharedHelpers.optCurrency(json),
                fingerprint = SharedHelpers.optString(json, "fingerprint"),
                last4 = SharedHelpers.optString(json, "last4"),
                routingNumber = SharedHelpers.optString(json, "routing_number"),
                status = SharedHelpers.optString(json, "status")
                    ?.let { code ->
                        BankAccount.Status.entries.find { it.code == code }
                    }
            )
        }

        // Splits a comma-separated field into a set, so repeated entries collapse into one. Parts
        // are not trimmed, so "a, b" yields "a" and " b". A missing field gives an empty set.
        fun parseStringSet(
            json: JSONObject,
            fieldName: String
        ): Set<String> = SharedHelpers.optString(json, fieldName)?.split(",")?.toSet() ?: emptySet()


        // Only a Map that contains ".sv" counts as a placeholder; any other value, null included,
        // comes back unchanged. A String operation of "timestamp" takes its value from the
        // timestamps map. A Map operation with a numeric "increment" is added to the current local
        // value.
        fun resolveServerValue(`val`: Any?, provider: ValueProvider, timestamps: HashMap<String, Any>): Any? {
            if (`val` !is Map<*, *>) return `val`
            if (!`val`.containsKey(".sv")) return `val`
            val op = `val`[".sv"]
            var ret: Any? = null
            if (op is String) {
                // If the map has no "timestamp" entry, ret stays null, and the placeholder map
                // itself is returned at the end.
                if ("timestamp" == op && timestamps.containsKey(op)) {
                    ret = timestamps[op]
                }
            } else if (op is Map<*, *>) {
                if (op.containsKey("increment")) {
                    val incrementBy = op["increment"]
                    if (incrementBy is Number) {
                        // The bare increment is the fallback result. It is used when no current
                        // numeric value is found at the path.
                        ret = incrementBy
                        // Look up the current local value at the provider's path, if available
                        val writeIdsToExclude = ArrayList<Long>()
                        val path: Path = provider.path
                        val syncTree: SyncTree = provider.syncTree
                        var tree: ImmutableTree<*> = syncTree.syncPointTree
                        var emptyPath: Path = Path.EMPTY
                        var serverCache: Node? = null
                        var pathWalker = path
                        // Walks down the sync point tree one key at a time, starting from the
                        // path's first key. At each level, any SyncPoint is asked for a complete
                        // server cache at the remaining relative path. Example: for path /a/b, the
                        // walk first checks the SyncPoint at /a for child b, then the one at /a/b
                        // for the empty path. It stops at the first cache found or when the path
                        // runs out. A null front key drops the walk to an empty tree.
                        do {
                            val nextKey = pathWalker.getFront()
                            pathWalker = pathWalker.popFront()
                            emptyPath = emptyPath.child(nextKey)
                            val relativePath = Path.getRelative(emptyPath, path)
                            tree = if (nextKey != null) tree.getChild(nextKey) else ImmutableTree.EMPTY
                            val syncPoint = tree.value as SyncPoint?
                            if (syncPoint != null) {
                                serverCache = syncPoint.getCompleteServerCache(relativePath)
                            }
                        } while (!pathWalker.isEmpty() && serverCache == null)
                        // Pending local writes are laid over the server cache found above, which
                        // may still be null. The result is the value the client currently sees at
                        // the path.
                        val existing = syncTree.pendingWriteTree.calcCompleteEventCache(path, serverCache, writeIdsToExclude, true)
                        // Only a numeric leaf is incremented. A missing value, a non-numeric value
                        // or a subtree leaves the result as the bare increment.
                        if (existing.isLeafNode() && existing.value is Number) {
                            val value = existing.value as Number
                            // Integer addition is used only when neither operand is a Double or
                            // Float. Otherwise the sum is a double. Example: 5 plus 3 gives 8L,
                            // while 5 plus 1.5 gives 6.5.
                            ret = if (incrementBy !is Double && incrementBy !is Float && value !is Double && value !is Float) {
                                val increment = incrementBy.toLong()
                                val current = value.toLong()
                                val sum = increment + current
                                // Fall back to double addition when the long sum overflows
                                if (((increment xor sum) and (current xor sum)) >= 0L) {
                                    sum
                                } else {
                                    value.toDouble() + incrementBy.toDouble()
                                }
                            } else {
                                value.toDouble() + incrementBy.toDouble()
                            }
                        }
                    }
                }
            }
            // An unknown operation, a missing timestamp or a non-numeric increment leaves ret
            // null, so the original placeholder is returned untouched.
            return ret ?: `val`
        }

        // Resolves each top-level entry of the write tree against a ValueProvider placed at
        // resolvePath plus that entry's key. The results are collected into a fresh CompoundWrite,
        // which starts from EMPTY. addWrite returns a new value, so resolvedNode has to be
        // reassigned on every pass.
        fun resolveServerValues(
            node: CompoundWrite,
            resolveSyncPoint: SyncTree,
            resolvePath: Path,
            resolveTimestamps: HashMap<String, Any>
        ): CompoundWrite {
            var resolvedNode = CompoundWrite.EMPTY
            val iterator = node.writeTree.iterator()
            while (iterator.hasNext()) {
                val (key, value) = iterator.next()
                val resolvedChild = ValueProvider(
                    resolveSyncPoint,
                    resolvePath.childPath(key)
                )
                resolvedNode = resolvedNode.addWrite(key, resolveNode(value, resolvedChild, resolveTimestamps))
            }
            return resolvedNode
        }

        // The priority is resolved first, against the provider's ".priority" child, so increment
        // placeholders inside a priority read the stored priority value. Leaves and children nodes
        // are then handled separately, and empty nodes are returned as they are.
        fun resolveNode(
            node: Node,
            resolveSyncPoint: ValueProvider,
            resolveTimestamps: HashMap<String, Any>
        ): Node {
            val priority: Any? = node.priority.value
            val resolvedPriority: Any? = resolveServerValue(
                priority,
                resolveSyncPoint.getImmediateChild(ChildKey.fromString(".priority")),
                resolveTimestamps
            )
            if (node.isLeafNode()) {
                val resolved = resolveServerValue(
                    node.value,
                    resolveSyncPoint,
                    resolveTimestamps
                )
                // Returning the same instance when nothing changed lets callers detect a no-op by
                // identity. A new node is built only when the value or the priority was a
                // placeholder that got replaced.
                if (resolved == node.value && resolvedPriority == priority) {
                    return node
                } else {
                    // Priority or value resolved.
                    return NodeFactory.nodeFromValue(resolved, SupportFunctions.parsePriority(resolvedPriority))
                }
            } else if (node.isEmpty()) {
                return node
            } else {
                // Any node that is neither a leaf nor empty is taken to be a ChildrenNode here.
                // The cast throws for any other type.
                val childrenNode = node as ChildrenNode
                // The holder starts as the original node. ResolvingChildVisitor replaces its value
                // as children resolve, so after the walk it holds the rebuilt node.
                val container = ValueHolder(2)
                container.value = childrenNode
                // Crawl children and replace with new server values
                childrenNode.forEachChild(ResolvingChildVisitor(resolveSyncPoint, resolveTimestamps, container), false)
                // The rebuilt node's priority is replaced whenever it differs from the resolved
                // priority. Otherwise the holder's node is returned as it stands.
                if ((container.value as Node).priority != resolvedPriority) {
                    return (container.value as Node).updatePriority(SupportFunctions.parsePriority(resolvedPriority))
                }
                return container.value as Node
            }
        }

        // Finds a serializer for a KType. The caches are tried first, and a serializer is built
        // only if they miss. Nullability is applied last, and a nullable type gets its serializer
        // wrapped by NullableSupport.nullable. Null means no serializer could be found or built.
        fun serializerForType(
            module: SerializerModule,
            type: KType,
            allowFallback: Boolean,
        ): KSerializer<*>? {
            val kClass = Platform.kClassOf(type)
            val isNullable = type.isMarkedNullable
            val typeArguments = type.arguments
            val args = ArrayList<KType>(typeArguments.size)

            for (projection in typeArguments) {
                if(projection.type == null) {
                    // throwIllegalArgument returns Nothing, so execution reaches the next line
                    // only when projection.type is non-null. A star projection such as List<*> is
                    // rejected here.
                    throwIllegalArgument("Star projections in type arguments are not allowed, but had ${projection.type}")
                }
                args.add(projection.type!!)
            }

            // For a type with no arguments, an interface that has a contextual serializer
            // registered in the module skips the cache. This lets the contextual one be chosen
            // below. Non-null and nullable types use separate caches.
            val cached: KSerializer<*>? = if (args.isEmpty()) {
                if (PlatformChecks.isInterface(kClass) && SerializerModule.contextualOrNull(module, kClass) != null) {
                    null
                } else if (!isNullable) {
                    SerializersCache.serializers.get(kClass)
                } else {
                    SerializersCache.nullableSerializers.get(kClass)
                }
            } else {
                // Parametrized caches are keyed by both the class and its argument types.
                // getOrNull turns a failed lookup into a miss.
                val result = if (!isNullable) {
                    SerializersCache.parametrizedSerializers.get(kClass, args)
                } else {
                    SerializersCache.nullableParametrizedSerializers.get(kClass, args)
                }
                result.getOrNull()
            }
            if (cached != null) return cached

            // Without type arguments, the lookup order is the class's own serializer, then a
            // contextual one from the module, then PolymorphicTypeSerializer for interfaces. A
            // class that is none of these gives null.
            val serializer: KSerializer<*>? = if (args.isEmpty()) {
                SupportFunctions.serializerOrNull(kClass) ?: run {
                    SerializerModule.contextualOrNull(module, kClass)
                        ?: if (PlatformChecks.isInterface(kClass)) PolymorphicTypeSerializer(kClass) else null
                }
            } else {
                // If any type argument has no serializer, the whole lookup returns null at once.
                // Without argument serializers, no parametrized serializer can be built.
                val argSerializers = SupportFunctions.typeArgumentsSerializers(module, args, allowFallback)
                    ?: return null
                SupportFunctions.parametrizedSerializerOrNull(kClass, argSerializers) { args[0].classifier }
                    ?: run {
                        // A contextual provider registered for the class builds the serializer
                        // from the type arguments' serializers.
                        SerializerModule.contextualOrNull(module, kClass, argSerializers)
                            ?: if (PlatformChecks.isInterface(kClass)) PolymorphicTypeSerializer(kClass) else null
                    }
            }

            // Nullability is applied only to the serializer built here. The returns from the cache
            // branch above skip this wrapping.
            return serializer?.let { if (isNullable) NullableSupport.nullable(it) else it }
        }


        // Each state gets a fixed code from 0 to 5, and toWorkState maps the same codes back. The
        // two must change together, or stored codes will read back as different states. The when
        // has no else branch, so it compiles only while it covers every State.
        fun stateToInt(state: WorkInfo.State): Int {
            return when(state) {
                WorkInfo.State.ENQUEUED -> 0
                WorkInfo.State.RUNNING -> 1
                WorkInfo.State.SUCCEEDED -> 2
                WorkInfo.State.FAILED -> 3
                WorkInfo.State.BLOCKED -> 4
                WorkInfo.State.CANCELLED -> 5
            }
        }

        // Any code outside 0 to 5 throws IllegalArgumentException instead of falling back to a
        // default state.
        fun toWorkState(value: Int) = when (value) {
            0 -> WorkInfo.State.ENQUEUED
            1 -> WorkInfo.State.RUNNING
            2 -> WorkInfo.State.SUCCEEDED
            3 -> WorkInfo.State.FAILED
            4 -> WorkInfo.State.BLOCKED
            5 -> WorkInfo.State.CANCELLED
            else -> throw IllegalArgumentException(
                "Could not convert $value to State")
        }

        // Codes 0 to 4 map on every SDK level.
        fun toNetworkType(value: Int) = when (value) {
            0 -> NetworkType.NOT_REQUIRED
            1 -> NetworkType.CONNECTED
            2 -> NetworkType.UNMETERED
            3 -> NetworkType.NOT_ROAMING
            4 -> NetworkType.METERED
            5 -> {
                // TEMPORARILY_UNMETERED exists only from API 30. On older devices code 5 throws,
                // just like an unknown code.
                if (Build.VERSION.SDK_INT >= 30) {
                    NetworkType.TEMPORARILY_UNMETERED
                } else {
                    throw IllegalArgumentException(
                        "Could not convert $value to NetworkType")
                }
            }
            else -> throw IllegalArgumentException(
                "Could not convert $value to NetworkType")
        }
        // Only codes 0 and 1 are valid. Anything else throws.
        fun toBackoffPolicy(value: Int) = when (value) {
            0 -> BackoffPolicy.EXPONENTIAL
            1 -> BackoffPolicy.LINEAR
            else -> throw IllegalArgumentException(
                "Could not convert $value to BackoffPolicy")
        }
        // Only codes 0 and 1 are valid. Anything else throws.
        fun toOutOfQuotaPolicy(value: Int) = when (value) {
            0 -> OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
            1 -> OutOfQuotaPolicy.DROP_WORK_REQUEST
            else -> throw IllegalArgumentException(
                "Could not convert $value to OutOfQuotaPolicy")
        }

        fun Int.isSameInt(other: Int): Boolean =
            this == other
        // The return type is Nothing, so the compiler treats every call as the end of the current
        // path, as in serializerForType.
        fun throwIllegalArgument(string: String): Nothing = throw IllegalArgumentException(string)
        // Big-endian order, with the most significant byte first. Example: 258 gives [0, 0, 1, 2],
        // and 0x01020304 gives [1, 2, 3, 4]. Negative values keep their two's-complement bits, so
        // -1 gives four bytes of -1.
        fun intToBytes(value: Int): ByteArray =
            byteArrayOf(
                (value ushr 24).toByte(),
                (value ushr 16 and 0xFF).toByte(),
                (value ushr 8 and 0xFF).toByte(),
                (value and 0xFF).toByte()
            )

        // The file name and line number come from the exception's top frame. The class is
        // "_COROUTINE." plus methodName and the method is "_". An exception with an empty stack
        // trace makes elements[0] throw ArrayIndexOutOfBoundsException.
        fun createStackTraceElement(methodName: String, exception: Exception): StackTraceElement {
            val elements = exception.stackTrace
            return StackTraceElement(
                "_COROUTINE.$methodName",
                "_",
                elements[0].fileName,
                elements[0].lineNumber
            )
        }

        // Reads the layout an ObjectOutputStream writer must produce, in this order: an int count,
        // then for each item its URI as a UTF string followed by its selected flag as a boolean.
        // The LinkedHashSet keeps the items in the order they were read.
        fun deserializeUriSet(encoded: ByteArray): LinkedHashSet<UriTrigger> {
            val itemSet = LinkedHashSet<UriTrigger>()
            // The ObjectInputStream constructor reads a stream header. An empty array would
            // therefore fail before any data, so it is answered with an empty set here.
            if (encoded.isEmpty()) return itemSet

            ByteArrayInputStream(encoded).use { bis ->
                try {
                    ObjectInputStream(bis).use { ois ->
                        val size = ois.readInt()
                        // The count comes from the stream itself, and each pass consumes exactly
                        // one string and one boolean. A count larger than the real data ends in an
                        // IOException.
                        repeat(size) {
                            val uri = Uri.parse(ois.readUTF())
                            val selected = ois.readBoolean()
                            val item = UriTrigger(selected, uri)
                            itemSet.add(item)
                        }
                    }
                } catch (e: IOException) {
                    // On any IOException, including a truncated stream, the items read so far are
                    // kept and returned instead of failing the call.
                    e.printStackTrace()
                }
            }
            return itemSet
        }

        // The dismissible and draggable flags are copied unchanged, and only the height is mapped
        // onto a SheetMode. The inner when has no else branch, so it compiles only while it covers
        // every SheetHeight.
        fun toDisplayMode(mode: SheetOptions) = SheetConfig(mode.dismissible, when (mode.height) {
            SheetHeight.Min -> SheetMode.Min
            SheetHeight.Full -> SheetMode.Full
        }, mode.draggable)

        fun areIntsEqual(a: Int, b: Int): Boolean = a == b

        // Estimates a leaf's size from its type. Long and Double count 8, Boolean counts 4, and a
        // String counts 2 plus its length in characters; any other leaf type throws. A priority
        // adds 24 plus the priority's own estimate, and the priority must itself be a leaf.
        // Example: a LongNode whose priority is the StringNode "x" gives 24 + 8 + 3 = 35.
        fun estimateNodeSize(
            priorityNode: LeafNode<*>
        ): Long {
            // account for type field
            val type =
                if (priorityNode is LongNode || priorityNode is DoubleNode) 8.toLong()
                else if (priorityNode is BooleanNode) 4.toLong()
                else if (priorityNode is StringNode) (2 + priorityNode.value.length).toLong()
                else throw IllegalArgumentException(
                    "Unknown leaf node type: " +
                            priorityNode.javaClass.toString()
                )
            // Without a priority, only the value's own cost is counted. Example: the StringNode
            // "abc" gives 2 + 3 = 5.
            if (priorityNode.priority.isEmpty()) return type
            // account for type field, priority value size, and priority itself
            var size: Long =
                24 + type + estimateNodeSize(priorityNode.priority as LeafNode<*>)
            return size
        }

        // Empty nodes count 4, and leaves delegate to estimateNodeSize. A children node starts at
        // 1 and adds each child's key length plus 4 plus the child's subtree estimate. Example:
        // {a: "hi", bc: true} gives 1 + (1 + 4 + 4) + (2 + 4 + 4) = 20.
        fun estimateTreeSize(
            snapshot: Node
        ): Long {
            if (snapshot.isEmpty()) return 4
            else if (snapshot.isLeafNode()) return estimateNodeSize(snapshot as LeafNode<*>)
            else {
                Assertions.hardAssert(
                    "Unexpected node type: " + snapshot.javaClass.toString(),
                    snapshot is ChildrenNode
                )

                // account for type and size fields
                var size: Long = 1;

                for (child in snapshot) {
                    val childSize: Long = (child.name.key.length + 4 + estimateTreeSize(child.node))
                    size += childSize
                }
                // A priority on a children node adds 12 plus the priority's leaf estimate. The
                // cast requires that priority to be a leaf.
                if (!snapshot.priority.isEmpty()) {
                    // add 12 here for 2 type values and 8 byte value
                    size += (12 + estimateNodeSize(
                        snapshot.priority as LeafNode<*>
                    ))
                }
                return size
            }
        }

        fun formatPrice(value: Double): String {
            // The number format follows the device's default locale, so the separators vary.
            // Example: 1234.5 gives "1,234.50" under a US locale and "1.234,50" under a German
            // one.
            val format = NumberFormat.getInstance()
            // Setting both the minimum and the maximum to 2 gives exactly two decimals. Whole
            // prices therefore show ".00", and longer fractions are rounded.
            format.maximumFractionDigits = 2
            format.minimumFractionDigits = 2
            return format.format(value)
        }

        // Copies the navigation argument field by field. The type code becomes a ShopProductType
        // through fromCode. Arguments are passed by position, so they must keep the exact order of
        // the ShopProduct constructor; swapping two fields of the same type would still compile.
        fun toShopProduct(
            arg: ShopProductNavArg
        ): ShopProduct {

            return ShopProduct(
                arg.id,
                arg.title,
                ShopProductType.fromCode(arg.type),
                arg.images,
                arg.priceId,
                arg.displayPrice,
                arg.defaultPriceId,
                arg.defaultDisplayPrice,
                arg.season,
                arg.seasonText,
                arg.yearOfBirthFrom,
                arg.yearOfBirthTo,
                arg.validFrom,
                arg.validTo,
                arg.attachedProductValidFrom,
                arg.attachedProductValidTo,
                arg.digitalProductVersion?.let { toShopProduct(it) },
                arg.edition,
                arg.hint,
                arg.productImageUrl
            )
        }

        // Reads the clock once and stores the result under "timestamp", the key that
        // resolveServerValue looks up. When one map is passed through a whole resolveServerValues
        // call, every timestamp placeholder in that write gets the same value.
        fun createTimestampMap(now: Clock): HashMap<String, Any> {
            val timestamp = now.millis()
            val map = HashMap<String, Any>()
            map["timestamp"] = timestamp
            return map
        }

        // Uses reflection because the platform class may not exist on the running device. Any
        // Throwable, a null result, or a set that holds anything other than int arrays all give an
        // empty set instead of an error.
        fun loadEmojiConsistencySet(): Set<*> {
            try {
                val clazz = Class.forName("android.text.EmojiConsistency")
                val result = clazz.getMethod("getEmojiConsistencySet")
                    .invoke(null) ?: return Collections.emptySet<Any>()
                val set = result as Set<*>
                // Only a set made entirely of int arrays is usable
                for (item in set) {
                    // A single element that is not an IntArray rejects the whole set rather than
                    // being filtered out.
                    if (item !is IntArray) return Collections.emptySet<Any>()
                }
                return set
            } catch (e: Throwable) {
                return Collections.emptySet<Any>()
            }
        }

        // Maps a feature name to its selected or unselected drawable. An unknown name always gets
        // ic_circle, whatever the value of selected.
        fun iconResource(iconName: String, selected: Boolean): Int = when (iconName) {
            "children" -> if (selected) R.drawable.kinder_selected else R.drawable.kinder_unselected
            "wheelchair" -> if (selected) R.drawable.rollstuhl_selected else R.drawable.rollstuhl_unselected
            "no_groups_accepted" -> if (selected) R.drawable.kein_gruppe_selected else R.drawable.kein_gruppe_unselected
            "groups_accepted" -> if (selected) R.drawable.gruppe_selected else R.drawable.gruppe_unselected
            "buggy" -> if (selected) R.drawable.kinderwagen_selected else R.drawable.kinderwagen_unselected
            "dogs" -> if (selected) R.drawable.hund_selected else R.drawable.hund_unselected
            "top" -> if (selected) R.drawable.top_destination_selected else R.drawable.top_destination_unselected
            "new" -> if (selected) R.drawable.new_selected else R.drawable.new_unselected
            "bicycle" -> if (selected) R.drawable.bicycle_selected else R.drawable.bicycle_unselected
            "winter" -> if (selected) R.drawable.winter_selected else R.drawable.winter_unselected
            "umbrella" -> if (selected) R.drawable.schlechtwetter_selected else R.drawable.schlechtwetter_unselected
            else -> R.drawable.ic_circle
        }

        // Renders one SectionFieldElementUI per controller field, in list order, and passes the
        // same modifier, hidden set and renew target to each. A divider follows every field except
        // the last, so three fields give two dividers and an empty list renders nothing.
        @Composable
        fun renderRenewCard(
            renewToken: Boolean,
            controller: SectionController,
            hiddenIdentifiers: Set<FieldIdentifier>,
            onRenew: FieldIdentifier?,
            modifier: Modifier,
        ) {
            controller.fields.forEachIndexed { index, field ->
                SectionFieldElementUI(
                    renewToken,
                    field,
                    modifier,
                    hiddenIdentifiers,
                    onRenew
                )
                // Separate the fields, but not after the last one
                if (index != controller.fields.lastIndex) {
                    Divider(
                        modifier = Modifier.padding(horizontal = FormTheme.dimensions.strokeWidth.dp),
                        color = FormTheme.colors.divider,
                        thickness = FormTheme.dimensions.strokeWidth.dp,
                    )
                }
            }
        }

        @Composable
        fun ProductCard(
            modifier: Modifier,
            style: ProductCardStyle,
            data: ShopProduct,
            quantity: Int,
            enabled: Boolean,
            onAdd: () -> Unit,
            onRemove: () -> Unit,
            showSnack: (ShopProduct) -> Unit,
        ) {
            // The Unit key makes showSnack run once, when the card enters the composition. Later
            // changes to data do not trigger it again.
            LaunchedEffect(Unit) {
                showSnack(data)
            }
            val colors = AppTheme.colors
            // The background and badge colours are recomputed only when style changes. PROMO takes
            // its colour from Palette rather than from the theme's brand colours.
            val backgroundColor = remember(style) {
                when (style) {
                    ProductCardStyle.PRIMARY -> colors.brand.primaryBackground
                    ProductCardStyle.SECONDARY -> colors.brand.secondaryBackground
                    ProductCardStyle.PROMO -> Palette.promoBackground
                }
            }
            val badgeBackground = remember(style) { colors.brand.accent }
            val badgeTextColor = remember(style) { colors.content.inverse }
            // IntrinsicSize.Max gives the row the height of its tallest child. This is what lets
            // the leading icon's fillMaxHeight stretch to the card's full height.
            Row(
                modifier
                    .height(IntrinsicSize.Max)
                    .background(backgroundColor, RoundedCornerShape(6.dp))
            ) {
                Icon(
                    painterResource(R.drawable.akkolade),
                    contentDescription = "",
                    modifier = Modifier.fillMaxHeight(1f),
                    tint = colors.brand.accent,
                )
                Spacer(Modifier.width(AppTheme.spacing.extraSmall))
                Column(Modifier.weight(1f)) {
                    Row(
                        Modifier.padding(top = AppTheme.spacing.medium, end = AppTheme.spacing.medium),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The weighted row takes up the spare width, which pushes the price to the
                        // end of the line.
                        Row(Modifier.weight(1f)) {
                            Text(
                                data.hint,
                                modifier = Modifier
                                    .background(badgeBackground, RoundedCornerShape(4.dp))
                                    .padding(6.dp, 4.dp, 6.dp, 4.dp),
                                color = badgeTextColor,
                                style = AppTheme.typography.text.small.bold,
                            )
                        }
                        Spacer(Modifier.width(AppTheme.spacing.medium))
                        // The price text is a fixed prefix followed by formatPrice, so it always
                        // shows two decimals in the device locale.
                        Text(
                            "\u20ac " + formatPrice(data.displayPrice),
                            color = colors.content.primary,
                            style = AppTheme.typography.text.medium.bold,
                        )
                    }
                    Spacer(Modifier.height(AppTheme.spacing.small))
                    Row(
                        Modifier.padding(end = AppTheme.spacing.medium, bottom = AppTheme.spacing.medium),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(Modifier.weight(1f)) {
                            // The season text is placed into the string resource's format
                            // template.
                            Text(
                                stringResource(R.string.shop_product_label_saison).format(data.seasonText),
                                modifier = Modifier.fillMaxWidth(),
                                color = colors.content.primary,
                                style = AppTheme.typography.text.medium.regular,
                            )
                            Spacer(Modifier.height(AppTheme.spacing.extraSmall))
                            // Missing dates become empty strings, so the validity template still
                            // receives both of its arguments.
                            val validFrom = data.attachedProductValidFrom?.toString("dd.MM.yyyy") ?: ""
                            val validTo = data.attachedProductValidTo?.toString("dd.MM.yyyy") ?: ""
                            Text(
                                stringResource(R.string.shop_product_label_validity).format(validFrom, validTo),
                                modifier = Modifier.fillMaxWidth(),
                                color = colors.content.primary,
                                style = AppTheme.typography.text.small.regular,
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The remove icon and the add icon are both always clickable. enabled
                            // changes only the add icon's tint, so onAdd and onRemove decide what
                            // a tap actually does.
                            Icon(
                                painterResource(R.drawable.ic_remove_circle),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(24.dp)
                                    .clip(CircleShape)
                                    .clickable { onRemove() },
                                tint = colors.brand.accent,
                            )
                            Spacer(Modifier.width(AppTheme.spacing.medium))
                            Text(
                                quantity.toString(),
                                color = colors.content.primary,
                                style = AppTheme.typography.text.medium.bold,
                            )
                            Spacer(Modifier.width(AppTheme.spacing.medium))
                            Icon(
                                painterResource(R.drawable.ic_add_circle),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(24.dp)
                                    .clip(CircleShape)
                                    .clickable { onAdd() },
                                tint = if (enabled) colors.brand.accent else colors.state.disabled,
                            )
                        }
                    }
                }
            }
        }

        // Stacks a section title above the chip row. Selection state is held by the caller, never
        // inside the section.
        @Composable
        fun FeatureFilterSection(
            modifier: Modifier,
            features: List<Any?>,
            selectedFeatures: Set<Any?>,
            onFeatureClick: (Any?) -> Unit
        ) {
            Column(modifier) {
                FilterSectionTitle(
                    R.string.activities_filter_label_themes,
                    Modifier.padding(bottom = 8.dp)
                )
                FeatureChipRow(features, selectedFeatures, onFeatureClick)
            }
        }

        @OptIn(ExperimentalLayoutApi::class)
        @Composable
        fun FeatureChipRow(
            options: List<Any?>,
            selected: Set<Any?>,
            onToggle: (Any?) -> Unit,
        ){
            // FlowRow wraps the chips onto new lines when they run out of width.
            FlowRow(horizontalArrangement = Arrangement.Start) {
                // A chip shows as selected when its option is in the selected set. A tap only
                // reports that option through onToggle, so the caller must update the set for the
                // chip to change. The label uses toString, so a null option shows "null".
                options.forEach { option ->
                    FilterChip(
                        selected = option in selected,
                        onClick = { onToggle(option) },
                        label = { Text(option.toString()) },
                    )
                }
            }
        }

        @Composable
        fun SelectableIconItem(
            enabled: Boolean,
            selected: Boolean,
            clickEnabled: Boolean = enabled,
            showBadge: Boolean,
            iconContent: @Composable RowScope.() -> Unit,
            title: String,
            subtitle: String?,
            description: String?,
            onClick: () -> Unit,
            extraDescription: String? = null,
            modifier: Modifier,
            style: RowStyle,
            trailingContent: (@Composable RowScope.() -> Unit)?,
        ) {
            // Rows with a subtitle get less vertical padding, 8dp against 12dp, so one-line and
            // two-line rows end up closer in height.
            val verticalPadding = if (subtitle != null) 8.dp else 12.dp
            // The selectable modifier handles taps and selection semantics, and its enabled flag
            // is clickEnabled, which defaults to enabled. onClick is also passed on, but only the
            // radio style uses it, for the radio button itself. The row is never shorter than
            // 52dp.
            ItemContentSwitch(
                style = style,
                enabled = enabled,
                selected = selected,
                verticalPadding = verticalPadding,
                modifier = modifier
                    .fillMaxWidth()
                    .heightIn(min = 52.dp)
                    .selectable(selected = selected, enabled = clickEnabled, onClick = onClick),
                trailingContent = trailingContent,
                onClick = onClick,
            ) {
                ListHeaderRow(enabled, showBadge, iconContent, title, subtitle, extraDescription, style)
            }
        }

        // Lays content and the optional trailing content in a column, with a check icon pushed to
        // the far end. ItemContentSwitch passes the row's selected state as showCheck.
        @Composable
        fun ContentCard(
            showCheck: Boolean,
            contentPadding: PaddingValues,
            verticalArrangement: Arrangement.Vertical,
            trailingContent: (@Composable RowScope.() -> Unit)?,
            modifier: Modifier,
            style: FlatRowStyle,
            content: @Composable ColumnScope.() -> Unit
        ) {
            Row(
                modifier.padding(contentPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(verticalArrangement = verticalArrangement) {
                    content()
                    Row {
                        if (trailingContent != null) {
                            // The trailing content is indented by the icon width plus 12dp. This
                            // lines it up under the title, which follows the icon with 12dp
                            // spacing in ListHeaderRow.
                            Spacer(Modifier.width(RowDefaults.iconWidth + 12.dp))
                            trailingContent()
                        }
                    }
                }
                // The weighted spacer fills the remaining width, which keeps the check icon
                // against the end edge.
                Spacer(Modifier.weight(1f))
                // The check colour comes from the style's dark or light palette, according to
                // ThemeMode.isDark().
                if (showCheck) {
                    MaterialIcon(
                        SharedHelpers.checkIcon(),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(end = style.checkEndPadding)
                            .offset(x = 3.dp),
                        tint = Color(if (ThemeMode.isDark()) style.darkColors.selected else style.lightColors.selected),
                    )
                }
            }
        }

        @Composable
        fun BorderedBox(
            enabled: Boolean,
            selected: Boolean,
            contentPadding: PaddingValues,
            verticalArrangement: Arrangement.Vertical,
            modifier: Modifier,
            content: @Composable (ColumnScope.() -> Unit)
        ) {
            // The shape clip comes before the caller's modifier, so its click and selection
            // handling stay inside the rounded shape. A disabled box is drawn at 0.6 alpha. A
            // selected box gets the selection border and a 1.5dp elevation.
            Surface(
                modifier = Modifier
                    .clip(MaterialTheme.shapes.medium)
                    .then(modifier.alpha(if (enabled) 1.0f else 0.6f)),
                shape = MaterialTheme.shapes.medium,
                color = FormTheme.colors.component,
                border = FormTheme.selectionBorder(selected),
                elevation = if (selected) 1.5.dp else 0.dp,
            ) {
                Column(
                    Modifier.padding(contentPadding),
                    verticalArrangement = verticalArrangement,
                ) {
                    content()
                }
            }
        }

        // Shows the icon, then the title block, then an optional status badge, with 12dp between
        // each.
        @Composable
        fun ListHeaderRow(
            enabled: Boolean,
            showBadge: Boolean,
            icon: @Composable RowScope.() -> Unit,
            title: String,
            subtitle: String?,
            titleDescription: String?,
            style: RowStyle,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                icon()
                ProductInfoText(title, subtitle, enabled, titleDescription, style)
                if (showBadge) {
                    StatusBadge(Modifier.padding(top = 4.dp, end = 6.dp, bottom = 4.dp))
                }
            }
        }

        // Picks a container by RowStyle subtype. Every branch adds the style's own vertical
        // padding to the caller's. The card style uses a fixed 12dp horizontally, while the other
        // two use the style's horizontal padding. trailingContent is used only by the flat style
        // and onClick only by the radio style. A style that matches none of the branches renders
        // nothing.
        @Composable
        fun ItemContentSwitch(
            style: RowStyle,
            enabled: Boolean,
            selected: Boolean,
            verticalPadding: Dp,
            modifier: Modifier,
            trailingContent: (@Composable RowScope.() -> Unit)?,
            onClick: () -> Unit,
            content: @Composable (() -> Unit)
        ) {
            when (style) {
                is CardRowStyle -> {
                    val vertical = style.verticalPadding + verticalPadding
                    BorderedBox(
                        enabled,
                        selected,
                        PaddingValues(12.dp, vertical, 12.dp, vertical),
                        Arrangement.Center,
                        modifier,
                    ) {
                        content()
                    }
                }
                is FlatRowStyle -> {
                    val horizontal = style.horizontalPadding
                    val vertical = style.verticalPadding + verticalPadding
                    ContentCard(
                        selected,
                        PaddingValues(horizontal, vertical, horizontal, vertical),
                        Arrangement.Center,
                        trailingContent,
                        modifier,
                        style,
                    ) {
                        content()
                    }
                }
                is RadioRowStyle -> {
                    val horizontal = style.horizontalPadding
                    val vertical = style.verticalPadding + verticalPadding
                    ActionItemRow(
                        enabled,
                        selected,
                        PaddingValues(horizontal, vertical, horizontal, vertical),
                        Arrangement.Center,
                        onClick,
                        modifier,
                        style,
                    ) {
                        content()
                    }
                }
            }
        }

        // The radio button receives the same onClick as the row, so a tap on either has the same
        // effect. Its colours follow the style's dark or light palette.
        @Composable
        fun ActionItemRow(
            enabled: Boolean,
            selected: Boolean,
            contentPadding: PaddingValues,
            verticalArrangement: Arrangement.Vertical,
            onClick: () -> Unit,
            modifier: Modifier,
            style: RadioRowStyle,
            content: @Composable ColumnScope.() -> Unit
        ) {
            val colors = if (ThemeMode.isDark()) style.darkColors else style.lightColors
            Row(modifier.padding(contentPadding)) {
                RadioButton(
                    selected = selected,
                    onClick = onClick,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(20.dp),
                    enabled = enabled,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Color(colors.selected),
                        unselectedColor = Color(colors.unselected),
                    ),
                )
                Spacer(Modifier.width(12.dp))
                Column(
                    Modifier.align(Alignment.CenterVertically),
                    verticalArrangement = verticalArrangement,
                ) {
                    content()
                }
            }
        }


        @Composable
        fun ImageTitleCard(
            modifier: Modifier,
            imageUrl: String,
            titleText: String,
            actionText: String,
            onClick: () -> Unit
        ) {
            // The interaction source is remembered so it survives recomposition. The card draws
            // its own bounded ripple from it.
            val interactionSource = remember { MutableInteractionSource() }
            val colors = LocalAppColors.current
            // The card has a fixed 343 by 102dp size whatever size the modifier sets earlier in
            // the chain, and it shows the title and action text stacked.
            Card(
                modifier = modifier
                    .width(343.dp)
                    .height(102.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = true),
                        onClick = onClick,
                    ),
                shape = RoundedCornerShape(6.dp),
                colors = CardDefaults.cardColors(containerColor = colors.brand.surface),
            ) {
                Column {
                    Text(titleText)
                    Text(actionText)
                }
            }
        }

        @Composable
        fun SearchBar(
            suggestion: String? = null,
            modifier: Modifier = Modifier,
            onStartSearch: () -> Unit
        ) {
            MaterialCard(
                modifier = modifier,
                backgroundColor = MaterialTheme.colors.surface,
                elevation = 12.dp,
            ) {
                // The whole row is clickable, so a tap anywhere on it starts the search. The
                // suggestion text is shown only when it is not null.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onStartSearch)
                ) {
                    MaterialIcon(Icons.Filled.Search, contentDescription = null)
                    suggestion?.let { MaterialText(it) }
                }
            }
        }


        @Composable
        fun ProductInfoText(
            title: String,
            subtitle: String?,
            enabled: Boolean,
            titleDescription: String?,
            style: RowStyle,
        ) {
            // Card-style rows take the form theme's card colours, and other styles use the theme's
            // surface and subtitle colours. When enabled is false, the title and subtitle are
            // drawn at 0.6 alpha.
            val isCard = style is CardRowStyle
            val titleColor = if (isCard) FormTheme.colors.cardTitle else MaterialTheme.colors.onSurface
            Column {
                val titleStyle = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.SemiBold)
                MaterialText(
                    title,
                    modifier = Modifier.semantics {
                        // The accessibility description is replaced only when titleDescription is
                        // given. Otherwise screen readers read the title text itself. The title
                        // stays on one line and is cut with an ellipsis.
                        titleDescription?.let { contentDescription = it }
                    },
                    color = if (!enabled) titleColor.copy(alpha = 0.6f) else titleColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = titleStyle,
                )
                // The subtitle is left out entirely when null, so it takes no space.
                if (subtitle != null) {
                    val subtitleColor = if (isCard) FormTheme.colors.cardSubtitle else FormTheme.colors.subtitle
                    MaterialText(
                        subtitle,
                        color = if (enabled) subtitleColor else subtitleColor.copy(alpha = 0.6f),
                        style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight.Medium),
                    )
                }
            }
        }

    }
}

/*
 * A list-backed builder that can record vector path commands, name/value header pairs, key/value
 * entries for an indexed store, or PathPoints taken from a PathSource. Every add method and put
 * append to the shared commands list in call order. Readers such as build, get and removeHeader
 * cast each element to the type their role writes, so mixing roles on one instance makes those
 * casts fail. The kind value only changes initial capacity, how put stores entries, and toString.
 */
package app.content

import database.Key
import store.Indexed
import http.Headers
import util.Formatting
import vector.CurveTo
import vector.HorizontalTo
import vector.LineTo
import vector.MoveTo
import vector.PathClose
import vector.QuadTo
import vector.RelativeCurveTo
import vector.RelativeHorizontalTo
import vector.RelativeMoveTo
import vector.RelativeQuadTo
import vector.RelativeVerticalTo
import vector.VerticalTo
import path.PathBuilder
import path.PathPoint
import path.PathSegment
import path.PathSource
import java.util.AbstractMap

class CommandBuilder(
    private val kind: Int,
    private val commands: ArrayList<Any>
) : Indexed, PathBuilder {

    constructor(list: ArrayList<Any>) : this(0, list)

    /**
     * Only the initial capacity depends on kind here: 4 reserves 20 slots, 5 reserves 32, and any
     * other kind starts with the default.
     */
    constructor(kind: Int) : this(
        kind,
        kind.run {
            when (this) {
                4 -> ArrayList<Any>(20)
                5 -> ArrayList<Any>(32)
                else -> ArrayList<Any>()
            }
        }
    )

    /**
     * Builds kind 6 with one PathPoint for each segment index from 0 to size minus 1, all sharing
     * the same x and y; a size of 0 leaves the list empty.
     */
    constructor(x: Float, y: Float, source: PathSource) : this(6, source.size().run {
        val result = ArrayList<Any>()
        for (i in 0 until this) {
            result.add(PathPoint(x, y, source.segmentAt(i)))
        }
        result
    })

    fun addClose() {
        commands.add(PathClose)
    }

    /**
     * Names and values alternate, so each name sits at an even index; the value is trimmed, the
     * name is not.
     */
    fun addHeader(name: String, value: String) {
        commands.add(name)
        commands.add(value.trim())
    }

    fun addValidatedHeader(name: String, value: String) {
        require(name.isNotEmpty()) { "name is empty" }

        for (i in name.indices) {
            val ch = name[i]
            // Each name character must be printable ASCII from '!' to '~'; for example, "X Y"
            // fails on the space, 0x20, at index 1.
            if (ch !in '!'..'~') {
                throw IllegalArgumentException(
                    Formatting.format(
                        "Unexpected char %#04x at %d in header name: %s",
                        ch.code,
                        i,
                        name
                    ).toString()
                )
            }
        }
        addHeader(name, value)
    }

    /**
     * Expects only header strings in the list, and keeps their alternating name, value order in
     * the array passed to Headers.
     */
    fun build(): Headers {
        @Suppress("UNCHECKED_CAST")
        val array = (commands as List<String>).toTypedArray()
        return Headers(array)
    }

    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        commands.add(CurveTo(x1, y1, x2, y2, x3, y3))
    }

    override fun get(index: Int): PathSegment = commands[index] as PathPoint

    fun horizontalTo(x: Float) {
        commands.add(HorizontalTo(x))
    }

    fun lineTo(x: Float, y: Float) {
        commands.add(LineTo(x, y))
    }

    fun moveTo(x: Float, y: Float) {
        commands.add(MoveTo(x, y))
    }

    /**
     * Kind 2 stores the bare value and drops the key; other kinds keep both as an immutable entry.
     * The return is always null.
     */
    override fun put(key: Key, value: Any?, ignored: Void?): Any? {
        return when (kind) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (commands as ArrayList<Any?>).add(value)
                null
            }
            else -> {
                commands.add(AbstractMap.SimpleImmutableEntry(key, value))
                null
            }
        }
    }

    /**
     * Removes from the head, so entries leave in the order they were added; on an empty list it
     * throws instead of returning.
     */
    @Throws(Exception::class)
    fun removeFirst() {
        if (commands.isEmpty()) {
            throw Exception("fun 'remove' threw an exception: Nothing to remove from the queue.")
        }
        commands.removeAt(0)
    }

    fun removeHeader(name: String) {
        var i = 0
        // Visits names only by stepping two at a time. A case-insensitive match removes that name
        // and the value after it, and the index is held in place so the pair that shifted down is
        // checked too; with pairs at 0 to 3 and a match at 0, i goes back to 0 and the former pair
        // at 2 is tested next.
        while (i < commands.size) {
            if (name.equals(commands[i] as String, ignoreCase = true)) {
                commands.removeAt(i)
                commands.removeAt(i)
                i -= 2
            }
            i += 2
        }
    }

    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        commands.add(QuadTo(x1, y1, x2, y2))
    }

    fun relativeCurveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        commands.add(RelativeCurveTo(x1, y1, x2, y2, x3, y3))
    }

    fun relativeHorizontalTo(x: Float) {
        commands.add(RelativeHorizontalTo(x))
    }

    fun relativeMoveTo(x: Float, y: Float) {
        commands.add(RelativeMoveTo(x, y))
    }

    fun relativeQuadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        commands.add(RelativeQuadTo(x1, y1, x2, y2))
    }

    fun relativeVerticalTo(y: Float) {
        commands.add(RelativeVerticalTo(y))
    }

    fun verticalTo(y: Float) {
        commands.add(VerticalTo(y))
    }

    override fun toString(): String {
        // Only kind 0 prints its list; other kinds use the identity form from Any.
        return when (kind) {
            0 -> commands.toString()
            else -> super.toString()
        }
    }
}

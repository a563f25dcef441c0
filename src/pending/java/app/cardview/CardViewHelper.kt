/*
 * Sizes a card view's background drawable and padding, and adds shared helpers for protocol lists
 * and runtime detection. applyCardRadius brings the holder's CardDrawable in line with the
 * CardView's compat-padding and corner-overlap flags, then sets the holder's padding from
 * CardMath. The companion filters protocol names, writes them with length prefixes, and keeps a
 * float array in SharedFloatHolder that is created lazily.
 */
package app.cardview

import androidx.cardview.widget.CardView
import binder.CardBinder
import bytes.ByteBuffer2
import card.CardViewHolder
import drawable.CardDrawable
import drawable.CardMath
import network.Protocol
import shared.SharedFloatHolder
import state.StateFactory
import wrapper.ObjectWrapper

class CardViewHelper : CardBinder<Any>, StateFactory<Any?> {
    override fun createState(): Any? {
        return DefaultState()
    }

    override fun validate(param: Any?) {
        (param as ObjectWrapper).javaClass
    }

    /**
     * Expects cardBackground to be a CardDrawable and cardView to be a CardView, otherwise the
     * casts throw ClassCastException.
     */
    fun applyCardRadius(holder: CardViewHolder, newRadius: Float) {
        val drawable = holder.cardBackground as CardDrawable
        val cardView = holder.cardView as CardView
        val isValidAddition = cardView.getUseCompatPadding()
        val prevent = cardView.getPreventCornerOverlap()
        // The drawable is changed, rebounded and invalidated only when one of the three values
        // differs, so repeated calls with the same values cause no redraw.
        if (newRadius != drawable.radius || drawable.useCompatPadding != isValidAddition || drawable.preventCornerOverlap != prevent) {
            drawable.radius = newRadius
            drawable.useCompatPadding = isValidAddition
            drawable.preventCornerOverlap = prevent
            drawable.updateBounds(null)
            drawable.invalidateSelf()
        }
        // Without compat padding, all four padding sides are reset to zero and no CardMath values
        // are computed.
        if (!cardView.getUseCompatPadding()) {
            holder.setPadding(0, 0, 0, 0)
            return
        }
        val sdf2 = holder.cardBackground as CardDrawable
        val paddingHorizontal = CardMath.horizontalPadding(
            sdf2.radius,
            sdf2.maxShadowRadius, cardView.getPreventCornerOverlap()
        )
        val paddingVertical = CardMath.verticalPadding(
            sdf2.radius,
            sdf2.maxShadowRadius,
            cardView.getPreventCornerOverlap()
        )

        val bottomPadding = paddingVertical
        // Each side is rounded up, e.g. 3.2 becomes 4, and the bottom uses the same value as the
        // top.
        holder.setPadding(
            Math.ceil(paddingHorizontal.toDouble()).toInt(),
            Math.ceil(paddingVertical.toDouble()).toInt(),
            Math.ceil(paddingHorizontal.toDouble()).toInt(),
            Math.ceil(bottomPadding.toDouble()).toInt()
        )
    }

    companion object {
        // Created on first use and kept in SharedFloatHolder for later calls.
        fun obtainSharedArray(): FloatArray {
            var shared = SharedFloatHolder.sharedArray
            if (shared == null) {
                shared = FloatArray(91)
                SharedFloatHolder.sharedArray = shared
            }
            return shared
        }

        fun filterProtocolNames(protocols: List<Protocol>): List<String> {
            val result: MutableList<Protocol> = ArrayList()
            for (protocol in protocols) {
                // Only HTTP_1_0 is dropped, compared by reference, and the remaining protocols
                // keep their order.
                if ((protocol !== Protocol.HTTP_1_0)) {
                    result.add(protocol)
                }
            }
            val resultStr = result.map { obj: Protocol -> obj.toString() }
            return resultStr
        }

        fun encodeProtocols(protocols: List<Protocol>): ByteArray {
            val protocolsBlob = ByteBuffer2()
            // Each name is preceded by one byte holding its character count.
            for (protocol in filterProtocolNames(protocols)) {
                protocolsBlob.writeByte(protocol.length)
                protocolsBlob.writeString(protocol)
            }
            return protocolsBlob.readByteArray(protocolsBlob.size)
        }

        fun isDalvikRuntime(): Boolean {
            // If the property is missing, the lookup gives null and the check returns false.
            return "Dalvik" == System.getProperty("java.vm.name")
        }
    }
}

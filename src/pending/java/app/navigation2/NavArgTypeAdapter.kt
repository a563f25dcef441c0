/*
 * Converts navigation arguments between typed objects and strings, with the type set by kind: 0
 * CardSavingNavArg, 1 MyCardTokens through a_2.c, 2 PurchaseNavArg, 3
 * RenewalProductCardMappingNavArg, anything else BaseRoute. a and d read a value back from a
 * Bundle entry or a raw string, and e and f write one, so round trips need the same kind on both
 * sides.
 */
package app.navigation2

import android.os.Bundle
import app.navigation.route.BaseRoute
import com.norvilio.navigation.navobjs.CardSavingNavArg
import com.norvilio.navigation.navobjs.MyCardTokens
import com.norvilio.navigation.navobjs.PurchaseNavArg
import com.norvilio.navigation.navobjs.RenewalProductCardMappingNavArg
import ig.a_2
import io.ktor.util.decodeBase64String
import io.ktor.util.encodeBase64
import m2.Z_2
import mg.d_2

class NavArgTypeAdapter<T> : Z_2<T?> {
    /**
     * Checked by every method; values other than 0 to 3 use the BaseRoute branch.
     */
    private val kind: Int

    /**
     * Passes false as the nullability flag, so null is disallowed.
     */
    constructor(kind: Int) : super(false) {
        this.kind = kind
    }

    // The flag is ignored; this variant always allows null
    constructor(kind: Int, nullableAllowed: Boolean) : super(true) {
        this.kind = kind
    }

    /**
     * Kind comes second here, which keeps this overload distinct from the (Int, Boolean) one, and
     * the flag is passed through unchanged.
     */
    constructor(isNullableAllowed: Boolean, kind: Int) : super(isNullableAllowed) {
        this.kind = kind
    }

    /**
     * An absent key gives null for every kind before any parsing.
     */
    override fun a(key: String, bundle: Bundle): T? {
        val bundleString = bundle.getString(key)
        return when (kind) {
            0 -> bundleString?.let {
                d_2.d.b(
                    it,
                    CardSavingNavArg.serializer()
                )
            } as T?

            1 -> bundleString?.let {
                d_2.d.b(
                    it,
                    a_2.c(
                        MyCardTokens.serializer()
                    )
                )
            } as T?

            2 -> bundleString?.let {
                // Decodes Base64 first, undoing the encodeBase64 that e applies for this kind.
                d_2.d.b(
                    it.decodeBase64String(),
                    PurchaseNavArg.serializer()
                )
            } as T?

            3 -> bundleString?.takeIf { it != "null" }?.let {
                // The literal "null" that e stores for a null value is filtered out above, so it
                // returns null without being parsed.
                d_2.d.b(
                    it.decodeBase64String(),
                    RenewalProductCardMappingNavArg.serializer()
                )
            } as T?

            else -> {
                // No "null" check here because e leaves the key unset for a null BaseRoute, so
                // absence already yields null.
                bundleString?.let { d_2.d.b(it, BaseRoute.serializer()) } as T?
            }
        }
    }

    /**
     * Only kind 3 and the default turn the literal "null" into null; kinds 0 to 2 hand every input
     * to d_2.d.b.
     */
    override fun d(value: String): T? {
        return when (kind) {
            0 -> d_2.d.b(
                value,
                CardSavingNavArg.serializer()
            ) as T?

            1 -> d_2.d.b(
                value,
                a_2.c(
                    MyCardTokens.serializer()
                )
            ) as T?

            2 -> d_2.d.b(
                value.decodeBase64String(),
                PurchaseNavArg.serializer()
            ) as T?

            3 -> if (value == "null") null else d_2.d.b(
                value.decodeBase64String(),
                RenewalProductCardMappingNavArg.serializer()
            ) as T?

            else -> {
                (if (value == "null") null else d_2.d.b(value, BaseRoute.serializer())) as T?
            }
        }
    }

    /**
     * Kinds 0 and 2 cast value to a non-null type, so they expect a non-null value; kind 1's cast
     * admits null.
     */
    override fun e(bundle: Bundle, key: String, value: T?) {
        val nullStringValue = "null"
        when (kind) {
            0 -> {
                bundle.putString(
                    key, d_2.d.c(
                        CardSavingNavArg.serializer(),
                        value as CardSavingNavArg
                    )
                )
            }

            1 -> {
                bundle.putString(
                    key, d_2.d.c(
                        a_2.c(MyCardTokens.serializer()),
                        value as MyCardTokens?
                    )
                )
            }

            2 -> {
                bundle.putString(
                    key, d_2.d.c(
                        PurchaseNavArg.serializer(),
                        value as PurchaseNavArg
                    ).encodeBase64()
                )
            }

            // A null value is written as "null" rather than omitted, and a maps it back to null.
            3 -> {
                bundle.putString(
                    key,
                    (value as RenewalProductCardMappingNavArg?)?.let {
                        d_2.d.c(
                            RenewalProductCardMappingNavArg.serializer(),
                            it
                        ).encodeBase64()
                    } ?: nullStringValue
                )
            }

            else -> {
                if (value != null)
                    bundle.putString(key, d_2.d.c(BaseRoute.serializer(), value as BaseRoute))
            }
        }
    }

    /**
     * Mirrors e but returns the text; for kind 3, null gives "null" and d("null") returns null,
     * while a non-null value comes back Base64-encoded for d to decode.
     */
    override fun f(value: T?): String {
        return when (kind) {
            0 -> d_2.d.c(CardSavingNavArg.serializer(), value as CardSavingNavArg)
            1 -> d_2.d.c(
                a_2.c(
                    MyCardTokens.serializer()
                ), value as MyCardTokens?
            )

            2 -> d_2.d.c(
                PurchaseNavArg.serializer(),
                value as PurchaseNavArg
            ).encodeBase64()

            3 -> (value as RenewalProductCardMappingNavArg?)?.let {
                d_2.d.c(
                    RenewalProductCardMappingNavArg.serializer(),
                    it
                ).encodeBase64()
            } ?: "null"

            else -> {
                (value as BaseRoute?)?.let { d_2.d.c(BaseRoute.serializer(), it) } ?: "null"
            }
        }
    }
}

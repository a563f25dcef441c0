/*
 * Turns a Context into a one-argument function whose behavior is fixed by the integer type given
 * at construction. Depending on the type, it resolves text, starts an activity from the argument,
 * or creates a Places client. The argument must have the type the chosen branch casts to
 * (TextConfig, String or Intent), or a ClassCastException is thrown. Only types 0 and 10 return a
 * useful value; the launching branches return Unit.
 */
package app.content

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.libraries.places.api.Places
import timber.log.Timber

class ContextAction(val context: Context, val type: Int) : Function1<Any?, Any?> {
    /**
     * Any type outside 0 to 10 falls through to a plain-text share chooser.
     */
    override fun invoke(value: Any?): Any? = when (type) {
        0 -> {
            (value as TextConfig).resolve(context)
        }
        // Types 1 and 2 set the parsed URI on a VIEW intent, which gives the same intent as type
        // 3's constructor form.
        1 -> {
            context.startActivity(
                Intent("android.intent.action.VIEW").apply {
                    data = Uri.parse(value as String)
                }
            )
        }
        2 -> {
            context.startActivity(
                Intent("android.intent.action.VIEW").apply {
                    data = Uri.parse(value as String)
                }
            )
        }
        3 -> {
            context.startActivity(
                Intent("android.intent.action.VIEW", Uri.parse(value as String))
            )
        }
        4 -> {
            context.startActivity(
                Intent("android.intent.action.SENDTO", Uri.parse(value as String))
            )
        }
        5 -> {
            // Types 5 and 6 build the same fixed shop URL and use the argument as the temp-cart
            // query value.
            context.startActivity(
                Intent("android.intent.action.VIEW", Uri.parse("https://regional-pass.example/shop/warenkorb?temp-cart=${value as String}"))
            )
        }
        6 -> {
            context.startActivity(
                Intent("android.intent.action.VIEW", Uri.parse("https://regional-pass.example/shop/warenkorb?temp-cart=${value as String}"))
            )
        }
        // Only this branch catches launch failures, such as no matching activity, and logs them;
        // types 8 and 9 let them propagate to the caller.
        7 -> {
            try {
                context.startActivity(
                    value as Intent, null
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        8 -> {
            context.startActivity(
                value as Intent, null
            )
        }
        9 -> {
            context.startActivity(
                value as Intent, null
            )
        }
        10 -> {
            // Returns a new Places client, which requires the Places SDK to be initialized first.
            Places.createClient(context)
        }
        else -> {
            context.startActivity(
                Intent.createChooser(
                    Intent().apply {
                        action = "android.intent.action.SEND"
                        putExtra("android.intent.extra.TEXT", value as String)
                        type = "text/plain"
                    },
                    null
                )
            )
        }
    }
}

/*
 * Turns a link click into an Android intent chosen by the integer action. Action 4 opens the
 * dialer with value as the number. Actions 0 and 1 open a mail composer addressed to value with a
 * fixed subject. Actions 2, 3 and 5 do the same with an empty subject. Any other action opens
 * value as a Uri, but only when the event is a LinkClickWithUrl. value is cast separately in each
 * branch, so its runtime type must match the action: a String for 0 to 5 and a Uri otherwise, or
 * the click throws ClassCastException.
 */
package app.layout.chain

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.text.styles.Event
import app.text.styles.LinkClickListener
import app.text.styles.LinkClickWithUrl

class ContactLauncher(val context: Context, val value: Comparable<*>, val action: Int) :
    LinkClickListener {
    override fun onEvent(event: Event) {
        when (action) {
            // ACTION_DIAL only fills in the number in the dialer and places no call. A missing
            // dialer is caught here rather than checked for beforehand.
            4 -> Intent(Intent.ACTION_DIAL).run {
                // The number is appended unchanged, so a value of 0301234 becomes tel:0301234.
                data = Uri.parse("tel:${value as String}")
                try {
                    context.startActivity(this)
                } catch (e: ActivityNotFoundException) {
                    // No dialer app is installed, so the click has no effect.
                }
            }

            0 -> Intent(Intent.ACTION_SENDTO).apply {
                // A bare mailto: with SENDTO limits the chooser to mail apps. The recipient goes
                // in EXTRA_EMAIL as a one-element array.
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(value as String))
                putExtra(Intent.EXTRA_SUBJECT, "Sammelbestellung")
            }.run {
                // The mail branches check resolveActivity first, so startActivity is skipped when
                // no app can handle the intent.
                if (resolveActivity(context.packageManager) != null) {
                    context.startActivity(this)
                }
            }

            2 -> Intent(Intent.ACTION_SENDTO).run {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(value as String))
                putExtra(Intent.EXTRA_SUBJECT, "")
                if (resolveActivity(context.packageManager) != null) {
                    context.startActivity(this)
                }
            }

            3 -> Intent(Intent.ACTION_SENDTO).run {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(value as String))
                putExtra(Intent.EXTRA_SUBJECT, "")
                if (resolveActivity(context.packageManager) != null) {
                    context.startActivity(this)
                }
            }

            5 -> Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(value as String))
                putExtra(Intent.EXTRA_SUBJECT, "")
            }.run {
                if (resolveActivity(context.packageManager) != null) {
                    context.startActivity(this)
                }
            }

            1 -> Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(value as String))
                putExtra(Intent.EXTRA_SUBJECT, "Sammelbestellung")
            }.run {
                if (resolveActivity(context.packageManager) != null) {
                    context.startActivity(this)
                }
            }

            else -> if (event is LinkClickWithUrl) {
                // The URL carried by the event is not read. The Uri that gets opened is value.
                val intent2 = Intent(Intent.ACTION_VIEW, value as Uri)
                context.startActivity(intent2)
            }
        }
    }
}

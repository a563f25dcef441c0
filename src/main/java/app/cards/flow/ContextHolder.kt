/*
 * Wraps an Android Context in a holder with one read-only property.
 */
package app.cards.flow

import android.content.Context

class ContextHolder(val context: Context)

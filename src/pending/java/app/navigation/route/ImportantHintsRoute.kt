/*
 * Route that carries one content string and hides the bottom bar. It has no @SerialName, so it
 * serializes under its fully qualified class name.
 */
package app.navigation.route

import kotlinx.serialization.Serializable

@Serializable data class ImportantHintsRoute(
    val content: String,
) : BaseRoute(showBottomBar = false) {
    override fun toString(): String = "ImportantHints(content=$content)"
}

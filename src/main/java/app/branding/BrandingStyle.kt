/*
 * Holds an optional image string and optional title and body text colors, each defaulting to null.
 */
package app.branding

class BrandingStyle(
    val image: String? = null,
    val titleTextColor: String? = null,
    val bodyTextColor: String? = null,
)

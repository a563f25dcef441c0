package config

/**
 * Project id, app id and API key for Firebase.
 *
 * All fields are optional; a field left `null` is not set.
 */
class FirebaseOptions(
    val projectId: String? = null,
    val appId: String? = null,
    val apiKey: String? = null,
)

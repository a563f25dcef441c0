/*
 * Holds optional update settings: priority, version code and version number.
 */
package api.model

data class AppUpdateConfig(
    val updatePriority: Int?,
    val versionCode: Int?,
    val versionNumber: String?
)

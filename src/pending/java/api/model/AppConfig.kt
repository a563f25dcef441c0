/*
 * Groups optional update and maintenance settings with required feature flags.
 */
package api.model

data class AppConfig(
    val appUpdateConfig: AppUpdateConfig?,
    val maintenance: MaintenanceConfig?,
    val featureFlags: FeatureFlags
)

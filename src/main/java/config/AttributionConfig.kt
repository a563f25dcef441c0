package config

/**
 * Attribution settings for notifications and in-app messages (IAMs).
 *
 * All fields are optional; a field left `null` is not set.
 */
class AttributionConfig(
    /**
     * Attribution window for indirect notification attributions.
     */
    val indirectNotificationAttributionWindow: Int? = null,
    /**
     * Limit on the number of notifications used for attribution.
     */
    val notificationLimit: Int? = null,
    /**
     * Attribution window for indirect IAM attributions.
     */
    val indirectIAMAttributionWindow: Int? = null,
    /**
     * Limit on the number of IAMs used for attribution.
     */
    val iamLimit: Int? = null,
    /**
     * If true, direct attribution is enabled.
     */
    val isDirectEnabled: Boolean? = null,
    /**
     * If true, indirect attribution is enabled.
     */
    val isIndirectEnabled: Boolean? = null,
    /**
     * If true, unattributed attribution is enabled.
     */
    val isUnattributedEnabled: Boolean? = null,
)

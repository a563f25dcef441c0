/*
 * Holds one permission request: the permission groups to ask for, an optional title and
 * description rationale, and the callbacks PermissionManager invokes on grant or denial. The
 * Builder fills the same fields step by step.
 */
package com.norvilio.core.permissions

data class PermissionRequest(
    val requiredPermissions: List<Permission> = listOf(),
    val rationale: Pair<String, String>? = null,
    val onGranted: () -> Unit = {},
    val onDenied: (userDenied: Boolean) -> Unit = {},
) {
    // Recomputed on each access, flattening groups in order with duplicates kept; Camera then
    // Location gives CAMERA, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION.
    val permissionList: Array<String>
        get() {
            val list = emptyArray<String>().toMutableList()
            requiredPermissions.forEach { permission -> list.addAll(permission.permissions.asList()) }
            return list.toTypedArray()
        }

    class Builder {
        private var rationale: Pair<String, String>? = null
        private var requiredPermissions: MutableList<Permission> = mutableListOf()
        private var onGranted: () -> Unit = {}
        private var onDenied: (userDenied: Boolean) -> Unit = {}

        fun rationale(title: String, description: String) = apply {
            this.rationale = Pair(title, description)
        }

        /**
         * Each call replaces the earlier list instead of adding to it.
         */
        fun request(vararg permission: Permission) = apply {
            val list = mutableListOf<Permission>()
            list.addAll(permission)
            this.requiredPermissions = list
        }

        fun onGranted(callback: () -> Unit) = apply {
            this.onGranted = callback
        }

        fun onDenied(callback: (Boolean) -> Unit) = apply {
            this.onDenied = callback
        }

        /**
         * Fields never set keep the same defaults as the constructor, including a null rationale.
         */
        fun build() = PermissionRequest(
            requiredPermissions = requiredPermissions,
            rationale = rationale,
            onGranted = onGranted,
            onDenied = onDenied,
        )
    }
}

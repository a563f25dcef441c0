/*
 * Serializable navigation route whose optional preselection argument defaults to null.
 */
package app.navigation.route

import com.norvilio.navigation.navobjs.RenewalProductCardMappingNavArg
import kotlinx.serialization.Serializable

@Serializable
data class RenewCardRoute(
    val preselection: RenewalProductCardMappingNavArg? = null
) : BaseRoute(false)

/*
 * Action whose only payload is a mutable ArrayList of string ids.
 */
package app.actions

import java.util.ArrayList

data class FetchTrips (
    val ids: ArrayList<String>
) : Action()

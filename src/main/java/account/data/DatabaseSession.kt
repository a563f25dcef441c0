/*
 * Mirrors the Firebase Realtime Database node "prod" into the `state` flow as an `AppConfig`.
 * Construction marks the node to stay synced and registers a value listener. Each data change is
 * read as a `FirebaseAppConfigDTO`, mapped to the domain type and published to `state`.
 * Cancellation is only logged, and `state` keeps its last value.
 */
package account.data

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.norvilio.core.entities.domain.AppConfig
import com.norvilio.core.entities.dto.FirebaseAppConfigDTO
import com.norvilio.core.entities.toDomain
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

class DatabaseSession @Inject constructor(
) {
    private val childNode = FirebaseDatabase.getInstance().reference.child("prod")
    /**
     * Starts with null values until an update sets it.
     */
    val state = MutableStateFlow(AppConfig(null, null))


    private val listener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) = updateApiConfig(snapshot)

        override fun onCancelled(error: DatabaseError) = Timber.w("remote config: %s", error.message)
    }

    private fun updateApiConfig(dataSnapshot: DataSnapshot) {
        // If the snapshot cannot be read as the DTO (for example, the node is absent), `getValue`
        // yields null and `state` keeps its previous value.
        dataSnapshot.getValue(FirebaseAppConfigDTO::class.java)?.let { state.value = it.toDomain() }
    }

    /**
     * This block must stay below the `listener` property, because Kotlin runs initializers in
     * declaration order and `listener` would otherwise still be null when registered.
     */
    init {
        childNode.keepSynced(true)
        childNode.addValueEventListener(listener)
    }
}

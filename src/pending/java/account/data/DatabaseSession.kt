package account.data

import api.model.AppConfig
import api.model.FeatureFlags
import com.google.firebase.database.FirebaseDatabase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import listener.Projection

class DatabaseSession @Inject constructor(
) {
    private val childNode = FirebaseDatabase.getInstance().reference.child("prod")
    /**
     * Starts with null values and both flags false until an update sets it.
     */
    val state = MutableStateFlow(AppConfig(null, null, FeatureFlags(false, false)))


    private val listener = Projection(::updateApiConfig)

    private fun updateApiConfig(dataSnapshot: BookAddedEvent) {

    }

    init {
        // Keeps the "prod" node cached locally and refreshed even without active listeners.
        childNode.keepSynced(true)
    }
}

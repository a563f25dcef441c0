package app.view

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import com.brainbehind.AlnoRio.R

/**
 * View tree lookups: type 0 returns the view's parent view, any other type
 * returns the saved state registry owner stored in the view's tag.
 */
class ViewLookup(private val type: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        return when (type) {
            // Null when the parent is not a View, as at the top of the tree.
            0 -> view.parent as? View
            else -> view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
        }
    }

    companion object {
        /**
         * Any nonzero type reads the owner tag, so 1 is arbitrary.
         */
        val parentLookup = ViewLookup(0)
        val ownerLookup = ViewLookup(1)
    }
}

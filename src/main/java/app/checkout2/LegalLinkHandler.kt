package app.checkout2

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import com.norvilio.core.tracking.TrackingScreen

/**
 * Opens the terms or the privacy page when a link with the matching tag is clicked.
 */
class LegalLinkHandler(
    private val agbLinkTag: String,
    private val onLinkClick: (String, TrackingScreen) -> Unit,
    private val privacyLinkTag: String,
) : LinkInteractionListener {
    /**
     * Only Clickable annotations are handled; other annotation kinds and unknown tags do nothing.
     */
    override fun onClick(link: LinkAnnotation) {
        if (link is LinkAnnotation.Clickable) {
            // If both tags are equal, the terms branch wins because when takes the first match.
            when (link.tag) {
                agbLinkTag -> onLinkClick("https://region-pass.example/agbs", TrackingScreen.Agb)

                privacyLinkTag -> onLinkClick("https://region-pass.example/datenschutz", TrackingScreen.Privacy)
            }
        }
    }
}

/*
 * Sends taps on URL link annotations to onUrlClick when the URL equals url, or to onEmailClick
 * with a mailto: prefix when it equals email; any other link is ignored.
 */
package app.activities.filter

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class LinkClickHandler(
    val url: String,
    val onUrlClick: (String) -> Unit,
    val email: String,
    val onEmailClick: (String) -> Unit,
) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        if (link is LinkAnnotation.Url) {
            when (link.url) {
                url -> onUrlClick(url)
                email -> onEmailClick("mailto:$email")
            }
        }
    }
}

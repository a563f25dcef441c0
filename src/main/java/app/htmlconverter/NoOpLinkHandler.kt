package app.htmlconverter

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

/**
 * Links get this listener so taps call onClick, which does nothing, instead of opening the URL.
 */
class NoOpLinkHandler(val kind: Int) : LinkInteractionListener {

    // Links are styled but clicking them does nothing.
    override fun onClick(link: LinkAnnotation) {}
}

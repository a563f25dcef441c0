/*
 * Maps a transportation type string to a drawable resource id. Builds AnnotatedStrings in which
 * the first occurrence of one or several phrases becomes a clickable link. All links share one
 * style and one listener, and each phrase is used as its link's tag.
 */
package com.norvilio.ui_core

import androidx.compose.ui.text.AnnotatedString
import com.norvilio.R
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.TextLinkStyles

object UiCoreUtils {

    fun getTransportationTypeIconResId(type: String): Int {
        // Any unknown type returns 0, which Android treats as no resource, so callers have to
        // check for it before loading a drawable.
        return when (type) {
            "bicycle" -> R.drawable.ic_directions_bike
            "car" -> R.drawable.ic_directions_car
            "publicTransportation" -> R.drawable.ic_directions_transit
            else -> 0
        }
    }

    fun linkifyString(
        coreString: String,
        buzzword: String,
        linkStyles: TextLinkStyles,
        interactionListener: LinkInteractionListener
    ): AnnotatedString {
        val annotatedString = AnnotatedString.Builder()
        // indexOf is case-sensitive and finds only the first match; for example, "Read terms and
        // terms" with "terms" links characters 5 to 10.
        val index = coreString.indexOf(buzzword)

        annotatedString.append(coreString)
        // When the phrase is absent, the full text is still returned without a link.
        if (index < 0) return annotatedString.toAnnotatedString()

        annotatedString.addLink(
            LinkAnnotation.Clickable(buzzword, linkStyles, interactionListener),
            start = index,
            end = index + buzzword.length,
        )

        return annotatedString.toAnnotatedString()
    }

    fun linkifyString(
        coreString: String,
        buzzwords: List<String>,
        linkStyles: TextLinkStyles,
        interactionListener: LinkInteractionListener
    ): AnnotatedString {
        val annotatedString = AnnotatedString.Builder()

        annotatedString.append(coreString)

        buzzwords.forEach { buzzword ->
            val index = coreString.indexOf(buzzword)
            // A missing phrase is skipped and the loop continues; an empty phrase matches at index
            // 0 and gets a zero-length link.
            if (index < 0) return@forEach

            annotatedString.addLink(
                LinkAnnotation.Clickable(buzzword, linkStyles, interactionListener),
                start = index,
                end = index + buzzword.length,
            )
        }

        return annotatedString.toAnnotatedString()
    }

}

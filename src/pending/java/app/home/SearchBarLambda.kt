/*
 * Returns composable lambdas rather than being composables, so callers must invoke the result
 * inside composition. `searchBarContent` builds a fixed-height toolbar with 12dp side padding,
 * holding a logo, a title and a search icon. `dismissButtonContent` builds a text button for a
 * simple dialog. Each lambda captures its arguments when it is created, so a new title or callback
 * needs a new lambda.
 */
package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.compose.ClickableIcon
import app.ui.dimens.DimensConstants
import com.brainbehind.AlnoRio.R

/** Toolbar content: app logo, a single-line centered [title] and a search button. */
fun searchBarContent(title: String?, onSearchClick: () -> Unit): @Composable () -> Unit = {
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .height(DimensConstants.ToolbarHeight)
      .padding(start = 12.dp, end = 12.dp),
  ) {
    // Centering the row keeps the logo, title and icon together in the middle of the toolbar box.
    Row(
      modifier = Modifier.align(Alignment.Center),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Image(
        painter = painterResource(R.drawable.noe_card_logo),
        contentDescription = stringResource(R.string.content_description_toolbar_icon),
        modifier = Modifier.size(50.dp, 50.dp),
      )
      // A null title shows as an empty string. The weight gives the text whatever width the 50dp
      // logo and 35dp icon leave. With `softWrap` off and one line at most, a long title is cut
      // with an ellipsis instead of growing the toolbar.
      Text(
        text = title ?: "",
        modifier = Modifier.weight(1f, fill = true),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = MaterialTheme.typography.headlineLarge,
      )
      // `onSearchClick` is wrapped in a new lambda, so each click calls the callback captured when
      // the content was built.
      ClickableIcon(
        iconRes = R.drawable.ic_search,
        modifier = Modifier.size(35.dp),
        padding = 10.dp,
        onClick = { onSearchClick() },
      )
    }
  }
}

/** Dismiss button of a simple dialog showing [text]. */
fun dismissButtonContent(onDismiss: () -> Unit, text: String): @Composable () -> Unit = {
  TextButton(
    onClick = { onDismiss() },
    modifier = Modifier.testTag("simple_dialog_dismiss_button"),
  ) {
    // The label is exactly the given `text`. Each press calls `onDismiss`, and UI tests can find
    // the button by its fixed test tag.
    Text(text = text)
  }
}

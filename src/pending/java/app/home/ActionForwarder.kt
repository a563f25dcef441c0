package app.home

import app.analytics.WebTrackingData
import app.analytics.WebTrackingEvent
import app.auth.OnSaveTokenEvent
import com.norvilio.auth.domain.TokenInfo

/**
 * Forwards a value from the screen content to [viewModel]: kind 0 saves a [TokenInfo],
 * any other kind reports [WebTrackingData] as a tracking event.
 */
class ActionForwarder(
  private val viewModel: HomeViewModel,
  private val kind: Int,
) : (Any?) -> Unit {

  override fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        // The cast is unchecked, so a null value or one that is not a TokenInfo throws instead of
        // being skipped.
        val token = value as TokenInfo
        viewModel.onEvent(OnSaveTokenEvent(token))
      }
      else -> {
        // Any kind other than 0 lands here and expects WebTrackingData, with the same throwing
        // cast.
        val data = value as WebTrackingData
        viewModel.trackEvent(WebTrackingEvent(data))
      }
    }
  }
}

package app.ui

import B.n0_2
import F.F_2
import kotlinx.coroutines.CoroutineScope

class ChannelReceiveLoop(
    val host: ViewState,
    val listState: F_2,
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        // Scroll the list by every amount the drag handler sends
        while (true) {
            n0_2.a(listState, (host.scrollChannel.receive() as Number).toFloat())
        }
    }
}

/*
 * Carries out UI side effects of two kinds. Error snackbars go through the navigator, with the
 * text resolved against the context, the error style and an info icon. Invoice receipts open their
 * URL through an ACTION_VIEW intent started from the same context.
 */
package app.purchases

import android.content.Context
import android.content.Intent
import android.net.Uri
import V.h3_2
import app.snackbar.showSnackbar
import app.ui.fontstate.ErrorState
import com.brainbehind.AlnoRio.R

class SideEffectHandler(private val navigator: h3_2, private val context: Context) {

    suspend fun handle(event: SideEffect) {
        when(event) {
            is ShowErrorSnackbar -> navigator.showSnackbar(event.textConfig.resolve(context), ErrorState, R.drawable.ic_tab_info)
            is DownloadInvoiceReceipt -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(event.url))
                context.startActivity(intent)
            }
        }
    }
}

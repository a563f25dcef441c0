/*
 * Builds one of two results depending on kind. For kind 0, the function ignores its parameter,
 * reads a WebViewRoute from the saved state handle, and returns the decoded url paired with its
 * tracking screen. For every other kind, the parameter must be CreationExtras. That branch needs
 * an Application under the standard application key and a "native_link_args" entry, then returns
 * the C_2 produced by zd.a_2's U supplier.
 */
package app.auth

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import java.net.URLDecoder
import navigation.WebViewRoute
import paymentsheet.C_2
import paymentsheet.c0_2
import paymentsheet.d0_2
import paymentsheet.r_2

// Single-argument function whose behaviour is selected by kind.
class LinkViewModelInitializer(
    val savedStateHandle: SavedStateHandle?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val args = Se.j_2.t(
                savedStateHandle, WebViewRoute::class, emptyMap(),
            ) as WebViewRoute
            // Decoding uses UTF-8 form rules, so "a%20b+c" becomes "a b c".
            URLDecoder.decode(args.url, "UTF-8") to args.trackingScreen
        }
        else -> {
            val extras = value as CreationExtras
            // A handle given at construction wins; otherwise one is derived from the extras.
            val handle = savedStateHandle ?: extras.createSavedStateHandle()
            val application = extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY) as Application
            // A missing entry throws d0_2 rather than returning null.
            val args = handle.get<c0_2>("native_link_args") ?: throw d0_2("NativeLinkArgs not found")
            // Both suppliers wrap the same args and differ only in selector, 0 versus 1.
            val viewModelSupplier = r_2(args, 0)
            val argsSupplier = r_2(args, 1)
            // The application object fills two separate parameters of zd.a_2.
            zd.a_2(
                args.c,
                viewModelSupplier,
                argsSupplier,
                args.y,
                application,
                handle,
                application,
                args.w,
                args.z,
                args.x,
            ).U.get() as C_2
        }
    }
}

/*
 * Keeps one lazily created OneSignal instance and exposes it both as a_2 and as IServiceProvider.
 */
package app.notification.services

import Oa.a_2
import android.content.Context
import com.onesignal.common.services.IServiceProvider

internal object OneSignalServiceLocator {

    /**
     * lazy is synchronized by default, so the instance is built only once, on first access through
     * any of these members.
     */
    val providerLazy: Lazy<a_2> = lazy { com.onesignal.internal.a_2() }
    val provider: a_2 get() = providerLazy.value
    val coreServices: IServiceProvider get() = provider as IServiceProvider

    /**
     * Returns the Boolean result of initWithContext, which is called with null as its second
     * argument.
     */
    fun initialize(context: Context): Boolean =
        provider.initWithContext(context, null)
}

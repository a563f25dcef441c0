/*
 * Stores SubscriptionModel items under "subscriptions" through the PreferenceStore, and builds new
 * blank models with a factory. A "HYDRATE" replace first copies device fields from the stored copy
 * of the first push model.
 */
package app.subscriptions

import com.onesignal.common.modeling.l
import app.prefs.PreferenceStore

open class SubscriptionModelStore(
    prefs: PreferenceStore
) : l<SubscriptionModel>(
    object : () -> SubscriptionModel {
        override fun invoke() = SubscriptionModel()
    },
    "subscriptions",
    prefs,
) {
    override fun replaceAll(models: List<SubscriptionModel>, tag: String) {
        if (tag == "HYDRATE") {
            synchronized(models) {
                for (model in models) {
                    // The loop skips non-push models and stops at the first push model, even when
                    // no stored match exists.
                    val isPush = model.type == SubscriptionType.PUSH
                    if (!isPush) {
                        continue
                    }

                    // The lookup is by id, and when no model is stored the incoming one keeps its
                    // own values.
                    val item = get(model.id) as SubscriptionModel?
                    if (item != null) {
                        model.sdk = item.sdk
                        model.deviceOS = item.deviceOS
                        model.carrier = item.carrier
                        model.appVersion = item.appVersion
                        model.status = item.status
                    }

                    // only the first push subscription is updated
                    break
                }
                // The delegate call runs inside the lock, after the copy.
                super.replaceAll(models, tag)
            }
            return
        }
        super.replaceAll(models, tag)
    }
}

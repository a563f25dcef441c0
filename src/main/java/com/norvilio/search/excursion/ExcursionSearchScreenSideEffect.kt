/*
 * Sealed one-off actions for the excursion search screen: opening a web view or excursion detail
 * by URL, or one of three shop flows.
 */
package com.norvilio.search.excursion

sealed class ExcursionSearchScreenSideEffect {
    data class OpenWebView(val url: String) : ExcursionSearchScreenSideEffect()
    /**
     * The three shop variants carry no data, so each is a single shared instance.
     */
    data object OpenShopNewBuy : ExcursionSearchScreenSideEffect()
    data object OpenShopRenew : ExcursionSearchScreenSideEffect()
    data object OpenShop : ExcursionSearchScreenSideEffect()
    data class OpenExcursionDetail(val url: String, val title: String) : ExcursionSearchScreenSideEffect()
}

/*
 * Holds the excursion search URL, which is passed through Urls.api again on every read.
 */
package com.norvilio.search.excursion.network

import com.norvilio.core.Urls

object Endpoints {
    val SEARCH: String get() = Urls.api("https://excursions.example/api/v1/search")
}

package com.norvilio.search.excursion.network

/**
 * Every excursion search is posted to this single fixed URL.
 */
object Endpoints {
    const val SEARCH: String =
        "https://excursions.example/api/v1/search"
}

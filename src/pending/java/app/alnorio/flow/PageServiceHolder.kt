/*
 * Holds the shop API client that FetchPageFlow sends its product check requests through.
 */
package app.alnorio.flow

import shop.network.ShopApiClient

class PageServiceHolder(
    val service: ShopApiClient
)

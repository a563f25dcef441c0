/*
 * Holds the API client that CardLoadFlow uses to start payment sessions.
 */
package app.alnorio.flow

import shop.network.ShopApiClient

class LoadContext(
  val service: ShopApiClient,
)

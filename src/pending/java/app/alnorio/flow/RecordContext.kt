/*
 * Holds the API client that RecordLoadFlow uses to start voucher checkouts.
 */
package app.alnorio.flow

import shop.network.ShopApiClient

class RecordContext(
  val service: ShopApiClient,
)

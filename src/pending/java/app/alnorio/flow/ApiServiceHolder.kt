/*
 * Wraps a ShopApiClient so ServiceCallFlow can reach postTemporaryCart through one field.
 */
package app.alnorio.flow

import shop.network.ShopApiClient

class ApiServiceHolder(
    val service: ShopApiClient,
)

/*
 * Carries the additional-products loader that ProductListFlow hands to its collector.
 */
package app.alnorio.flow

import app.dispatch.AdditionalProductsLoader

class ProductRepositoryHolder(
    val productRepository: AdditionalProductsLoader
)

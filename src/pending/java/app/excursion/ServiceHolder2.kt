/*
 * Wraps an ExcursionApi so ServiceFetchCollector can reach it through one holder.
 */
package app.excursion

import app.excursions.network.ExcursionApi

class ServiceHolder2(val service: ExcursionApi)

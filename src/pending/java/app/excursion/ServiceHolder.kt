package app.excursion

import app.excursions.network.ExcursionApi

// Every variant keeps the service the same way.
class ServiceHolder(val service: ExcursionApi, variant: Int) {

}

/*
 * Runs startup in two stages: bootstrap calls each BootstrapService on the calling thread, and
 * scheduleStart starts each StartableService in turn on one new thread.
 */
package bootstrap

import app.di.ServiceContainer

class ServiceStarter(private val services: ServiceContainer) {
    fun bootstrap() {
        for (service in services.getAllServices(BootstrapService::class.java)) {
            service.bootstrap()
        }
    }

    // Starts all startable services on a background thread
    fun scheduleStart() {
        val t = Thread {
            for (service in services.getAllServices(StartableService::class.java)) {
                service.start()
            }
        }
        // Returns at once without waiting for the services to start.
        t.start()
    }
}

/*
 * String keys for the car, bicycle and public transport modes.
 */
package com.norvilio.constants

object TransportationTypes {
    const val CAR = "car"
    const val BICYCLE = "bicycle"
    const val PUBLIC_TRANSPORTATION = "publicTransportation"
}

/*
 * Lists the transport modes a leg can have, in declaration order from WALK to UNKNOWN.
 */
package app.filter

/**
 * Means of transport of one leg of a trip, as the trip service names them; any other name is
 * UNKNOWN.
 */
enum class TransportType {
    WALK,
    SUBWAY,
    S_TRAIN,
    CITY_TRAIN,
    CITY_BUS,
    REGIONAL_BUS,
    EXPRESS_BUS,
    FERRY,
    CABLE_CAR,
    TAXI,
    TRAMWAY,
    MOTORAIL,
    TRAIN,
    MISC,
    UNKNOWN,
}

/*
 * Five payment session states as plain constants; declaration order fixes each ordinal.
 */
package com.norvilio.navigation.navobjs

enum class PaymentSessionStatusNavArg {
    FAILED,
    CREATED,
    SUCCEEDED,
    COMPLETED,
    UNKNOWN
}

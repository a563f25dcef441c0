/*
 * Enum with two age groups, ADULT and CHILD.
 */
package com.norvilio.navigation.navobjs

enum class AgeGroupNavArg {
    ADULT, CHILD;
}

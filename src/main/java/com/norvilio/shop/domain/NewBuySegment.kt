/*
 * Names the two new-buy segments, adult and youth.
 */
package com.norvilio.shop.domain

enum class NewBuySegment {
    ADULT,
    YOUTH
}

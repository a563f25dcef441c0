/*
 * Three singleton cases, Email, Phone and Web, suited to exhaustive when matching.
 */
package com.norvilio.excursions.ui.excursion_detail.domain

sealed class ContactInfoType {

    object Email : ContactInfoType()
    object Phone : ContactInfoType()
    object Web : ContactInfoType()

}

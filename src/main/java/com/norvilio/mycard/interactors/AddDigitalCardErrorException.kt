/*
 * Exception carrying the service error's message, which may be null.
 */
package com.norvilio.mycard.interactors

class AddDigitalCardErrorException(
    val errorMsg: String?,
) : Exception(errorMsg)

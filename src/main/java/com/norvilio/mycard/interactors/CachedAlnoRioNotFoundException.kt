/*
 * Exception for a cached AlnoRio id that was not found; the message includes the id.
 */
package com.norvilio.mycard.interactors

class CachedAlnoRioNotFoundException(val id: Int) : Exception("Cached AlnoRio $id not found")

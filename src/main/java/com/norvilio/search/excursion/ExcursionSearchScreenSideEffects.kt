/*
 * Declares an empty class with no members or body.
 */
package com.norvilio.search.excursion

class ExcursionSearchScreenSideEffects

/*
 * Qualifier annotation that tells apart same-typed bindings; it is kept in bytecode but is not
 * visible at runtime.
 */
package com.norvilio.core.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Bridged

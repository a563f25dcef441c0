/*
 * Defines a JSR-330 scope annotation, kept at runtime, which AuthUserComponent carries.
 */
package com.norvilio.core.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthUserScope

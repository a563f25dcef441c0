/*
 * Source-only property marker, discarded at compilation and so invisible to runtime reflection.
 */
package com.peldelio.form

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY)
annotation class Rule

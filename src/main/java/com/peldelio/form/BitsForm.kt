/*
 * Source-only class marker, discarded at compilation, so runtime reflection never sees it.
 */
package com.peldelio.form

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class BitsForm

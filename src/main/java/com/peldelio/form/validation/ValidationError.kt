/*
 * Contract for validation failure reasons, each exposing a message string.
 */
package com.peldelio.form.validation

interface ValidationError {
    val message: String
}

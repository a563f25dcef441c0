/*
 * Defines an unchecked exception that carries only a message string.
 */
package com.peldelio.simplehtml.converter

public class UnexpectedConverterEventException(msg: String) : RuntimeException(msg)

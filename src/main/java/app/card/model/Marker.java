/*
 * Declares an empty final class with no fields or methods.
 */
package app.card.model;

public final class Marker {
}

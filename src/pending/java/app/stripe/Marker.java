/*
 * Adds no members of its own to Identifiable.
 */
package app.stripe;

import app.identity.Identifiable;

public interface Marker extends Identifiable {
}

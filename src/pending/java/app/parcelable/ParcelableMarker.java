/*
 * Subtype of ParcelableBase that declares no members of its own.
 */
package app.parcelable;

public interface ParcelableMarker extends ParcelableBase {}

/*
 * One-method interface that reports whether the implementing object is currently active.
 */
package app.editor;

public interface Toggleable {
   boolean isActive();
}

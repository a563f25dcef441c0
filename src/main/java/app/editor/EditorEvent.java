/*
 * Empty interface with no members, so implementers gain only the type.
 */
package app.editor;

public interface EditorEvent {
}

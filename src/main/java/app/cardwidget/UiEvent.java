/*
 * Memberless marker type; FlowEmitter casts its fallback emissions to it.
 */
package app.cardwidget;

public interface UiEvent {
}

/*
 * Holds only the list position of one draggable entry.
 */
package com.norvilio.mycard.reorder.components.dragdrop

data class DraggableItem(val index: Int)

/*
 * Marker type for drag-and-drop targets that are also delegatable Compose nodes.
 */
package app.dragdrop;

import androidx.compose.ui.node.DelegatableNode;

public interface DragTarget extends DelegatableNode {}

package app.dragdrop;

import nodes.DelegatableNode;

/**
 * Marker type for drag and drop receivers; it declares no members of its own.
 */
public interface DragTarget extends DelegatableNode {}

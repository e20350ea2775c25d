package util.set;

import java.util.Collection;
import java.util.Set;

/**
 * Marker type joining Set with qg.a_2; it declares no members of its own.
 */
public interface SetCollection<T> extends Set<T>, Collection<T>, kotlin.jvm.internal.markers.KMappedMarker {
}

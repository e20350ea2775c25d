package util.set;

import java.util.Collection;
import java.util.Set;

/**
 * Marker type joining Set with Kotlin's KMappedMarker; it declares no members of its own.
 */
public interface SetCollection<T> extends Set<T>, Collection<T>, kotlin.jvm.internal.markers.KMappedMarker {
}

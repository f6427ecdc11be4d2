/*
 * A raw java.util.List that also carries Kotlin's KMappedMarker marker interface.
 */
package collections;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ExtendedList extends List, KMappedMarker {}

package collections;

import java.util.List;

import markers.CollectionMarker;

/**
 * Raw List that also carries the collection marker type.
 */
public interface ExtendedList extends List, CollectionMarker {}

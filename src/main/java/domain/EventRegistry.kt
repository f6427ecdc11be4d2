package domain

/**
 * Where the tracker registers events; EventRepository stores them.
 */
interface EventRegistry

package config

/**
 * The consent module's defaults, made once for the process when ConsentManager first reads it.
 * ConsentManager only makes sure that it exists; nothing is read from it yet.
 */
object DefaultConfig

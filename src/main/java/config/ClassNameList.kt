package config

/**
 * Fully qualified names of the ad network modules that may be in the build; the ones whose class
 * loads are created.
 */
class ClassNameList(val classNames: List<String>)

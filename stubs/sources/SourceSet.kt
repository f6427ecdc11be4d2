// Stand-in for the Moloco SDK's config source wrapper: one source value.
package sources

class SourceSet(val source: Any?)

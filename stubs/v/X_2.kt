// Stand-in for the Moloco SDK's step that changes a media request before a retry; [kind] picks
// the downloader (12 the file one, 13 the stream one).
package v

class X_2(@JvmField val downloader: Any, @JvmField val kind: Int)

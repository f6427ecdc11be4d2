// Stand-in for the Moloco SDK's Android id provider, made on a context; the code reads nothing
// from it.
package identifiers

import android.content.Context

class AndroidIdProvider(val context: Context)

// Stand-in for the AndroidX Emoji2 helper of a TextView: it holds the view that emoji processing
// would be set up on; the code reads nothing from it.
package app.support

import android.widget.TextView

class TextViewHelper(val textView: TextView)

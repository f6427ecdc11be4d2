// Stand-in for an AndroidX Fragment internal (the animator effect of a fragment operation) that
// the code only casts to.
package androidx.fragment.app

class l_2

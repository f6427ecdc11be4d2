// Stand-in for customview-poolingcontainer's listener holder (androidx.customview.poolingcontainer),
// which the library keeps private: the listeners that a view's tag holds, told when a pooling
// container releases the view.
package pooling

import androidx.customview.poolingcontainer.PoolingContainerListener

class TagHolder {
    val listeners = ArrayList<PoolingContainerListener>()
}

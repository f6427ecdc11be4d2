// Stand-in for ComponentActivity.getDefaultViewModelCreationExtras() (activity 1.5; the served
// activity is 1.2): the application, the activity as owner, and the intent's extras.
package app.nativead

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

val ComponentActivity.defaultViewModelCreationExtras: CreationExtras
    get() = CreationExtras(
        mapOf(
            "application" to application,
            "owner" to this,
            "defaultArgs" to intent?.extras
        )
    )

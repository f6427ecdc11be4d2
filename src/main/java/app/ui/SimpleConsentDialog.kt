package app.ui

import app.dialog.ConsentDialog

/**
 * The plain consent dialog: kind 0 for the consent, 1 for the region.
 */
class SimpleConsentDialog(val kind: Int) : ConsentDialog

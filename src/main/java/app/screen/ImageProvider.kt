package app.screen

import android.content.Context

/**
 * The screen's context, which tells its resources and its orientation.
 */
class ImageProvider(val context: Context)

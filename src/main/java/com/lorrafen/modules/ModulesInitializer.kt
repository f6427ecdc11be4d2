/*
 * A ContentProvider used only to run ModuleRegistry.init with the application context when the
 * platform creates it; every data method is a stub returning null or 0.
 */
package com.lorrafen.modules

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import registry.ModuleRegistry

internal class ModulesInitializer : ContentProvider() {

    override fun onCreate(): Boolean {
        // context can be null here; init is then skipped, but onCreate still reports success.
        context?.let {
            ModuleRegistry.init(it.applicationContext)
        }

        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor?  = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun getType(uri: Uri): String?  = null
}

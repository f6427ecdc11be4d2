package db.config

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback

/**
 * Builder for a database configuration.
 */
@Suppress("unused")
class ConfigBuilder {
    val context: Context
    var databaseName: String? = null
    var callback: Callback? = null
    var noBackupDirectory = false
    var allowDataLoss: Boolean = false

    constructor(context: Context) {
        this.context = context

    }
    constructor(
        context: Context,
        databaseName: String?,
        callback: Callback,
        noBackupDirectory: Boolean,
        allowDataLoss: Boolean
    ) {
        this.context = context
        this.callback = callback
        this.databaseName = databaseName
        this.noBackupDirectory = noBackupDirectory
        this.allowDataLoss = allowDataLoss
    }
    /**
     * Creates a validated copy of this builder.
     *
     * @return a new [ConfigBuilder] with the same parameters
     *
     * @throws IllegalArgumentException if [callback] is null.
     *
     * @throws IllegalArgumentException if [noBackupDirectory] is `true` and
     * [databaseName] is `null` or empty.
     */
    fun build(): ConfigBuilder {
        // Checked before the name rule, so a missing callback is reported even when the name is
        // also invalid.
        val callback = callback ?: throw IllegalArgumentException(
            "Must set a callback to create the configuration."
        )
        // A null or empty name is accepted unless the no-backup directory is used.
        require(!(this.noBackupDirectory && (databaseName == null || databaseName!!.length == 0))) {
            ("Must set a non-null database name to a configuration that uses the no backup directory.")
        }

        // The copy always has a non-null callback; this builder itself is not modified.
        return ConfigBuilder(
           context,databaseName, callback, noBackupDirectory, allowDataLoss
        )
    }
}

package db.config

import androidx.sqlite.db.SupportSQLiteProgram

/**
 * A statement's SQL text, and how its arguments are bound to a compiled program.
 */
interface SqlQuery {
    fun getSql(): String

    fun bindTo(statement: SupportSQLiteProgram)
}

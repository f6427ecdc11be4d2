/*
 * Wraps a fixed SQL string as a query that has no arguments to bind.
 */
package db.config

import androidx.sqlite.db.SupportSQLiteProgram

class SimpleQuery(query: String) : SqlQuery {
    @JvmField
    val sql: String = query

    override fun getSql(): String {
        return sql
    }

    override fun bindTo(statement: SupportSQLiteProgram) {
        // no-op
    }
}

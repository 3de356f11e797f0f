/*
 * Builds SQL strings that add a column with a default value. For example,
 * createAddBooleanColumn("user", "vip", true) gives "ALTER TABLE user ADD COLUMN vip INTEGER NOT
 * NULL DEFAULT 1".
 */
package quateria.frame.room

object AMRoom {
    const val COLUMN_TYPE_INT = "INTEGER"

    fun <T> createAddColumnSql(tableName: String, columnName: String, type: String, value: T): String{
        return "ALTER TABLE $tableName ADD COLUMN $columnName $type default $value"
    }

    fun createAddBooleanColumn(tableName: String, columnName: String, value: Boolean): String{
        return "ALTER TABLE $tableName ADD COLUMN $columnName ${COLUMN_TYPE_INT} NOT NULL DEFAULT ${if(value) 1 else 0}"
    }
}

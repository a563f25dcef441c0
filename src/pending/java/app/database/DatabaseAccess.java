/*
 * Database operations whose parameter lists follow Android SQLiteDatabase's delete, insert,
 * insertOrThrow, query and update.
 */
package app.database;

import android.content.ContentValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DatabaseAccess {
    void delete(String tableName, String selection, String[] args);

    void insert(String tableName, String nullColumnHack, ContentValues values);

    void insertOrThrow(String tableName, String nullColumnHack, ContentValues values);

    /**
     * Returns nothing; rows reach the caller only through the reader callback, which receives a
     * DatabaseCursor.
     */
    void query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit,
            Function1<? super DatabaseCursor, Unit> reader);

    /**
     * The only operation returning a value, an int result.
     */
    int update(String table, ContentValues values, String whereClause, String[] whereArgs);
}

/*
 * Creates the chats table in the database named by the caller; on upgrade it drops the table and
 * recreates it, so stored messages are lost.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** chat.db: the chats table, whose columns ChatDao reads by position. */
public class ChatDatabaseHelper extends SQLiteOpenHelper {

    public ChatDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
            int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Readers take columns by position, so any new column belongs at the end of this list.
        db.execSQL("CREATE TABLE chats (_id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT, tuid TEXT,"
                + " nickname TEXT, msgcontent TEXT, msgtime TEXT, faceurl TEXT, sendtype TEXT,"
                + " pstatus TEXT, pk TEXT, hitype TEXT, hiurl TEXT, zdtype TEXT, zdword TEXT,"
                + " srcpath TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS chats");
        onCreate(db);
    }
}

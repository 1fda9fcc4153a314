/*
 * Stores chat messages in the chats table of chat.db as ChatMessage rows, each identified by owner
 * uuid, peer tuid and message pk. The constructor opens one writable connection, and every method
 * uses it until close(). The synchronized methods check isOpen first and return 0, -1 or an empty
 * list once the DAO is closed. The other methods use the connection directly. Reads map cursor
 * columns by position into ChatMessage.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ChatDao {

    private static String DB_NAME = "chat.db";

    private static int DB_VERSION = 9;

    private ChatDatabaseHelper dbHelper;

    private SQLiteDatabase db;

    public ChatDao(Context context) {
        dbHelper = new ChatDatabaseHelper(context, DB_NAME, null, DB_VERSION);
        // The single connection every method shares is opened here, once per instance, on the
        // calling thread.
        db = dbHelper.getWritableDatabase();
    }

    /**
     * Returns the number of rows changed. It is 0 when the database is closed or no row has this
     * uuid, tuid and pk.
     */
    public synchronized int updateStatus(String pstatus, String pk, String tuid,
            String uuid) {
        if (!db.isOpen()) {
            return 0;
        }
        ContentValues values = new ContentValues();
        values.put("pstatus", pstatus);
        // The missing spaces before AND still parse in SQLite, because ? ends the parameter token.
        // Arguments bind as uuid, tuid, pk, the reverse of the method's parameter order.
        return db.update("chats", values, "uuid=?AND tuid=?AND pk=? ",
                new String[] { uuid, tuid, pk });
    }

    /**
     * Rewrites a message's content type and text in one update. It is not synchronized and does no
     * isOpen check, so it must not run after close(), where SQLiteDatabase throws.
     */
    public int updateHitypeAndContent(String hitype,String content,String pk, String tuid,
            String uuid) {
        ContentValues values = new ContentValues();
        values.put("hitype", hitype);
        values.put("msgcontent", content);
        return db.update("chats", values, "uuid=?AND tuid=?AND pk=? ",
                new String[] { uuid, tuid, pk });
    }

    /**
     * Returns the oldest matching row by _id, or null when none match. Columns are read by
     * position: 0 is _id, then the fields in save order up to 14 for srcpath. Reordering the
     * table's columns would shift every field.
     */
    public ChatMessage findChat(String tuid, String uuid, String pk) {
        List<ChatMessage> chatList = new ArrayList<ChatMessage>();
        // Binds tuid, uuid, pk in the same order as its own parameters, unlike the update methods.
        Cursor c = db.query("chats", null, "tuid=?AND uuid=?AND pk=? ",
                new String[] { tuid, uuid, pk }, null, null, "_id ASC");
        c.moveToFirst();
        ChatMessage chat = null;
        // Only the first matching row is read
        while (!c.isAfterLast() && (c.getString(1) != null)) {
            chat = new ChatMessage();
            chat.setId(c.getString(0));
            chat.setUserId(c.getString(1));
            chat.setFriendId(c.getString(2));
            chat.setNickname(c.getString(3));
            chat.setContent(c.getString(4));
            chat.setTime(c.getString(5));
            chat.setHeadUrl(c.getString(6));
            chat.setType(c.getString(7));
            chat.setStatus(c.getString(8));
            chat.setMessageId(c.getString(9));
            chat.setContentType(c.getString(10));
            chat.setMediaUrl(c.getString(11));
            chat.setLinkType(c.getString(12));
            chat.setDescText(c.getString(13));
            chat.setFileName(c.getString(14));
            chatList.add(chat);
            break;
        }
        c.close();
        return chat;
    }

    /**
     * Returns the new row id, or -1 when the database is closed. SQLiteDatabase.insert also
     * returns -1 when the insert itself fails.
     */
    public synchronized Long save(ChatMessage chat) {
        if (!db.isOpen()) {
            return -1L;
        }
        Log.e("SaveUserInfo", chat + "");
        ContentValues values = new ContentValues();
        values.put("uuid", chat.getUserId());
        values.put("tuid", chat.getFriendId());
        values.put("nickname", chat.getNickname());
        values.put("msgcontent", chat.getContent());
        values.put("msgtime", chat.getTime());
        values.put("faceurl", chat.getHeadUrl());
        values.put("sendtype", chat.getType());
        values.put("pstatus", chat.getStatus());
        values.put("pk", chat.getMessageId());
        values.put("hitype", chat.getContentType());
        values.put("hiurl", chat.getMediaUrl());
        values.put("zdtype", chat.getLinkType());
        values.put("zdword", chat.getDescText());
        values.put("srcpath", chat.getFileName());
        Long rowId = db.insert("chats", "_id", values);
        Log.e("SaveUserInfo", rowId + "");
        return rowId;
    }

    /**
     * Takes column 6 (faceurl) from the earliest row with this tuid, whatever the owner uuid.
     * Returns null when no row matches.
     */
    public String findFaceUrl(String tuid) {
        Cursor c = db.query("chats", null, "tuid=?", new String[] { tuid },
                null, null, "_id ASC");
        c.moveToFirst();
        String faceUrl = null;
        while (!c.isAfterLast() && (c.getString(1) != null)) {
            faceUrl = c.getString(6);
            break;
        }
        c.close();
        return faceUrl;
    }

    /**
     * Returns one owner–peer conversation oldest first by _id, or an empty list when closed or
     * nothing matches. An empty cursor reports isAfterLast, so the loop never runs.
     */
    public synchronized List<ChatMessage> loadHistory(String uuid, String tuid) {
        List<ChatMessage> chatList = new ArrayList<ChatMessage>();
        if (!db.isOpen()) {
            return chatList;
        }
        Cursor c = db.query("chats", null, "uuid=?AND tuid=?", new String[] {
                uuid, tuid }, null, null, "_id ASC");
        c.moveToFirst();
        ChatMessage chat = null;
        // 游标自动扫描直到最后
        while (!c.isAfterLast() && (c.getString(1) != null)) {
            chat = new ChatMessage();
            chat.setId(c.getString(0));
            chat.setUserId(c.getString(1));
            chat.setFriendId(c.getString(2));
            chat.setNickname(c.getString(3));
            chat.setContent(c.getString(4));
            chat.setTime(c.getString(5));
            chat.setHeadUrl(c.getString(6));
            chat.setType(c.getString(7));
            chat.setStatus(c.getString(8));
            chat.setMessageId(c.getString(9));
            chat.setContentType(c.getString(10));
            chat.setMediaUrl(c.getString(11));
            chat.setLinkType(c.getString(12));
            chat.setDescText(c.getString(13));
            chat.setFileName(c.getString(14));
            chatList.add(chat);
            c.moveToNext();
        }
        c.close();
        return chatList;
    }

    /**
     * A screen closes its DAO when destroyed while its requests may still answer: the methods
     * those answers call wait for close() and then do nothing.
     */
    public synchronized void close() {
        // 关闭数据库
        db.close();
        dbHelper.close();
    }

    /**
     * Removes the whole conversation of the pair and returns the number of rows deleted, 0 if
     * there were none.
     */
    public int deleteChats(String uuid, String tuid) {
        return db.delete("chats", "uuid=?AND tuid=?", new String[] { uuid,
                tuid });
    }

    /** Deletes one message of the pair; returns the number of rows deleted. */
    public int deleteMessage(String uuid, String tuid, String pk) {
        return db.delete("chats", "uuid=?AND tuid=?AND pk=? ",
                new String[] { uuid, tuid, pk });
    }

    /** Sets the media URL (hiurl) of one message, e.g. once its upload has answered. */
    public synchronized int updateMediaUrl(String hiurl, String pk, String tuid,
            String uuid) {
        if (!db.isOpen()) {
            return 0;
        }
        ContentValues values = new ContentValues();
        values.put("hiurl", hiurl);
        return db.update("chats", values, "uuid=?AND tuid=?AND pk=? ",
                new String[] { uuid, tuid, pk });
    }

    /**
     * Like updateMediaUrl but without synchronization or an isOpen check.
     */
    public int updateSrcPath(String srcpath, String pk, String tuid,
            String uuid) {
        ContentValues values = new ContentValues();
        values.put("srcpath", srcpath);
        return db.update("chats", values, "uuid=?AND tuid=?AND pk=? ",
                new String[] { uuid, tuid, pk });
    }

    /**
     * moveToFirst returns false on an empty cursor, so the result is true exactly when some row
     * has this owner uuid.
     */
    public Boolean hasChats(String uuid) {
        Boolean found = false;
        Cursor c = db.query("chats", null, "uuid=?",
                new String[] { uuid }, null, null, null);
        found = c.moveToFirst();
        Log.e("HaveUserInfo", found.toString());
        c.close();
        return found;
    }
}

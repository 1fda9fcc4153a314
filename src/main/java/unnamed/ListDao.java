/*
 * Stores contact-list entries (InfoItem) in the lists table of list.db, identified by owner uuid,
 * peer id and type. It also reads a chats table through the same connection. The constructor opens
 * one writable connection that every method uses until close(). No method is synchronized or
 * checks isOpen, so calls made after close() throw. Reads map columns by position, with column 0
 * as _id.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ListDao {

    private static String DB_NAME = "list.db";

    private static int DB_VERSION = 9;

    private ListDatabaseHelper dbHelper;

    private SQLiteDatabase db;

    public ListDao(Context context) {
        dbHelper = new ListDatabaseHelper(context, DB_NAME, null, DB_VERSION);
        db = dbHelper.getWritableDatabase();
    }

    /**
     * Deletes one peer's entries under one type for the owner, and returns the count, which is
     * also logged.
     */
    public int deleteList(String uuid, String id, String type) {
        int deleted = db.delete("lists", "uuid=?AND id=?AND type=?", new String[] {
                uuid, id, type });
        Log.e("DelUserInfo", deleted + "");
        return deleted;
    }

    /**
     * Matches on uuid and id across all types, so a peer listed under several types is updated in
     * each.
     */
    public int updateUnreadAndTime(String unreadcount, String time, String id,
            String uuid) {
        ContentValues values = new ContentValues();
        values.put("unreadtotal", unreadcount);
        values.put("lasttime", time);
        return db.update("lists", values, "uuid=?AND id=?", new String[] {
                uuid, id });
    }

    /**
     * Returns the new row id, or -1 when SQLite reports a failure.
     */
    public Long insertList(InfoItem list) {
        ContentValues values = new ContentValues();
        values.put("uuid", list.getUuid());
        values.put("id", list.getId());
        values.put("nickname", list.getNickname());
        values.put("faceurl", list.getFaceUrl());
        values.put("province", list.getProvince());
        values.put("city", list.getCity());
        values.put("age", list.getAge());
        values.put("height", list.getHeight());
        values.put("marry", list.getMarry());
        values.put("lasttime", list.getLastTime());
        values.put("unreadtotal", list.getUnreadTotal());
        values.put("utype", list.getUtype());
        values.put("type", list.getType());
        values.put("time", list.getTime());
        values.put("vip", list.getVip());
        values.put("degree", list.getDegree());
        Long rowId = db.insert("lists", "_id", values);
        Log.e("SaveUserInfo", rowId + "");
        return rowId;
    }

    /**
     * Newest first by time. Column 13 is not read, so returned items have no type. The scan stops
     * at a row whose column 1 is null.
     */
    public List<InfoItem> findListsByUuid(String uuid) {
        List<InfoItem> listList = new ArrayList<InfoItem>();
        Cursor c = db.query("lists", null, "uuid=?", new String[] { uuid },
                null, null, "time DESC");
        c.moveToFirst();
        InfoItem list = null;
        // 游标自动扫描直到最后
        while (!c.isAfterLast() && (c.getString(1) != null)) {
            list = new InfoItem();
            list.setUuid(c.getString(1));
            list.setId(c.getString(2));
            list.setNickname(c.getString(3));
            list.setFaceUrl(c.getString(4));
            list.setProvince(c.getString(5));
            list.setCity(c.getString(6));
            list.setAge(c.getString(7));
            list.setHeight(c.getString(8));
            list.setMarry(c.getString(9));
            list.setLastTime(c.getString(10));
            list.setUnreadTotal(c.getString(11));
            list.setUtype(c.getString(12));
            list.setTime(c.getString(14));
            list.setVip(c.getString(15));
            list.setDegree(c.getString(16));
            listList.add(list);
            c.moveToNext();
        }
        c.close();
        return listList;
    }

    /**
     * Orders by unread count, then vip, then lasttime, all descending. Columns 13 and 14 are not
     * read, so type and time stay unset.
     */
    public List<InfoItem> findListsByType(String uuid, String type) {
        List<InfoItem> listList = new ArrayList<InfoItem>();
        Cursor c = db.query("lists", null, "uuid=?AND type=?", new String[] {
                uuid, type }, null, null,
                "unreadtotal DESC , vip DESC , lasttime DESC");
        c.moveToFirst();
        InfoItem list = null;
        // 游标自动扫描直到最后
        while (!c.isAfterLast() && (c.getString(1) != null)) {
            list = new InfoItem();
            list.setUuid(c.getString(1));
            list.setId(c.getString(2));
            list.setNickname(c.getString(3));
            list.setFaceUrl(c.getString(4));
            list.setProvince(c.getString(5));
            list.setCity(c.getString(6));
            list.setAge(c.getString(7));
            list.setHeight(c.getString(8));
            list.setMarry(c.getString(9));
            list.setLastTime(c.getString(10));
            list.setUnreadTotal(c.getString(11));
            list.setUtype(c.getString(12));
            list.setVip(c.getString(15));
            list.setDegree(c.getString(16));
            listList.add(list);
            c.moveToNext();
        }
        c.close();
        return listList;
    }

    /**
     * Closes the connection and then the helper; the instance cannot be reused afterwards.
     */
    public void close() {
        // 关闭数据库
        db.close();
        dbHelper.close();
    }

    /**
     * Matches puuid against the id column and uuid against uuid, changing the type of every row
     * for that pair.
     */
    public int updateListType(String type, String puuid, String uuid) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        return db.update("lists", values, "uuid=?AND id=?", new String[] {
                uuid, puuid });
    }

    /**
     * Returns the first matching row, or null. With no match, moveToFirst fails and reading column
     * 0 throws, so the catch closes the cursor and returns null.
     */
    public InfoItem findList(String uuid, String id) {
        InfoItem list = null;
        Cursor c = null;
        try {
            c = db.query("lists", null, "uuid=?AND id=?", new String[] {
                    uuid, id }, null, null, null);
            if (c == null) {
                return null;
            }
            c.moveToFirst();
            if (c.isNull(0)) {
                return null;
            }

            list = new InfoItem();
            list.setUuid(c.getString(1));
            list.setId(c.getString(2));
            list.setNickname(c.getString(3));
            list.setFaceUrl(c.getString(4));
            list.setProvince(c.getString(5));
            list.setCity(c.getString(6));
            list.setAge(c.getString(7));
            list.setHeight(c.getString(8));
            list.setMarry(c.getString(9));
            list.setLastTime(c.getString(10));
            list.setUnreadTotal(c.getString(11));
            list.setUtype(c.getString(12));
            list.setVip(c.getString(15));
            list.setDegree(c.getString(16));

            c.close();

        } catch (Exception e) {
            e.printStackTrace();
            if (c != null)
                c.close();
            return null;
        }

        return list;

    }

    /**
     * Reads column 6 of the earliest chats row in list.db for this tuid, or null when there is
     * none.
     */
    public String findFaceUrl(String tuid) {
        String faceUrl = null;
        List<ChatMessage> chatList = new ArrayList<ChatMessage>();
        Cursor c = db.query("chats", null, "tuid=?", new String[] { tuid },
                null, null, "_id ASC");
        c.moveToFirst();
        while (!c.isAfterLast() && (c.getString(1) != null)) {
            faceUrl = c.getString(6);
            break;
        }
        c.close();
        return faceUrl;
    }

    /**
     * True when the chats table in list.db has any row for this uuid.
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

    /**
     * Removes every entry of the owner across all peers and types, returning the count.
     */
    public int deleteListsByUuid(String uuid) {
        int deleted = db.delete("lists", "uuid=?", new String[] { uuid });
        return deleted;
    }
}

/*
 * Keeps the app's local SQLite store of cart and wish-list rows, reached through the one shared
 * instance from getInstance. Callers must call open() first, which sets the db field from the
 * inner SQLiteOpenHelper; that first open also runs its onCreate or onUpgrade to bring the schema
 * to version 4. The generic insert, update, delete and query methods then act on db by table name,
 * and the transaction methods wrap that same connection, so begin, mark success and end must run
 * in that order around the writes.
 */
package com.belvazo.patrons.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

@SuppressWarnings("WeakerAccess")
public class DatabaseHelper {

    /**
     * IF NOT EXISTS lets this run in onCreate and again in later upgrade steps without failing
     * when the table is already there; unlike the CartList table made in onCreate, it has a size
     * column.
     */
    private static final String TABLE_CARTITEM = "CREATE TABLE IF NOT EXISTS CartItem ( id INTEGER PRIMARY KEY AUTOINCREMENT, productId VARCHAR(255) , pName VARCHAR(255) , product_code VARCHAR(255), price VARCHAR(255), size VARCHAR(255), product_image_url VARCHAR(255), quantity INTEGER, mrp_price VARCHAR(255))";

    private static final String TABLE_WISHITEM = "CREATE TABLE IF NOT EXISTS WishItem ( id INTEGER PRIMARY KEY AUTOINCREMENT, productId VARCHAR(255) , pName VARCHAR(255) , product_code VARCHAR(255), price VARCHAR(255), size VARCHAR(255), product_image_url VARCHAR(255), quantity INTEGER, mrp_price VARCHAR(255))";

    private static final String DATABASE_NAME = "patrons.db";

    private static final int DATABASE_VERSION = 4;

    private static DatabaseHelper sInstance;

    private SQLiteDatabase db;

    private final InnerDatabase inner;

    private Context mcontext;
    public DatabaseHelper(Context context) {
        mcontext = context;
        inner = new InnerDatabase(mcontext, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Built from the application context so the shared instance does not hold an activity; the
     * first caller creates it, and later calls get the same object whatever context they pass.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DatabaseHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Returns this so calls can chain, e.g. getInstance(ctx).open().getAllValues(name). If opening
     * for writing throws SQLException, it logs the error and falls back to a readable handle, so
     * later writes on that handle can fail.
     */
    public DatabaseHelper open() {
        try {
            db = inner.getWritableDatabase();
        } catch (SQLException ex) {
            ex.printStackTrace();
            db = inner.getReadableDatabase();
        }
        return this;
    }

    // Leaves the database open; only checks its state.
    public void close() {
        db.isOpen();
    }

    public void begin_Transaction() {
        db.beginTransaction();

    }

    public void setTransaction_Success() {
        db.setTransactionSuccessful();
    }

    public void end_Transaction() {
        db.endTransaction();
    }

    /**
     * Reopens only when db was set by an earlier open() and has since closed, so open() must have
     * run once first. Returns the new row id, or -1 when the insert fails.
     */
    public long insertValues(String tablename, ContentValues ctvalues) {
        if (db != null) {
            if (!db.isOpen())
                open();
        }
        return db.insert(tablename, null, ctvalues);
    }


    public int updateValues(String tablename, ContentValues ctvalues,
                            String whereClause, String[] whereArgs) {
        if (db != null) {
            if (!db.isOpen())
                open();
        }
        return db.update(tablename, ctvalues, whereClause, whereArgs);
    }

    /**
     * Deletes every row; the table name is joined into the SQL as given, and any failure, such as
     * an unknown table, is caught and ignored.
     */
    public void deleteAllValues(String tablename) {
        if (db != null) {
            if (!db.isOpen())
                open();
        }
        try {
            db.execSQL("delete from " + tablename);
        } catch (Exception e) {
        }
    }

    /**
     * Returns a cursor already on its first row, or null when the table is empty, closing the
     * empty cursor first; a caller must check for null and close the cursor it gets.
     */
    public Cursor getAllValues(String tablename) {
        if (db != null) {
            if (!db.isOpen())
                open();
        }
        Cursor cur = db.query(tablename, null, null, null, null, null, null);
        if (cur.moveToFirst())
            return cur;
        else if (cur != null && !cur.isClosed())
            cur.close();
        return null;
    }

    public Cursor getRawQuery(String query) {
        if (db != null) {
            if (!db.isOpen())
                open();
        }
        return db.rawQuery(query, null);
    }

    public int deleteRowQuery(String table, String whereClause, String[] whereArgs) {
        if (db != null) {
            if (!db.isOpen())
                open();
        }
        return db.delete(table, whereClause, whereArgs);
    }

    class InnerDatabase extends SQLiteOpenHelper {
        Context mContext;

        public InnerDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
            mContext = context;
        }

        @Override
        public void onCreate(SQLiteDatabase database) {

            database.execSQL("CREATE TABLE IF NOT EXISTS CartList ( id INTEGER PRIMARY KEY AUTOINCREMENT, productId VARCHAR(255) , pName VARCHAR(255) , product_code VARCHAR(255), price VARCHAR(255), product_image_url VARCHAR(255), quantity INTEGER, mrp_price VARCHAR(255))");
            database.execSQL("CREATE TABLE IF NOT EXISTS WishList ( id INTEGER PRIMARY KEY AUTOINCREMENT, productId VARCHAR(255) , pName VARCHAR(255) , product_code VARCHAR(255), price VARCHAR(255), product_image_url VARCHAR(255), quantity INTEGER, mrp_price VARCHAR(255))");

            database.execSQL(TABLE_CARTITEM);
            database.execSQL(TABLE_WISHITEM);
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVer, int newVer) {

            // Cases fall through so every step from the old version onward runs.
            switch (oldVer) {
                // From version 1 the size column is added to both old tables, and then cases 2 and
                // 3 also run.
                case 1:
                    database.execSQL("ALTER TABLE CartList " + "ADD COLUMN size VARCHAR(20)");
                    database.execSQL("ALTER TABLE WishList " + "ADD COLUMN size VARCHAR(20)");
                case 2:
                    // The deletes run on the database being opened: the outer db field is still
                    // null while the helper is opening.
                    database.execSQL("delete from CartList");
                    database.execSQL("delete from WishList");
                    database.execSQL(TABLE_CARTITEM);
                    database.execSQL(TABLE_WISHITEM);
                case 3:
                    // Reached directly from version 3 or by falling through from 1 or 2; it
                    // empties CartItem and WishItem, and the creates after it only matter if those
                    // tables were missing.
                    database.execSQL("delete from CartItem");
                    database.execSQL("delete from WishItem");
                    database.execSQL(TABLE_CARTITEM);
                    database.execSQL(TABLE_WISHITEM);
                default:
                    break;
            }

        }
    }
}

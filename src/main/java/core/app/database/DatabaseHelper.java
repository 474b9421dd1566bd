/*
 * Opens the local "quotes.db" database at schema version 1. When the file is first created, it
 * makes the CategoryList table with three text columns for name, image and id.
 */
package core.app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database; the category screen stores each loaded item in CategoryList.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "quotes.db";

    public DatabaseHelper(Context context) {
        // The null factory means the default cursors are used.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs this only when the database does not exist yet.
        db.execSQL("CREATE TABLE CategoryList (catelistname TEXT, catelistimage TEXT, catelistid TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

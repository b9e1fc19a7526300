/*
 * Keeps bookmarks in one SQLite table of question, answer and topic rows, keyed by an
 * autoincrementing id. addquestions writes rows and deletedata removes them. getdata and
 * getalldata both go through read, which orders by id so bookmarks come back in the order they
 * were added. Lookups and deletes match the exact question text, so that text serves as the key,
 * though the table puts no unique constraint on it.
 */
package interview.coding.programming.codinginterview;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Holds the bookmarked questions with their answers and topics.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "bookmarks.db";
    private static final String TABLE_NAME = "questions";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT, answer TEXT, topic TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards every saved bookmark, because the table is dropped and
        // rebuilt empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void addquestions(String question, String answer, String topic) {
        ContentValues values = new ContentValues();
        values.put("question", question);
        values.put("answer", answer);
        values.put("topic", topic);
        getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    /**
     * Returns the saved question, or null when it isn't saved.
     */
    public Question getdata(String question) {
        // If the same question was added more than once, only its earliest row by id is returned.
        ArrayList<Question> found = read("question = ?", new String[]{question});
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Returns true when a row was deleted.
     */
    public boolean deletedata(String question) {
        return getWritableDatabase().delete(TABLE_NAME, "question = ?", new String[]{question}) > 0;
    }

    /**
     * Every saved question, oldest first.
     */
    public ArrayList<Question> getalldata() {
        return read(null, null);
    }

    private ArrayList<Question> read(String selection, String[] args) {
        ArrayList<Question> list = new ArrayList<>();
        // Columns are read back by position, so the projection order question, answer, topic must
        // match the order of the Question constructor's arguments.
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, new String[]{"question", "answer", "topic"}, selection, args, null, null, "id");
        while (cursor.moveToNext()) {
            list.add(new Question(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return list;
    }
}

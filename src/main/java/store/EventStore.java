package store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.core.DropRecord;

/** Events and counts of dropped events in a SQLite database; a null name keeps it in memory. */
public final class EventStore extends SQLiteOpenHelper {
    public EventStore(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY)");
        db.execSQL("CREATE TABLE dropped_events (log_source TEXT NOT NULL, reason TEXT NOT NULL, count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema.
    }

    public SQLiteDatabase database() {
        return getWritableDatabase();
    }

    /** Renders the ids as a parenthesised, comma-separated list for an IN clause: (1,2,3). */
    public static String toInList(Iterable ids) {
        StringBuilder list = new StringBuilder("(");
        for (Object id : ids) {
            if (list.length() > 1) {
                list.append(',');
            }
            list.append(id);
        }
        return list.append(')').toString();
    }

    /** Adds the record's count to the count kept for its source and reason. */
    public void record(DropRecord drop) {
        database().execSQL("INSERT INTO dropped_events VALUES (?, ?, ?) ON CONFLICT (log_source, reason) DO UPDATE SET count = count + excluded.count",
                new Object[]{drop.logSource, drop.reason.name(), drop.count});
    }
}

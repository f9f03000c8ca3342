package app.assistant;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app registry's state writes: kind 6 activates, kind 7 deactivates, only the bound app. */
@RunWith(RobolectricTestRunner.class)
public class AppStateStatementTest {
    private static int active(SQLiteDatabase db, String appId) {
        try (Cursor c = db.rawQuery("SELECT active FROM apps WHERE app_id = ?", new String[]{appId})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void writesOnlyTheBoundApp() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        AppRegistryStore store = new AppRegistryStore(db);
        db.execSQL("INSERT INTO apps (app_id, active) VALUES ('a', 1), ('b', 1), ('c', 0)");

        AppStateStatement deactivate = new AppStateStatement(store.database.statements, AppStateStatement.DEACTIVATE);
        deactivate.bindString("b", 1);
        assertEquals(1, deactivate.execute());
        assertEquals(1, active(db, "a"));
        assertEquals(0, active(db, "b"));

        AppStateStatement activate = new AppStateStatement(store.database.statements, AppStateStatement.ACTIVATE);
        activate.bindString("c", 1);
        assertEquals(1, activate.execute());
        assertEquals(1, active(db, "c"));

        AppStateStatement unknown = new AppStateStatement(store.database.statements, AppStateStatement.DEACTIVATE);
        unknown.bindString("nobody", 1);
        assertEquals(0, unknown.execute());
    }
}

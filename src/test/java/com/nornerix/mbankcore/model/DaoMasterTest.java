/*
 * Tests DaoMaster's table creation and removal, its dev open helper, and the identity scope of the
 * sessions it hands out. Most tests run on a throwaway in-memory SQLite database from
 * SQLiteDatabase.create(null); the helper tests use named files in the Robolectric app's database
 * folder. The static count and tables helpers measure results through raw SQL, so the checks do
 * not depend on the DAOs under test.
 */
package com.nornerix.mbankcore.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.nornerix.mbankcore.home.model.BankingService;
import com.nornerix.mbankcore.notice.NoticeDetail;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaoMasterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads column 0 of the first row, so the query must return exactly one numeric row, as a
     * count(*) does.
     */
    static long count(Database db, String sql) {
        try (Cursor cursor = db.rawQuery(sql, null)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    /**
     * Android adds android_metadata to databases it opens, so it is excluded and only schema
     * tables are counted, 21 here.
     */
    static long tables(Database db) {
        return count(db, "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name <> 'android_metadata'");
    }

    @Test
    public void createAllTablesMakesEveryTableAndOnlyTheLenientCallRepeats() {
        Database db = new StandardDatabase(SQLiteDatabase.create(null));
        DaoMaster.createAllTables(db, false);
        assertEquals(21, tables(db));
        // With the lenient flag the second create is a no-op and the count stays at 21; the strict
        // call fails because the tables already exist.
        DaoMaster.createAllTables(db, true);
        assertEquals(21, tables(db));
        assertThrows(SQLiteException.class, () -> DaoMaster.createAllTables(db, false));
    }

    @Test
    public void dropAllTablesRemovesThemAndOnlyTheLenientCallSkipsMissingOnes() {
        Database db = new StandardDatabase(SQLiteDatabase.create(null));
        DaoMaster.createAllTables(db, false);
        DaoMaster.dropAllTables(db, false);
        assertEquals(0, tables(db));
        // Dropping with the lenient flag succeeds on an empty schema; the strict drop then fails
        // on the first missing table.
        DaoMaster.dropAllTables(db, true);
        assertThrows(SQLiteException.class, () -> DaoMaster.dropAllTables(db, false));
    }

    @Test
    public void devOpenHelperCreatesANewFileAtVersion7() {
        // A new file goes through the create path, giving all 21 tables and user version 7.
        Database db = new DaoMaster.DevOpenHelper(context, "created.db").getWritableDb();
        assertEquals(21, tables(db));
        assertEquals(7, ((StandardDatabase) db).getSQLiteDatabase().getVersion());
    }

    @Test
    public void devOpenHelperRebuildsEveryTableOfAnOlderFile() {
        // Builds a version 6 file whose NOTICE_DETAIL has an extra TITLE column and one row, so
        // opening it at version 7 runs the upgrade.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old.db"), null);
        old.execSQL("CREATE TABLE \"NOTICE_DETAIL\" (\"_id\" INTEGER PRIMARY KEY, \"TITLE\" TEXT)");
        old.execSQL("INSERT INTO \"NOTICE_DETAIL\" VALUES (1, 'old')");
        old.setVersion(6);
        old.close();

        Database db = new DaoMaster.DevOpenHelper(context, "old.db").getWritableDb();
        assertEquals(21, tables(db));
        assertEquals(0, count(db, "SELECT count(*) FROM NOTICE_DETAIL"));
        assertEquals(1, count(db, "SELECT count(*) FROM pragma_table_info('NOTICE_DETAIL')"));
        assertEquals(7, ((StandardDatabase) db).getSQLiteDatabase().getVersion());
    }

    @Test
    public void sessionsOfEitherMasterKeepTheScopeTheyAreGiven() {
        SQLiteDatabase sqlite = SQLiteDatabase.create(null);
        DaoMaster.createAllTables(new StandardDatabase(sqlite), false);
        // Both constructors, raw SQLiteDatabase and greenDAO wrapper, must give sessions with the
        // same behaviour.
        for (DaoMaster master : new DaoMaster[] {new DaoMaster(sqlite), new DaoMaster(new StandardDatabase(sqlite))}) {
            DaoSession scoped = master.newSession();
            // insertOrReplace with a fixed key 1 lets the second loop pass overwrite the row
            // instead of failing on a duplicate key.
            long key = scoped.insertOrReplace(new BankDetail(1L));
            scoped.clear();
            // The default scope caches the first load, so the second load returns the same object.
            assertSame(scoped.load(BankDetail.class, key), scoped.load(BankDetail.class, key));
            DaoSession unscoped = master.newSession(IdentityScopeType.None);
            // With IdentityScopeType.None every load builds a new object.
            assertNotSame(unscoped.load(BankDetail.class, key), unscoped.load(BankDetail.class, key));
        }
    }

    @Test
    public void devSessionsOnOneFileShareRowsButNotObjects() {
        // Two sessions on one file read the same rows but keep separate caches, so the loaded
        // notice equals the inserted one by id but is a different object.
        DaoSession first = DaoMaster.newDevSession(context, "mbank.db");
        NoticeDetail notice = new NoticeDetail();
        long noticeKey = first.insert(notice);
        long serviceKey = first.insert(new BankingService());

        DaoSession second = DaoMaster.newDevSession(context, "mbank.db");
        NoticeDetail loaded = second.load(NoticeDetail.class, noticeKey);
        assertEquals(notice.getId(), loaded.getId());
        assertNotSame(notice, loaded);
        assertEquals(Long.valueOf(serviceKey), second.load(BankingService.class, serviceKey).getId());
    }
}

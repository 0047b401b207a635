/*
 * Sets up the local SQLite schema of 21 entity tables through greenDAO and hands out sessions for
 * it. The static createAllTables and dropAllTables run each DAO's table statement from one fixed
 * list, and the OpenHelper classes call them when the Android helper creates or upgrades the
 * database file, with SCHEMA_VERSION deciding which happens. The DaoMaster constructor registers
 * every DAO class into the inherited daoConfigMap, and newSession passes that map and the shared
 * database to a DaoSession, so the DAO list here must match the one there. Usual order: open a
 * helper, wrap its database in a DaoMaster, then call newSession.
 */
package com.nornerix.mbankcore.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 7): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to every helper constructor below; when a stored file carries a lower version the
     * helper calls onUpgrade, e.g. a file at 6 opened with 7 gives onUpgrade(db, 6, 7).
     */
    public static final int SCHEMA_VERSION = 7;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false each statement is a plain CREATE TABLE, so a table that already
        // exists makes the call throw; onCreate can pass false because it runs on a newly created
        // file.
        NoticeDetailDao.createTable(db, ifNotExists);
        CustomerDetail2Dao.createTable(db, ifNotExists);
        ShortCodeResponseDao.createTable(db, ifNotExists);
        BannerDetailDao.createTable(db, ifNotExists);
        CardLessBankDao.createTable(db, ifNotExists);
        CityDetailDao.createTable(db, ifNotExists);
        BeneficiaryDetailDao.createTable(db, ifNotExists);
        TokenResponseDao.createTable(db, ifNotExists);
        SmsTokenDetailsDao.createTable(db, ifNotExists);
        ServiceDetailDao.createTable(db, ifNotExists);
        WalletDetailDao.createTable(db, ifNotExists);
        KhanePaniCounterDao.createTable(db, ifNotExists);
        NeaOfficeDao.createTable(db, ifNotExists);
        BankDetailDao.createTable(db, ifNotExists);
        VerifyResponseDao.createTable(db, ifNotExists);
        AirlinesNationalityDao.createTable(db, ifNotExists);
        AirlinesSectorDao.createTable(db, ifNotExists);
        StateDetailDao.createTable(db, ifNotExists);
        AccountDetailDao.createTable(db, ifNotExists);
        BranchDetailDao.createTable(db, ifNotExists);
        BankingServiceDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true a table absent from the file is skipped instead of throwing, so an
        // upgrade from an older schema that lacks some of these tables still completes.
        NoticeDetailDao.dropTable(db, ifExists);
        CustomerDetail2Dao.dropTable(db, ifExists);
        ShortCodeResponseDao.dropTable(db, ifExists);
        BannerDetailDao.dropTable(db, ifExists);
        CardLessBankDao.dropTable(db, ifExists);
        CityDetailDao.dropTable(db, ifExists);
        BeneficiaryDetailDao.dropTable(db, ifExists);
        TokenResponseDao.dropTable(db, ifExists);
        SmsTokenDetailsDao.dropTable(db, ifExists);
        ServiceDetailDao.dropTable(db, ifExists);
        WalletDetailDao.dropTable(db, ifExists);
        KhanePaniCounterDao.dropTable(db, ifExists);
        NeaOfficeDao.dropTable(db, ifExists);
        BankDetailDao.dropTable(db, ifExists);
        VerifyResponseDao.dropTable(db, ifExists);
        AirlinesNationalityDao.dropTable(db, ifExists);
        AirlinesSectorDao.dropTable(db, ifExists);
        StateDetailDao.dropTable(db, ifExists);
        AccountDetailDao.dropTable(db, ifExists);
        BranchDetailDao.dropTable(db, ifExists);
        BankingServiceDao.dropTable(db, ifExists);
    }

    /**
     * Leaves onUpgrade abstract, so every concrete helper must choose how a version change is
     * handled; both constructors pin the version to SCHEMA_VERSION.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs inside the helper's creation call, so all 21 tables appear together on first
            // open.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping first and then calling onCreate rebuilds every table empty at the new
            // version, so any stored rows are gone afterwards.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig to daoConfigMap keyed by DAO class; DaoSession looks
        // up these exact keys, so a DAO left out here makes that lookup return null and the
        // session constructor fail.
        registerDaoClass(NoticeDetailDao.class);
        registerDaoClass(CustomerDetail2Dao.class);
        registerDaoClass(ShortCodeResponseDao.class);
        registerDaoClass(BannerDetailDao.class);
        registerDaoClass(CardLessBankDao.class);
        registerDaoClass(CityDetailDao.class);
        registerDaoClass(BeneficiaryDetailDao.class);
        registerDaoClass(TokenResponseDao.class);
        registerDaoClass(SmsTokenDetailsDao.class);
        registerDaoClass(ServiceDetailDao.class);
        registerDaoClass(WalletDetailDao.class);
        registerDaoClass(KhanePaniCounterDao.class);
        registerDaoClass(NeaOfficeDao.class);
        registerDaoClass(BankDetailDao.class);
        registerDaoClass(VerifyResponseDao.class);
        registerDaoClass(AirlinesNationalityDao.class);
        registerDaoClass(AirlinesSectorDao.class);
        registerDaoClass(StateDetailDao.class);
        registerDaoClass(AccountDetailDao.class);
        registerDaoClass(BranchDetailDao.class);
        registerDaoClass(BankingServiceDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key for this session, so reading the same row
        // twice yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Builds a new DevOpenHelper on each call and opens the database writable, which is when
        // onCreate or onUpgrade runs if needed.
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
}

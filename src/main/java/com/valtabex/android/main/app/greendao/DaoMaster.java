/*
 * Sets up the greenDAO schema, version 1, whose only table is TEXT_MESSAGE_ENTITY. The static
 * helpers create or drop that table through TextMessageEntityDao. OpenHelper builds the table when
 * the database is first created, and DevOpenHelper handles a version change by dropping and
 * rebuilding it. Constructing DaoMaster over an open Database registers the DAO config that each
 * newSession hands to a new DaoSession.
 */
package com.valtabex.android.main.app.greendao;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        TextMessageEntityDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        TextMessageEntityDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is passed because onCreate runs only when the database file is first created,
            // so the table cannot exist yet.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true lets the drop pass even if the table is missing. onCreate then
            // rebuilds it empty, so every stored message is lost on a version change.
            dropAllTables(db, true);
            onCreate(db);
        }
    }


    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registering fills daoConfigMap for TextMessageEntityDao. Without it, DaoSession's lookup
        // of that config would find nothing and construction would fail.
        registerDaoClass(TextMessageEntityDao.class);
    }

    public DaoSession newSession() {
        // IdentityScopeType.Session makes the session cache loaded entities, so repeated loads of
        // one id within it return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}

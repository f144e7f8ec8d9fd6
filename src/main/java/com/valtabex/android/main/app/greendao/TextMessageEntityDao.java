/*
 * Maps TextMessageEntity objects to rows of the 21-column TEXT_MESSAGE_ENTITY table. Properties
 * fixes each column's ordinal, field name and column name, and createTable and dropTable issue the
 * DDL. The two bindValues overloads write an entity into statement parameters 1 to 21 in ordinal
 * order. The readEntity methods read cursor columns offset+0 to offset+20 back in the same order.
 * The greenDAO base class calls these hooks, and updateKeyAfterInsert writes the new row id back
 * into the entity.
 */
package com.valtabex.android.main.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key matches the nullable _id column, so an entity with a null id has its key assigned
 * on insert.
 */
public class TextMessageEntityDao extends AbstractDao<TextMessageEntity, Long> {

    /**
     * Must match the table name written literally in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "TEXT_MESSAGE_ENTITY";

    /**
     * Properties of entity TextMessageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks _id as the primary key. Each ordinal must equal the
         * cursor offset used in readEntity and the bind position minus one in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * userID and meID are ints in INTEGER columns; bindValues widens them with bindLong and
         * readEntity narrows them back with getInt.
         */
        public final static Property UserID = new Property(1, int.class, "userID", false, "USER_ID");
        public final static Property MeID = new Property(2, int.class, "meID", false, "ME_ID");
        /**
         * time is a long, so it is read with getLong like id, not with getInt like the other
         * numeric fields.
         */
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
        public final static Property Message_info = new Property(4, String.class, "message_info", false, "MESSAGE_INFO");
        public final static Property Message_type = new Property(5, int.class, "message_type", false, "MESSAGE_TYPE");
        public final static Property Image_url = new Property(6, String.class, "image_url", false, "IMAGE_URL");
        public final static Property Nick_name = new Property(7, String.class, "nick_name", false, "NICK_NAME");
        public final static Property Portrait = new Property(8, String.class, "portrait", false, "PORTRAIT");
        public final static Property Followed = new Property(9, int.class, "followed", false, "FOLLOWED");
        public final static Property Age = new Property(10, int.class, "age", false, "AGE");
        public final static Property Read = new Property(11, int.class, "read", false, "READ");
        public final static Property Nationality = new Property(12, String.class, "nationality", false, "NATIONALITY");
        public final static Property About_me = new Property(13, String.class, "about_me", false, "ABOUT_ME");
        public final static Property Online = new Property(14, int.class, "online", false, "ONLINE");
        public final static Property Self = new Property(15, int.class, "self", false, "SELF");
        public final static Property Date = new Property(16, String.class, "date", false, "DATE");
        public final static Property Other_nick_name = new Property(17, String.class, "other_nick_name", false, "OTHER_NICK_NAME");
        public final static Property Other_portrait = new Property(18, String.class, "other_portrait", false, "OTHER_PORTRAIT");
        public final static Property During = new Property(19, int.class, "during", false, "DURING");
        /**
         * A boolean with no boolean column type; it is stored as INTEGER 1 or 0.
         */
        public final static Property Is_vip = new Property(20, boolean.class, "is_vip", false, "IS_VIP");
    }


    /**
     * DaoSession passes its cloned config and itself, so the base class works on that session's
     * identity scope.
     */
    public TextMessageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "TEXT_MESSAGE_ENTITY"
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL INTEGER columns and String fields nullable TEXT. "_id"
        // INTEGER PRIMARY KEY aliases SQLite's rowid, so inserting a NULL id gets a fresh row id.
        db.execSQL("CREATE TABLE " + constraint + "\"TEXT_MESSAGE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userID
                "\"ME_ID\" INTEGER NOT NULL ," + // 2: meID
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"MESSAGE_INFO\" TEXT," + // 4: message_info
                "\"MESSAGE_TYPE\" INTEGER NOT NULL ," + // 5: message_type
                "\"IMAGE_URL\" TEXT," + // 6: image_url
                "\"NICK_NAME\" TEXT," + // 7: nick_name
                "\"PORTRAIT\" TEXT," + // 8: portrait
                "\"FOLLOWED\" INTEGER NOT NULL ," + // 9: followed
                "\"AGE\" INTEGER NOT NULL ," + // 10: age
                "\"READ\" INTEGER NOT NULL ," + // 11: read
                "\"NATIONALITY\" TEXT," + // 12: nationality
                "\"ABOUT_ME\" TEXT," + // 13: about_me
                "\"ONLINE\" INTEGER NOT NULL ," + // 14: online
                "\"SELF\" INTEGER NOT NULL ," + // 15: self
                "\"DATE\" TEXT," + // 16: date
                "\"OTHER_NICK_NAME\" TEXT," + // 17: other_nick_name
                "\"OTHER_PORTRAIT\" TEXT," + // 18: other_portrait
                "\"DURING\" INTEGER NOT NULL ," + // 19: during
                "\"IS_VIP\" INTEGER NOT NULL );"); // 20: is_vip
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this is DROP TABLE IF EXISTS "TEXT_MESSAGE_ENTITY", the form
        // DevOpenHelper uses.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEXT_MESSAGE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds fields to 1-based parameters, parameter n holding Properties ordinal n-1. Clearing
     * first matters because skipped nulls are not bound. An unbound parameter must read as NULL,
     * and clearing stops a value bound for an earlier entity from staying in place.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TextMessageEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, letting SQLite assign the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound every time because their columns are NOT NULL.
        stmt.bindLong(2, entity.getUserID());
        stmt.bindLong(3, entity.getMeID());
        stmt.bindLong(4, entity.getTime());
 
        // Nullable strings are bound only when present; a skipped one stays NULL in its TEXT
        // column.
        String message_info = entity.getMessageInfo();
        if (message_info != null) {
            stmt.bindString(5, message_info);
        }
        stmt.bindLong(6, entity.getMessageType());
 
        String image_url = entity.getImageUrl();
        if (image_url != null) {
            stmt.bindString(7, image_url);
        }
 
        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(8, nick_name);
        }
 
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(9, portrait);
        }
        stmt.bindLong(10, entity.getFollowed());
        stmt.bindLong(11, entity.getAge());
        stmt.bindLong(12, entity.getRead());
 
        String nationality = entity.getNationality();
        if (nationality != null) {
            stmt.bindString(13, nationality);
        }
 
        String about_me = entity.getAbout_me();
        if (about_me != null) {
            stmt.bindString(14, about_me);
        }
        stmt.bindLong(15, entity.getOnline());
        stmt.bindLong(16, entity.getSelf());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(17, date);
        }
 
        String other_nick_name = entity.getOtherNickName();
        if (other_nick_name != null) {
            stmt.bindString(18, other_nick_name);
        }
 
        String other_portrait = entity.getOtherPortrait();
        if (other_portrait != null) {
            stmt.bindString(19, other_portrait);
        }
        stmt.bindLong(20, entity.getDuring());
        // Writes is_vip as 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(21, entity.isVip() ? 1L: 0L);
    }

    /**
     * Same positions and null handling as the SQLiteStatement overload, through greenDAO's
     * Database statement type. A change to one overload must be made to the other, or rows written
     * by the two paths will differ.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TextMessageEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserID());
        stmt.bindLong(3, entity.getMeID());
        stmt.bindLong(4, entity.getTime());
 
        String message_info = entity.getMessageInfo();
        if (message_info != null) {
            stmt.bindString(5, message_info);
        }
        stmt.bindLong(6, entity.getMessageType());
 
        String image_url = entity.getImageUrl();
        if (image_url != null) {
            stmt.bindString(7, image_url);
        }
 
        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(8, nick_name);
        }
 
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(9, portrait);
        }
        stmt.bindLong(10, entity.getFollowed());
        stmt.bindLong(11, entity.getAge());
        stmt.bindLong(12, entity.getRead());
 
        String nationality = entity.getNationality();
        if (nationality != null) {
            stmt.bindString(13, nationality);
        }
 
        String about_me = entity.getAbout_me();
        if (about_me != null) {
            stmt.bindString(14, about_me);
        }
        stmt.bindLong(15, entity.getOnline());
        stmt.bindLong(16, entity.getSelf());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(17, date);
        }
 
        String other_nick_name = entity.getOtherNickName();
        if (other_nick_name != null) {
            stmt.bindString(18, other_nick_name);
        }
 
        String other_portrait = entity.getOtherPortrait();
        if (other_portrait != null) {
            stmt.bindString(19, other_portrait);
        }
        stmt.bindLong(20, entity.getDuring());
        stmt.bindLong(21, entity.isVip() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is the first
        // of them. A NULL there gives a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TextMessageEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must line up with the
        // Properties ordinals. For example, with offset 0 message_type comes from column 5 and
        // is_vip from column 20. Nullable TEXT columns map NULL to null, while NOT NULL columns
        // are read directly.
        TextMessageEntity entity = new TextMessageEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userID
            cursor.getInt(offset + 2), // meID
            cursor.getLong(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // message_info
            cursor.getInt(offset + 5), // message_type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // image_url
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nick_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // portrait
            cursor.getInt(offset + 9), // followed
            cursor.getInt(offset + 10), // age
            cursor.getInt(offset + 11), // read
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // nationality
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // about_me
            cursor.getInt(offset + 14), // online
            cursor.getInt(offset + 15), // self
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // date
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // other_nick_name
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // other_portrait
            cursor.getInt(offset + 19), // during
            cursor.getShort(offset + 20) != 0 // is_vip
        );
        return entity;
    }
    
    /**
     * Overwrites every field of the given entity, id included, so nothing from its earlier state
     * survives the call.
     */
    @Override
    public void readEntity(Cursor cursor, TextMessageEntity entity, int offset) {
        // Same columns and null handling as readEntity(Cursor, int), written into an existing
        // entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserID(cursor.getInt(offset + 1));
        entity.setMeID(cursor.getInt(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
        entity.setMessageInfo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMessageType(cursor.getInt(offset + 5));
        entity.setImageUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNick_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPortrait(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFollowed(cursor.getInt(offset + 9));
        entity.setAge(cursor.getInt(offset + 10));
        entity.setRead(cursor.getInt(offset + 11));
        entity.setNationality(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAbout_me(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOnline(cursor.getInt(offset + 14));
        entity.setSelf(cursor.getInt(offset + 15));
        entity.setDate(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setOtherNickName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setOtherPortrait(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDuring(cursor.getInt(offset + 19));
        // Any nonzero stored value becomes true, matching the 1 or 0 written by bindValues.
        entity.setVip(cursor.getShort(offset + 20) != 0);
    }
    
    @Override
    protected final Long updateKeyAfterInsert(TextMessageEntity entity, long rowId) {
        // Copies SQLite's new row id into the entity, so later updates and deletes address its
        // row, and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TextMessageEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TextMessageEntity entity) {
        // An entity whose id is still null counts as not yet stored, such as a message built in
        // code before its first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

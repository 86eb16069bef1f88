/*
 * Maps BannerListBean objects to rows of the BANNER_LIST_BEAN SQLite table for greenDAO, with a
 * nullable auto-increment id key and two text columns. createTable and dropTable manage the
 * schema. The two bindValues methods write an entity into an insert or update statement, and
 * readKey and readEntity rebuild keys and entities from cursor columns starting at a given offset.
 * Column order is shared by Properties, the CREATE statement, the bind indexes and the cursor
 * offsets, so all four must change together.
 */
package com.zenreren.shopingphone.model.bean.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenreren.shopingphone.model.bean.greendao.bean.BannerListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BannerListBeanDao extends AbstractDao<BannerListBean, Long> {

    public static final String TABLENAME = "BANNER_LIST_BEAN";

    /**
     * Properties of entity BannerListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make id the key column, stored under the column name
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BannerUrl = new Property(1, String.class, "bannerUrl", false, "BANNER_URL");
        public final static Property StrUrl = new Property(2, String.class, "strUrl", false, "STR_URL");
    }

    public BannerListBeanDao(DaoConfig config) {
        super(config);
    }

    public BannerListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BANNER_LIST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BANNER_URL\" TEXT," + // 1: bannerUrl
                "\"STR_URL\" TEXT);"); // 2: strUrl
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BANNER_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BannerListBean entity) {
        // The statement is reused across entities and a null field skips its bind, so clearing
        // first leaves that index NULL instead of holding the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, so property ordinal 0 binds at index 1; leaving id unbound
            // inserts NULL and lets AUTOINCREMENT assign the key.
            stmt.bindLong(1, id);
        }

        String bannerUrl = entity.getBannerUrl();
        if (bannerUrl != null) {
            stmt.bindString(2, bannerUrl);
        }

        String strUrl = entity.getStrUrl();
        if (strUrl != null) {
            stmt.bindString(3, strUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BannerListBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String bannerUrl = entity.getBannerUrl();
        if (bannerUrl != null) {
            stmt.bindString(2, bannerUrl);
        }

        String strUrl = entity.getStrUrl();
        if (strUrl != null) {
            stmt.bindString(3, strUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0; a NULL column yields a null key instead of calling
        // getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BannerListBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor: with offset 3, id comes from
        // column 3, bannerUrl from 4 and strUrl from 5.
        BannerListBean entity = new BannerListBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bannerUrl
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // strUrl
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BannerListBean entity, int offset) {
        // Refills an existing entity in place, overwriting every field and setting it to null
        // where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBannerUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStrUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(BannerListBean entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so a bean inserted with a null
        // id carries its key afterward.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BannerListBean entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BannerListBean entity) {
        // False exactly when id is null, the state in which bindValues leaves the key for
        // AUTOINCREMENT to fill.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls be made for this entity type.
        return true;
    }

}

/*
 * Holds one session's TextMessageEntityDao, built from its own copy of the master's config so each
 * session gets a separate identity scope. saveMessage inserts a message or replaces the row with
 * the same id through that DAO.
 */
package com.valtabex.android.main.app.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig textMessageEntityDaoConfig;

    private final TextMessageEntityDao textMessageEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the config in the master's map, which
        // later sessions copy again.
        textMessageEntityDaoConfig = daoConfigMap.get(TextMessageEntityDao.class).clone();
        textMessageEntityDaoConfig.initIdentityScope(type);

        textMessageEntityDao = new TextMessageEntityDao(textMessageEntityDaoConfig, this);

        // Registering by entity class lets the base session's generic insert, load and delete
        // calls find this DAO.
        registerDao(TextMessageEntity.class, textMessageEntityDao);
    }
    
    public TextMessageEntityDao getTextMessageEntityDao() {
        return textMessageEntityDao;
    }

    /**
     * Inserts the message, or replaces the stored row with the same id.
     */
    public long saveMessage(TextMessageEntity entity) {
        return textMessageEntityDao.insertOrReplace(entity);
    }

}

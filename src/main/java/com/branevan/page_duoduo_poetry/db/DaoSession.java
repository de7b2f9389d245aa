/*
 * Builds one session over a database for the single entity type PoetryInfo. It clones the
 * PoetryInfoDao config that the master registered and gives the clone an identity scope of the
 * requested type. It then wraps the clone in the DAO that this session hands out and registers for
 * PoetryInfo.
 */
package com.branevan.page_duoduo_poetry.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.branevan.page_duoduo_poetry.PoetryInfo;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig poetryInfoDaoConfig;

    private final PoetryInfoDao poetryInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning lets initIdentityScope act on this session's own copy rather than on the config
        // held in the master's map for all sessions.
        poetryInfoDaoConfig = daoConfigMap.get(PoetryInfoDao.class).clone();
        poetryInfoDaoConfig.initIdentityScope(type);

        poetryInfoDao = new PoetryInfoDao(poetryInfoDaoConfig, this);

        registerDao(PoetryInfo.class, poetryInfoDao);
    }

    public PoetryInfoDao getPoetryInfoDao() {
        return poetryInfoDao;
    }

}

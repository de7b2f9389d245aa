/*
 * Creates one session over the database. It copies the IdiomBeanDao configuration that the master
 * supplies, gives the copy an identity scope of the requested type, builds the DAO on that copy
 * and registers it for IdiomBean.
 */
package com.branevan.page_duoduo_idiom.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.branevan.page_duoduo_idiom.IdiomBean;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig idiomBeanDaoConfig;

    private final IdiomBeanDao idiomBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set on the next line on this session's copy only, not
        // on the map entry that every other session starts from.
        idiomBeanDaoConfig = daoConfigMap.get(IdiomBeanDao.class).clone();
        idiomBeanDaoConfig.initIdentityScope(type);

        idiomBeanDao = new IdiomBeanDao(idiomBeanDaoConfig, this);

        registerDao(IdiomBean.class, idiomBeanDao);
    }

    public IdiomBeanDao getIdiomBeanDao() {
        return idiomBeanDao;
    }

}

/*
 * Builds the one BannerListBeanDao for a database connection and registers it with the session, so
 * generic session calls for BannerListBean reach it. The DAO's config is cloned from the shared
 * map and given its own identity scope of the requested type, and clear empties that scope.
 */
package com.zenreren.shopingphone.model.bean.greendao;

import com.zenreren.shopingphone.model.bean.greendao.bean.BannerListBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bannerListBeanDaoConfig;

    private final BannerListBeanDao bannerListBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same config map.
        bannerListBeanDaoConfig = daoConfigMap.get(BannerListBeanDao.class).clone();
        bannerListBeanDaoConfig.initIdentityScope(type);

        bannerListBeanDao = new BannerListBeanDao(bannerListBeanDaoConfig, this);

        registerDao(BannerListBean.class, bannerListBeanDao);
    }

    public void clear() {
        bannerListBeanDaoConfig.clearIdentityScope();
    }

    public BannerListBeanDao getBannerListBeanDao() {
        return bannerListBeanDao;
    }

}

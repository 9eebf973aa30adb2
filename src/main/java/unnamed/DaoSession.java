/*
 * Holds one DAO for each of the five entity types, all working on the database passed in. The
 * constructor copies each registered config and gives the copy its own identity scope of the
 * requested type. It then builds the DAO from that copy and registers it under its entity class,
 * so the base session can find the DAO for an entity. The getters return these same instances for
 * as long as the session lives.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.lordelio.android.tv.model.AvailableListDao;
import com.lordelio.android.tv.model.OptionDao;
import com.lordelio.android.tv.model.PostDao;
import com.lordelio.android.tv.model.PostListItemDao;
import com.lordelio.android.tv.model.PostVideoDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
    private final AvailableListDao availableListDao;
    private final DaoConfig availableListConfig;
    private final OptionDao optionDao;
    private final DaoConfig optionConfig;
    private final PostDao postDao;
    private final DaoConfig postConfig;
    private final PostListItemDao postListItemDao;
    private final DaoConfig postListItemConfig;
    private final PostVideoDao postVideoDao;
    private final DaoConfig postVideoConfig;

    /**
     * configMap must hold an entry for all five DAO classes, as DaoMaster's constructor registers
     * them. A missing entry makes get return null, and the clone call then throws. Cloning keeps
     * this session's identity scopes apart from those of other sessions built from the same map.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configMap) {
        super(db);
        this.optionConfig = configMap.get(OptionDao.class).clone();
        this.optionConfig.initIdentityScope(type);
        this.availableListConfig = configMap.get(AvailableListDao.class).clone();
        this.availableListConfig.initIdentityScope(type);
        this.postConfig = configMap.get(PostDao.class).clone();
        this.postConfig.initIdentityScope(type);
        this.postListItemConfig = configMap.get(PostListItemDao.class).clone();
        this.postListItemConfig.initIdentityScope(type);
        this.postVideoConfig = configMap.get(PostVideoDao.class).clone();
        this.postVideoConfig.initIdentityScope(type);
        // Each DAO is built only after its config's identity scope has been set, and it receives
        // this session as its owner.
        this.optionDao = new OptionDao(this.optionConfig, this);
        this.availableListDao = new AvailableListDao(this.availableListConfig, this);
        this.postDao = new PostDao(this.postConfig, this);
        this.postListItemDao = new PostListItemDao(this.postListItemConfig, this);
        this.postVideoDao = new PostVideoDao(this.postVideoConfig, this);
        // These mappings from entity class to DAO let the base session's generic entity calls
        // reach the right DAO.
        registerDao(Option.class, this.optionDao);
        registerDao(AvailableList.class, this.availableListDao);
        registerDao(Post.class, this.postDao);
        registerDao(PostListItem.class, this.postListItemDao);
        registerDao(PostVideo.class, this.postVideoDao);
    }

    public OptionDao getOptionDao() {
        return this.optionDao;
    }

    public AvailableListDao getAvailableListDao() {
        return this.availableListDao;
    }

    public PostDao getPostDao() {
        return this.postDao;
    }

    public PostListItemDao getPostListItemDao() {
        return this.postListItemDao;
    }

    public PostVideoDao getPostVideoDao() {
        return this.postVideoDao;
    }
}

/*
 * Links a Post to a list by key, with a section name and the time it was added. getPost loads the
 * post lazily through the attached session's PostDao and caches it with the id it was loaded for.
 * It reloads only when postId no longer matches that id. setSession must be called before the
 * first lazy load.
 */
package unnamed;

import com.lordelio.android.tv.model.PostListItemDao;

import de.greenrobot.dao.DaoException;

import java.util.Date;

public class PostListItem {
    /**
     * transient keeps session and dao out of Java serialization.
     */
    private transient DaoSession session;
    private transient PostListItemDao dao;
    private Long id;
    private Long postId;
    /**
     * Records which postId the cached post belongs to; null means nothing has been resolved yet.
     */
    private Long resolvedPostId;
    private Post post;
    private String listKey;
    private String sectionName;
    private Date addedAt;

    public PostListItem() {
    }

    public PostListItem(Long id, Long postId, String listKey, String sectionName, Date addedAt) {
        this.id = id;
        this.postId = postId;
        this.listKey = listKey;
        this.sectionName = sectionName;
        this.addedAt = addedAt;
    }

    public Long getId() {
        return this.id;
    }

    public void setSession(DaoSession session) {
        this.session = session;
        this.dao = session != null ? session.getPostListItemDao() : null;
    }

    public void setPost(Post post) {
        synchronized (this) {
            this.post = post;
            // Setting the post directly also marks it as resolved, so getPost returns it without
            // reading the database.
            this.postId = post == null ? null : post.getId();
            this.resolvedPostId = this.postId;
        }
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setListKey(String listKey) {
        this.listKey = listKey;
    }

    public void setAddedAt(Date addedAt) {
        this.addedAt = addedAt;
    }

    public Long getPostId() {
        return this.postId;
    }

    /**
     * Changing postId alone leaves resolvedPostId behind, so the next getPost reloads.
     */
    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public String getListKey() {
        return this.listKey;
    }

    public String getSectionName() {
        return this.sectionName;
    }

    public Date getAddedAt() {
        return this.addedAt;
    }

    public Post getPost() {
        Long postId = this.postId;
        // Example: after setPostId(7) while a post for id 5 is cached, the ids differ, so the post
        // for 7 is loaded and cached.
        if (this.resolvedPostId == null || !this.resolvedPostId.equals(postId)) {
            if (this.session == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Post load = this.session.getPostDao().load(postId);
            synchronized (this) {
                this.post = load;
                this.resolvedPostId = postId;
            }
        }
        return this.post;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}

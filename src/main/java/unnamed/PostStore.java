/*
 * Singleton local cache of posts, list entries, videos, selectable lists and key/value options,
 * kept in SQLite through a greenDAO session. init(context) must run first: it opens the database,
 * creates the session and loads all options into memory, and every other method uses that session
 * or cache. Posts are matched by URL, each list item ties a list key to a post and stores the post
 * URL as its section name, and each video stores the same URL, so the URL links all three. The
 * post's downvotes column acts as a section flag: 0 for new posts, 1 once favourited, -1 once
 * removed.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lordelio.android.tv.model.AvailableListDao;
import com.lordelio.android.tv.model.OptionDao;
import com.lordelio.android.tv.model.PostDao;
import com.lordelio.android.tv.model.PostListItemDao;
import com.lordelio.android.tv.model.PostVideoDao;
import com.lordelio.android.tv.model.api.ApiAvailableList;
import com.lordelio.android.tv.model.api.ApiPostList;

import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Store items as local data store (cache)
 */
public class PostStore {
    private Context context;
    private DbOpenHelper dbHelper;
    private SQLiteDatabase database;
    private DaoMaster daoMaster;
    /**
     * Package-visible so that PostSaveTask can write posts through the same session inside the
     * transaction.
     */
    DaoSession daoSession;
    /**
     * Stays null until loadOptions runs, so getOption and setOption throw a NullPointerException
     * if called before init.
     */
    private HashMap<String, String> optionCache = null;
    private HashMap<String, Object> objectCache = new HashMap<String, Object>();
    private HashMap<String, CopyOnWriteArrayList<Object>> listCache = new HashMap<String, CopyOnWriteArrayList<Object>>();
    /**
     * Filled by prefetchVideos and getCachedVideo, and both use the post URL as the key.
     */
    private HashMap<String, PostVideo> videoCache = new HashMap<String, PostVideo>(); // cache by Post#getUrl

    /**
     * Created eagerly with no database; callers get this same instance before and after init.
     */
    private static PostStore instance = new PostStore();

    /**
     * Get instance of this class
     * @return PostStore
     */
    public static PostStore getInstance() {
        return instance;
    }

    /**
     * Loads every post whose id is in the list with one IN query, and the returned list is not
     * kept here.
     */
    private void prefetchPosts(List<Long> postIds) {
        QueryBuilder<Post> postQb = daoSession.getPostDao().queryBuilder();
        postQb.where(PostDao.Properties.Id.in(postIds));
        postQb.list();
    }

    private void prefetchVideos(List<String> videoIds) {
        QueryBuilder<PostVideo> videoQb = daoSession.getPostVideoDao().queryBuilder();
        // The video's postId column holds the post URL, so matching it against section names finds
        // each listed post's video, and the cache key is the post URL stored in quality by
        // mergeVideo.
        videoQb.where(PostVideoDao.Properties.postId.in(videoIds));
        for (PostVideo video : videoQb.list()) {
            videoCache.put(video.getQuality(), video);
        }
    }

    /**
     * Each piece is created only while null, so calling init again reuses the existing helper,
     * database and session, and the first context stays in use.
     */
    private void initDao() {
        if (dbHelper == null) {
            dbHelper = new DbOpenHelper(context);
        }

        if (database == null) {
            database = dbHelper.getWritableDatabase();
        }

        if (daoMaster == null) {
            daoMaster = new DaoMaster(database);
        }

        if (daoSession == null) {
            daoSession = daoMaster.createSession();
        }

        loadOptions();
    }

    private void loadOptions() {
        // Reads the option table only once; later changes reach the map through setOption, not by
        // reloading.
        if (optionCache == null) {
            optionCache = new HashMap<String, String>();
            List<Option> options = daoSession.getOptionDao().loadAll();
            for (Option o : options) {
                optionCache.put(o.getName(), o.getValue());
            }
        }
    }

    public int getIntOption(String key, int defaultValue) {
        String val = getOption(key);
        // A missing key gives the default, but a stored value that is not an integer makes
        // parseInt throw NumberFormatException.
        return val != null ? Integer.parseInt(val) : defaultValue;
    }

    public long getOptionLong(String key, long defaultValue) {
        String val = getOption(key);
        return val != null ? Long.parseLong(val) : defaultValue;
    }

    /**
     * Copies the API item's fields onto the post, which it creates when null, and returns it; the
     * caller decides whether to insert or update.
     */
    public Post mergePost(ApiPostList.ApiPosts apiItem, Post post, boolean createMode) {
        if (post == null) {
            post = new Post();
        }
        post.setUrl(apiItem.id);
        post.setSlug(apiItem.title);
        post.setImageUrl(apiItem.description);

        post.setThumbnailUrl(apiItem.og_title);

        post.setDescription(apiItem.og_description);
        // The API time is in seconds and Date takes milliseconds; for example, created 1500 gives
        // 1,500,000 ms.
        post.setCreatedAt(new Date(apiItem.created * 1000L));
        post.setAuthor(apiItem.content);
        post.setSourceUrl(apiItem.url);
        post.setCategory(apiItem.shorten_url);
        post.setUpvotes(1);
        post.setCommentCount(apiItem.social.external_views);
        post.setViewCount(apiItem.social.tweets);

        post.setScore(apiItem.social.fb_likes);
        post.setRank(apiItem.social.fb_shares);

        post.setGifUrl(apiItem.thumbnails.thumbnail_720w);
        post.setMp4Url(apiItem.thumbnails.thumbnail_480w);
        post.setWebmUrl(apiItem.thumbnails.thumbnail_240w);

        // Keeps an existing section value, such as 1 for a favourite, unless the post is new or
        // createMode forces the reset to 0.
        if (post.getDownvotes() == null || createMode) {
            post.setDownvotes(0);
        }
        return post;
    }

    /**
     * Creates the list item for this list and post id, or refreshes its section name if one
     * exists; the post must already be stored so that getId is set.
     */
    public PostListItem saveListItem(String listKey, Post post) {
        PostListItem item = getListItem(listKey, post.getId());
        if (item == null) {
            item = new PostListItem();
            item.setListKey(listKey);
            item.setSectionName(post.getUrl());
            item.setPost(post);
            // A new item's added time is set only at creation; the update branch keeps the
            // original time.
            item.setAddedAt(new Date());
            daoSession.getPostListItemDao().insert(item);
        } else {
            item.setSectionName(post.getUrl());
            daoSession.getPostListItemDao().update(item);
        }
        return item;
    }

    /**
     * Fills the given video or a new one from the API video; when the API item is null, only the
     * post URL link is set, so the post still gets a video row.
     */
    public PostVideo mergeVideo(ApiPostList.ApiVideo apiItem, Post post, PostVideo video) {
        if (video == null) {
            video = new PostVideo();
        }
        // post item might not have video, careful of NPE
        if (apiItem != null) {
            video.setWidth(VideoProviderResolver.toProviderId (apiItem.type));
            video.setUrl(apiItem.id);
            video.setMimeType(apiItem.external_id);
            video.setBitrate(apiItem.duration);
            video.setDuration(apiItem.starttime);
            video.setHeight(apiItem.endtime);
        }
        // The post URL goes into the quality column, which prefetchVideos uses as the cache key.
        video.setQuality(post.getUrl());
        return video;
    }

    public String getOption(String key) {
        return optionCache.get(key);
    }

    /**
     * Pages through the "favourite" list newest first by added time, skipping skip items and
     * returning up to limit, then prefetches the posts and videos of that page.
     */
    public List<PostListItem> getFavourites(int skip, int limit) {
        QueryBuilder<PostListItem> listQb = daoSession.getPostListItemDao().queryBuilder();
        listQb.where(PostListItemDao.Properties.ListKey.eq("favourite"));
        listQb.orderDesc(PostListItemDao.Properties.AddedAt);
        listQb.offset(skip);
        listQb.limit(limit);

        List<PostListItem> postListItems = listQb.list();

        ArrayList<String> videoIds = new ArrayList<String>();
        ArrayList<Long> postIds = new ArrayList<Long>();
        int size = postListItems.size();
        for (int i = 0; i < size; i++) {
            videoIds.add(postListItems.get(i).getSectionName());
            postIds.add(postListItems.get(i).getPostId());
        }

        prefetchPosts(postIds);
        prefetchVideos(videoIds);

        return postListItems;
    }

    /**
     * Query post list items by key
     *
     * @param listKey     List key
     * @param nextCursor  Only items with a greater id are returned, 0 for the first page
     * @param limit       Number of result, no limit if not positive
     * @param listSection Section filter, -2 for all sections
     */
    public List<PostListItem> queryListItems(String listKey, long nextCursor, int limit, int listSection) {
        return queryListItemsDeep(listKey, nextCursor, limit, listSection, true);
    }

    /**
     * Builds a WHERE clause for greenDAO's queryDeep, where T is the list-item table and T0 the
     * joined post, and it returns items with ids above the cursor in ascending id order. For
     * example, key "hot", cursor 0, limit 20 and section -2 give arguments ["hot","0"] and end
     * with "LIMIT 20"; section 1 adds a third argument "1" that filters on the post's downvotes
     * column.
     */
    public List<PostListItem> queryListItemsDeep(String listKey, long nextCursor, int limit, int listSection, boolean isPrefetch) {
        ShareLogger.trace();

        StringBuilder builder = new StringBuilder();
        String[] selectionArgs;
        builder.append(" WHERE T." + PostListItemDao.Properties.ListKey.columnName + " = ? ");
        builder.append(" AND T." + PostListItemDao.Properties.Id.columnName + " > ? ");
        // -2 disables the section filter
        if (listSection != -2) {
            builder.append(" AND T0." + PostDao.Properties.Downvotes.columnName + " = ? ");
            selectionArgs = new String[]{listKey, Long.toString(nextCursor), Integer.toString(listSection)};
        } else {
            selectionArgs = new String[]{listKey, Long.toString(nextCursor)};
        }
        builder.append(" ORDER BY T." + PostListItemDao.Properties.Id.columnName);
        // With a limit of zero or less no LIMIT clause is added, so every matching row is
        // returned.
        if (limit > 0) {
            builder.append(" LIMIT " + limit);
        }

        String sql = builder.toString();
        List<PostListItem> postListItems = daoSession.getPostListItemDao().queryDeep(sql, selectionArgs);

        ArrayList<String> videoIds = new ArrayList<String>();
        ArrayList<Long> postIds = new ArrayList<Long>();
        int size = postListItems.size();
        for (int i = 0; i < size; i++) {
            videoIds.add(postListItems.get(i).getSectionName());
            postIds.add(postListItems.get(i).getPostId());
        }
        // deleteListItems passes false here because it needs only the ids, not the posts or
        // videos.
        if (isPrefetch) {
            prefetchPosts(postIds);
            prefetchVideos(videoIds);
        }

        return postListItems;
    }

    public void deleteListItem(long itemId) {
        daoSession.getPostListItemDao().deleteByKey(itemId);
    }

    public void updateAvailableList(AvailableList item) {
        if (item != null) {
            daoSession.getAvailableListDao().update(item);
        }
    }

    /**
     * Does nothing when no list has this key; otherwise it overwrites the title and enabled flag
     * and keeps the name and sort order.
     */
    public void updateAvailableListSettings(String key, String title, boolean enabled) {
        AvailableList item = getAvailableList(key);
        if (item != null) {
            item.setTitle(title);
            item.setEnabled(enabled);
            daoSession.getAvailableListDao().update(item);
        }
    }

    /**
     * Bulk save array of post-item from API
     */
    public void savePosts(final String listKey, final ApiPostList.ApiPosts[] list, final boolean shouldCreateNewData) {
        // runInTx makes the batch all-or-nothing: if one post fails, none of the batch's posts,
        // list items or videos are committed.
        daoSession.runInTx(new PostSaveTask(this, list, shouldCreateNewData, listKey));

    }


    /**
     * Syncs the stored lists with the API array in its order. Given stored [a, b] and API [b, c]:
     * b keeps its title and enabled flag but gets a new name and sort order 0, c is inserted with
     * sort order 1 and enabled false, and a is deleted.
     */
    public void saveAvailableLists(ApiAvailableList.List[] apiLists) {
        ArrayList<AvailableList> apiItems = new ArrayList<AvailableList>();
        for (ApiAvailableList.List apiList : apiLists) {
            AvailableList newItem = AvailableListMapper.toAvailableList(apiList, null);
            apiItems.add(newItem);
        }

        HashSet<String> listKeySet = new HashSet<String>();

        // Read once before any insert, so lists inserted by this loop are never candidates for the
        // deletion pass below, and a key repeated in the API array that is not yet stored is
        // inserted once for each time it appears.
        List<AvailableList> dbCachedItems = getAvailableLists();
        int index = 0;
        for (AvailableList ref : apiItems) {
            boolean isExist = false;
            for (AvailableList filtered : dbCachedItems) {
                // TextUtils.equals treats two null keys as equal, so it does not throw on a null
                // key.
                if (android.text.TextUtils.equals(ref.getKey(), filtered.getKey())) {
                    isExist = true;
                    filtered.setName(ref.getName());
                    filtered.setSortOrder(index);
                    daoSession.getAvailableListDao().update(filtered);
                }
            }

            if (!isExist) {
                ref.setSortOrder(index);
                daoSession.getAvailableListDao().insert(ref);
            }
            listKeySet.add(ref.getKey());
            index++;
        }


        for (AvailableList filtered : dbCachedItems) {
            if (!listKeySet.contains(filtered.getKey())) {
                daoSession.getAvailableListDao().delete(filtered);
            }
        }
    }

    /**
     * Returns the first list with this key, or null if none matches.
     */
    public AvailableList getAvailableList(String key) {
        QueryBuilder<AvailableList> qb = daoSession.getAvailableListDao().queryBuilder();
        qb.where(AvailableListDao.Properties.Key.eq(key));

        List<AvailableList> list = qb.list();
        return list.size() > 0 ? list.get(0) : null;
    }

    public List<AvailableList> getAvailableLists() {
        QueryBuilder<AvailableList> qb = daoSession.getAvailableListDao().queryBuilder();
        qb.orderAsc(AvailableListDao.Properties.SortOrder);
        return qb.list();
    }

    /**
     * Marks the post with section value 1 and puts it in the "favourite" list; favouriting it
     * again only refreshes the added time, which moves it to the front of getFavourites.
     */
    public void addToFavourites(PostListItem item) {
        // Looked up before the post is changed; the lookup depends only on the list key and the
        // post id.
        PostListItem favItem = getListItem("favourite", item.getPostId());
        Post post = item.getPost();
        post.setDownvotes(1);
        daoSession.getPostDao().update(post);

        if (favItem == null) {
            favItem = new PostListItem();
            favItem.setListKey("favourite");
            favItem.setSectionName(post.getUrl());
            favItem.setPost(post);
            favItem.setAddedAt(new Date());
            daoSession.getPostListItemDao().insert(favItem);
        } else {
            favItem.setAddedAt(new Date());
            daoSession.getPostListItemDao().update(favItem);
        }
    }

    /**
     * Only sets the post's section value to -1; the "favourite" list item stays in the table.
     */
    public void removeFromFavourites(PostListItem item) {
        final Post post = item.getPost();
        post.setDownvotes(-1);
        daoSession.getPostDao().update(post);
    }

    public void setOption(String key, String value) {
        // The in-memory map is updated first, so getOption returns the new value even before the
        // database write below.
        optionCache.put(key, value);

        QueryBuilder<Option> optionsQb = daoSession.getOptionDao().queryBuilder();
        optionsQb.where(OptionDao.Properties.Name.eq(key));

        Query<Option> q = optionsQb.build();
        List<Option> optionList = q.list();
        if (optionList.size() > 0) {
            Option opt = optionList.get(0);
            opt.setValue(value);
            // Updating the loaded row keeps one row per name; a new row is inserted only when no
            // row has this name.
            daoSession.update(opt);
        } else {
            Option option = new Option();
            option.setName(key);
            option.setValue(value);
            daoSession.insert(option);
        }
    }

    public void setIntOption(String key, int value) {
        setOption(key, Integer.toString(value));
    }

    public void setLongOption(String key, long value) {
        setOption(key, Long.toString(value));
    }

    /**
     * Looks up by the URL column: the argument is the API post id, which mergePost stores as the
     * URL.
     */
    public Post getPost(String postId) {
        QueryBuilder<Post> qb = daoSession.getPostDao().queryBuilder();
        qb.where(PostDao.Properties.Url.eq(postId));

        List<Post> posts = qb.list();
        return posts.size() > 0 ? posts.get(0) : null;

    }

    public PostListItem getListItem(String listKey, long postId) {
        QueryBuilder<PostListItem> qb = daoSession.getPostListItemDao().queryBuilder();
        qb.where(PostListItemDao.Properties.ListKey.eq(listKey));
        qb.where(PostListItemDao.Properties.PostId.eq(postId));

        Query<PostListItem> q = qb.build();
        List<PostListItem> posts = q.list();
        return posts.size() > 0 ? posts.get(0) : null;
    }

    /**
     * Deletes the list's items that match the section filter (-2 for all sections). It fetches
     * every matching id with cursor 0 and no limit, then deletes them in one transaction.
     */
    public void deleteListItems(String listKey, int filter) {
        ShareLogger.trace();

        List<PostListItem> items = queryListItemsDeep(listKey, 0, -1, filter, false);
        ArrayList<Long> ids = new ArrayList<Long>();

        for (PostListItem item : items) {
            ids.add(item.getId());
        }
        daoSession.getPostListItemDao().deleteByKeyInTx(ids);
    }

    /**
     * Must be called before any other method; the context is used only the first time, when the
     * database helper is created.
     */
    public void init(Context context) {
        this.context = context;
        this.initDao();
    }

    /**
     * Save/merge API video to local data store
     */
    public void saveVideo(Post post, ApiPostList.ApiVideo video) {
        boolean newVideo = true;

        PostVideo savedVideo = queryVideo(post.getUrl());
        // mergeVideo fills and returns savedVideo itself when one exists, so updating savedVideo
        // below writes the merged values.
        PostVideo newVideoModel = mergeVideo(video, post, savedVideo);

        if (savedVideo != null) {
            newVideo = false;
        }

        if (newVideo) {
            daoSession.getPostVideoDao().insert(newVideoModel);
        } else {
            daoSession.getPostVideoDao().update(savedVideo);
        }
    }

    public PostVideo getVideoFor(Post post) {
        return getCachedVideo(post.getUrl());
    }

    /**
     * Returns the cached video or queries by post URL; a missing video is not cached, so each call
     * for a post with no video queries again.
     */
    public PostVideo getCachedVideo(String postUrl) {
        PostVideo video = videoCache.get(postUrl);
        if (video == null) {
            video = queryVideo(postUrl);
            if (video != null) {
                videoCache.put(postUrl, video);
            }
        }
        return video;
    }

    public PostVideo queryVideo(String postUrl) {
        QueryBuilder<PostVideo> qb = daoSession.getPostVideoDao().queryBuilder();
        // compare using #getUrl() instead of #getId() here
        qb.where(PostVideoDao.Properties.postId.eq(postUrl));
        List<PostVideo> videoList = qb.list();
        return videoList.size() > 0 ? videoList.get(0) : null;
    }

}

/*
 * Holds one post's data: id, links, description, author, creation time, category, counters, and
 * video links in three formats. DaoSession registers PostDao under this class. PostListItem
 * resolves a Post through that DAO by id.
 */
package unnamed;

import java.util.Date;

public class Post {
    /**
     * The id is nullable, so an object that has not been stored can carry no id.
     * PostListItem.setPost copies this value as its postId.
     */
    private Long id;
    private String url;
    private String slug;
    private String imageUrl;
    private String thumbnailUrl;
    private String description;
    /**
     * getCreatedAt returns this same Date object, so changing it through the getter's result also
     * changes this post.
     */
    private Date createdAt;
    private String author;
    private String sourceUrl;
    private String category;
    /**
     * The counters are Integer rather than int. An unset count stays null, and unboxing it throws.
     */
    private Integer upvotes;
    private Integer downvotes;
    private Integer commentCount;
    private Integer viewCount;
    /**
     * score and rank are stored as given; nothing here derives them from the vote counts.
     */
    private Integer score;
    private Integer rank;
    /**
     * There are three separate links, one per format, and nothing here requires any of them to be
     * set.
     */
    private String gifUrl;
    private String mp4Url;
    private String webmUrl;

    /**
     * The empty constructor leaves every field null.
     */
    public Post() {
    }

    /**
     * Arguments follow field order. Many neighbouring parameters share a type, so swapping two
     * String or Integer arguments still compiles.
     */
    public Post(Long id, String url, String slug, String imageUrl, String thumbnailUrl, String description, Date createdAt, String author, String sourceUrl, String category, Integer upvotes, Integer downvotes, Integer commentCount, Integer viewCount, Integer score, Integer rank, String gifUrl, String mp4Url, String webmUrl) {
        this.id = id;
        this.url = url;
        this.slug = slug;
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.description = description;
        this.createdAt = createdAt;
        this.author = author;
        this.sourceUrl = sourceUrl;
        this.category = category;
        this.upvotes = upvotes;
        this.downvotes = downvotes;
        this.commentCount = commentCount;
        this.viewCount = viewCount;
        this.score = score;
        this.rank = rank;
        this.gifUrl = gifUrl;
        this.mp4Url = mp4Url;
        this.webmUrl = webmUrl;
    }

    /**
     * The accessors are not grouped by field. Each one only reads or writes its own field, with no
     * checks.
     */
    public Long getId() {
        return this.id;
    }

    public void setUpvotes(Integer upvotes) {
        this.upvotes = upvotes;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getUrl() {
        return this.url;
    }

    public void setDownvotes(Integer downvotes) {
        this.downvotes = downvotes;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getSlug() {
        return this.slug;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Date getCreatedAt() {
        return this.createdAt;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSourceUrl() {
        return this.sourceUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public String getCategory() {
        return this.category;
    }

    public void setMp4Url(String mp4Url) {
        this.mp4Url = mp4Url;
    }

    public Integer getUpvotes() {
        return this.upvotes;
    }

    public void setWebmUrl(String webmUrl) {
        this.webmUrl = webmUrl;
    }

    public Integer getDownvotes() {
        return this.downvotes;
    }

    public Integer getCommentCount() {
        return this.commentCount;
    }

    public Integer getViewCount() {
        return this.viewCount;
    }

    public Integer getScore() {
        return this.score;
    }

    public Integer getRank() {
        return this.rank;
    }

    public String getGifUrl() {
        return this.gifUrl;
    }

    public String getMp4Url() {
        return this.mp4Url;
    }

    public String getWebmUrl() {
        return this.webmUrl;
    }
}

/*
 * Holds one video entry: a nullable id, url, MIME type, bitrate, duration, width, height and
 * quality. It offers a blank constructor and a full one. DaoSession registers PostVideoDao under
 * this class.
 */
package unnamed;

public class PostVideo {
    private Long id;
    /**
     * Like every number here, width is boxed, so an unset value is null and unboxing it throws.
     */
    private Integer width;
    private String url;
    private String mimeType;
    private Integer bitrate;
    /**
     * This class does not fix a unit for duration; it stores whatever the caller sets.
     */
    private Integer duration;
    private Integer height;
    private String quality;

    public PostVideo() {
    }

    /**
     * width comes second, before url, while height comes after duration. Arguments must follow
     * this order, because same-typed neighbours still compile when swapped.
     */
    public PostVideo(Long id, Integer width, String url, String mimeType, Integer bitrate, Integer duration, Integer height, String quality) {
        this.id = id;
        this.width = width;
        this.url = url;
        this.mimeType = mimeType;
        this.bitrate = bitrate;
        this.duration = duration;
        this.height = height;
        this.quality = quality;
    }

    public Long getId() {
        return this.id;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getWidth() {
        return this.width;
    }

    public void setBitrate(Integer bitrate) {
        this.bitrate = bitrate;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getUrl() {
        return this.url;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getBitrate() {
        return this.bitrate;
    }

    public Integer getDuration() {
        return this.duration;
    }

    public Integer getHeight() {
        return this.height;
    }

    public String getQuality() {
        return this.quality;
    }
}

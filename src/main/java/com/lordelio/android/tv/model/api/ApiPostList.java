package com.lordelio.android.tv.model.api;

/**
 * One page of a list's posts as the API returns it (Gson model).
 */
public class ApiPostList {
    public ApiPosts[] posts;
    public boolean has_more;

    public static class ApiPosts {
        public String id;
        public String title;
        public String description;
        public String og_title;
        public String og_description;
        /** Seconds since the epoch. */
        public long created;
        public String content;
        public String url;
        public String shorten_url;
        public ApiSocial social;
        public ApiThumbnails thumbnails;
        /** Missing for posts without a video. */
        public ApiVideo video;
    }

    public static class ApiSocial {
        public int external_views;
        public int tweets;
        public int fb_likes;
        public int fb_shares;
    }

    public static class ApiThumbnails {
        public String thumbnail_720w;
        public String thumbnail_480w;
        public String thumbnail_240w;
    }

    public static class ApiVideo {
        public String id;
        /** "youtube" or "vimeo". */
        public String type;
        public String external_id;
        /** Seconds. */
        public int duration;
        public int starttime;
        public int endtime;
    }
}

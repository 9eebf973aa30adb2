package com.evmevo.android.remoteconfig.api.model;

/**
 * What a broadcast shows: colours ("#RRGGBB", '#' optional), texts and an image URL.
 */
public class ApiBroadcastInfo {
    public String backgroundColor;
    public String fontColor;
    public String actionText1;
    public String actionText2;
    public String imageUrl;
}

package com.lordelio.android.tv.model.api;

/**
 * Reply of the authenticate call (Gson model).
 */
public class ApiAuthToken {
    public String auth_token;
    /** Expiry in seconds since the epoch. */
    public long expires;
}

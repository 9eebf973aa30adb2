package com.evmevo.android.remoteconfig.model;

/**
 * Local record of one broadcast: how often it was shown and closed.
 */
public class BroadcastStatus {
    public String id;
    public int shown;
    public int closed;
}

package com.evmevo.android.remoteconfig.api.model;

/**
 * One broadcast from the remote-config server.
 */
public class ApiBroadcast {
    public ApiBroadcastInfo banner;
}

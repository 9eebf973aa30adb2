/*
 * Holds the broadcasts and their status records, filled either from two JSON strings or by setting
 * the broadcast array directly.
 */
package unnamed;

import com.evmevo.android.remoteconfig.api.model.ApiBroadcast;
import com.evmevo.android.remoteconfig.model.BroadcastStatus;

import java.util.ArrayList;
import java.util.Arrays;

public class BroadcastHolder {
    ApiBroadcast[] broadcasts;
    ArrayList<BroadcastStatus> broadcastStatuses;

    public void parseBroadcasts(String broadcastsJson, String statusJson) {
        broadcasts = JsonUtils.fromJson(broadcastsJson, ApiBroadcast[].class);
        BroadcastStatus[] statusList = JsonUtils.fromJson(statusJson, BroadcastStatus[].class);

        // A fresh list replaces any earlier statuses on each parse, and stays empty when the
        // status JSON yields no array.
        broadcastStatuses = new ArrayList<BroadcastStatus>();
        if (statusList != null) {
            broadcastStatuses.addAll(Arrays.asList(statusList));
        }
    }

    public void setBroadcasts(ApiBroadcast[] broadcasts) {
        this.broadcasts = broadcasts;
    }

    public ApiBroadcast[] getBroadcasts() {
        return broadcasts;
    }

    public ArrayList<BroadcastStatus> getBroadcastStatuses() {
        // Created on demand so callers get a list they can add to even when parseBroadcasts never
        // ran.
        if (this.broadcastStatuses == null) {
            this.broadcastStatuses = new ArrayList<BroadcastStatus>();
        }
        return this.broadcastStatuses;
    }
}

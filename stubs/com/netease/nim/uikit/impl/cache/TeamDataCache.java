// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.impl.cache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

public class TeamDataCache {
    private static final TeamDataCache INSTANCE = new TeamDataCache();

    public static TeamDataCache getInstance() {
        return INSTANCE;
    }

    /**
     * Queries the SDK on each call with no cache, unlike the UIKit's.
     */
    public Team getTeamById(String tid) {
        return NIMClient.getService(TeamService.class).queryTeamBlock(tid);
    }
}

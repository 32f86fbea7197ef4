// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Teams and their members, in memory; the logged-in account acts. */
public class TeamService {
    private final Map<String, Team> teams = new LinkedHashMap<>();
    private final Map<String, Map<String, TeamMember>> members = new LinkedHashMap<>();

    private Map<String, TeamMember> membersOf(String tid) {
        Map<String, TeamMember> m = members.get(tid);
        return m == null ? new LinkedHashMap<>() : m;
    }

    private boolean canManage(String tid) {
        TeamMember me = membersOf(tid).get(NimCore.account);
        return me != null && me.getType() != TeamMemberType.Normal;
    }

    /**
     * The IM server's side of a team, as an app backend keeps it through the server API: team tid with this name,
     * icon, introduction and owner and exactly these members (the owner stays in).
     */
    public synchronized void syncTeam(String tid, String name, String icon, String intro, String owner, Collection<String> accounts) {
        Team team = teams.get(tid);
        if (team == null) {
            team = new Team(tid, TeamTypeEnum.Advanced, owner);
            teams.put(tid, team);
            members.put(tid, new LinkedHashMap<>());
        }
        team.setName(name);
        team.setIcon(icon);
        team.setIntroduce(intro);
        Map<String, TeamMember> m = members.get(tid);
        m.keySet().removeIf(a -> !a.equals(owner) && !accounts.contains(a));
        m.putIfAbsent(owner, new TeamMember(tid, owner, TeamMemberType.Owner));
        for (String a : accounts) m.putIfAbsent(a, new TeamMember(tid, a, TeamMemberType.Normal));
        team.setMemberCount(m.size());
    }

    private static void set(Team team, TeamFieldEnum field, Serializable value) {
        String v = value == null ? null : value.toString();
        switch (field) {
            case Name: team.setName(v); break;
            case Introduce: team.setIntroduce(v); break;
            case Announcement: team.setAnnouncement(v); break;
            case ICON: team.setIcon(v); break;
        }
    }

    /** Teams the logged-in account belongs to. */
    public InvocationFuture<List<Team>> queryTeamList() {
        return NimCore.done(queryTeamListBlock());
    }

    private synchronized List<Team> queryTeamListBlock() {
        List<Team> out = new ArrayList<>();
        for (Team t : teams.values()) if (membersOf(t.getId()).containsKey(NimCore.account)) out.add(t);
        return out;
    }

    public InvocationFuture<Team> queryTeam(String tid) {
        Team t = queryTeamBlock(tid);
        return t == null ? NimCore.fail(803) : NimCore.done(t);
    }

    public synchronized Team queryTeamBlock(String tid) {
        return teams.get(tid);
    }

    public InvocationFuture<List<TeamMember>> queryMemberList(String tid) {
        return teams.containsKey(tid) ? NimCore.done(queryMemberListBlock(tid)) : NimCore.fail(803);
    }

    public synchronized List<TeamMember> queryMemberListBlock(String tid) {
        return new ArrayList<>(membersOf(tid).values());
    }

    public synchronized TeamMember queryTeamMemberBlock(String tid, String account) {
        return membersOf(tid).get(account);
    }

    /** Adds the accounts; the result lists those that were members already. */
    public synchronized InvocationFuture<List<String>> addMembersEx(String tid, List<String> accounts, String postscript, String ext) {
        // This stub ignores postscript and ext, while the SDK sends the postscript as the text of
        // the invitation.
        Team team = teams.get(tid);
        if (team == null) return NimCore.fail(803);
        if (!membersOf(tid).containsKey(NimCore.account)) return NimCore.fail(802);
        List<String> already = new ArrayList<>();
        for (String a : accounts) {
            if (membersOf(tid).containsKey(a)) already.add(a);
            else members.get(tid).put(a, new TeamMember(tid, a, TeamMemberType.Normal));
        }
        team.setMemberCount(membersOf(tid).size());
        return NimCore.done(already);
    }

    /** Owner and managers may remove others. */
    public synchronized InvocationFuture<Void> removeMembers(String tid, List<String> accounts) {
        Team team = teams.get(tid);
        if (team == null) return NimCore.fail(803);
        if (!canManage(tid)) return NimCore.fail(802);
        for (String a : accounts) if (!a.equals(team.getCreator())) members.get(tid).remove(a);
        team.setMemberCount(membersOf(tid).size());
        return NimCore.done(null);
    }

    /** Any member but the owner may quit. */
    public synchronized InvocationFuture<Void> quitTeam(String tid) {
        Team team = teams.get(tid);
        TeamMember me = membersOf(tid).get(NimCore.account);
        if (team == null || me == null) return NimCore.fail(803);
        if (me.getType() == TeamMemberType.Owner) return NimCore.fail(802);
        members.get(tid).remove(NimCore.account);
        team.setMemberCount(membersOf(tid).size());
        return NimCore.done(null);
    }

    public synchronized InvocationFuture<Void> updateTeam(String tid, TeamFieldEnum field, Serializable value) {
        Team team = teams.get(tid);
        if (team == null) return NimCore.fail(803);
        if (!membersOf(tid).containsKey(NimCore.account)) return NimCore.fail(802);
        set(team, field, value);
        return NimCore.done(null);
    }

    public synchronized InvocationFuture<Void> muteTeam(String tid, TeamMessageNotifyTypeEnum type) {
        Team team = teams.get(tid);
        if (team == null) return NimCore.fail(803);
        team.setMessageNotifyType(NimCore.account, type);
        return NimCore.done(null);
    }
}

/*
 * Represents one group member as a list item that can be sorted alphabetically. The constructors
 * that take a nickname derive pinyin from it through Cn2Spell and reduce that to a one-character
 * firstLetter. compareTo then uses firstLetter to put letters A to Z ahead of the "#" bucket.
 * These derived fields are set only at construction: setTeamNick does not recompute them, and the
 * no-argument constructor leaves both null.
 */
package com.talrania.app.msg.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.netease.nim.uikit.common.util.Cn2Spell;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.util.Map;

public class GroupMember implements Comparable<GroupMember>, MultiItemEntity {

    private String position;
    private String account;//IM账号ID
    private TeamMemberType type;
    private String teamNick;
    private String pinyin;
    private String firstLetter;
    /**
     * Starts at 0 unless the six-argument constructor or the setter changes it.
     */
    private int checkStatus = 0;
    private String groupId;
    private String avatar;
    private String searchWords;
    private Map<String, Object> extension;

    public GroupMember() {
    }

    public GroupMember(String position, String account, TeamMemberType type, String teamNick, String groupId) {
        super();
        this.position = position;
        this.account = account;
        this.type = type;
        this.teamNick = teamNick;
        this.groupId = groupId;
        pinyin = Cn2Spell.getPinYin(teamNick);
        // TextUtils.isEmpty covers both null and "", so a nickname that yields no pinyin lands in
        // the "#" bucket.
        if (!TextUtils.isEmpty(pinyin)) {
            firstLetter = pinyin.substring(0, 1).toUpperCase();
            // For example, pinyin "zhang" gives "Z" and passes this test, while "1abc" gives "1",
            // which fails it and becomes "#".
            if (!firstLetter.matches("[A-Z]")) {
                firstLetter = "#";
            }
        } else {
            firstLetter = "#";
        }
    }

    public GroupMember(String position, String account, TeamMemberType type, String teamNick, String groupId, int checkStatus) {
        super();
        this.position = position;
        this.account = account;
        this.type = type;
        this.teamNick = teamNick;
        this.groupId = groupId;
        this.checkStatus = checkStatus;
        // Uses the same derivation as the five-argument constructor, so every constructor that
        // takes a nickname buckets names identically.
        pinyin = Cn2Spell.getPinYin(teamNick);
        if (!TextUtils.isEmpty(pinyin)) {
            firstLetter = pinyin.substring(0, 1).toUpperCase();
            if (!firstLetter.matches("[A-Z]")) {
                firstLetter = "#";
            }
        } else {
            firstLetter = "#";
        }
    }

    public GroupMember(String account, String teamNick, String avatar) {
        super();
        this.account = account;
        this.teamNick = teamNick;
        this.avatar = avatar;
        pinyin = Cn2Spell.getPinYin(teamNick);
        if (!TextUtils.isEmpty(pinyin)) {
            firstLetter = pinyin.substring(0, 1).toUpperCase();
            if (!firstLetter.matches("[A-Z]")) {
                firstLetter = "#";
            }
        } else {
            firstLetter = "#";
        }
    }

    public String getSearchWords() {
        return searchWords;
    }

    public void setSearchWords(String searchWords) {
        this.searchWords = searchWords;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public TeamMemberType getType() {
        return type;
    }

    public void setType(TeamMemberType type) {
        this.type = type;
    }

    public String getTeamNick() {
        return teamNick;
    }

    public void setTeamNick(String teamNick) {
        this.teamNick = teamNick;
    }

    public String getPinyin() {
        return pinyin;
    }

    /**
     * Setting pinyin or firstLetter directly skips the derivation, so sort order then follows
     * whatever values are stored.
     */
    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    /**
     * Members in the "#" bucket sort after every lettered member; on the same side of that split,
     * order is case-insensitive by pinyin. For example, "#" against "A" returns 1, which puts "#"
     * last. Both members need a non-null firstLetter, and this one a non-null pinyin, or a
     * NullPointerException follows.
     */
    @Override
    public int compareTo(GroupMember another) {
        if (this.firstLetter.equals("#") && !another.getFirstLetter().equals("#")) {
            return 1;
        } else if (!this.firstLetter.equals("#") && another.getFirstLetter().equals("#")) {
            return -1;
        } else {
            return pinyin.compareToIgnoreCase(another.getPinyin());
        }
    }

    /**
     * Always 0, so every member uses the same item view type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}

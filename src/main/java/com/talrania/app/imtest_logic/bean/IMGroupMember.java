/*
 * Represents one group member for a member list sorted by the pinyin of the member's nick. The
 * constructor computes the pinyin and its index letter once, and both stay fixed afterwards.
 * compareTo reads those two values, so sorting a list of members puts the ones indexed under "#"
 * after all lettered ones. Avatar and the two public flags are the only mutable state, and they
 * are set by whoever shows the list.
 */
package com.talrania.app.imtest_logic.bean;

import android.text.TextUtils;

import com.netease.nim.uikit.common.util.Cn2Spell;

/**
 * A group member row: account, role (1 owner, 10 manager, 20/30 member) and nick, sorted by the
 * pinyin of the nick with "#" (no letter) last.
 */
public class IMGroupMember implements Comparable<IMGroupMember> {
    /**
     * The account as given; nothing here checks it for null or duplicates.
     */
    private final String account;
    private final int type;
    private final String teamNick;
    /**
     * Holds the result of Cn2Spell.getPinYin for teamNick, and compareTo orders by it without
     * regard to case.
     */
    private final String pinyin;
    /**
     * This is always one upper-case letter A to Z or "#". For example, pinyin "liu" gives "L",
     * while pinyin "8ball" gives "8", which fails [A-Z] and so becomes "#".
     */
    private final String firstLetter;
    private String avatar;
    /**
     * These are public mutable view flags that no method here reads, so callers set and clear them
     * directly.
     */
    public boolean isShowCircle;
    public boolean isSelected;

    public IMGroupMember(String account, int type, String teamNick) {
        this.account = account;
        this.type = type;
        this.teamNick = teamNick;
        pinyin = Cn2Spell.getPinYin(teamNick);
        // An empty or null pinyin falls straight to "#". Otherwise the first character is
        // upper-cased so that lower-case pinyin still matches [A-Z].
        String letter = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
        firstLetter = letter.matches("[A-Z]") ? letter : "#";
    }

    public String getAccount() {
        return account;
    }

    public int getType() {
        return type;
    }

    public String getTeamNick() {
        return teamNick;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public int compareTo(IMGroupMember another) {
        // A member under "#" always sorts after one under a letter. Two members in the same group,
        // both lettered or both "#", fall through to comparing their pinyin.
        boolean hash = firstLetter.equals("#"), otherHash = another.firstLetter.equals("#");
        if (hash != otherHash) {
            return hash ? 1 : -1;
        }
        return pinyin.compareToIgnoreCase(another.pinyin);
    }
}

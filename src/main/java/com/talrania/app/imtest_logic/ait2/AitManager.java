/*
 * onTextChanged, fed by the input's text watcher, keeps each mention's start moving with edits,
 * opens the picker when a single "@" is typed and handles deletions into a mention. Picker results
 * arrive through onActivityResult and are written into the text through the listener, with
 * ignoreTextChange set so those edits only move segments. The accounts still tracked, less the
 * empty one used for mentioning everyone, are what getAitTeamMember returns.
 */
package com.talrania.app.imtest_logic.ait2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;

import com.talrania.app.imtest_logic.bean.IMGroupMember;
import com.talrania.app.imtest_logic.ui.AitContactSelectorActivity;
import com.talrania.app.imtest_logic.util.DataHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Mentions in the team chat input. Typing "@" opens the member picker; the picked members are
 * inserted as "@name " and remembered with their position, so deleting into a mention removes
 * all of it, and the accounts still in the text are the message's mentions.
 */
public class AitManager {
    /**
     * Inserted name of the everyone mention, stored under the empty account.
     */
    private static final String AIT_ALL_NAME = "所有人";

    private final Context context;
    private final String tid;
    private AitTextChangeListener listener;
    /** account -> [start, length] of its "@name " in the text; kept in insertion order. */
    private final Map<String, int[]> aits = new LinkedHashMap<>();
    private boolean aitAll;
    /**
     * Cursor after the latest change; after a typed "@" it is just past it, where picked names go.
     */
    private int curPos;
    private boolean ignoreTextChange;

    public AitManager(Context context, String tid) {
        this.context = context;
        this.tid = tid;
    }

    public void setTextChangeListener(AitTextChangeListener listener) {
        this.listener = listener;
    }

    public void reset() {
        aits.clear();
        aitAll = false;
        ignoreTextChange = false;
        curPos = 0;
    }

    public boolean isAitAll() {
        return aitAll;
    }

    public List<String> getAitTeamMember() {
        List<String> list = new ArrayList<>(aits.keySet());
        // The empty key is the everyone mention, reported by isAitAll instead.
        list.remove("");
        return list;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != AitContactSelectorActivity.REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        int type = data.getIntExtra(AitContactSelectorActivity.RESULT_TYPE, -1);
        @SuppressWarnings("unchecked")
        List<IMGroupMember> members = (List<IMGroupMember>) DataHolder.getInstance().getData(AitContactSelectorActivity.RESULT_DATA);
        // Type 3 is handled as mentioning everyone.
        if (type == 3) {
            aitAll = true;
            insertAitMemberInner("", AIT_ALL_NAME, type, curPos, false);
        } else if (members != null) {
            // pos moves past each inserted text, so names follow one another: with curPos 5, "Ann
            // " goes at 5 without its "@", then "@Bob " at 9.
            int pos = curPos;
            for (int i = 0; i < members.size(); i++) {
                IMGroupMember member = members.get(i);
                // The "@" typed by the user is already in the text before the first name.
                pos = insertAitMemberInner(member.getAccount(), member.getTeamNick(), type, pos, i != 0);
            }
        }
    }

    /** Inserts "@name " at the cursor for an account (e.g. on a long press of an avatar). */
    public void insertAitMemberInner(String account, String name, int type) {
        // needAit is true here, so a whole "@name " is inserted at the cursor.
        insertAitMemberInner(account, name, type, curPos, true);
    }

    private int insertAitMemberInner(String account, String name, int type, int start, boolean needAit) {
        String content = (needAit ? "@" : "") + name + " ";
        // Without an inserted "@", the segment starts one back to cover the "@" already typed.
        int aitStart = needAit ? start : start - 1;
        // While the listener inserts, onTextChanged only shifts segments and does not treat the
        // text as typed.
        ignoreTextChange = true;
        if (listener != null) {
            listener.onTextAdd(content, start, content.length());
        }
        ignoreTextChange = false;
        // A member with an empty account gets its text but no tracked segment, unless it is the
        // everyone mention.
        if (!account.isEmpty() || type == 3) {
            // For "Ann " (4 chars) inserted at 5 without "@", the segment is [4, 5], covering
            // "@Ann ".
            aits.put(account, new int[]{aitStart, content.length() + (needAit ? 0 : 1)});
        }
        return start + content.length();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        curPos = start + count;
        if (ignoreTextChange) {
            shift(start, count - before);
            return;
        }
        if (count > before) {
            shift(start, count - before);
            // Only one typed "@" opens the picker; pasting "@x" does not.
            if (count - before == 1 && s.charAt(start) == '@') {
                curPos = start + 1;
                AitContactSelectorActivity.startActivityForResult(context, tid);
            }
        } else if (before > count) {
            onDelete(start, before - count);
        }
    }

    public void afterTextChanged(Editable s) {
    }

    private void shift(int from, int delta) {
        for (int[] seg : aits.values()) {
            // A segment starting at or after the change moves; one starting before it stays. An
            // insert at 3 moves a segment starting at 3.
            if (seg[0] >= from) {
                seg[0] += delta;
            }
        }
    }

    /** A deletion inside a mention removes the rest of that mention too. */
    private void onDelete(int start, int length) {
        for (Iterator<Map.Entry<String, int[]>> it = aits.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, int[]> entry = it.next();
            int[] seg = entry.getValue();
            int segEnd = seg[0] + seg[1];
            // True when the deleted range [start, start + length) overlaps the segment [seg[0],
            // segEnd).
            if (start < segEnd && start + length > seg[0]) {
                // The segment is removed before the shift below, so it is not moved, and only the
                // first overlapping segment is handled.
                it.remove();
                if (entry.getKey().isEmpty()) {
                    aitAll = false;
                }
                // The rest of the mention is deleted from the earlier of its start and the
                // deletion's start, sized from what the deletion left.
                int leftStart = Math.min(seg[0], start);
                int left = seg[1] - length;
                shift(start, -length);
                if (left > 0 && listener != null) {
                    ignoreTextChange = true;
                    listener.onTextDelete(leftStart, left + 1);
                    ignoreTextChange = false;
                }
                return;
            }
        }
        // With no mention touched, later segments move back by the deleted length.
        shift(start, -length);
    }
}

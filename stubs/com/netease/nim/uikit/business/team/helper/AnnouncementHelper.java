// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.business.team.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.model.Announcement;

import java.util.UUID;

/** A team's announcement field is a JSON array of {id, creator, title, time, content}, oldest first. */
public class AnnouncementHelper {
    public static Announcement getLastAnnouncement(String teamId, String announce) {
        JSONArray list = parse(announce);
        if (list == null || list.isEmpty()) return null;
        JSONObject o = list.getJSONObject(list.size() - 1);
        return new Announcement(o.getString("id"), o.getString("creator"), o.getString("title"), o.getLongValue("time"), o.getString("content"));
    }

    /** announce with a new entry by the current account appended. */
    public static String makeAnnounceJson(String announce, String title, String content) {
        JSONArray list = parse(announce);
        if (list == null) list = new JSONArray();
        JSONObject o = new JSONObject();
        o.put("id", UUID.randomUUID().toString());
        o.put("creator", NimUIKit.getAccount());
        o.put("title", title);
        o.put("time", System.currentTimeMillis() / 1000);
        o.put("content", content);
        list.add(o);
        return list.toJSONString();
    }

    private static JSONArray parse(String announce) {
        if (TextUtils.isEmpty(announce)) return null;
        try {
            return JSON.parseArray(announce);
        } catch (RuntimeException e) {
            return null;
        }
    }
}

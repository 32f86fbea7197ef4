// Stand-in for the old Umeng feedback SDK's FeedbackAgent: the conversation and contact info are kept on the device only.
package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FeedbackAgent {
    private final SharedPreferences prefs;

    public FeedbackAgent(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("umeng_fb", Context.MODE_PRIVATE);
    }

    public Conversation getDefaultConversation() {
        return new Conversation(prefs);
    }

    /** The saved contact info, or null when none was saved. */
    public UserInfo getUserInfo() {
        String saved = prefs.getString("user_contact", null);
        if (saved == null) return null;
        try {
            JSONObject json = new JSONObject(saved);
            Map<String, String> contact = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                contact.put(key, json.getString(key));
            }
            UserInfo info = new UserInfo();
            info.setContact(contact);
            return info;
        } catch (JSONException e) {
            return null;
        }
    }

    /** When setUserInfo last ran, in ms; 0 if never. */
    public long getUserInfoLastUpdateAt() {
        return prefs.getLong("user_info_at", 0);
    }

    public void setUserInfo(UserInfo info) {
        Map<String, String> contact = info.getContact();
        String json = new JSONObject(contact == null ? new HashMap<String, String>() : contact).toString();
        prefs.edit().putString("user_contact", json).putLong("user_info_at", System.currentTimeMillis()).apply();
    }
}

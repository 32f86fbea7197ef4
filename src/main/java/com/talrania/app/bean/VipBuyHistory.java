/*
 * Parses an org.json reply into a list of purchases in one pass of the constructor. Each object in
 * the "model" array becomes a ModelBean in order, and every ModelBean field is read once and kept
 * final.
 */
package com.talrania.app.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's membership purchases, read from the answer's "model" array.
 */
public class VipBuyHistory {

    private final List<ModelBean> model = new ArrayList<>();

    public VipBuyHistory(JSONObject result) {
        JSONArray array = result.optJSONArray("model");
        // A missing or non-array "model" leaves the list empty instead of throwing.
        if (array == null) return;
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            // optJSONObject gives null for entries that are not objects, so such entries are
            // skipped and the list can be shorter than the array.
            if (obj != null) model.add(new ModelBean(obj));
        }
    }

    public List<ModelBean> getModel() {
        return model;
    }

    /** One purchase: level bought, fee in cents, validity and payment record. */
    public static class ModelBean {
        private final String levelType;
        private final double rechargeFee;
        private final String startTime;
        private final String endTime;
        private final String payTime;
        private final String recordNum;

        ModelBean(JSONObject obj) {
            levelType = obj.optString("levelType");
            // Falls back to 0 when rechargeFee is absent or not a number, so 0 also stands for
            // unreadable input.
            rechargeFee = obj.optDouble("rechargeFee", 0);
            startTime = obj.optString("startTime");
            endTime = obj.optString("endTime");
            payTime = obj.optString("payTime");
            recordNum = obj.optString("recordNum");
        }

        public String getLevelType() {
            return levelType;
        }

        public double getRechargeFee() {
            return rechargeFee;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getRecordNum() {
            return recordNum;
        }
    }
}

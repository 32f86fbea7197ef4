/*
 * Builds a read-only view of one payment from a reply object. The scalar fields are read once in
 * the constructor, and each entry of subOrderList becomes a SubOrder in array order. Money, type
 * and status stay as strings with no parsing.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One payment of a reserve order (deposit or balance) with the sub-orders it paid for.
 */
public class ReserveBillData {

    private final String dealNum;
    private final String createDate;
    private final String money;
    private final String type;
    private final String status;
    /**
     * Created empty so it is never null; the getter returns this same list, so callers can still
     * add to it.
     */
    private final List<SubOrder> subOrderList = new ArrayList<>();

    public ReserveBillData(BaseJSONObject obj) {
        dealNum = obj.optString("dealNum");
        createDate = obj.optString("createDate");
        money = obj.optString("money");
        type = obj.optString("type");
        status = obj.optString("status");
        BaseJSONArray array = obj.optBaseJSONArray("subOrderList");
        // When the reply has no subOrderList array, the list stays empty instead of failing.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                subOrderList.add(new SubOrder(array.getJSONObject(i)));
            }
        }
    }

    public String getDealNum() {
        return dealNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getMoney() {
        return money;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public List<SubOrder> getSubOrderList() {
        return subOrderList;
    }

    /** A sub-order paid by the payment. */
    public static class SubOrder {
        public String orderNum;
        public String batchOrderId;
        public String money;

        /**
         * Package-private, so SubOrder rows are built within this package, here from each array
         * entry; its fields are public and stay writable afterwards.
         */
        SubOrder(BaseJSONObject obj) {
            orderNum = obj.optString("orderNum");
            batchOrderId = obj.optString("batchOrderId");
            money = obj.optString("money");
        }
    }
}

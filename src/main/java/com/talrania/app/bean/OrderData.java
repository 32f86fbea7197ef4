/*
 * Turns one order JSON object into a mostly fixed snapshot in a single constructor. Scalar values
 * are read once into final fields, the "orders" array becomes OrderGoodData entries in array
 * order, and the "logisticsCompanys" array fills two lists of carrier strings. Apart from the
 * three public fields and the lists the getters hand out, nothing changes after construction.
 * jsonStr is taken from the input at that point, so later edits to buyerMemo or suppliersName are
 * not reflected in it.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A purchase batch order with its goods, receiver, prices and logistics choices. jsonStr keeps the
 * source JSON for screens that rebuild the order from it.
 */
public class OrderData {

    public String buyerMemo;
    public String suppliersName;
    public String jsonStr;

    private final String id;
    private final String userId;
    private final String purchaseBatchOrderNum;
    private final String orderCreateTime;
    private final String orderPayTime;
    private final String status;
    private final String statusText;
    /**
     * Kept as strings, while the two adjustment prices below are doubles, so arithmetic on
     * payPrice or postagePrice needs a parse first.
     */
    private final String payPrice;
    private final String postagePrice;
    private final double activityAdjustPrice;
    private final double batchOrderActivityAdjustPrice;
    private final int isPrePay;
    private final int isBatchReceive;
    private final String receiver;
    private final String phone;
    private final String province;
    private final String city;
    private final String area;
    private final String location;
    private final String orderOwnerName;
    private final String orderOwnerPhone;
    private final int logisticsType;
    private final String selectedCompany;
    private final String logisticsCompany;
    /**
     * The three lists start empty and are only appended to in the constructor, so a missing array
     * leaves an empty list, never null.
     */
    private final List<String> logisticCodeList = new ArrayList<>();
    private final List<String> logisticNameList = new ArrayList<>();
    private final List<OrderGoodData> orders = new ArrayList<>();

    public OrderData(BaseJSONObject json) {
        id = json.optString("id");
        userId = json.optString("userId");
        purchaseBatchOrderNum = json.optString("purchaseBatchOrderNum");
        orderCreateTime = json.optString("orderCreateTime");
        orderPayTime = json.optString("orderPayTime");
        status = json.optString("status");
        statusText = json.optString("statusText");
        payPrice = json.optString("payPrice");
        postagePrice = json.optString("postagePrice");
        activityAdjustPrice = json.optDouble("activityAdjustPrice", 0);
        batchOrderActivityAdjustPrice = json.optDouble("batchOrderActivityAdjustPrice", 0);
        isPrePay = json.optInt("isPrePay");
        isBatchReceive = json.optInt("isBatchReceive");
        receiver = json.optString("receiver");
        phone = json.optString("phone");
        province = json.optString("province");
        city = json.optString("city");
        area = json.optString("area");
        location = json.optString("location");
        orderOwnerName = json.optString("orderOwnerName");
        orderOwnerPhone = json.optString("orderOwnerPhone");
        logisticsType = json.optInt("logisticsType");
        selectedCompany = json.optString("selectedCompany");
        logisticsCompany = json.optString("logisticsCompany");
        buyerMemo = json.optString("buyerMemo");
        suppliersName = json.optString("suppliersName");
        // Taken from the same input object the arrays below are read from, so the string also
        // contains the raw orders and carrier arrays.
        jsonStr = json.toString();
        BaseJSONArray orderArray = json.optBaseJSONArray("orders");
        if (orderArray != null) {
            for (int i = 0; i < orderArray.length(); i++) {
                // One OrderGoodData per element in array order; an "orders" array of three objects
                // ends as three entries at indexes 0 to 2.
                orders.add(new OrderGoodData(orderArray.getJSONObject(i)));
            }
        }
        // Parallel lists: code ("name") and shown name ("desc") of each offered carrier.
        BaseJSONArray companies = json.optBaseJSONArray("logisticsCompanys");
        if (companies != null) {
            for (int i = 0; i < companies.length(); i++) {
                BaseJSONObject company = companies.getJSONObject(i);
                // Both lists gain exactly one entry per company, so they stay the same length and
                // index i in one pairs with index i in the other; for example, two companies give
                // two codes and two names.
                logisticCodeList.add(company.optString("name"));
                logisticNameList.add(company.optString("desc"));
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getPurchaseBatchOrderNum() {
        return purchaseBatchOrderNum;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public String getOrderPayTime() {
        return orderPayTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getPostagePrice() {
        return postagePrice;
    }

    public double getActivityAdjustPrice() {
        return activityAdjustPrice;
    }

    public double getBatchOrderActivityAdjustPrice() {
        return batchOrderActivityAdjustPrice;
    }

    public int getIsPrePay() {
        return isPrePay;
    }

    public int getIsBatchReceive() {
        return isBatchReceive;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getLocation() {
        return location;
    }

    public String getOrderOwnerName() {
        return orderOwnerName;
    }

    public String getOrderOwnerPhone() {
        return orderOwnerPhone;
    }

    public int getLogisticsType() {
        return logisticsType;
    }

    public String getSelectedCompany() {
        return selectedCompany;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    /**
     * Returns the internal list; adding to it without also adding to logisticNameList breaks the
     * index pairing.
     */
    public List<String> getLogisticCodeList() {
        return logisticCodeList;
    }

    public List<String> getLogisticNameList() {
        return logisticNameList;
    }

    /**
     * The live goods list, never null for an object built by the constructor.
     */
    public List<OrderGoodData> getOrders() {
        return orders;
    }
}

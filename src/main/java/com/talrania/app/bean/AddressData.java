/*
 * Builds an immutable address record from one JSON object. The constructor reads each key once,
 * and the final fields are exposed by getters only, so a changed address needs a new object.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONObject;

/**
 * A delivery address of the user ("Y" in isDefault marks the default one).
 */
public class AddressData implements java.io.Serializable {

    private final String id;
    private final String receiver;
    private final String phone;
    private final String province;
    private final String city;
    private final String area;
    private final String street;
    private final String postCode;
    private final boolean isDefault;

    public AddressData(BaseJSONObject obj) {
        id = obj.optString("id");
        receiver = obj.optString("receiver");
        // Stored as phone but read from the "mobile" key.
        phone = obj.optString("mobile");
        province = obj.optString("province");
        city = obj.optString("city");
        area = obj.optString("area");
        // The street comes from the "location" key.
        street = obj.optString("location");
        postCode = obj.optString("postCode");
        // Only the exact text "Y" gives true, so "y" or "N" give false.
        isDefault = "Y".equals(obj.optString("isDefault"));
    }

    public String getId() {
        return id;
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

    public String getStreet() {
        return street;
    }

    public String getPostCode() {
        return postCode;
    }

    public boolean isDefault() {
        return isDefault;
    }
}

// Stand-in for LianLian pay's PayOrder (not served): the order fields, named as the JSON keys.
package com.yintong.pay.utils;

/**
 * Holds a payment order's string fields, set only through setters; BaseHelper.toJSONString reads
 * them by reflection, so each field name becomes its JSON key and unset or empty fields are left
 * out.
 */
public class PayOrder {
    private String action, version, oid_partner, user_id, sign_type, sign, busi_partner, no_order, dt_order,
            name_goods, info_order, money_order, notify_url, url_return, userreq_ip, url_order, valid_order,
            bank_code, pay_type, timestamp, risk_item, no_agree, id_type, id_no, acct_name, flag_modify, card_no,
            back_url;

    public void setAction(String v) { action = v; }
    public void setVersion(String v) { version = v; }
    public void setOid_partner(String v) { oid_partner = v; }
    public void setUser_id(String v) { user_id = v; }
    public void setSign_type(String v) { sign_type = v; }
    public void setSign(String v) { sign = v; }
    public void setBusi_partner(String v) { busi_partner = v; }
    public void setNo_order(String v) { no_order = v; }
    public void setDt_order(String v) { dt_order = v; }
    public void setName_goods(String v) { name_goods = v; }
    public void setInfo_order(String v) { info_order = v; }
    public void setMoney_order(String v) { money_order = v; }
    public void setNotify_url(String v) { notify_url = v; }
    public void setUrl_return(String v) { url_return = v; }
    public void setUserreq_ip(String v) { userreq_ip = v; }
    public void setUrl_order(String v) { url_order = v; }
    public void setValid_order(String v) { valid_order = v; }
    public void setBank_code(String v) { bank_code = v; }
    public void setPay_type(String v) { pay_type = v; }
    public void setTimestamp(String v) { timestamp = v; }
    public void setRisk_item(String v) { risk_item = v; }
    public void setNo_agree(String v) { no_agree = v; }
    public void setId_type(String v) { id_type = v; }
    public void setId_no(String v) { id_no = v; }
    public void setAcct_name(String v) { acct_name = v; }
    public void setFlag_modify(String v) { flag_modify = v; }
    public void setCard_no(String v) { card_no = v; }
    public void setBack_url(String v) { back_url = v; }
}

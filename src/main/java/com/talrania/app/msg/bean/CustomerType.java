/*
 * Maps four customer types to a label and a numeric code, with a lookup by either one.
 */
package com.talrania.app.msg.bean;

public enum CustomerType {
  /**
   * 普通和会员
   */
  NORMAL("普通用户",1),INTER_OPERATE("内部运营",2),VIP_COBE("COBE会员",3),VIP_COBE_COUNCIL("COBE理事会员",4);

  CustomerType(String value, int code) {
    this.value = value;
    this.code = code;
  }
  private String value;
  private int code;

  public String getValue() {
    return value;
  }

  public int getCode() {
    return code;
  }


  /**
   * Searches linearly with equals; a null or unknown label falls back to NORMAL instead of
   * failing.
   */
  public static CustomerType typeOfValue(String value){
    for (CustomerType type : values()) {
      if (type.getValue().equals(value)) {
        return type;
      }
    }
    return NORMAL;
  }
  /**
   * For example, code 5 matches nothing and returns NORMAL, the same result as code 1.
   */
  public static CustomerType typeOfCode(int code){
    for (CustomerType type : values()) {
      if (type.getCode() == code) {
        return type;
      }
    }
    return NORMAL;
  }
}

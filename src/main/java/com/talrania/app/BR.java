/*
 * Assigns each bindable property name a fixed int id, from 0 for _all up to 17 for user;
 * InnerBrLookup in DataBinderMapperImpl maps the same ids back to these names, so both lists must
 * change together.
 */
package com.talrania.app;

public class BR {
  public static final int _all = 0;

  public static final int clubStatus = 1;

  public static final int clubUser = 2;

  public static final int coupon = 3;

  public static final int couponReq = 4;

  public static final int detail = 5;

  public static final int equityList = 6;

  public static final int index = 7;

  public static final int isclubuser = 8;

  public static final int level = 9;

  public static final int list = 10;

  public static final int onclick = 11;

  public static final int packageDetailInfo = 12;

  public static final int point = 13;

  public static final int selectlevel = 14;

  public static final int status = 15;

  public static final int url = 16;

  public static final int user = 17;
}

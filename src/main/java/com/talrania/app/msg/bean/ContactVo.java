/*
 * One contact row as public mutable fields with no accessors; unset fields are false, 0 or null.
 */
package com.talrania.app.msg.bean;

public class ContactVo {
	public boolean isSelected;
	public boolean isMute;//是否被禁言
	public String id;
	public String name;
	public String avatar;
	public boolean isImself;//是否自己
	public boolean isShowCircle;//是否有新朋友圈
	public int type;
}

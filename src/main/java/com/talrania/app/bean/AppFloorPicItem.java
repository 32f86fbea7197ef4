/*
 * Plain data holder for one floor picture: a type tag, an image URL and a value.
 */
package com.talrania.app.bean;

public class AppFloorPicItem {
	//{"typeEnum":"TYPE_CATE","picUrl":"...","value":"35"}
	public String typeEnum;
	public String picUrl;
	public String value;
}

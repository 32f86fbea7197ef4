/*
 * Integer codes for a notification setting: 1 for on, 0 for off.
 */
package com.talrania.app.imtest;

public interface MsgNotifyType {
     int OPEN = 1;//开启
     int CLOSE = 0;  //关闭

}

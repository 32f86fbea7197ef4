/*
 * Integer codes for a mute setting: 1 when on, -1 when off.
 */
package com.talrania.app.imtest;

public interface MsgMuteType {
    int OPEN = 1;//开启
    int CLOSE = -1;  //关闭

}

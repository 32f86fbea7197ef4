/*
 * Integer codes for pinning a session: 1 pinned on top, 0 not.
 */
package com.talrania.app.imtest;

public interface SessionTopType {
    int TOP = 1;//置顶
    int NOT_TOP = 0;  //不置顶

}

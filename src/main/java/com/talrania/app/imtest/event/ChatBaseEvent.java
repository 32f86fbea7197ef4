/*
 * Callbacks that report the chat server login result and a dropped link, each with an error code.
 */
package com.talrania.app.imtest.event;

public interface ChatBaseEvent {

    /*
     * 本函数用于通知应用程序登录chat server的结果
     */
    void onLoginResponse(int errCode);

    /*
     * 本函数用于通知应用程序，client和chat server之间的链接断开了
     */
    void onLinkClose(int errCode);


}

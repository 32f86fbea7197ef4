package com.talrania.app.imtest.event;

/**
 * 这个类描述了关于message的回调，应用程序需要实现这个interface。
 */

public interface ChatMessageEvent {

    /*
     * 应用程序和chat server交互出错时调用
     */
    void onErrorResponse(int errCode, String sender);

    /*
     * 本函数当前端收到服务器给自己发送的消息时调用
     * */
    void onRecieveMessage(String sender, String targetId, String messageBody, int flag);

}

package com.talrania.app.ymeng;

import com.umeng.message.UmengMessageHandler;

/**
 * Handler for arriving push messages; it keeps the push SDK's own handling.
 */
public class UmengCustomMessageHandler extends UmengMessageHandler {
}

// Stand-in for Umeng push's UmengMessageHandler: base of the app's message handler.
package com.umeng.message;

public class UmengMessageHandler {
}

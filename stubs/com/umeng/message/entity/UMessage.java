// Stand-in for Umeng push's UMessage: a push message with its extra key/values.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public Map<String, String> extra;
}

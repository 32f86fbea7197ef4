// Stand-in for the old Umeng feedback SDK's DevReply: a reply from the developer, dated when made.
package com.umeng.fb.model;

import java.util.Date;

public class DevReply extends Reply {
    DevReply(String content, String appkey, String userId, String feedbackId, String userName) {
        super(content, new Date());
    }
}

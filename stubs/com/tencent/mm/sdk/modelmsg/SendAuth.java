// Stand-in for the old WeChat SDK's SendAuth (com.tencent.mm.sdk, not served; the served opensdk has other packages): the auth request.
package com.tencent.mm.sdk.modelmsg;

public final class SendAuth {
    public static class Req {
        public String scope;
        public String state;
    }
}

// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk.mixpush;

public class MixPushConfig {
    public String xmAppId, xmAppKey, xmCertificateName;
    public String hwAppId, hwCertificateName;
    public String vivoCertificateName;
    public String oppoAppId, oppoAppKey, oppoAppSercet, oppoCertificateName;
}

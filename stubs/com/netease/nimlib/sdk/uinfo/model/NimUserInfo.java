// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk.uinfo.model;

import com.alibaba.fastjson.JSON;

import java.util.Map;

public class NimUserInfo implements UserInfo {
    private final String account;
    private final String name;
    private final String avatar;
    private final String signature;
    private final String extension;

    public NimUserInfo(String account, String name, String avatar, String signature, String extension) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
        this.signature = signature;
        this.extension = extension;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public String getSignature() {
        return signature;
    }

    /** JSON text. */
    public String getExtension() {
        return extension;
    }

    public Map<String, Object> getExtensionMap() {
        return extension == null || extension.isEmpty() ? null : JSON.parseObject(extension);
    }
}

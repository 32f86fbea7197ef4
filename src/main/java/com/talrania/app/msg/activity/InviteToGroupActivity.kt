package com.talrania.app.msg.activity

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/**
 * Arguments are positional, and the first three are all Strings. Reordering the constructor would
 * silently swap them.
 */
fun NimUserInfo.toWrapper():NimUserInfoWrapper{
   return NimUserInfoWrapper(
        this.account,
        this.avatar,
        this.name,
        this.extensionMap,
    )
}

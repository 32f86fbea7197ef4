package com.talrania.app.bean.req

/**
 * 广告位请求: position is the ad slot (e.g. "INDEX").
 */
class AppADVoReq {
    private var position: String? = null

    fun getPosition(): String? = position

    fun setPosition(position: String?) {
        this.position = position
    }
}

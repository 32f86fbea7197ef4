/*
 * String keys that identify app events such as refreshing user info.
 */
package com.talrania.app.constants

object EventType {
    const val CLOSE_GROUPSETTING_PAGE: String = "close_announce_page"
    const val REFRESH_IM_OPEN_STATUE = "refresh_im_open_statue"

    const val REFRESH_USERINFO = "refresh_user_info"
}

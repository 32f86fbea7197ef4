/*
 * Holds one user's id, avatar, name, extension data and selection flag.
 */
package com.talrania.app.msg.activity

data class NimUserInfoWrapper(val id: String, val avatar : String, val name : String, val extensionMap : Map<String, Any>?, var select : Boolean = false)

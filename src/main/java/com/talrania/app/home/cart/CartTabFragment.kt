package com.talrania.app.home.cart

const val EDIT_MODE_COMMON = 0          // 正常编辑模式

const val EDIT_MODE_DELETE = 1          // 删除编辑模式

/**
 * Empty-state actions are string codes, unlike the integer edit modes.
 */
const val EMPTY_ACTION_REFRESH = "1"    // 购物车没有商品，可以进行的操作

const val EMPTY_ACTION_LOGIN = "2"      // 如果没有登陆，点击登陆

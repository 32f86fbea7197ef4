/*
 * Does nothing with the error when adding to the cart fails.
 */
package com.talrania.app.goods

/**
 * 添加购物车失败回调
 */
internal object AddCartErrorHandler : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // 失败时不做处理
    }
}

/*
 * Exposes static-style helpers, callable from Java, that fire pay, order-detail and open-id
 * requests and route each outcome to an IKtNetToJava listener. Every request goes through
 * dispatchDefault and then subscribeNext with three lambdas, in this order: error, finish, data.
 * Each lambda forwards to reqError, onFinish or bindPayResponseData. The caller's tag is passed
 * back unchanged, so one listener can tell several concurrent requests apart.
 */
package com.talrania.app.pay

import com.talrania.app.bean.req.UNPayParamReq
import com.talrania.app.model.api.NalaApi
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext

class KtNetToJava {
    companion object {

        fun getApplePay(
            orderNum: String,
            channel: String,
            payMoney: String,
            bizCode: String,
            payBanks: String,
            banksNum: String,
            orderType: String,
            isReserveOrderTail: Boolean,
            call: IKtNetToJava,
            tag: Int,
        ) {
            // The eight arguments go to UNPayParamReq positionally, so their order here must match
            // that constructor's parameter order.
            NalaApi.applePay(
                UNPayParamReq(
                    orderNum, channel, payMoney, bizCode, payBanks, banksNum, orderType, isReserveOrderTail
                )
            )
                .dispatchDefault()
                .subscribeNext(
                    {
                        call.reqError(it, tag)
                    },
                    {
                        call.onFinish(tag)
                    },
                    {
                        call.bindPayResponseData(it, tag)
                    }
                )
        }

        fun getOrderDetail(orderNumStr: String, call: IKtNetToJava, tag: Int) {
            NalaApi.orderDetail(
                hashMapOf<String, String>().apply {
                    put("orderId", orderNumStr)
                }
            )
                .dispatchDefault()
                .subscribeNext(
                    {
                        call.reqError(it, tag)
                    },
                    {
                        call.onFinish(tag)
                    },
                    {
                        call.bindPayResponseData(it, tag)
                    }
                )
        }


        /**
         * Takes no tag, so every callback receives -1; listeners sharing tags with other requests
         * should avoid using -1 themselves.
         */
        fun getOpenId(call: IKtNetToJava) {
            NalaApi.getOpenWXId()
                .dispatchDefault()
                .subscribeNext(
                    {
                        call.reqError(it, -1)
                    },
                    {
                        call.onFinish(-1)
                    },
                    {
                        call.bindPayResponseData(it, -1)
                    }
                )
        }
    }
}

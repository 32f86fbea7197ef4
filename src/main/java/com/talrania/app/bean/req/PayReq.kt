package com.talrania.app.bean.req

/**
 * 支付申请请求体 (api/pay/applyPay).
 */
class PayReq

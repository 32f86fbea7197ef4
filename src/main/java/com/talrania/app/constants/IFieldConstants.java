package com.talrania.app.constants;

/**
 * String names for request and response fields, plus two charset names, UTF-8 and GBK, that are
 * not field keys. NALAClassActivity sends APPLY_MONEY as a request parameter and reads
 * ORDER_PAY_MONEY and VIP_RECORD_NUM from the response model. ORDER_NUMBER has the same value as
 * IIntentConstants.ORDER_NUM, so the two can be used interchangeably wherever the value is
 * matched.
 */
public interface IFieldConstants
{
    String VERSION = "version";
    String ANDROID_CHANNEL = "androidchannel";
    String ANDROID = "android";
    String RESULT_CODE = "resultCode";
    String MESSAGE = "message";
    String MSG = "msg";
    String CODE = "code";

    String CODE_STYLE = "UTF-8";
    String CODE_STYLE_GBK = "GBK";

    String USERNAME = "username";
    String TOKEN = "token";
    String USERID = "userId";
    String CHANNEL = "channel";
    String SOURCE = "source";
    String APPLY_MONEY = "applyMoney";
    String ORDER_NUMBER = "orderNum";
    String VIP_RECORD_NUM = "vipRecordNum";
    String DEAL_NUMBER = "dealNum";
    String ACCOUNT="banksNum";
    String ORDER_PAY_MONEY = "payMoney";
    String ORDER_TRADEID = "tradeId";
    String ALIPAY_CALLBACK_URL = "alipayCallbackUrl";

    String CLIENT = "payBanks";

    /**
     * 微信支付回调返回的参数
     */
    String WX_INFO = "wxRes";

    //微信登录用户信息
    String WX_WECHATINFO = "weChatInfo";

    //微信认证key
    String WX_APPKEY = "appkey";
    //微信认证id
    String WX_APPID = "appid";
    //商家ID
    String WX_PARTNERID = "partnerid";
    //预支付ID
    String WX_PREPAYID = "prepayid";
    String WX_PACKAGE = "package";
    String WX_NONCESTR = "noncestr";
    String WX_TIMESTAMP = "timestamp";
    String WX_SIGN = "sign";
}

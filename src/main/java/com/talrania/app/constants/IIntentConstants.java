package com.talrania.app.constants;

/**
 * Intent extra keys and value tags, each implicitly public static final. NALAClassActivity uses
 * PAY_MONEY and ORDER_NUM as extra keys when it starts the payment screen. Extras are matched by
 * string value, so constants with equal values address the same extra: PAY_MONEY equals
 * IFieldConstants.ORDER_PAY_MONEY ("payMoney"), and VIP_RECORD_NUM matches its namesake there.
 * PAY_CHANNEL is the key, and the PAY_CHANNEL_* and PAY_CHANEL_WALLET strings are values it can
 * carry, with PAY_CHANNEL_NO_NEED among them. Renaming a value changes which extra is read, while
 * renaming a constant does not.
 */
public interface IIntentConstants
{
    /**
     * launch/图片路径、宽高
     */
    String IMAGE_RESULT = "imageResult";
    String ASPECT_X = "AspectX";
    String ASPECT_Y = "AspectY";
    String ARRAY_DATA = "arrayData";
    String ARRAY_RESULT = "arrayResult";
    String IS_CROP_IMAGE = "isCropImage";
    String REGISTER = "register";

    String MOBILELOGIN = "mobilelogin";//手机登录
    String WXLOGIN = "wxlogin";//微信登录
    String PAY_CHANNEL_WEIXIN = "weiXin";
    String PAY_CHANNEL_ALIPAY = "'alipay";
    String PAY_CHANNEL_CAILIAN = "cailianPay";
    String PAY_CHANNEL_LIANLIAN = "lianlianPay";
    String PAY_CHANEL_WALLET = "wallet";
    String PAY_CHANNEL = "payChannel";
    String PAY_CHANNEL_NO_NEED = "noNeed";

    String SHAREURL = "SHAREURL";
    String SHARETITLE = "SHARETITLE";
    String ACTION = "action";
    String TYPE = "type";
    String USER_TYPE = "user_type";
    String URL = "url";
    String ARTICLE = "ArticleModel";

    String NAME = "name";

    String TITLE = "title";
    String ACTIVITY_FROM_CLASSNAME = "activityFromClassName";
    //我要下单跳转到登陆
    String FROM_ORDER = "activityFromOrder";
    //我要下单跳转到登陆
    String FROM_ORDER_CONFIRM = "activityFromOrderConfirm";
    //本次支付跳转到登陆
    String FROM_RESERVE_PAY = "activityFromReservePay";
    //充值跳转到登陆
    String RECHARGE = "recharge";
    String ADDRESS_RESULT = "addressResult";
    String SOURCE = "source";
    String ADDRESS_FIRST = "address_first";
    //申请售后跳转到订单列表
    String ORDER_PAGE = "orderPage";
    String ORDER_ID = "orderId";
    String ORDER_NUM = "orderNum";
    String WAALET_BALANCE = "walletBalance";
    String RECHARGE_MONEY = "rechargeMoney";

    //去申请 售后页面  parentId(零售订单id)  群拼样本id(packageNumId)
    String REFUNDID = "refundId";
    String PACKAGE_ID = "packageNumId";
    String LOGISTICS_ICON = "logisticsIcon";
    String STATUS = "status";
    //tab点击刷新购物车
    String COUPON_REFRESH = "COUPON_REFRESH";

    String ISRESERVERORDERTAIL = "isReserveOrderTail";
    //更多返回orderId
    String ORDER_SEARCH = "ORDER_SEARCH";
    //微商提交订单类型
    String ORDER_TYPE = "order_type";
    //平台订单完成时间
    String PLATFORM_ORDER_TIME = "platform_order_time";


    String SEARCH_TEXT = "searchText";
    String SEARCH_CID = "searchCid";
    String SEARCH_BID = "searchBid";


    //修改地址的参数
    //修改地址
    String LOAD_TYPE = "load_type";
    //每个类别地址的id
    String AREA = "area";
    String FIRST_ADDR = "firstAddr";
    String ADDRESS_ID = "addressId";
    String ADDRESS_TYPE = "address_type";
    String PROVINCE = "province";
    String CITY = "city";

    String PAY_RECHARGE_DATA = "payRecharge";
    String PAY_DATA = "payData";
    String PAY_RESULT = "payResult";
    String PAY_TYPE = "payType";
    String NEED_SHARE = "NEED_SHARE";
    String PAY_MONEY = "payMoney";
    String ACCOUNTRECORDNUM = "accountRecordNum";
    String VIP_RECORD_NUM = "vipRecordNum";


    String ORDER_OUTLINE_ACCOUNT = "extraOutLineAccount";//下单时线下打款账户
    String ORDER_OUTLINE_CLIENT_ACCOUNT = "extraOutLineClientAccount";//用户客户的账户
    String ORDER_QUICK_BANK = "extraQuickBank";//用户选择的快捷银行
    String FREIGHT = "freight";
    String LOGISTICS_IDS = "logisticsIds";
    String LOGISTICS_COMPANY_NAME = "logisticsCompanyName";
    String PAY_NO_NEED = "payNoNeed";
    String ITEMPRICE = "itemPrice";
    String SAMPLE_ID = "sampleId";
    String TRANSACTIONFEES = "transactionFees";

    String BrandTrainingMaterialDetail = "BrandTrainingMaterialDetail";
    //推荐商品培训资料详情
    String GoodsTrainingMaterialDetail = "GoodsTrainingMaterialDetail";
    String TrainingMaterialDetail = "TrainingMaterialDetail";

    /*跳转到群拼商品详情页*/
    String PACKAGE_DETAL = "PACKAGE_DETAL";
    String AUTH_TYPE = "authType";

}

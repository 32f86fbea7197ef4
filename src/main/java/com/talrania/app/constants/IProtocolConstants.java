package com.talrania.app.constants;

/**
 * Paths of server endpoints, held as compile-time constants, so callers get the value inlined when
 * they compile and must be rebuilt after any change here. Most values are relative with no leading
 * slash. SAMPLE_GOODS_DETAIL and WX_OPENID start with "/", ORDER_LIST_PAY has no "app/" prefix,
 * and ADDRESS_CITY_DATA and APP_RECEIPT_NOTICE are full absolute URLs, so whatever joins these to
 * a base address has to accept all of those shapes. Suffixes such as V2, V3 or V5 are part of the
 * path itself, and raising or dropping one points a call at a different endpoint. MATERIAL_DETAIL
 * and CIRCLE_DATA hold the same path but are separate fields, so editing one leaves the other
 * unchanged. GOODS_ITEM_GROUP and ITEM_GROUP carry the same comment yet different paths.
 * ITEM_GROUP is also declared in UmengEvent with another value. A class implementing both
 * interfaces gets an ambiguity compile error on the simple name and must qualify it.
 */
public interface IProtocolConstants {

	// 首页 
	public static final String HOME_PAGE = "app/homepageV5";
	// 注册-验证（短信接口）
	public static final String PHONE_CODE = "app/phone/code";
	// 用户- 设置 详情
	public static final String USER_SETTING_DETAIL = "app/user/member_detailV3";
	// 用户 - 设置 提交
	public static final String USER_SETTING_SUBMIT = "app/user/setting/submitV2";
	//用户 - 提交 头像
	public static final String HEAD_PHOTO_UPLOAD = "app/purchase/head/update";
	// 用户 - 认证
	public static final String CERTIFICATION = "app/purchase/user/identify";
	// 账号信息 - 确认校验 提交
	public static final String CHECK_TOKEN = "app/step_two/checkV2";
	// 用户 - 我的基本信息
	public static final String USER_INFO = "app/user/infoV2";
	// 用户 - 我的消息 - 消息列表
	public static final String MESSAGE_LIST = "app/cms/notice/list";
	// 用户 - 我的消息 - 详情 
	public static final String MESSAGE_DETAIL = "app/cms/view";
	// 资料 - 列表
	public static final String MATERIAL_LIST = "app/quanzi/training/list";
	// 资料 - 详情
	public static final String MATERIAL_DETAIL = "app/quanzi/training/detail";
	
	
	///////////////////////////////品类 数据相关/////////////////////////////////////
	// 获取 - 品类 
	public static final String CATEGORY_LIST = "app/category/listV2";
	// 获取 - 品牌 
	public static final String CATEGORY_BRAND = "app/brand/listV2";
	// 搜索 - 用户之前搜索的关键字 
	public static final String SEARCH_KEYWORDS = "app/item/search/keywords";
	// 搜索 - 推荐列表 
	public static final String SEARCH_RECOMMEND = "app/brand/find";
	// 搜索 - 商品列表 
	public static final String SEARCH_LIST = "app/item/search";
	// 商品 - 商品 上新 
	public static final String GOODS_NEW = "app/item/new";
	// 商品 - 热销 
	public static final String GOOD_HOT_LIST = "app/item/hot_recommend";
	// 商品 - 商品 详情 
	public static final String GOODS_DETAIL = "app/item/detailV2";
	// 用户 - 用户 添加 收藏
	public static final String ADD_FAV = "app/purchase/favorite/add";
	// 用户 - 用户删除 收藏
	public static final String DEL_FAV = "app/purchase/favorite/delete";
	// 用户- - 收藏 列表
	public static final String COLLECT_LIST = "app/purchase/favorite/listV2";
	// 商品 - 组合 列表 
	public static final String GOODS_ITEM_GROUP = "app/itemGroup";
	// 商品 - 组合 列表 
	public static final String ITEM_GROUP = "app/item/combination/list";
	// 搜索 - 分类 列表
	public static final String SEARCH_CATEGORY_LIST = "app/category/search";

	
	
	/////////////////////////////////// 帐号 - 登录注册/////////////////////////////////////
	// 帐号 - 添加 地址提交
	public static final String ADDRESS_ADD = "app/purchase/address/save";
	// 帐号 - 城市 总数据
	public static final String ADDRESS_CITY_DATA = "https://s.shop.example/b2b/js/modules/citydata.json";
	// 帐号 - 地址 删除
	public static final String ADDRESS_DELETE = "app/purchase/address/delete";
	// 帐号 - 地址 列表
	public static final String ADDRESS_LIST = "app/purchase/address/list";
	// 帐号 - 地址 设置 默认地址
	public static final String ADDRESS_SET_DEFAULT = "app/purchase/address/default";
	// 注册 - 运营位
	public static final String ACCOUNT_VERIFY_BOTTOM = "app/register/operational/positionV1";
	// 注册 - 提交账号
	public static final String STEP_TWO_SUBMIT = "app/register/step_two/submitV3";
	// 版本 - 更新信息 
	public static final String CHECK_UPDATE = "app/version/check";
	// 取回 - 密码 
	public static final String PASSWORD_RESET = "app/password/reset";
	
	////////////////////////////////订单/////////////////////////////////////////
	// 订阅 - 实物订单 取消
	public static final String ORDER_CANCEL = "app/purchase/order/cancel";
	// 订阅 - 实物订单 删除 
	public static final String ORDER_DELETE = "app/purchase/order/delete";
	// 订阅 - 订单 确认收货
	public static final String ORDER_CONFIRM = "app/purchase/order/receive";
	// 订阅 - 支付
	public static final String ORDER_LIST_PAY = "purchase/order/payV2";
	// 订单_检查
	public static final String ORDER_CHECK_OUT_OF_DATE = "app/purchase/order/check";
	// 现货订单 支付
	public static final String ORDER_DO_PAY = "app/purchase/order/doPay";
	// 余额充值唯一数
	public static final String VIP_CODE_CREATE = "app/purchase/club/recharge/create";
	// 根据充值唯一号获取支付地址
	public static final String VIP_CODE_DO_PAY = "app/purchase/club/recharge/doPay";
	// 订阅 - 订单 重买 
	public static final String ORDER_RE_BUY = "app/purchase/order/rebuy";
	// 订阅 - 新订单 list
	public static final String BILL_LIST = "app/purchase/dealInfo/indexV5";
	// 订阅 - 预订单 批量预付订金
	public static final String RESERVE_PRE_PAY = "app/purchase/reserveOrder/batchOrderPayDepositV2";
	// 订阅 - 预订单 重买 
	public static final String RESERVE_REBUY = "app/purchase/reserveOrder/rebuy";
	// 预订单 - 支付
	public static final String ORDER_DO_PAY_RESERVE_PRE = "app/purchase/reserveOrder/doPayDeposit";
	// 预订单尾款支付
	public static final String ORDER_DO_PAY_RESERVE_TAIL = "app/purchase/reserveOrder/doPayTail";
	// 订阅 - 预订单 list
	public static final String BILL_RESERVE_LIST = "app/purchase/reserveOrder/dealInfoV5";
	// 预订单_检查
	public static final String RESERVE_ORDER_CHECK_OUT_OF_DATE = "app/purchase/reserveOrder/check";
	
	
	// 预订单 批量 尾款支付
	public static final String RESERVE_TAIL_BATCH_PAY = "app/purchase/reserveOrder/batchOrderPayTailV2";
	// 快递 跟截图 
	public static final String ORDER_REFUND_UPLOAD = "app/purchase/order/refund/upload";
	// 现货订单 退款申请
	public static final String ORDER_REFUND_APPLY = "app/purchase/order/refundApply";
	// 预订单 退款申请
	public static final String ORDER_RESERVE_REFUND_APPLY = "app/purchase/reserveOrder/refundApply";
	// 退款 列表
	public static final String ORDER_TUIKUAN_LIST = "app/purchase/refund/index";
	// 退款 详情 下
	public static final String ORDER_REFUND_DETAIL = "app/purchase/refund/detail";
	
	// 退款 列表（平台）PLATFORM
	public static final String PLATFORM_ORDER_TUIKUAN_LIST = "app/platform/purchase/refund/index";
	// 退款 详情 下 （平台）
	public static final String PLATFORM_ORDER_REFUND_DETAIL = "app/platform/purchase/refund/detail";
	// 快递 跟截图（平台）
	public static final String PLATFORM_ORDER_REFUND_UPLOAD = "app/platform/purchase/order/refund/upload";
	// 预订单 退款申请（平台）
	public static final String PLATFORM_ORDER_RESERVE_REFUND_APPLY = "app/platform/purchase/reserveOrder/refund";
	
	// 订单 列表 (平台)
	public static final String PLATFORM_BILL_LIST = "app/platform/purchase/dealInfo/index";
	// 预订单 列表 (平台)
	public static final String PLATFORM_BILL_RESERVE_LIST = "app/platform/purchase/reserveOrder/dealInfo";
	
	
	///////////////////////样品///////////////////////////
	// 样品详情
	public static final String SAMPLE_GOODS_DETAIL = "/app/sample/detail";
	// 提交— 确认购买 检查
	public static final String SAMPLE_CHECKOUT = "app/purchase/sample/checkout";
	
	
	// 上传图片
	public static final String UPLOAD_PICTURE = "uploadPic/picYunUpload";
	
	// vip 支付   支付
	public static final String VIP_DO_PAY = "app/user/recharge/doPay";
	
	// 微信 授权
	public static final String WEXIN_AUTHORIZATION = "app/wx/authorization";
	// 微信 绑定
	public static final String WEXIN_BIND = "app/wx/bind";
	// 供应商 列表
	public static final String SUPPLIERS_LIST = "app/invoice/suppliers";
	// 提交申请 发票
	public static final String INVOICE_APPLY = "app/invoice/upload";
	// 发票 订单 列表
	public static final String INVOICE_LIST = "app/invoice/order/index";
	// 发票 查看 列表
	public static final String INVOICE_HISTORY_INDEX = "app/invoice/index";
	
	// 提交授权图片 信息
	public static final String SAVE_AUTH_INFO = "app/purchase/authorizeImg/save/info";
	// 生成 下载地址
	public static final String AUTH_DOWNLOAD_URL = "app/purchase/authorizeImg/create";
	// 检查 授权信息是否已经錄入
	public static final String AUTHORIZE_CHECK_IMG = "app/purchase/authorizeImg/check";
	// 查询 银行卡
	public static final String QUERY_BANK_CARD = "app/outpay/queryBankCard";
	// 圈子详情(圈子数据)
	public static final String CIRCLE_DATA = "app/quanzi/training/detail";
	// 查询峰会报名
	public static final String SHOW_SIGN = "app/summit/query/sign-up";
	
	//==============================到货通知===================================================
	
	// 到货通知 - 添加
	public static final String ARRIVE_NOTICE = "app/item/sku/arrival_notice/add";
	// 到货通知 - 列表
	public static final String ARRIVAL_LIST = "app/item/sku/arrival_notice/list";
	// 到货通知 - 删除
	public static final String ARRIVAL_DELETE = "app/item/sku/arrival_notice/delete";
	// 到货通知 - 清空
	public static final String ARRIVAL_EMPTY = "app/item/sku/arrival_notice/clear_all";
	
	// 订单 - 支付 （微信 支付） 时还要用的 获取 openid  api
	public static final String WX_OPENID = "/api/pay/wxmpOpenId";
	// 代扫模板下载地址
	public static final String PROXY_SCAN_TEMPLATE = "app/invoice/proxyScan";
	// app 收货须知  发票须知
	public static final String APP_RECEIPT_NOTICE = "http://www.shop.example/app/cms/view?mark=kp-app";
	// 推送 设置 更新
	public static final String ALERT_UPDATE = "app/user/alert/update";
	// 推送 设置 获取
	public static final String ALERT_GET = "app/user/alert/get";
	// 套餐 详情
	public static final String PACKAGE__DETAIL_DATA = "app/package/packageDetail";
	
}

/*
 * Implements the Api interface by forwarding every call, with the same arguments, to a Retrofit
 * proxy of Api built from the instance that getMockRetrofit returns. That proxy builds the HTTP
 * request from the annotations declared on Api's methods. So the path, verb and parameter
 * annotations repeated on these overrides are not what Retrofit reads. Each method returns the
 * proxy's Observable unchanged, so the request runs only when a caller subscribes. This object
 * keeps no state of its own beyond the single delegate.
 */
package com.talrania.app.model.api

import com.alibaba.fastjson.JSONObject
import com.talrania.app.bean.AppAdvertisementVO
import com.talrania.app.bean.ArticleModel
import com.talrania.app.bean.BrandDetailVO
import com.talrania.app.bean.BrandTheme
import com.talrania.app.bean.IdempotentTokenBean
import com.talrania.app.bean.InvoiceModel
import com.talrania.app.bean.ItemListVoModel
import com.talrania.app.bean.LogisticsOrderData
import com.talrania.app.bean.MerChatDetailModel
import com.talrania.app.bean.MerChatDetailSuppliersItemInfoVOS
import com.talrania.app.bean.Model
import com.talrania.app.bean.OrderListBean
import com.talrania.app.bean.OrdersDetailBean
import com.talrania.app.bean.RefundApplyInfoBean
import com.talrania.app.bean.RefundInfo
import com.talrania.app.bean.UNPayDataBean
import com.talrania.app.bean.req.AppADVoReq
import com.talrania.app.bean.req.BrandStarReq
import com.talrania.app.bean.req.CartAddReq
import com.talrania.app.bean.req.CartBuyReq
import com.talrania.app.bean.req.CartCalculateReq
import com.talrania.app.bean.req.CartDelReq
import com.talrania.app.bean.req.CartIndexReq
import com.talrania.app.bean.req.CartPostageCalReq
import com.talrania.app.bean.req.GoodsListReq
import com.talrania.app.bean.req.LogisticReq
import com.talrania.app.bean.req.OrderCountsReq
import com.talrania.app.bean.req.OrderCreateReq
import com.talrania.app.bean.req.OrderListReq
import com.talrania.app.bean.req.RefundApplyFreightReq
import com.talrania.app.bean.req.RefundApplyReq
import com.talrania.app.bean.req.UNPayParamReq
import com.talrania.app.bean.req.UNPayReq
import com.talrania.app.model.ProbationDueModel
import com.talrania.app.model.remote.CartListBean
import com.talrania.app.model.remote.CartPostagBean
import com.talrania.app.model.remote.OrderCountsBean
import com.talrania.app.model.remote.OrderCreateResult
import com.talrania.app.model.remote.RefundDate
import com.melrovan.commonlib.http.model.BaseResult

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * As a Kotlin object this is one shared instance, created on first access, so every caller goes
 * through the same delegate.
 */
object MockApi : Api {
  /**
   * Built once during object initialisation; if getMockRetrofit or create throws here, the first
   * access to MockApi fails and no method can be reached.
   */
  private val delegate: Api = getMockRetrofit().create(Api::class.java)
  
  /**
   * 用户点击品牌
   */
  @POST("api/brand/theme/addUserBrandRecord")
  override fun addUserBrandRecord(@Body req: BrandStarReq): Observable<BaseResult<Int>> {
    // The whole BrandStarReq goes out as the request body through the proxy's converter, and the
    // server's integer result comes back wrapped in BaseResult.
    return delegate.addUserBrandRecord(req)
  }
  
  /**
   * 苹果调起统一支付接口
   */
  @POST("api/pay/applyPay")
  override fun applePay(@Body req: UNPayParamReq): Observable<BaseResult<JSONObject>> {
    // The result stays an untyped fastjson JSONObject, so callers must read the payment fields by
    // key themselves.
    return delegate.applePay(req)
  }
  
  /**
   * Uses a typed JSON body, while getFreightRefundInfo sends its lookup data as form fields.
   */
  @POST("api/order/refund/applyPostageRefund")
  override fun applyFreightRefund(@Body req: RefundApplyFreightReq): Observable<BaseResult<Any>> {
    return delegate.applyFreightRefund(req)
  }
  
  /**
   * 申请入群
   */
  @FormUrlEncoded
  @POST("sm/group/applyJoinGroup")
  override fun applyJoinGroup(@FieldMap params: Map<String, String>): Observable<BaseResult<String>> {
    // Each map entry becomes one form-encoded field; the map type does not allow null keys or
    // values.
    return delegate.applyJoinGroup(params)
  }
  
  @POST("api/order/refund/applyOrderRefund")
  override fun applyOrderRefund(@Body req: RefundApplyReq): Observable<BaseResult<Any>> {
    return delegate.applyOrderRefund(req)
  }
  
  /**
   * 文章列表
   */
  @FormUrlEncoded
  @POST("app/club/article/listV2")
  override fun articleList(@FieldMap params: Map<String, Any>): Observable<BaseResult<List<ArticleModel>>> {
    // Values are typed Any, so each is turned into text by the proxy's string conversion before it
    // is form-encoded.
    return delegate.articleList(params)
  }
  
  /**
   * 获得品牌详情
   */
  @FormUrlEncoded
  @POST("app/brand/search")
  override fun brandDetail(@FieldMap params: Map<String, Any>): Observable<BaseResult<BrandDetailVO>> {
    return delegate.brandDetail(params)
  }
  
  
  /**
   * 商家的商品
   */
  @GET("app/supplier/item/detail")
  @Headers("Content-Type:application/json")
  override fun brandListInMerChat(@QueryMap params: Map<String, Any>): Observable<BaseResult<List<MerChatDetailSuppliersItemInfoVOS>>> {
    // Each map entry becomes a query parameter of a GET, which has no body, so the declared
    // Content-Type header describes no payload.
    return delegate.brandListInMerChat(params)
  }
  
  
  @FormUrlEncoded
  @POST("api/order/refund/refundCancel")
  override fun cancelOrderRefund(@FieldMap params: Map<String, Any>): Observable<BaseResult<Any>> {
    // Cancels a refund through form fields, and the result body is left as Any.
    return delegate.cancelOrderRefund(params)
  }
  
  @POST("api/cart/add")
  override fun cartAdd(@Body req: CartAddReq): Observable<BaseResult<Int>> {
    // The Int result is handed back as is; this layer does not interpret it.
    return delegate.cartAdd(req)
  }
  
  @POST("api/cart/buy")
  override fun cartBuy(@Body req: CartBuyReq): Observable<BaseResult<CartListBean>> {
    // Returns the same CartListBean shape as cartIndex, cartCalculate and cartCheckout.
    return delegate.cartBuy(req)
  }
  
  @POST("api/cart/calculate")
  override fun cartCalculate(@Body req: CartCalculateReq): Observable<BaseResult<CartListBean>> {
    return delegate.cartCalculate(req)
  }
  
  @POST("api/cart/checkout")
  override fun cartCheckout(@Body req: CartDelReq): Observable<BaseResult<CartListBean>> {
    // Takes the same CartDelReq type as cartDelete, so one request object can serve both calls.
    return delegate.cartCheckout(req)
  }
  
  @POST("api/cart/getCount")
  override fun cartCount(): Observable<BaseResult<Any>> {
    // Sends a POST with no parameters or body, and the count comes back untyped as Any.
    return delegate.cartCount()
  }
  
  @POST("api/cart/delete")
  override fun cartDelete(@Body req: CartDelReq): Observable<BaseResult<Any>> {
    return delegate.cartDelete(req)
  }
  
  @POST("api/cart/getPostagePrice")
  override fun cartGetPostagePrice(@Body req: CartPostageCalReq): Observable<BaseResult<List<CartPostagBean>>> {
    // One request returns a list, so a caller gets a List<CartPostagBean> rather than a single
    // value.
    return delegate.cartGetPostagePrice(req)
  }
  
  /**
   * 购物车列表
   */
  @POST("api/cart/index")
  override fun cartIndex(@Body req: CartIndexReq): Observable<BaseResult<CartListBean>> {
    return delegate.cartIndex(req)
  }
  
  @POST("api/appAD/getAdvertisement")
  override fun getAppAdvertisement(@Body req: AppADVoReq): Observable<BaseResult<AppAdvertisementVO>> {
    return delegate.getAppAdvertisement(req)
  }
  
  /**
   * 品牌主题
   */
  @POST("api/brand/theme/getBrandTheme")
  override fun getBrandTheme(): Observable<BaseResult<BrandTheme>> {
    return delegate.getBrandTheme()
  }
  
  
  @FormUrlEncoded
  @POST("api/order/refund/getPostageRefundInfo")
  override fun getFreightRefundInfo(@FieldMap params: Map<String, Any>): Observable<BaseResult<RefundInfo>> {
    // Takes form fields in the same way as getOrderRefundInfo, and both return a RefundInfo.
    return delegate.getFreightRefundInfo(params)
  }
  
  /**
   * 按类型获得商品列表
   */
  @POST("/api/itemList/{type}")
  override fun getGoodsListByType(@Path("type") type: String, @Body req: GoodsListReq): Observable<BaseResult<ItemListVoModel>> {
    // The type string is placed into the {type} path segment. The leading slash resolves the path
    // from the base URL's host root, dropping any path the base URL carries.
    return delegate.getGoodsListByType(type, req)
  }
  
  @POST("api/order/get-logistics")
  override fun getLogistics(@Body req: LogisticReq): Observable<BaseResult<List<LogisticsOrderData>>> {
    // Several LogisticsOrderData entries can come back for one LogisticReq.
    return delegate.getLogistics(req)
  }
  
  /**
   * 商家List页
   */
  @FormUrlEncoded
  @POST("app/supplier/list")
  override fun getMerChatList(@FieldMap params: Map<String, Any>): Observable<BaseResult<List<Model>>> {
    return delegate.getMerChatList(params)
  }
  
  @GET("api/pay/wxmpOpenId")
  override fun getOpenWXId(): Observable<BaseResult<String>> {
    // A GET with no arguments, so every call sends the same request.
    return delegate.getOpenWXId()
  }
  
  @FormUrlEncoded
  @POST("api/order/refund/getOrderRefundInfoV2")
  override fun getOrderRefundInfo(@FieldMap params: Map<String, Any>): Observable<BaseResult<RefundInfo>> {
    return delegate.getOrderRefundInfo(params)
  }
  
  @POST("api/order/refund/getOrderRefundListV2")
  override fun getOrderRefundList(): Observable<BaseResult<List<RefundDate>>> {
    // Takes no filter, so the returned list depends only on what the server sends for the session.
    return delegate.getOrderRefundList()
  }
  
  /**
   *  用户过期时间
   */
  @POST("api/user/getUserStatus")
  override fun getUserStatus(): Observable<BaseResult<ProbationDueModel>> {
    return delegate.getUserStatus()
  }
  
  @POST("app/invoice/history")
  override fun invoiceHistory(): Observable<BaseResult<List<InvoiceModel>>> {
    return delegate.invoiceHistory()
  }
  
  /**
   * 商家详情
   */
  @GET("app/supplier/detail")
  @Headers("Content-Type:application/json")
  override fun merChatDetail(@Query("supplierId") supplierId: String): Observable<BaseResult<MerChatDetailModel>> {
    // The single supplierId is sent as the supplierId query parameter, unlike brandListInMerChat,
    // which takes a whole map.
    return delegate.merChatDetail(supplierId)
  }
  
  @POST("api/order/get-statics")
  override fun orderCounts(@Body req: OrderCountsReq): Observable<BaseResult<OrderCountsBean>> {
    return delegate.orderCounts(req)
  }
  
  @POST("api/order/createV2")
  override fun orderCreate(@Header("idempotent-token") token: String, @Body req : OrderCreateReq): Observable<BaseResult<OrderCreateResult>> {
    // The token is sent as the idempotent-token header alongside the JSON body. In this API,
    // orderCreateToken is the only method that returns an IdempotentTokenBean.
    return delegate.orderCreate(token,req)
  }
  
  @POST("/form/token")
  override fun orderCreateToken(@Query("path") path: String): Observable<BaseResult<IdempotentTokenBean>> {
    // The absolute path ignores any path on the base URL, and path is sent as a query parameter.
    return delegate.orderCreateToken(path)
  }
  
  /**
   * 订单详情
   */
  @FormUrlEncoded
  @POST("api/order/detail")
  override fun orderDetail(@FieldMap params: Map<String, Any>): Observable<BaseResult<OrdersDetailBean>> {
    // Order lookup uses form fields, while orderList sends a JSON body.
    return delegate.orderDetail(params)
  }
  
  @POST("api/order/list")
  override fun orderList(@Body req: OrderListReq): Observable<BaseResult<List<OrderListBean>>> {
    return delegate.orderList(req)
  }
  
  @POST("api/order/receive")
  override fun orderReceive(@Body params: Map<String, Any>): Observable<BaseResult<String>> {
    // Unlike the @FieldMap methods, this map is serialised as the request body by the converter
    // rather than sent as form fields.
    return delegate.orderReceive(params)
  }
  
  @FormUrlEncoded
  @POST("api/order/refund/refundApply")
  override fun refundApply(@FieldMap params: Map<String, Any>): Observable<BaseResult<RefundApplyInfoBean>> {
    // Returns a RefundApplyInfoBean, while applyOrderRefund, which also refunds an order, returns
    // Any.
    return delegate.refundApply(params)
  }
  
  @FormUrlEncoded
  @POST("/app/purchaseRequire/addOrInput")
  override fun searchSubmit(@FieldMap params: Map<String, Any>): Observable<BaseResult<Any>> {
    // The leading slash makes this resolve from the host root, like getGoodsListByType and
    // orderCreateToken.
    return delegate.searchSubmit(params)
  }
  
  @POST("api/pay/preparePayV2")
  override fun unPayData(@Body req: UNPayReq): Observable<BaseResult<UNPayDataBean>> {
    // A UNPayReq body yields a UNPayDataBean, while applePay returns only a raw JSONObject.
    return delegate.unPayData(req)
  }
}

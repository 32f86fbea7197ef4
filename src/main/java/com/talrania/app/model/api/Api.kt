/*
 * Declares the app's HTTP calls for user status, ads, goods, suppliers, brands, cart, articles,
 * invoices, orders, payment and refunds as a Retrofit interface, and every method returns an
 * RxJava Observable of BaseResult holding the typed payload. Retrofit generates the
 * implementation, and with the RxJava call adapter the Observable is cold, so no request is sent
 * until it is subscribed. Parameters travel three ways: @Body objects and maps go through the
 * configured converter, @FieldMap maps are sent as form-encoded fields, and @Path, @Query and
 * @QueryMap values go into the URL. orderCreate sends an idempotent-token header, and
 * orderCreateToken is the call here that returns an IdempotentTokenBean.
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

interface Api {

    /**
     * 获取用户状态
     */
    @POST("api/user/getUserStatus")
    fun getUserStatus(): Observable<BaseResult<ProbationDueModel>>


    /**
     * Banner广告信息
     */
    @POST("api/appAD/getAdvertisement")
    fun getAppAdvertisement(@Body req: AppADVoReq): Observable<BaseResult<AppAdvertisementVO>>

    /**
     *  获取openWXId
     */
    @GET("api/pay/wxmpOpenId")
    fun getOpenWXId(): Observable<BaseResult<String>>

    /**
     * 获取商品列表
     */
    @POST("/api/itemList/{type}")
    fun getGoodsListByType(@Path("type") type: String, @Body req: GoodsListReq): Observable<BaseResult<ItemListVoModel>>

    /**
     *  获取商家列表
     * */
    @POST("app/supplier/list")
    @FormUrlEncoded
    fun getMerChatList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<Model>>>


    /**
     * 获取商家详情
     */
    @GET("app/supplier/detail")
    @Headers("Content-Type:application/json")
    fun merChatDetail(@Query("supplierId") supplierId: String): Observable<BaseResult<MerChatDetailModel>>

    /**
     * 获取商家在售品牌列表
     * */
    @GET("app/supplier/item/detail")
    @Headers("Content-Type:application/json")
    fun brandListInMerChat(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<MerChatDetailSuppliersItemInfoVOS>>>

    /**
     * 品牌详情
     **/
    @POST("app/brand/search")
    @FormUrlEncoded
    fun brandDetail(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<BrandDetailVO>>

    /**
     * 加购
     **/
    @POST("api/cart/add")
    fun cartAdd(@Body req: CartAddReq): Observable<BaseResult<Int>>

    /**
     * 购物车列表
     */
    @POST("api/cart/index")
    fun cartIndex(@Body req: CartIndexReq): Observable<BaseResult<CartListBean>>

    /**
     * 计算總價
     */
    @POST("api/cart/calculate")
    fun cartCalculate(@Body req: CartCalculateReq): Observable<BaseResult<CartListBean>>

    /**
     * 購物車去結算
     * */
    @POST("api/cart/checkout")
    fun cartCheckout(@Body req: CartDelReq): Observable<BaseResult<CartListBean>>

    /**
     * 立即购买
     * */
    @POST("api/cart/buy")
    fun cartBuy(@Body req: CartBuyReq): Observable<BaseResult<CartListBean>>

    /**
     * 获取购物车商品数量
     * */
    @POST("api/cart/getCount")
    fun cartCount(): Observable<BaseResult<Any>>

    /**
     * 删除购物车
     */
    @POST("api/cart/delete")
    fun cartDelete(@Body req: CartDelReq): Observable<BaseResult<Any>>

    /**
     * 获取购物车商品邮费
     */
    @POST("api/cart/getPostagePrice")
    fun cartGetPostagePrice(@Body req: CartPostageCalReq): Observable<BaseResult<List<CartPostagBean>>>

    /**
     * 资讯列表
     */
    @POST("app/club/article/listV2")
    @FormUrlEncoded
    fun articleList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<List<ArticleModel>>>

    /**
     * 历史发票
     */
    @POST("app/invoice/history")
    fun invoiceHistory(): Observable<BaseResult<List<InvoiceModel>>>


    /**
     * 获取用户感兴趣列表
     */
    @POST("api/brand/theme/getBrandTheme")
    fun getBrandTheme(): Observable<BaseResult<BrandTheme>>

    /**
     *  提交用户感兴趣列表
     */
    @POST("api/brand/theme/addUserBrandRecord")
    fun addUserBrandRecord(@Body req: BrandStarReq): Observable<BaseResult<Int>>


    /**
     * 申请加入社团(入群申请)
     */
    @POST("sm/group/applyJoinGroup")
    @FormUrlEncoded
    fun applyJoinGroup(@FieldMap map: Map<String, String>): Observable<BaseResult<String>>

    /**
     * 订单数量统计
     * */
    @POST("api/order/get-statics")
    fun orderCounts(@Body req: OrderCountsReq): Observable<BaseResult<OrderCountsBean>>

    /**
     * 生成订单
     * */
    @POST("api/order/createV2")
    fun orderCreate(@Header("idempotent-token") idempotentToken:String,
                    @Body req: OrderCreateReq): Observable<BaseResult<OrderCreateResult>>

    /**
     * 幂等令牌
     * */
    @POST("/form/token")
    fun orderCreateToken(@Query("path") path: String): Observable<BaseResult<IdempotentTokenBean>>

    /**
     *  拉起支付
     */
    @POST("api/pay/preparePayV2")
    fun unPayData(@Body req: UNPayReq): Observable<BaseResult<UNPayDataBean>>

    /**
     * unPayData returns a typed UNPayDataBean from preparePayV2, but this call keeps the applyPay
     * result as a fastjson JSONObject, so callers read its fields by key and a missing key shows
     * up only at that read. It also takes UNPayParamReq rather than the UNPayReq that unPayData
     * uses.
     */
    @POST("api/pay/applyPay")
    fun applePay(@Body req: UNPayParamReq): Observable<BaseResult<JSONObject>>


    /**
     * 选择物流
     * */
    @POST("api/order/get-logistics")
    fun getLogistics(@Body req: LogisticReq): Observable<BaseResult<List<LogisticsOrderData>>>


    /**
     * 确认收货
     * */
    @POST("api/order/receive")
    fun orderReceive(@Body params:Map<String, @JvmSuppressWildcards Any> ): Observable<BaseResult<String>>


    /**
     * 历史订单
     * */
    @POST("api/order/list")
    fun orderList(@Body req:OrderListReq): Observable<BaseResult<List<OrderListBean>>>

    /**
     *订单详情
     * */
    @FormUrlEncoded
    @POST("api/order/detail")
    fun orderDetail(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<OrdersDetailBean>>

    /**
     *  申请退款
     *
     * */
    @FormUrlEncoded
    @POST("api/order/refund/refundApply")
    fun refundApply(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<RefundApplyInfoBean>>

    /**
     * 退款商品列表
     */
    @POST("api/order/refund/getOrderRefundListV2")
    fun getOrderRefundList(): Observable<BaseResult<List<RefundDate>>>

    /**
     * 退款详情
     * */
    @FormUrlEncoded
    @POST("api/order/refund/getOrderRefundInfoV2")
    fun getOrderRefundInfo(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<RefundInfo>>

    /**
     * 取消退款申请
     */
    @POST("api/order/refund/refundCancel")
    @FormUrlEncoded
    fun cancelOrderRefund(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<Any>>

    /**
     * 适用于搜索无结果提交采购
     * */
    @POST("/app/purchaseRequire/addOrInput")
    @FormUrlEncoded
    fun searchSubmit(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<Any>>

    /**
     *
     * 邮费退款申请
     * */
    @POST("api/order/refund/applyPostageRefund")
    fun applyFreightRefund(@Body req:RefundApplyFreightReq): Observable<BaseResult<Any>>


    /**
     * 订单退款
     */
    @POST("api/order/refund/applyOrderRefund")
    fun applyOrderRefund(@Body req:RefundApplyReq): Observable<BaseResult<Any>>

    /**
     *邮费退款详情
     */
    @FormUrlEncoded
    @POST("api/order/refund/getPostageRefundInfo")
    fun getFreightRefundInfo(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<RefundInfo>>
}

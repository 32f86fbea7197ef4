/*
 * Exposes the app's back-end endpoints for brands, cart, orders, refunds, payment, merchants,
 * articles and invoices through one object that implements Api. Every override passes its
 * arguments unchanged to a single Retrofit proxy of Api and returns that proxy's Observable of
 * BaseResult as it is. Request building, serialization and the HTTP exchange all happen inside the
 * proxy, and each response reaches the caller only through the returned Observable. The only state
 * the calls share is that one proxy.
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
 *  desc   : API实现
 */
object NalaApi : Api {

    /**
     * Built once, when the object is first accessed, from whatever Retrofit instance getRetrofit()
     * returns. Retrofit.create derives the proxy from the declarations on the Api interface. If
     * getRetrofit() or create throws, the error surfaces on that first access as an initialization
     * failure of the object.
     */
    private val delegate: Api = getRetrofit().create(Api::class.java)

    @POST("api/brand/theme/addUserBrandRecord")
    override fun addUserBrandRecord(@Body req: BrandStarReq): Observable<BaseResult<Int>> =
            delegate.addUserBrandRecord(req)

    /**
     * applePay posts an UNPayParamReq to the applyPay endpoint and hands back fastjson's raw
     * JSONObject, so reading any fields from the payload is left to the caller.
     */
    @POST("api/pay/applyPay")
    override fun applePay(@Body req: UNPayParamReq): Observable<BaseResult<JSONObject>> =
            delegate.applePay(req)

    @POST("api/order/refund/applyPostageRefund")
    override fun applyFreightRefund(@Body req: RefundApplyFreightReq): Observable<BaseResult<Any>> =
            delegate.applyFreightRefund(req)

    /**
     * With form encoding, each map entry becomes one URL-encoded name=value field in the request
     * body. For example, mapOf("a" to "1", "b" to "x y") is sent as a=1&b=x+y.
     */
    @FormUrlEncoded
    @POST("sm/group/applyJoinGroup")
    override fun applyJoinGroup(@FieldMap params: Map<String, String>): Observable<BaseResult<String>> =
            delegate.applyJoinGroup(params)

    @POST("api/order/refund/applyOrderRefund")
    override fun applyOrderRefund(@Body req: RefundApplyReq): Observable<BaseResult<Any>> =
            delegate.applyOrderRefund(req)

    /**
     * This map allows values of Any type; Retrofit turns each value into its string form before
     * encoding it as a field.
     */
    @FormUrlEncoded
    @POST("app/club/article/listV2")
    override fun articleList(@FieldMap params: Map<String, Any>): Observable<BaseResult<List<ArticleModel>>> =
            delegate.articleList(params)

    @FormUrlEncoded
    @POST("app/brand/search")
    override fun brandDetail(@FieldMap params: Map<String, Any>): Observable<BaseResult<BrandDetailVO>> =
            delegate.brandDetail(params)

    /**
     * Each map entry is appended to the URL as a query parameter. For example, mapOf("a" to 2)
     * adds ?a=2 to the request.
     */
    @GET("app/supplier/item/detail")
    @Headers("Content-Type:application/json")
    override fun brandListInMerChat(@QueryMap params: Map<String, Any>): Observable<BaseResult<List<MerChatDetailSuppliersItemInfoVOS>>> =
            delegate.brandListInMerChat(params)

    /**
     * Cancelling a refund is form-encoded like the other refund lookups, while applying for a
     * refund sends a typed request body.
     */
    @FormUrlEncoded
    @POST("api/order/refund/refundCancel")
    override fun cancelOrderRefund(@FieldMap params: Map<String, Any>): Observable<BaseResult<Any>> =
            delegate.cancelOrderRefund(params)

    @POST("api/cart/add")
    override fun cartAdd(@Body req: CartAddReq): Observable<BaseResult<Int>> =
            delegate.cartAdd(req)

    @POST("api/cart/buy")
    override fun cartBuy(@Body req: CartBuyReq): Observable<BaseResult<CartListBean>> =
            delegate.cartBuy(req)

    @POST("api/cart/calculate")
    override fun cartCalculate(@Body req: CartCalculateReq): Observable<BaseResult<CartListBean>> =
            delegate.cartCalculate(req)

    @POST("api/cart/checkout")
    override fun cartCheckout(@Body req: CartDelReq): Observable<BaseResult<CartListBean>> =
            delegate.cartCheckout(req)

    /**
     * The getCount call takes no parameters, so the request carries no fields at all. The count
     * comes back untyped as Any.
     */
    @POST("api/cart/getCount")
    override fun cartCount(): Observable<BaseResult<Any>> =
            delegate.cartCount()

    @POST("api/cart/delete")
    override fun cartDelete(@Body req: CartDelReq): Observable<BaseResult<Any>> =
            delegate.cartDelete(req)

    @POST("api/cart/getPostagePrice")
    override fun cartGetPostagePrice(@Body req: CartPostageCalReq): Observable<BaseResult<List<CartPostagBean>>> =
            delegate.cartGetPostagePrice(req)

    /**
     * The cart index, buy, calculate and checkout calls all return a CartListBean, so one parser
     * can handle the cart state they send back.
     */
    @POST("api/cart/index")
    override fun cartIndex(@Body req: CartIndexReq): Observable<BaseResult<CartListBean>> =
            delegate.cartIndex(req)

    @POST("api/appAD/getAdvertisement")
    override fun getAppAdvertisement(@Body req: AppADVoReq): Observable<BaseResult<AppAdvertisementVO>> =
            delegate.getAppAdvertisement(req)

    @POST("api/brand/theme/getBrandTheme")
    override fun getBrandTheme(): Observable<BaseResult<BrandTheme>> =
            delegate.getBrandTheme()

    @FormUrlEncoded
    @POST("api/order/refund/getPostageRefundInfo")
    override fun getFreightRefundInfo(@FieldMap params: Map<String, Any>): Observable<BaseResult<RefundInfo>> =
            delegate.getFreightRefundInfo(params)

    /**
     * The type string fills {type} after URL encoding, so "a/b" is sent as "a%2Fb" and stays one
     * path segment. The leading slash makes the path resolve from the host root rather than after
     * the base URL's path.
     */
    @POST("/api/itemList/{type}")
    override fun getGoodsListByType(@Path("type") type: String, @Body req: GoodsListReq): Observable<BaseResult<ItemListVoModel>> =
            delegate.getGoodsListByType(type, req)

    @POST("api/order/get-logistics")
    override fun getLogistics(@Body req: LogisticReq): Observable<BaseResult<List<LogisticsOrderData>>> =
            delegate.getLogistics(req)

    @FormUrlEncoded
    @POST("app/supplier/list")
    override fun getMerChatList(@FieldMap params: Map<String, Any>): Observable<BaseResult<List<Model>>> =
            delegate.getMerChatList(params)

    /**
     * This is a plain GET with no parameters; the returned string is passed through without any
     * processing.
     */
    @GET("api/pay/wxmpOpenId")
    override fun getOpenWXId(): Observable<BaseResult<String>> =
            delegate.getOpenWXId()

    @FormUrlEncoded
    @POST("api/order/refund/getOrderRefundInfoV2")
    override fun getOrderRefundInfo(@FieldMap params: Map<String, Any>): Observable<BaseResult<RefundInfo>> =
            delegate.getOrderRefundInfo(params)

    @POST("api/order/refund/getOrderRefundListV2")
    override fun getOrderRefundList(): Observable<BaseResult<List<RefundDate>>> =
            delegate.getOrderRefundList()

    @POST("api/user/getUserStatus")
    override fun getUserStatus(): Observable<BaseResult<ProbationDueModel>> =
            delegate.getUserStatus()

    @POST("app/invoice/history")
    override fun invoiceHistory(): Observable<BaseResult<List<InvoiceModel>>> =
            delegate.invoiceHistory()

    /**
     * supplierId is URL-encoded and sent as the single query parameter, as in ?supplierId=42.
     */
    @GET("app/supplier/detail")
    @Headers("Content-Type:application/json")
    override fun merChatDetail(@Query("supplierId") supplierId: String): Observable<BaseResult<MerChatDetailModel>> =
            delegate.merChatDetail(supplierId)

    @POST("api/order/get-statics")
    override fun orderCounts(@Body req: OrderCountsReq): Observable<BaseResult<OrderCountsBean>> =
            delegate.orderCounts(req)

    /**
     * The given string is sent unchanged as the idempotent-token header. This object never
     * obtains, stores or reuses a token, so the caller supplies one for every create request.
     */
    @POST("api/order/createV2")
    override fun orderCreate(@Header("idempotent-token") token: String, @Body req: OrderCreateReq): Observable<BaseResult<OrderCreateResult>> =
            delegate.orderCreate(token, req)

    /**
     * The leading slash resolves "/form/token" from the host root. The path argument is sent as
     * the query parameter named path, and the response is an IdempotentTokenBean.
     */
    @POST("/form/token")
    override fun orderCreateToken(@Query("path") path: String): Observable<BaseResult<IdempotentTokenBean>> =
            delegate.orderCreateToken(path)

    @FormUrlEncoded
    @POST("api/order/detail")
    override fun orderDetail(@FieldMap params: Map<String, Any>): Observable<BaseResult<OrdersDetailBean>> =
            delegate.orderDetail(params)

    @POST("api/order/list")
    override fun orderList(@Body req: OrderListReq): Observable<BaseResult<List<OrderListBean>>> =
            delegate.orderList(req)

    /**
     * Unlike the form-encoded calls, this map is sent as the whole request body through Retrofit's
     * body converter rather than as separate fields.
     */
    @POST("api/order/receive")
    override fun orderReceive(@Body params: Map<String, Any>): Observable<BaseResult<String>> =
            delegate.orderReceive(params)

    /**
     * The refund data arrives as form fields and comes back as a RefundApplyInfoBean, in contrast
     * to applyOrderRefund, which posts a typed request body.
     */
    @FormUrlEncoded
    @POST("api/order/refund/refundApply")
    override fun refundApply(@FieldMap params: Map<String, Any>): Observable<BaseResult<RefundApplyInfoBean>> =
            delegate.refundApply(params)

    /**
     * The path resolves from the host root because of its leading slash, and the map entries are
     * sent as form fields.
     */
    @FormUrlEncoded
    @POST("/app/purchaseRequire/addOrInput")
    override fun searchSubmit(@FieldMap params: Map<String, Any>): Observable<BaseResult<Any>> =
            delegate.searchSubmit(params)

    /**
     * Payment preparation posts an UNPayReq and returns a typed UNPayDataBean, whereas applePay
     * returns a raw JSONObject.
     */
    @POST("api/pay/preparePayV2")
    override fun unPayData(@Body req: UNPayReq): Observable<BaseResult<UNPayDataBean>> =
            delegate.unPayData(req)

}

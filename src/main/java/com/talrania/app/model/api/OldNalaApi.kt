/*
 * Exposes the app's older backend endpoints (goods lists, refunds, cart, orders, suppliers,
 * payment, brands and articles) as one singleton that implements Api. Every override passes its
 * arguments unchanged to delegate, a Retrofit proxy of Api built from oldRetrofit, and returns
 * that proxy's Observable as it is. The object keeps no state of its own beyond delegate and adds
 * no mapping, retry or error handling. Callers subscribe to the returned Observable and unwrap the
 * payload from BaseResult.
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
 * As a Kotlin object this is created on first access, which is also when delegate is built, so
 * oldRetrofit must already be usable at that moment.
 */
object OldNalaApi: Api {
    /**
     * Retrofit.create returns a dynamic proxy implementing Api, and each method call on it yields
     * an Observable for one HTTP exchange, so the overrides below only forward.
     */
    private val delegate = oldRetrofit.create(Api::class.java)

    /**
     * The type argument fills the {type} path segment and is URL-encoded by Retrofit. The leading
     * slash resolves the route from the host root rather than under any path in the base URL. The
     * form token and purchase-require routes below also use a leading slash.
     */
    @POST("/api/itemList/{type}")
    override fun getGoodsListByType(@Path("type") type: String, @Body req: GoodsListReq): Observable<BaseResult<ItemListVoModel>> {
        return delegate.getGoodsListByType(type, req)
    }

    // region 退货 退款
    @POST("api/order/refund/getOrderRefundListV2")
    override fun getOrderRefundList(): Observable<BaseResult<List<RefundDate>>> = delegate.getOrderRefundList()

    /**
     * The request object is written as the body by the converter configured on oldRetrofit.
     * applyFreightRefund below is sent the same way.
     */
    @POST("api/order/refund/applyOrderRefund")
    override fun applyOrderRefund(@Body req: RefundApplyReq): Observable<BaseResult<Any>> = delegate.applyOrderRefund(req)

    /**
     * With FormUrlEncoded, each map entry is sent as a form field whose value is the entry's
     * toString(). Every FieldMap call below follows the same rule.
     */
    @FormUrlEncoded
    @POST("api/order/refund/getOrderRefundInfoV2")
    override fun getOrderRefundInfo(@FieldMap params: Map<String, Any>): Observable<BaseResult<RefundInfo>> =
        delegate.getOrderRefundInfo(params)

    @FormUrlEncoded
    @POST("api/order/refund/refundApply")
    override fun refundApply(@FieldMap params: Map<String, Any>): Observable<BaseResult<RefundApplyInfoBean>> =
        delegate.refundApply(params)

    @FormUrlEncoded
    @POST("api/order/refund/refundCancel")
    override fun cancelOrderRefund(@FieldMap params: Map<String, Any>): Observable<BaseResult<Any>> = delegate.cancelOrderRefund(params)

    /**
     * Shares the RefundInfo result type with getOrderRefundInfo but calls the postage refund
     * route.
     */
    @FormUrlEncoded
    @POST("api/order/refund/getPostageRefundInfo")
    override fun getFreightRefundInfo(@FieldMap params: Map<String, Any>): Observable<BaseResult<RefundInfo>> =
        delegate.getFreightRefundInfo(params)

    @POST("api/order/refund/applyPostageRefund")
    override fun applyFreightRefund(@Body req: RefundApplyFreightReq): Observable<BaseResult<Any>> = delegate.applyFreightRefund(req)

    /**
     * The BaseResult payload here is an Int, while cartCount and cartDelete return an untyped Any.
     */
    @POST("api/cart/add")
    override fun cartAdd(@Body req: CartAddReq): Observable<BaseResult<Int>> {
        return delegate.cartAdd(req)
    }

    @POST("api/cart/buy")
    override fun cartBuy(@Body req: CartBuyReq): Observable<BaseResult<CartListBean>> {
        return delegate.cartBuy(req)
    }

    @POST("api/cart/calculate")
    override fun cartCalculate(@Body req: CartCalculateReq): Observable<BaseResult<CartListBean>> {
        return delegate.cartCalculate(req)
    }

    /**
     * Takes CartDelReq, the same request type as cartDelete, but returns a full CartListBean
     * instead of Any.
     */
    @POST("api/cart/checkout")
    override fun cartCheckout(@Body req: CartDelReq): Observable<BaseResult<CartListBean>> {
        return delegate.cartCheckout(req)
    }

    @POST("api/cart/getCount")
    override fun cartCount(): Observable<BaseResult<Any>> {
        return delegate.cartCount()
    }

    @POST("api/cart/delete")
    override fun cartDelete(@Body req: CartDelReq): Observable<BaseResult<Any>> {
        return delegate.cartDelete(req)
    }

    /**
     * Returns one CartPostagBean per list element rather than a single total.
     */
    @POST("api/cart/getPostagePrice")
    override fun cartGetPostagePrice(@Body req: CartPostageCalReq): Observable<BaseResult<List<CartPostagBean>>> {
        return delegate.cartGetPostagePrice(req)
    }

    @POST("api/cart/index")
    override fun cartIndex(@Body req: CartIndexReq): Observable<BaseResult<CartListBean>> {
        return delegate.cartIndex(req)
    }

    /**
     * Unlike the FieldMap calls, this map is the request body. Its entries are serialized by the
     * converter as one object, not sent as form fields.
     */
    @POST("api/order/receive")
    override fun orderReceive(@Body params: Map<String, Any>): Observable<BaseResult<String>> {
        return delegate.orderReceive(params)
    }

    @POST("app/invoice/history")
    override fun invoiceHistory(): Observable<BaseResult<List<InvoiceModel>>> {
        return delegate.invoiceHistory()
    }

    @POST("api/order/list")
    override fun orderList(@Body req: OrderListReq): Observable<BaseResult<List<OrderListBean>>> {
        return delegate.orderList(req)
    }

    /**
     * The order is identified only through whatever keys the caller puts in params; nothing here
     * checks them.
     */
    @FormUrlEncoded
    @POST("api/order/detail")
    override fun orderDetail(@FieldMap params: Map<String, Any>): Observable<BaseResult<OrdersDetailBean>> {
        return delegate.orderDetail(params)
    }

    @POST("api/order/get-logistics")
    override fun getLogistics(@Body req: LogisticReq): Observable<BaseResult<List<LogisticsOrderData>>> {
        return delegate.getLogistics(req)
    }

    /**
     * Form values here are typed String only, whereas the other form maps accept Any.
     */
    @FormUrlEncoded
    @POST("sm/group/applyJoinGroup")
    override fun applyJoinGroup(@FieldMap params: Map<String, String>): Observable<BaseResult<String>> {
        return delegate.applyJoinGroup(params)
    }

    @FormUrlEncoded
    @POST("app/supplier/list")
    override fun getMerChatList(@FieldMap params: Map<String, Any>): Observable<BaseResult<List<Model>>> {
        return delegate.getMerChatList(params)
    }

    /**
     * Returns a single OrderCountsBean for the whole request rather than a list.
     */
    @POST("api/order/get-statics")
    override fun orderCounts(@Body req: OrderCountsReq): Observable<BaseResult<OrderCountsBean>> {
        return delegate.orderCounts(req)
    }

    @POST("api/user/getUserStatus")
    override fun getUserStatus(): Observable<BaseResult<ProbationDueModel>> {
        return delegate.getUserStatus()
    }

    /**
     * QueryMap entries are appended to the URL as query parameters, because this GET sends no
     * body.
     */
    @GET("app/supplier/item/detail")
    @Headers("Content-Type:application/json")
    override fun brandListInMerChat(@QueryMap params: Map<String, Any>): Observable<BaseResult<List<MerChatDetailSuppliersItemInfoVOS>>> {
        return delegate.brandListInMerChat(params)
    }

    /**
     * supplierId is sent as one query parameter named supplierId.
     */
    @GET("app/supplier/detail")
    @Headers("Content-Type:application/json")
    override fun merChatDetail(@Query("supplierId") supplierId: String): Observable<BaseResult<MerChatDetailModel>> {
        return delegate.merChatDetail(supplierId)
    }

    /**
     * A POST with no body, where path travels as a query parameter. IdempotentTokenBean is the
     * only token result type in this object.
     */
    @POST("/form/token")
    override fun orderCreateToken(@Query("path") path: String): Observable<BaseResult<IdempotentTokenBean>> {
        return delegate.orderCreateToken(path)
    }

    /**
     * The token is sent in the idempotent-token header, separate from the OrderCreateReq body.
     */
    @POST("api/order/createV2")
    override fun orderCreate(@Header("idempotent-token") token: String, @Body req: OrderCreateReq): Observable<BaseResult<OrderCreateResult>> {
        return delegate.orderCreate(token, req)
    }

    @POST("api/appAD/getAdvertisement")
    override fun getAppAdvertisement(@Body req: AppADVoReq): Observable<BaseResult<AppAdvertisementVO>> {
        return delegate.getAppAdvertisement(req)
    }

    /**
     * The leading slash makes this route resolve from the host root, as at getGoodsListByType.
     */
    @FormUrlEncoded
    @POST("/app/purchaseRequire/addOrInput")
    override fun searchSubmit(@FieldMap params: Map<String, Any>): Observable<BaseResult<Any>> {
        return delegate.searchSubmit(params)
    }

    @POST("api/brand/theme/getBrandTheme")
    override fun getBrandTheme(): Observable<BaseResult<BrandTheme>> {
        return delegate.getBrandTheme()
    }

    /**
     * The UNPayReq body is sent as is, and the reply is typed as UNPayDataBean.
     */
    @POST("api/pay/preparePayV2")
    override fun unPayData(@Body req: UNPayReq): Observable<BaseResult<UNPayDataBean>> {
        return delegate.unPayData(req)
    }

    /**
     * The payload is fastjson's untyped JSONObject, so callers must read its fields by key.
     */
    @POST("api/pay/applyPay")
    override fun applePay(@Body req: UNPayParamReq): Observable<BaseResult<JSONObject>> {
        return delegate.applePay(req)
    }

    /**
     * Returns an Int payload, like cartAdd.
     */
    @POST("api/brand/theme/addUserBrandRecord")
    override fun addUserBrandRecord(@Body req: BrandStarReq): Observable<BaseResult<Int>> {
        return delegate.addUserBrandRecord(req)
    }

    /**
     * A plain GET with no parameters that yields a String payload.
     */
    @GET("api/pay/wxmpOpenId")
    override fun getOpenWXId(): Observable<BaseResult<String>> {
        return delegate.getOpenWXId()
    }

    /**
     * Despite the search route, the result is a single BrandDetailVO rather than a list.
     */
    @FormUrlEncoded
    @POST("app/brand/search")
    override fun brandDetail(@FieldMap params: Map<String, Any>): Observable<BaseResult<BrandDetailVO>> {
        return delegate.brandDetail(params)
    }

    /**
     * Returns a list of ArticleModel built from whatever paging or filter keys the caller puts in
     * params.
     */
    @FormUrlEncoded
    @POST("app/club/article/listV2")
    override fun articleList(@FieldMap params: Map<String, Any>): Observable<BaseResult<List<ArticleModel>>> {
        return delegate.articleList(params)
    }

}

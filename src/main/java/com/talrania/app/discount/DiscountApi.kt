/*
 * Declares Retrofit suspend endpoints for rebate accounts, each returning its payload wrapped in
 * BaseResult. getAccountInfo and fetchDiscountInfo call the same summary path, differing only in
 * whether the company id may be null. getPaymentList sends page number and size as query
 * parameters alongside its body map, while fetchFlowRecord sends only a nullable body map.
 */
package com.talrania.app.discount

import com.melrovan.commonlib.http.model.BaseResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Keeps the Map<String, Any?> parameters free of Java wildcards, which Retrofit rejects in
 * parameter types.
 */
@JvmSuppressWildcards
interface DiscountApi {

    //获取B2B下的前端公司列表
    @GET("/api/rebateAccount/supplierList")
    suspend fun getSupplierId(): BaseResult<List<SupplierIdRsp>>

    //获取上述查询的账户信息
    @GET("/api/rebateAccount/accountSummary")
    suspend fun getAccountInfo(@Query("rebateCompanyId") rebateCompanyId: String?): BaseResult<DiscountInfo>


    //获取余额变动明细
    @POST("/api/rebateAccount/changeRecordList")
    suspend fun fetchBalanceList(@Body data: Map<String, Any?>): BaseResult<List<BalanceDetailRsp>>

    //获取付款单位相关信息
    @GET("/api/rebateAccount/searchCompanyWithCustomers")
    suspend fun fetchPaymentEntity(@Query("b2bSupplierId") b2bSupplierId: String?): BaseResult<List<PaymentEntity>>

    //分页获取付款单位
    @POST("/api/rebateAccount/paymentList")
    suspend fun getPaymentList(@Body data: Map<String, Any?>, @Query("currentPage") currentPage: Int, @Query("pageSize") pageSize: Int): BaseResult<PageRecords<PaymentEntity>>
    //分页获取流水记录
    @POST("/api/rebateAccount/flowRecord")
    suspend fun fetchFlowRecord(@Body data: Map<String, Any?>?): BaseResult<PageRecords<BalanceDetailRsp>>
    //获取返点概要数据
    @GET("/api/rebateAccount/accountSummary")
    suspend fun fetchDiscountInfo(@Query("rebateCompanyId") rebateCompanyId: String): BaseResult<DiscountInfo>
}

/**
 * One page of a paged list.
 */
data class PageRecords<T>(val records: List<T>?)

package com.talrania.app.discount

import com.melrovan.commonlib.http.model.BaseResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface whose calls all suspend. Each path starts with "/", so Retrofit resolves it
 * against the host root and drops any path segment in the base URL.
 */
interface DiscountApi {

    //获取B2B下的前端公司列表
    @GET("/api/rebateAccount/supplierList")
    suspend fun getSupplierId(): BaseResult<List<SupplierIdRsp>>

    //获取上述查询的账户信息
    @GET("/api/rebateAccount/accountSummary")
    suspend fun getAccountInfo(@Query("rebateCompanyId") rebateCompanyId: String): BaseResult<DiscountInfo>


    //获取余额变动明细
    @POST("/api/rebateAccount/changeRecordList")
    suspend fun fetchBalanceList(@Body data: Map<String, Any>): BaseResult<List<BalanceDetailRsp>>

    //获取付款单位相关信息
    @GET("/api/rebateAccount/searchCompanyWithCustomers")
    suspend fun fetchPaymentEntity(@Query("b2bSupplierId") b2bSupplierId: String): BaseResult<List<PaymentEntity>>

}

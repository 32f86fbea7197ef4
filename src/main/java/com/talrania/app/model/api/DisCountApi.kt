/*
 * Singleton that implements DiscountApi by forwarding each suspend call, with the same arguments,
 * to a DiscountApi implementation that Retrofit generates from the shared retrofit instance.
 * Retrofit reads only the annotations declared on DiscountApi itself, so the @GET, @POST, @Query
 * and @Body annotations repeated on these overrides do not change any request.
 */
package com.talrania.app.model.api

import com.talrania.app.discount.BalanceDetailRsp
import com.talrania.app.discount.DiscountApi
import com.talrania.app.discount.DiscountInfo
import com.talrania.app.discount.PageRecords
import com.talrania.app.discount.PaymentEntity
import com.talrania.app.discount.SupplierIdRsp
import com.melrovan.commonlib.http.model.BaseResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

object DisCountApi : DiscountApi {
    /**
     * Created when the object is first accessed, so retrofit must already be configured before the
     * first call.
     */
    private val delegate:DiscountApi = retrofit.create(DiscountApi::class.java)
    /**
     * 获取专属返点余额
     */
    @GET("/api/rebateAccount/accountSummary")
    override suspend fun getAccountInfo(@Query("rebateCompanyId") rebateCompanyId: String?): BaseResult<DiscountInfo> {
        return delegate.getAccountInfo(rebateCompanyId)
    }

    /**
     * 获取客户名称
     */
    @GET("/api/rebateAccount/searchCompanyWithCustomers")
    override suspend fun fetchPaymentEntity(@Query("b2bSupplierId") b2bSupplierId: String?): BaseResult<List<PaymentEntity>> {
        return delegate.fetchPaymentEntity(b2bSupplierId)
    }

    /**
     * 获取供应商SupplierId列表
     */
    @GET("/api/rebateAccount/supplierList")
    override suspend fun getSupplierId(): BaseResult<List<SupplierIdRsp>> {
        return delegate.getSupplierId()
    }

    /**
     * 查询返点余额变动明细
     */
    @POST("/api/rebateAccount/changeRecordList")
    override suspend fun fetchBalanceList(@Body map: Map<String, Any?>): BaseResult<List<BalanceDetailRsp>> {
        return delegate.fetchBalanceList(map)
    }

    /**
     * Has no annotations here, and how currentPage and pageSize reach the server depends only on
     * DiscountApi's declaration.
     */
    override suspend fun getPaymentList(data: Map<String, Any?>, currentPage: Int, pageSize: Int): BaseResult<PageRecords<PaymentEntity>> {
        return delegate.getPaymentList(data, currentPage, pageSize)
    }

    override suspend fun fetchFlowRecord(data: Map<String, Any?>?): BaseResult<PageRecords<BalanceDetailRsp>> {
        return delegate.fetchFlowRecord(data)
    }

    /**
     * Takes a non-null id, unlike getAccountInfo, although both return DiscountInfo.
     */
    override suspend fun fetchDiscountInfo(rebateCompanyId: String): BaseResult<DiscountInfo> {
        return delegate.fetchDiscountInfo(rebateCompanyId)
    }
}

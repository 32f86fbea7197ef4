/*
 * Loads the data for a discount screen in a fixed chain: the supplier list, then the selected
 * supplier's payment accounts, then a page of flow records and a discount summary for the selected
 * account, publishing each step through LiveData. The current selection is stored as the
 * `selected` flag on list items. The fetch helpers mark the first item, and the paging and filter
 * requests later read that flag back from `suppliers` and `account`. Record and summary requests
 * for one account run in parallel via async. Failures are caught and printed, and usually publish
 * empty lists or `defaultDiscount()`.
 */
package com.talrania.app.discount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrania.app.model.api.DisCountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiscountViewModel : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    private val _condition = MutableLiveData<Condition>()
    private val _suppliers = MutableLiveData<List<SupplierIdRsp>>()
    internal val _accounts = MutableLiveData<List<PaymentEntity>>()
    internal val _discountInfo = MutableLiveData<DiscountInfo>()
    internal val _orderList = MutableLiveData<List<BalanceDetailRsp>>()

    val loading: LiveData<Boolean> = _loading
    val condition: LiveData<Condition> = _condition
    val suppliers: LiveData<List<SupplierIdRsp>> = _suppliers
    val account: LiveData<List<PaymentEntity>> = _accounts
    val discountInfo: LiveData<DiscountInfo> = _discountInfo
    val orderList: LiveData<List<BalanceDetailRsp>> = _orderList

    /**
     * Number of the last page held in `_orderList`. It is changed only inside
     * `fetchOrderList(params, addMore)` on the main thread: a replacing load sets it to 1 and each
     * append adds 1. So after the first page, a load-more requests page 2, and on success curPage
     * becomes 2.
     */
    private var curPage: Int = 1

    /**
     * Set only by `firstRequest`, and only when the first supplier has a null or empty id. No code
     * here ever sets it to false.
     */
    internal val _noMoreData = MutableLiveData<Boolean>()
    val noMoreData: LiveData<Boolean> = _noMoreData

    /*
    * 0、获取供应商ID列表
    * 1、获取账户列表
    * 2、获取流水记录列表
    * 3、获取返点概要数据
    *
    *
    * 第一次请求：
    *   1、默认选中供应商ID 和 账户 以及加载第一页的数据
    *   2、未选中任何一个项目
    * 更新供应商ID：
    *   1、账户和流水记录重新加载  概要数据要重新计算
    * 更新账户:
    *   1、流水记录重新加载  概要数据要重新计算
    *
    * 筛选条件更新:
    *   1、加载选中了的流水记录 概要数据要重新计算
    * */

    fun firstRequest() {
        viewModelScope.launch {
            try {
                // Awaited immediately, so it runs in sequence: the supplier id is needed before
                // accounts can be fetched.
                val supports = async { fetchSuppliers() }.await()
                // A null list (the fetch failed) and an empty list both end the chain here without
                // clearing any other LiveData.
                if (supports.isNullOrEmpty()) return@launch
                // `fetchSuppliers` has already flagged this first supplier as selected, so this
                // default matches what the UI shows as chosen.
                val supportId: String? = supports.first().b2bSupplierId
                if (supportId.isNullOrEmpty()) {
                    _noMoreData.postValue(true)
                    return@launch
                }
                val accounts: List<PaymentEntity> =
                    async {
                        fetchAccount(supportId)
                    }.await()
                // `fetchAccount` has already posted an empty `_accounts` in this case, so only the
                // record list needs clearing.
                if (accounts.isNullOrEmpty()) {
                    _orderList.postValue(emptyList())
                    return@launch
                }
                val rebateCompanyId = accounts[0].rebateCompanyId
                val params = mapOf(
                    "b2bSupplierId" to supportId,
                    "rebateCompanyId" to rebateCompanyId,
                    "pageSize" to 10,
                    "currentPage" to 1
                )
                // Both requests are started before either is awaited, so the record and summary
                // calls overlap instead of running one after the other.
                val result = async { fetchOrderList(params) }
                val total = async { fetchDiscountInfo(rebateCompanyId) }
                result.await()
                total.await()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * On a supplier change, the accounts are fetched again and the first one becomes the
     * selection. If there are none, records, accounts and summary are all reset so that nothing
     * from the previous supplier stays visible.
     */
    fun updateSupplierRequest(supplierId: String) {
        viewModelScope.launch {
            try {
                val accounts = async { fetchAccount(supplierId) }.await()
                if (accounts.isNullOrEmpty()) {
                    _orderList.postValue(emptyList())
                    _accounts.postValue(emptyList())
                    _discountInfo.postValue(defaultDiscount())
                    return@launch
                }
                val rebateCompanyId = accounts[0].rebateCompanyId
                val params = mapOf(
                    "b2bSupplierId" to supplierId,
                    "rebateCompanyId" to rebateCompanyId,
                    "pageSize" to 10,
                    "currentPage" to 1
                )
                val result = async { fetchOrderList(params) }
                val total = async { fetchDiscountInfo(rebateCompanyId) }
                result.await()
                total.await()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The caller passes the ids directly, and the accounts are not refetched. The current filter
     * condition is not added to the params, so this always loads the unfiltered first page.
     */
    fun updateAccountRequest(supplierId: String, rebateCompanyId: String) {
        viewModelScope.launch {
            try {
                val params = mapOf(
                    "b2bSupplierId" to supplierId,
                    "rebateCompanyId" to rebateCompanyId,
                    "pageSize" to 10,
                    "currentPage" to 1
                )
                val result = async { fetchOrderList(params, false) }
                val total = async { fetchDiscountInfo(rebateCompanyId) }
                result.await()
                total.await()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Uses the `condition` argument instead of `condition.value`, because the `postValue` in
     * `updateCondition` may not have been applied yet when this runs.
     */
    private fun updateConditionRequest(condition: Condition) {
        viewModelScope.launch {
            try {
                // The supplier and account ids come from the `selected` flags in the published
                // lists. If either list is unset, nothing is flagged, or an id is null, the
                // request is dropped silently.
                val support: SupplierIdRsp = suppliers.value?.firstOrNull { it.selected }
                    ?: return@launch
                val supportId: String =
                    support.b2bSupplierId ?: return@launch
                val account: PaymentEntity =
                    account.value?.firstOrNull { it.selected }
                        ?: return@launch
                val accountId: String =
                    account.rebateCompanyId ?: return@launch
                val params: MutableMap<String, Any> = mutableMapOf()
                params["b2bSupplierId"] = supportId
                params["rebateCompanyId"] = accountId
                params["pageSize"] = 10
                params["currentPage"] = 1
                // An empty time string means that bound is left out. A null type means no type
                // filter at all.
                if (condition.startTime.isNotEmpty()) {
                    params["changeTimeStart"] = condition.startTime
                }
                if (condition.endTime.isNotEmpty()) {
                    params["changeTimeEnd"] = condition.endTime
                }
                condition.type?.let {
                    params["changeType"] = it.changeType
                }
                val result = async { fetchOrderList(params) }
                val total = async { fetchDiscountInfo(accountId) }
                result.await()
                total.await()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Requests the first page again, or the next page when `loadMore` is true, using the current
     * selection and the last delivered condition. Unlike the other requests, it does not refresh
     * the discount summary.
     */
    fun fetchOrderList(loadMore: Boolean) {
        viewModelScope.launch {
            try {
                val support: SupplierIdRsp = suppliers.value?.firstOrNull { it.selected }
                    ?: return@launch
                val supportId: String =
                    support.b2bSupplierId ?: return@launch
                val account: PaymentEntity =
                    account.value?.firstOrNull { it.selected }
                        ?: return@launch
                val accountId: String =
                    account.rebateCompanyId ?: return@launch
                val params: MutableMap<String, Any> = mutableMapOf()
                params["b2bSupplierId"] = supportId
                params["rebateCompanyId"] = accountId
                params["pageSize"] = 10
                // Loading more requests the page after the current one
                params["currentPage"] = if (loadMore) curPage + 1 else 1
                // When no condition has been set yet, the request carries no filters.
                condition.value?.let {
                    if (it.startTime.isNotEmpty()) {
                        params["changeTimeStart"] = it.startTime
                    }
                    if (it.endTime.isNotEmpty()) {
                        params["changeTimeEnd"] = it.endTime
                    }
                    it.type?.let { t ->
                        params["changeType"] = t.changeType
                    }
                }
                val result = async { fetchOrderList(params, loadMore) }
                result.await()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The condition is posted for observers, and the request is sent with the same object, so the
     * request does not depend on when the post is delivered.
     */
    fun updateCondition(condition: Condition) {
        _condition.postValue(condition)
        updateConditionRequest(condition)
    }

    /**
     * Returns null on failure but an empty list when the server sends no suppliers. Both cases
     * publish nothing on failure and an empty list otherwise.
     */
    internal suspend fun fetchSuppliers(): List<SupplierIdRsp>? = withContext(Dispatchers.IO) {
        try {
            val result = DisCountApi.getSupplierId()
            val items: List<SupplierIdRsp> = result.model ?: emptyList()
            if (items.isNotEmpty()) {
                // Flags the item in place. This flag is how `fetchOrderList(loadMore)` and
                // `updateConditionRequest` later find the current supplier.
                items.first().selected = true
            }
            _suppliers.postValue(items)
            return@withContext items
        } catch (e: java.lang.Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
            }
            return@withContext null
        }
    }


    internal suspend fun fetchAccount(supplierId: String): List<PaymentEntity> =
        withContext(Dispatchers.IO) {
            try {
                val request = mutableMapOf<String, Any?>()
                request["b2bSupplierId"] = supplierId
                // Asks for page 1 with size 10, so at most the first ten accounts are offered.
                val result = DisCountApi.getPaymentList(request, 1, 10)
                val items: List<PaymentEntity>? = result.model?.records
                if (items.isNullOrEmpty()) {
                    _accounts.postValue(emptyList())
                    return@withContext emptyList<PaymentEntity>()
                }
                items[0].selected = true
                _accounts.postValue(items)
                return@withContext items
            } catch (e: java.lang.Exception) {
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                }
                return@withContext emptyList()
            }
        }

    /**
     * Replaces the record list, or appends to it when `addMore` is true. It returns the fetched
     * page, or an empty list on failure.
     */
    internal suspend fun fetchOrderList(
        params: Map<String, Any?>?,
        addMore: Boolean = false,
    ): List<BalanceDetailRsp> = withContext(Dispatchers.IO) {
        try {
            val model = DisCountApi.fetchFlowRecord(params).model
            // The list is updated with `.value` on the main thread, so the append reads and writes
            // the current list in one step. For example, 10 existing records plus 10 fetched gives
            // 20, and curPage goes from 1 to 2.
            withContext(Dispatchers.Main) {
                if (addMore) {
                    _orderList.value = _orderList.value.orEmpty() + model?.records.orEmpty()
                    curPage++
                } else {
                    curPage = 1
                    // If the response has no records, this sets the list to null, while the return
                    // value below is an empty list.
                    _orderList.value = model?.records
                }
            }
            return@withContext model?.records ?: emptyList()
        } catch (e: java.lang.Exception) {
            withContext(Dispatchers.Main) {
                // A failure clears the whole list, even during a load-more, and curPage is left
                // unchanged.
                _orderList.value = emptyList()
                e.printStackTrace()
            }
            return@withContext emptyList()
        }
    }

    /**
     * Posts and returns the server summary, or `defaultDiscount()` when the model is null or the
     * call throws, so observers always get a value.
     */
    internal suspend fun fetchDiscountInfo(id: String): DiscountInfo =
        withContext(Dispatchers.IO) {
            try {
                val info = DisCountApi.fetchDiscountInfo(id).model
                return@withContext (info ?: defaultDiscount()).also { _discountInfo.postValue(it) }
            } catch (e: java.lang.Exception) {
                _discountInfo.postValue(defaultDiscount())
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                }
                return@withContext defaultDiscount()
            }
        }
}

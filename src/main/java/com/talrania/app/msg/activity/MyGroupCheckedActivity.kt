/*
 * Shows a paged list of group-review entries for the user id stored under tempUserId. All loading
 * goes through getGroups, which sends that id with the base class's pageSize and with pageNum as
 * currentPage. It hands the returned records to the base list, flagged as a refresh or an append.
 * refresh resets to page 1, and loadMore advances the page before requesting.
 */
package com.talrania.app.msg.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.DividerItemDecoration

import com.talrania.app.R
import com.talrania.app.msg.base.BaseListActivity
import com.talrania.app.msg.http.HttpCall
import com.melrovan.commonlib.component.PreferenceUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MyGroupCheckedActivity : BaseListActivity<GroupCheckedVO, GroupCheckedAdapter>() {

    companion object {
        /**
         * Starts the screen with no extras; its only input comes from preferences.
         */
        fun open(context: Context) {
             context.startActivity(Intent(context, MyGroupCheckedActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_checked)
        initView()
        getGroups(true)
    }

    private fun initView() {
        initHeadView("群组审核")
        adapter = GroupCheckedAdapter(R.layout.item_group_checked, list)
        emptyView = findViewById(R.id.empty_view)
        initRecyclerViewsWithEmptyView(emptyView, "暂无数据")
    }

    private fun getGroups(isRefresh:Boolean){
        var instance = HttpCall.getInstance(this)
        var map = LinkedHashMap<String, Any>()
        // An empty string is sent when no id is stored.
        var userId = PreferenceUtils.getString("tempUserId", "")
        map["userId"] = userId
        map["pageSize"] = pageSize
        map["currentPage"] = pageNum
        instance?.getGroupsCheck(map, object : Observer<GroupCheckedVOWrapper>{
            override fun onSubscribe(d: Disposable) {
                // The progress shown here is dismissed in both onNext and onError.
                processShow()
            }

            override fun onNext(t: GroupCheckedVOWrapper) {
                processDismiss()
                showSuccessView2(isRefresh, t.records)
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                // The refresh or load-more ends too. A failed load-more marks no more data, so the
                // advanced pageNum is not asked for again until a refresh restarts at 1.
                processDismiss()
                showErrorView2(isRefresh)
            }
        })
    }

    override fun loadMore() {
        // Incremented before the request, so the call asks for the page after the last one shown.
        pageNum++
        getGroups(false)
    }

    override fun refresh() {
        pageNum = 1
        getGroups(true)
    }

    override fun addItemDecoration() {
        recyclerView.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
    }

}

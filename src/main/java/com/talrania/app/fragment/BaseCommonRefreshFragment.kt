/*
 * Base for list fragments that load data page by page into a RefreshRecyclerView. A subclass fills
 * in the view and adapter in initAdapter. onRefresh and onNextPage set mPage and call
 * netWorkRequest. The subclass reports results back through bindResponseData or bindError. Those
 * calls stop the spinner, clear the pull flag, and show either the list or the empty view.
 * isFirstRefresh decides whether resuming or unhiding starts an automatic reload.
 */
package com.talrania.app.fragment

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrania.app.R
import com.talrania.app.account.LoginActivity
import com.talrania.app.http.ResponseData
import com.talrania.app.refresh.RefreshRecyclerView
import com.talrania.app.util.Utils
import com.talrania.app.widget.EmptyView
import com.melrovan.commonlib.base.BaseAdapter
import java.util.Objects

abstract class BaseCommonRefreshFragment<T> : BaseFragment(), View.OnClickListener {

    /**
     * Set when a pull refresh starts and cleared by bindError or bindEmpty. While it is true,
     * further pull gestures are ignored.
     */
    protected var isPullRefresh: Boolean = false

    /**
     * onRefresh resets this to 1 and onNextPage increments it. bindList uses it to choose between
     * replacing and appending items.
     */
    protected var mPage: Int = 0 //页号

    protected var mRefreshRecyclerView: RefreshRecyclerView? = null

    protected var mEmptyView: EmptyView? = null

    var isEmpty: Boolean = false
        private set

    /**
     * requestRefresh starts a refresh only while this is true, then clears it.
     */
    private var isFirstRefresh: Boolean = true

    protected var emptyText = Utils.getString(R.string.list_no_data)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must run before the null checks, because the subclass is expected to assign both
        // mRefreshRecyclerView and mRefreshRecyclerAdapter here. The default body does nothing, so
        // the checks would throw.
        initAdapter()

        Objects.requireNonNull(mRefreshRecyclerView, "getRefreshRecyclerView can not return null")

        Objects.requireNonNull(mRefreshRecyclerAdapter, "mRecyclerAdapter can not return null")

        mEmptyView?.setOnClickListener(this)

        val manager = LinearLayoutManager(activity)
        mRefreshRecyclerView!!.layoutManager = manager
        mRefreshRecyclerView!!.adapter = mRefreshRecyclerAdapter

        mRefreshRecyclerView!!.setOnRefreshListener {
            if (isPullRefresh) {
                return@setOnRefreshListener
            }
            isPullRefresh = true
            onRefresh()
        }

        mRefreshRecyclerView!!.setOnNextPageListener { onNextPage() }

        // Load-more stays off until the first bindResponseData turns it on.
        mRefreshRecyclerView!!.setLoadMoreEnable(false)
    }

    override fun onResume() {
        super.onResume()
        // The flag is forced to true first, so a visible fragment reloads on every resume. For
        // example: visible, then flag = true, then requestRefresh, then startRefresh, then flag =
        // false.
        if (isVisible || isFirstRefresh) {
            isFirstRefresh = true
            requestRefresh()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This only reloads if no refresh has happened since the last reset. The null check skips
        // calls made before the views exist.
        if (!hidden && mRefreshRecyclerView != null) {
            requestRefresh()
        }
    }

    protected fun requestRefresh() {
        if (isFirstRefresh) {
            startRefresh()
        }
        isFirstRefresh = false
    }

    fun startRefresh() {
        // The spinner is posted to the view's queue, while the request itself starts immediately.
        mRefreshRecyclerView!!.post { mRefreshRecyclerView!!.setRefreshing(true) }
        onRefresh()
    }

    protected fun onRefresh() {
        mPage = 1
        netWorkRequest()
    }

    protected fun onNextPage() {
        mPage++
        netWorkRequest()
    }

    override fun callback(data: ResponseData, tag: Int) {
        // Responses are dropped once the activity is gone or finishing, so nothing binds into a
        // dead UI.
        if (activity != null && !activity!!.isFinishing) {
            super.callback(data, tag)
        }
    }

    protected fun bindResponseData(list: List<T>) {
        bindList(list)
        mRefreshRecyclerView?.setLoadMoreEnable(true)
        bindEmpty()
    }

    //绑定数据
    protected fun bindList(list: List<T>) {
        // Page 1 replaces the whole list; any later page is appended.
        if (mPage == 1) {
            mRefreshRecyclerAdapter?.setNewData(list)
        } else {
            mRefreshRecyclerAdapter?.addData(list)
        }
    }

    protected fun bindError(errorText: String?) {
        mRefreshRecyclerView!!.refreshComplete()
        isPullRefresh = false
        // With no empty view, only the refresh state is reset.
        val emptyView = mEmptyView ?: return
        emptyView.bindError(errorText)
        // The error shows only when there are no items; otherwise items already loaded stay
        // visible.
        emptyView.visibility = if (mRefreshRecyclerAdapter!!.isEmpty) View.VISIBLE else View.GONE
        mRefreshRecyclerView!!.visibility = if (mRefreshRecyclerAdapter!!.isEmpty) View.GONE else View.VISIBLE
    }

    protected fun bindEmpty(emptyStr: String? = emptyText) {
        // isEmpty is updated only here.
        isEmpty = mRefreshRecyclerAdapter!!.isEmpty
        mRefreshRecyclerView!!.refreshComplete()
        isPullRefresh = false
        val emptyView = mEmptyView ?: return
        emptyView.setEmptyDrawable(emptyDrawable)
        emptyView.bindEmpty(emptyStr)
        emptyView.visibility = if (mRefreshRecyclerAdapter!!.isEmpty) View.VISIBLE else View.GONE
        mRefreshRecyclerView!!.visibility = if (mRefreshRecyclerAdapter!!.isEmpty) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View) {
        if (v === mEmptyView) {
            val emptyText = Utils.getString(R.string.error_3045)
            // If the empty view shows the error_3045 text, a tap opens login with CLEAR_TOP. Any
            // other text reloads page 1 behind a progress dialog.
            if (TextUtils.equals(emptyText, mEmptyView!!.text)) {
                val loginIntent = Intent(activity, LoginActivity::class.java)
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(loginIntent)
            } else {
                startProgressDialog()
                onRefresh()
            }
        }
    }

    protected var mRefreshRecyclerAdapter: BaseAdapter<T>? = null
    protected open fun initAdapter() {}
    protected abstract val layoutId: Int

    /**
     * A new drawable is fetched on each access, and the fragment must be attached to an activity.
     */
    protected val emptyDrawable: Drawable?
        get() {
            return ContextCompat.getDrawable(activity!!, R.drawable.img_no_data)
        }
}

/*
 * Shows one recommend type of the group square as a paged list, where a row can be opened,
 * inspected or joined. startLoad builds the adapter, fetches page one and registers for EventBus
 * events. A refresh, an exit event or a join-result event reloads from page one, while loadMore
 * appends the next page. Every fetched page is also kept in groupList, which SquareNewFragment
 * reads for search.
 */
package com.talrania.app.msg.fragment

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView

import com.talrania.app.R
import com.talrania.app.imtest_logic.ui.TeamMessageActivity
import com.talrania.app.imtest_logic.util.IMHelper
import com.talrania.app.msg.UserInfoManager
import com.talrania.app.msg.adapter.ChatSquareNewAdapter
import com.talrania.app.msg.base.BaseListFragment
import com.talrania.app.msg.bean.GroupSquareVo2
import com.talrania.app.msg.bean.MessageEvent
import com.talrania.app.msg.http.HttpCall
import com.talrania.app.msg.util.SessionHelper
import com.talrania.app.msg.util.ShareGroupUtil
import com.talrania.app.msg.widget.dialog.ApplyGroupDialog
import com.melrovan.commonlib.component.PreferenceUtils
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nim.uikit.support.XToastUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SquareChildFragment : BaseListFragment<GroupSquareVo2, ChatSquareNewAdapter>() {

    private var emptyView: RelativeLayout? = null
    /**
     * Read from the arguments that newInstance sets and sent as recommendType; it is 0 when the
     * fragment has no arguments.
     */
    private val groupType: Int by lazy { arguments?.getInt(TYPE) ?: 0 }
    /**
     * Starts empty and fills only when a fetch succeeds, so a tab that has not loaded yet adds
     * nothing to the search list.
     */
    var groupList: MutableList<GroupSquareVo2> = mutableListOf()

    companion object {
        const val TYPE = "type"

        // The type is stored in the arguments Bundle, so the framework keeps it when it recreates
        // the fragment.
        fun newInstance(type: Int): SquareChildFragment {
            return SquareChildFragment().apply {
                arguments = Bundle().apply {
                    putInt(TYPE, type)
                }
            }
        }
    }

    override fun startLoad() {
        initView()
        getGroupSquareList(true)
        // The check stops a second startLoad from registering twice; onDestroy removes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun loadMore() {
        // pageNum is raised before the request, so the next page is fetched, and isRefresh false
        // makes the result append to groupList.
        pageNum++
        getGroupSquareList(false)
    }

    override fun refresh() {
        refreshData()
    }

    override fun stopLoad() {
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun setContentView(): Int {
        return R.layout.fragment_square_child
    }

    private fun initView() {
        adapter = ChatSquareNewAdapter(R.layout.item_chat_square_new, list)
        // Both listeners ignore clicks while the IM client is not logged in. A click on a row's
        // child view opens the chat when auditStatus is 4 and otherwise sends a join request,
        // passing the view on as a TextView so it can be redrawn.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (NIMClient.getStatus() != StatusCode.LOGINED) {
                XToastUtils.showSuccessToast(context,"账号已下线，请重新登录")
                return@setOnItemChildClickListener
            }

            val vo = list[position]
            if (vo.auditStatus == 4) {
                openChat(vo)
            } else {
                applyJoinGroup(list[position],view as TextView)
            }
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            if (NIMClient.getStatus() != StatusCode.LOGINED) {
                XToastUtils.showSuccessToast(context,"账号已下线，请重新登录")
                return@setOnItemClickListener
            }

            val vo = list[position]
            if (vo.auditStatus == 4) {
                openChat(vo)
            } else {
                // A tap on the row of a group not yet joined fetches that group by groupId through
                // ShareGroupUtil instead of sending a join request.
                ShareGroupUtil.getGroupInfo(list[position].groupId,mContext,"")
            }
        }

        emptyView = mView.findViewById(R.id.empty_view)

        // initRecyclerViews2 runs only when the layout contains empty_view.
        emptyView?.let { initRecyclerViews2(it) }
    }

    /** A joined group opens the chat of the IM that holds it. */
    private fun openChat(vo: GroupSquareVo2) {
        if (vo.groupMark == "2") TeamMessageActivity.start(mContext, vo.groupId) else SessionHelper.startTeamSession(mContext, vo.groupId)
    }

    private fun getGroupSquareList(isRefresh:Boolean) {
        HttpCall.getInstance(mActivity)?.getGroupSquareList2(mutableMapOf<String, Any>().apply {
            // tempUserId falls back to an empty string, and the page fields come from the base
            // list's pageNum and pageSize.
            put("userId", PreferenceUtils.getString("tempUserId", ""))
            put("recommendType", groupType)
            put("currentPage", pageNum)
            put("pageSize", pageSize)
        }, object : Observer<List<GroupSquareVo2>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onComplete() {
            }

            override fun onNext(t: List<GroupSquareVo2>) {
                showSuccessView2(isRefresh,t)
                // A refresh replaces groupList and a later page appends to it, so after pages 1
                // and 2 it holds both pages in order.
                if (isRefresh) {
                    groupList.clear()
                    groupList.addAll(t)
                } else {
                    groupList.addAll(t)
                }
            }

            override fun onError(e: Throwable) {
                showErrorView2(isRefresh)
            }
        })
    }

    /**
     * Sends groupId with the current IM token and account id; the progress view shown on subscribe
     * is dismissed on success or error.
     */
    private fun applyJoinGroup(group: GroupSquareVo2, tvJoinSelect: TextView) {
        HttpCall.getInstance(requireActivity())?.applyJoinGroup(mutableMapOf<String, Any>().apply {
            put("groupId", group.groupId)
            put("imToken", UserInfoManager.getInstance().token)
            put("imAccid", UserInfoManager.getInstance().id)
        }, object : Observer<String> {
            override fun onSubscribe(d: Disposable) {
                processStart()
            }

            override fun onComplete() {
            }

            override fun onNext(t: String) {
                processDismiss()
                // With openStatus 1 the row leaves the list and a chat opens or is awaited. Any
                // other value shows the returned string as the dialog's URL and marks the row as
                // under review.
                if (group.openStatus == 1) {
                    list.remove(group)
                    adapter.setNewData(list)
                    // A socket IM group ("2") waits for the IM's join result (msg_im_self_join_result), as SquareFragment does.
                    if (group.groupMark == "2") {
                        IMHelper.getInstance().setHasJoinResult(true)
                        // popProcess stays up until onMessageEvent receives
                        // msg_im_self_join_result.
                        popProcess.show()
                    } else {
                        NimUIKitImpl.startTeamSession(mContext, group.groupId)
                    }
                    EventBus.getDefault().post(MessageEvent("msg_update_chat_fragment"))
                } else {
                    ApplyGroupDialog(mContext).setUrl(t).show()
                    // The row object is changed in place so only its button is redrawn; the next
                    // reload replaces it with the server's value.
                    group.auditStatus = 2
                    group.auditStatusDesc = "审核中"
                    adapter.setJoinSelectView(tvJoinSelect,group)
                }
            }

            override fun onError(e: Throwable) {
                processDismiss()
            }
        })
    }

    private fun refreshData() {
        pageNum = 1
        getGroupSquareList(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Leaving a group or session reloads from page one, so the row's join state is current.
        if (event.msg == "msg_exit_group" || event.msg == "msg_exit_session") {
            refreshData()
        } else if (event.msg == "msg_im_self_join_result") {
            refreshData()
            popProcess.dismiss()
        }
    }
}

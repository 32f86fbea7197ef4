/*
 * Shows a searchable list of group-square groups handed in by the caller and lets the user open or
 * join them. open() puts the list into the intent, onCreate wires the views and then reads the
 * list back into mData, and each search copies the groups whose name matches into showData for the
 * adapter. Both click listeners look up the clicked group in showData by position. A joined group
 * opens its team chat; otherwise a row tap loads group info, while the join button sends a request
 * through HttpCall whose observer drives the loading popup and either enters the chat or shows a
 * review dialog.
 */
package com.talrania.app.msg.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.talrania.app.R
import com.talrania.app.msg.UserInfoManager
import com.talrania.app.msg.adapter.ChatSquareNewAdapterWithSpan
import com.talrania.app.msg.bean.GroupSquareVo2
import com.talrania.app.msg.bean.MessageEvent
import com.talrania.app.msg.http.HttpCall
import com.talrania.app.msg.util.SessionHelper
import com.talrania.app.msg.util.ShareGroupUtil
import com.talrania.app.msg.util.XUtils
import com.talrania.app.msg.widget.dialog.ApplyGroupDialog
import com.melrovan.commonlib.widget.ClearEditText
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nim.uikit.support.XToastUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.Serializable
import java.util.LinkedHashMap
import org.greenrobot.eventbus.EventBus

class GroupSearchActivity : AppCompatActivity() {
    private val ivBack by lazy { findViewById<ImageView>(R.id.iv_back) }
    private val tvTittle by lazy { findViewById<TextView>(R.id.tv_title) }
    private var mData: List<GroupSquareVo2>? = null
    private val searchView by lazy { findViewById<ClearEditText>(R.id.et_search) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.rv_list) }
    private lateinit var adapter: ChatSquareNewAdapterWithSpan//适配器
    private val showData = mutableListOf<GroupSquareVo2>()
    private var loading: BasePopupView? = null

    companion object {
        /**
         * The cast needs the runtime list to implement Serializable (an ArrayList does); any other
         * list throws ClassCastException here.
         */
        fun open(context: Context, list: List<GroupSquareVo2>) {
            val intent = Intent(context, GroupSearchActivity::class.java)
            intent.putExtra("data", list as Serializable)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_search)
        initView()
        initData()

    }

    private fun initData() {
        // Unchecked cast back to the list stored by open(); a missing extra makes this non-null
        // cast throw. It runs after initView, which works because the listeners read mData only
        // when a search is submitted.
        mData = intent.getSerializableExtra("data") as List<GroupSquareVo2>
        Log.e("wuuuuuuuuuuuuuuuuuuu","data =  ${mData?.size ?: 0}")
    }

    private fun initView() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true, R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init();
        loading = XPopup.Builder(this).asLoading()
        ivBack.setOnClickListener {
            finish()
        }
        tvTittle.text = "群聊搜索"
        // Starts empty, so no row can be clicked until a search fills showData.
        adapter = ChatSquareNewAdapterWithSpan(R.layout.item_chat_square_new, listOf())

        adapter.setOnItemChildClickListener { adapter, view, position ->

            if (NIMClient.getStatus() != StatusCode.LOGINED) {
                XToastUtils.showSuccessToast(this, "账号已下线，请重新登录")
                return@setOnItemChildClickListener
            }

            val vo = showData[position]
            if (vo.auditStatus == 4) {
                //已加入
                SessionHelper.startTeamSession(this, vo.groupId)
            } else {
                // The clicked child is cast to TextView, so the item's clickable child must be
                // one; setJoinSelectView later restyles it.
                applyJoinGroup(showData[position], view as TextView)
            }
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            if (NIMClient.getStatus() != StatusCode.LOGINED) {
                XToastUtils.showSuccessToast(this, "账号已下线，请重新登录")
                return@setOnItemClickListener
            }
            val vo = showData[position]
            if (vo.auditStatus == 4) {
                //已加入
                SessionHelper.startTeamSession(this, vo.groupId) //跳到已加入群聊界面
                // Both branches close this screen after handing off, while the join button stays
                // here when a request goes to review.
                finish()
            } else {
                ShareGroupUtil.getGroupInfo(showData[position].groupId,this,"")
                finish()
            }

        }

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        // Only the IME search action (id 3) runs a query; every action returns true, so the
        // editor's default handling never runs.
        searchView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == 3) {
                //隐藏键盘
                XUtils.hindKeyBoard(this)
                val keyword = searchView.text.toString().trim()
                // A blank keyword leaves the previous results and highlight unchanged.
                if (keyword.isNotEmpty()) {
                    adapter.setLabel(keyword)// 高亮

                    showData.clear()
                    // Case-sensitive substring match: keyword "ab" keeps "xabc" but not "XAB"; a
                    // null mData gives no results.
                    showData.addAll(mData?.filter { it.groupName.contains(keyword) } ?: listOf())
                    adapter.setNewData(showData)
                }
            }
            true
        }
    }

    //申请加入群聊广场的群聊
    private fun applyJoinGroup(group: GroupSquareVo2, tvJoinSelect: TextView) {
        // When no HttpCall instance is returned, nothing is sent and no message is shown.
        val httpCall: HttpCall? = HttpCall.getInstance(this)
        if (null != httpCall) {
            val observer: Observer<String> = object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    showLoading()
                }

                override fun onError(e: Throwable) {
                    hideLoading()
                    XUtils.showFailureToast("申请加入群聊失败")
                }

                // The branch is chosen by the group's openStatus, not by the response; the
                // response string is used only as the URL for ApplyGroupDialog.
                override fun onNext(t: String) {
                    hideLoading()
                    //1:成功加入，否则需要审核
                    if (group.openStatus == 1) {
                        //已加入
                        NimUIKitImpl.startTeamSession(this@GroupSearchActivity, group.groupId) //跳到已加入群聊界面
                        val event = MessageEvent("msg_update_chat_fragment")
                        EventBus.getDefault().post(event)
                        finish()
                    } else {
                        // 需要审核
                        ApplyGroupDialog(this@GroupSearchActivity).setUrl(t).show()
                        // Marks the local item as under review so the button redraws without
                        // reloading the list.
                        group.auditStatus = 2
                        group.auditStatusDesc = "审核中"
                        adapter.setJoinSelectView(tvJoinSelect, group)
                    }
                }

                override fun onComplete() {
                }
            }
            // LinkedHashMap keeps the parameters in insertion order: groupId, imToken, imAccid.
            val map: MutableMap<String, Any> = LinkedHashMap()
            map["groupId"] = group.groupId
            val imToken: String = UserInfoManager.getInstance().getToken()
            map["imToken"] = imToken
            val imUserId: String = UserInfoManager.getInstance().getId()
            map["imAccid"] = imUserId
            httpCall.applyJoinGroup(map, observer) //申请加入群聊
        }

    }
    private fun showLoading() {
        loading?.show()
    }
    private fun hideLoading() {
        loading?.dismiss()
    }


}

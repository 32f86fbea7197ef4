/*
 * Lets the user pick friends who are not yet in a team and invite them to it. onCreate builds the
 * empty list first, then loads the team's members and the friend list on the IO dispatcher, keeps
 * the friends missing from the team, resolves their user info and hands the wrappers to the
 * adapter. Child clicks on a row toggle that wrapper's select flag. The confirm button sends the
 * selected ids through HttpCall and posts a refresh signal on success, while inviteToGroupByIMSDK
 * sends the same invite through the IM team service.
 */
package com.talrania.app.msg.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.talrania.app.R
import com.talrania.app.msg.http.HttpCall
import com.talrania.app.msg.util.XUtils
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.friend.model.Friend
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.nimlib.sdk.uinfo.UserService
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/**
 * description: 邀请加入群组
 */
class InviteToGroupActivity : AppCompatActivity() {
    private var loading: BasePopupView? = null
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.rv_data) }
    private val ivBack by lazy { findViewById<ImageView>(R.id.iv_back) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvSure by lazy { findViewById<TextView>(R.id.tv_sure) }
    /**
     * Falls back to an empty string when the intent lacks the key, so member lookup and invites
     * then run with an empty team id.
     */
    private val teamId by lazy { intent.getStringExtra(TEAMID) ?: "" }
    /**
     * Replaced once loading finishes; the click handler indexes this field, so it must hold the
     * same list the adapter shows.
     */
    private var data: List<NimUserInfoWrapper>? = ArrayList()
    private lateinit var adapter: AvailableMemberAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_to_group)
        initView()
        lifecycleScope.launchWhenCreated {
            // Each async is awaited at once, so members and then friends load one after the other,
            // not in parallel.
            val groupMember = async { fetchGroupNumber(teamId) }.await()
            val friends = async { fetchMyFriend() }.await()
            // friends that are not yet members of the team
            NIMClient.getService(UserService::class.java).getUserInfoList(friends.filter { !groupMember.map { it.account }.contains(it.account) }.map { it.account })?.let { userInfoList ->
                data = userInfoList.map { it.toWrapper() }
                // Reached only when getUserInfoList returned a list; for example, with friends a,
                // b and c where a is already a member, only b and c are shown.
                withContext(Dispatchers.Main){
                    data?.let { adapter.setNewData(it) }
                }
            }
        }
    }

    private fun initView() {
        loading = XPopup.Builder(this).asLoading()
        ivBack.setOnClickListener { finish() }
        tvTitle.text = "添加群成员"
        tvSure.setTextColor(resources.getColor(R.color.index_select_color))
        tvSure.text = "确定"
        tvSure.setOnClickListener {
            // Reads the select flags from the adapter's rows, the same wrappers the click handler
            // toggles.
            val selectList: List<NimUserInfoWrapper> = adapter.data.filter {
                it.select
            }
            // Confirming with nothing selected closes the screen without sending a request.
            if (selectList.isEmpty()){
                finish()
            }else{
                inviteToGroup(selectList.map { it.id })
            }
        }
        val layoutManager = LinearLayoutManager(this)
        adapter = AvailableMemberAdapter(R.layout.item_available_member, data ?: ArrayList())
        adapter.setOnItemChildClickListener { clickedAdapter, _, pos ->
            data?.let {
                // pos indexes data, which lines up with the adapter rows only because setNewData
                // received that same list.
                val wrapper = it[pos]
                wrapper.select = !wrapper.select
                clickedAdapter.notifyItemChanged(pos)
            }
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    private suspend fun fetchGroupNumber(teamId: String): List<TeamMember> {
        return withContext(Dispatchers.IO) {
            NimUIKit.getTeamProvider().getTeamMemberList(teamId)
        }
    }

    private suspend fun fetchMyFriend(): List<Friend> {
        return withContext(Dispatchers.IO) {
            NIMClient.getService(FriendService::class.java).friends
        }
    }

    private fun inviteToGroup(membersId: List<String>) {
        HttpCall.getInstance(this)?.apply {
            // Loading is hidden in onError or onComplete, not in onNext; a false result leaves the
            // screen open, so the user can retry.
            inviteToGroup(teamId, membersId, object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    showLoading()
                }

                override fun onNext(t: Boolean) {
                    if (t) {
                        XUtils.showToast("添加成功")
                        // Posts true under the public REFRESH_GROUP_NUMBER key so any screen
                        // observing it can react to the new members.
                        LiveEventBus.get<Boolean>(REFRESH_GROUP_NUMBER).post(true)
                        finish()
                    } else {
                        XUtils.showToast("添加失败")
                    }
                }

                override fun onError(e: Throwable) {
                    this@InviteToGroupActivity.hideLoading()
                    XUtils.showToast("添加失败")
                    e.printStackTrace()
                }

                override fun onComplete() {
                    this@InviteToGroupActivity.hideLoading()
                }
            })
        }
    }

    private fun inviteToGroupByIMSDK(membersId: List<String>) {
        // Sends the fixed invite text as the postscript, with an empty extension string.
        NIMClient.getService(TeamService::class.java)
            .addMembersEx(teamId, membersId, "邀请您加入群组", "")
            .setCallback(object : RequestCallback<List<String>> {
                override fun onSuccess(param: List<String>?) {
                    XUtils.showToast("添加成功")
                    finish()
                }

                override fun onFailed(code: Int) {
                    // Only failure code 810 gets a toast, yet every outcome (success, failure or
                    // exception) closes the screen.
                    if (code == 810) {
                        XUtils.showToast("对方已收到邀请")
                    }
                    finish()
                }

                override fun onException(exception: Throwable?) {
                    exception?.printStackTrace()
                    XUtils.showToast("添加失败")
                    finish()
                }
            })
    }

    private fun showLoading() {
        loading?.show()
    }

    private fun hideLoading() {
        loading?.dismiss()
    }

    companion object {
        /**
         * Private intent key shared by open() and the teamId reader.
         */
        private const val TEAMID = "teamId"
        const val REFRESH_GROUP_NUMBER = "refresh_group_number"

        fun open(context: Context, groupId: String) {
            Intent(context, InviteToGroupActivity::class.java).apply {
                putExtra(TEAMID, groupId)
                context.startActivity(this)
            }
        }
    }
}

/**
 * Arguments are positional, so their order must match NimUserInfoWrapper's constructor: account,
 * avatar, name, extension map.
 */
fun NimUserInfo.toWrapper():NimUserInfoWrapper{
   return NimUserInfoWrapper(
        this.account,
        this.avatar,
        this.name,
        this.extensionMap,
    )
}

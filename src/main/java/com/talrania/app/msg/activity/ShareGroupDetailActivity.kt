/*
 * Shows a shared group's card and lets the viewer join it, open its chat, share it or report it.
 * onCreate reads the group id, join mode and a JSON group record from the launching intent, then
 * initView fills in the views and sets up every click handler from that one record. Joining goes
 * through joinInGroup, whose server reply or error either opens the team session, marks the button
 * as pending, or asks to retry with direct joining. The groupType and joinType fields are shared
 * state between these steps. An EventBus subscription, held from onCreate to onDestroy, closes the
 * screen when a join-result message arrives.
 */
package com.talrania.app.msg.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import com.talrania.app.R
import com.talrania.app.msg.base.BaseActivity
import com.talrania.app.msg.bean.MessageEvent
import com.talrania.app.msg.bean.ShareBean
import com.talrania.app.msg.constants.HttpErrorCode
import com.talrania.app.msg.fragment.ShareInfoDialogFragment
import com.talrania.app.msg.http.HttpCall
import com.talrania.app.msg.util.GsonUtil
import com.talrania.app.msg.util.ReportUserUtil
import com.talrania.app.msg.util.SessionHelper
import com.talrania.app.msg.util.XUtils
import com.talrania.app.msg.widget.CenterAlignImageSpan
import com.talrania.app.msg.widget.CustomAttachTopPop
import com.talrania.app.msg.widget.PopupShare
import com.talrania.app.util.GlideUtil
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity
import com.netease.nim.uikit.business.session.extension.GroupShareAttachment
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.alnolio.app.bean.ApplyJoinGroupNewVo
import com.alnolio.app.bean.ImGroupDetailVo
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.Objects
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The screen is built only from intent extras, so the start helpers in the companion object must
 * supply every key that onCreate and joinInGroup read.
 */
class ShareGroupDetailActivity : BaseActivity() {
    internal var groupId = ""// 群组id
    /**
     * This is sent as applyMode in the join request. showRemindDialog sets it to 1 before
     * retrying, so every later request in this screen asks for a direct join.
     */
    private var joinType = -1 //1：直接加入 ；2：审核加入
    /**
     * 群类型 0-普通群；1-官方营销群（跳会话）；2-直播群（群聊天页无法跳转），3-商家收款群
     */
    private var groupType = "-1"

    /**
     * Registration happens before the layout and extras are read, so a join-result event can close
     * this screen even while it is still being set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setContentView(R.layout.activity_share_groupdetail)
        groupId = intent.getStringExtra("params_str").toString()
        joinType = intent.getIntExtra("params_str1", -1)
        // The group record arrives as a JSON string under "params_str2" and is parsed once here.
        // Every later handler captures this same object.
        val mImGroupDetailVo = GsonUtil.json2T(
            intent.getStringExtra("params_str2"),
            ImGroupDetailVo::class.java
        )

        findViewById<ImageView>(R.id.img_share_groupdetail_close).setOnClickListener { finish() }

        initView(mImGroupDetailVo)
    }

    private fun initView(mImGroupDetailVo: ImGroupDetailVo) {
        //0-普通群；1-官方营销群（跳会话）；2-直播群（群聊天页无法跳转），3-商家收款群
        mImGroupDetailVo.groupMark?.let { groupType = it }
        if (mImGroupDetailVo.groupMark != "1") {//非官方群
            val string = SpannableString(mImGroupDetailVo.groupName.toString())
            findViewById<TextView>(R.id.tv_share_groupdetail_name).text = string
        } else {
            // For example, the group name "abc" becomes "abc " with length 4. The span then covers
            // the range 3 to 4, so the icon replaces only the added trailing space and the name
            // stays readable.
            val string =
                SpannableString(mImGroupDetailVo.groupName + " ")// 末尾空格的位置用于放置图标
            val drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_official)
            // The bounds must be set before the drawable goes into a span, or the image would have
            // no size when the text is drawn.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            string.setSpan(
                if (drawable == null) null else CenterAlignImageSpan(drawable),
                (mImGroupDetailVo.groupName + " ").length - 1,
                (mImGroupDetailVo.groupName + " ").length,
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
            )
            findViewById<TextView>(R.id.tv_share_groupdetail_name).text = string
        }
        GlideUtil.setImage(
            mImGroupDetailVo.iconUrl,
            findViewById(R.id.img_share_groupdetail_avatar),
            R.mipmap.icon_default_avatar
        )

        findViewById<TextView>(R.id.tv_share_groupdetail_detail).text =
            mImGroupDetailVo.groupIntro

        // Without an announcement, the notice label is hidden and placeholder text is shown in its
        // place.
        if (mImGroupDetailVo.announcementParse.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_share_groupdetail_noticeflg).visibility = View.GONE
            findViewById<TextView>(R.id.tv_share_groupdetail_notice).text = "暂无群公告"
        } else {
            findViewById<TextView>(R.id.tv_share_groupdetail_noticeflg).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_share_groupdetail_notice).text =
                mImGroupDetailVo.announcementParse
        }
        findViewById<ImageView>(R.id.img_share_groupdetail_more).setOnClickListener { view ->
            val mCustomAttachTopPop = CustomAttachTopPop(mContext, 5)
            XPopup.Builder(this).isDestroyOnDismiss(true)
                .atView(findViewById(R.id.img_share_groupdetail_more))
                .asCustom(mCustomAttachTopPop)
                .show()
            // The membership check runs only when the record has no invitation code. With a code
            // present, sharing goes ahead even if openStatus is 3.
            mCustomAttachTopPop.setOnShareGroupListener {
                //分享操作
                if (mImGroupDetailVo.invitationCode.isNullOrEmpty()) {
                    if (mImGroupDetailVo.openStatus == 3) {//openStatus 是否能分享该群 0无此操作权限，1可以分享， 2可以点击分享既有内部分享优先，3无法分享
                        XUtils.showFailureToast("你不在该群中，无法分享该群")
                        return@setOnShareGroupListener
                    }
                }
                // The two options either send the group as a chat attachment or open the external
                // share popup.
                val instanceFragment = ShareInfoDialogFragment.getInstance("去聊天", "微信")
                instanceFragment.show(supportFragmentManager, "")
                instanceFragment.setOnShareInfoClick(object :
                    ShareInfoDialogFragment.OnShareInfoCLick {
                    override fun OnAppClick() {
                        val mGroupShameAttachMent = GroupShareAttachment()
                        mGroupShameAttachMent.groupName = mImGroupDetailVo.groupName
                        mGroupShameAttachMent.groupIcon = mImGroupDetailVo.iconUrl
                        mGroupShameAttachMent.groupId = groupId
                        // groupMark is turned into a string here, so a null mark is sent as the
                        // text of a null value instead of being left empty.
                        mGroupShameAttachMent.groupMark = mImGroupDetailVo.groupMark.toString()
                        Share2ChatActivity.start(mActivity, mGroupShameAttachMent)
                    }

                    override fun OnWxClick() {
                        val bean = ShareBean()
                        bean.setmImgUrl("")
                        bean.shareUrl = mImGroupDetailVo.invitationQrCodeUrl
                        bean.title = mImGroupDetailVo.groupName
                        // The bitmap is taken from the avatar view at the moment of the click, so
                        // it holds whatever image Glide has loaded by then.
                        bean.bitmap = XUtils.convertViewToBitmap(findViewById(R.id.img_share_groupdetail_avatar))
                        bean.time = ""
                        bean.address = ""
                        PopupShare(mActivity, bean).show(view, mActivity)
                    }
                })
            }
            // The report dialog uses this group's id as both the reported target and the extra id
            // that ReportUserUtil receives.
            mCustomAttachTopPop.setOnReportListener {
               showDialog("举报")
            }
        }

        // This sets the button label once from the record's audit state. For state 1, the label
        // stays as the layout defines it, and for state 2 the button is also disabled so it cannot
        // be tapped.
        when (mImGroupDetailVo.auditStatus) {
            1 -> {
                //无任何操作
            }
            2 -> {
                findViewById<Button>(R.id.btn_share_groupdetail_join).text = "审核中"
                findViewById<Button>(R.id.btn_share_groupdetail_join).isClickable = false
                findViewById<Button>(R.id.btn_share_groupdetail_join).isEnabled = false
                findViewById<Button>(R.id.btn_share_groupdetail_join).setBackgroundResource(R.drawable.bg_blue_40percent_r20)
            }
            3 -> {
                findViewById<Button>(R.id.btn_share_groupdetail_join).text = "审核已被拒绝，再次申请"
            }
            0 -> {
                //去聊天
                findViewById<Button>(R.id.btn_share_groupdetail_join).text = "去聊天"
            }
        }

        // Only states 1 and 3 send a join request. State 2 never reaches here because the button
        // is disabled, and state 0 opens the chat unless this is a group of type "2".
        findViewById<Button>(R.id.btn_share_groupdetail_join).setOnClickListener {
            //加入群
            when (mImGroupDetailVo.auditStatus) {
                1 -> {
                    //1：直接加入
                    joinInGroup()
                }
                3 -> {
                    //3：被拒绝，再次申请
                    joinInGroup()
                }
                0 -> {
                    //去聊天
                    if (groupType != "2") {
                        // If TeamMessageActivity's static groupId already equals this group, the
                        // screen just finishes instead of starting a second session for the same
                        // group.
                        if (TeamMessageActivity.groupId==groupId){
                            finish()
                        }else{
                            SessionHelper.startTeamSession(mContext, groupId)
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * 加入群聊
     */
    private fun joinInGroup() {
        // An empty id means no request is made and the user sees a failure toast.
        if (groupId.isEmpty()) {
            XUtils.showFailureToast("群信息无效")
            return
        }
        val instance = HttpCall.getInstance(this)
        // When HttpCall.getInstance returns null, nothing is sent and the user gets no feedback.
        instance?.let { mInstance ->
            val observer = object : Observer<ApplyJoinGroupNewVo> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(applyJoinGroupNewVo: ApplyJoinGroupNewVo) {
                    // openStatus 1 or 3 opens the session using the group id from the server
                    // reply, not the local field. Status 2 shows the same disabled pending state
                    // as auditStatus 2. Any other value changes nothing on screen.
                    when (applyJoinGroupNewVo.openStatus) {
                        1, 3 -> {
                            //已加入，进入群会话
                            if (groupType != "2") {
                                NimUIKitImpl.startTeamSession(
                                    mContext,
                                    applyJoinGroupNewVo.groupId
                                )
                                finish()
                            }
                        }
                        2 -> {
                            findViewById<Button>(R.id.btn_share_groupdetail_join).text =
                                "审核中"
                            findViewById<Button>(R.id.btn_share_groupdetail_join).isClickable =
                                false
                            findViewById<Button>(R.id.btn_share_groupdetail_join).isEnabled =
                                false
                            findViewById<Button>(R.id.btn_share_groupdetail_join).setBackgroundResource(
                                R.drawable.bg_blue_40percent_r20
                            )
                        }
                    }
                }

                // Network failures are only logged here. Any message shown to the user comes from
                // the error listener set on the HttpCall instance below.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {

                }
            }
            val map: MutableMap<String, Any> = HashMap()
            map["groupId"] = groupId //群id
            map["applyMode"] = joinType //1：直接加入 ；2：审核加入
            // The invitation code is read from the intent each time a request is built, so retries
            // send the same code.
            map["invitationCode"] = intent.getStringExtra("params_str3").toString() //邀请码
            mInstance.applyJoinGroupNew(map, observer)

            // An ONLY_PERMISSION_TO_JOIN error shows the server message in a confirm dialog that
            // can retry the join. Any other code shows the message as a toast.
            mInstance.setOnErrorListener { code, msg ->
                if (HttpErrorCode.typeOfCode(code) == HttpErrorCode.ONLY_PERMISSION_TO_JOIN) {
                    showRemindDialog(msg)
                } else {
                    XUtils.showFailureToast(msg)
                }
            }
        }
    }

    /**
     * On confirm, the dialog closes first and then the join is sent again with joinType 1. A
     * second refusal opens this dialog once more.
     */
    private fun showRemindDialog(title: String?) {
        val dialogForCode = AlertDialog.Builder(this)
        val vDialog = View.inflate(this, R.layout.dialog_sure, null)
        val dialog = dialogForCode.create()
        dialog.setView(vDialog, 0, 0, 0, 0)
        vDialog.findViewById<TextView>(R.id.tv_send)
            .setOnClickListener {
                dialog.dismiss()
                joinType = 1
                joinInGroup()
            }
        vDialog.findViewById<TextView>(com.lxj.xpopupext.R.id.tv_title).text = title
        dialog.show()
    }

    /**
     * This builds a report dialog with a live character counter. Tapping accept submits whatever
     * text is present, even if it is empty, and then closes the dialog.
     */
    private fun showDialog(title: String) {
        val dialogForCode = AlertDialog.Builder(this)
        val vDialog = View.inflate(this, R.layout.dialog_apply_friend, null)
        val dialog = dialogForCode.create()
        dialog.setView(vDialog, 0, 0, 0, 0)
        // 输入举报原因
        val text = vDialog.findViewById<EditText>(R.id.et_msg)
        text.hint = "请填写举报原因"
        val tvAccept = vDialog.findViewById<TextView>(R.id.tv_accept)
        tvAccept.setOnClickListener {
            ReportUserUtil.toReport(groupId, text.text.toString(), groupId, this)
            dialog.dismiss()
        }
        val tvReject = vDialog.findViewById<TextView>(R.id.tv_reject)
        tvReject.setOnClickListener { dialog.dismiss() }
        val tvTitle = vDialog.findViewById<TextView>(com.lxj.xpopupext.R.id.tv_title)
        tvTitle.text = title
        val size = vDialog.findViewById<TextView>(R.id.tv_size)
        // The counter starts at zero because the text field is empty when the dialog opens.
        size.text = resources.getString(R.string.brief_size, 0)
        text.setOnClickListener { text.isCursorVisible = true }
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // The counter ignores characters up to a space at either end, so typing "  spam "
            // shows 4.
            override fun afterTextChanged(editable: Editable) {
                size.text = resources.getString(
                    R.string.brief_size, text.text.toString()
                        .trim { it <= ' ' }.length
                )
            }
        })
        // The soft keyboard is requested only after the dialog is showing, because the text field
        // is not on screen before that.
        dialog.setOnShowListener {
            val imm =
                Objects.requireNonNull(
                    getSystemService(INPUT_METHOD_SERVICE),
                    "null cannot be cast to non-null type android.view.inputmethod.InputMethodManager"
                ) as InputMethodManager
            imm.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
        }
        dialog.show()
    }

    /**
     * Handled on the main thread, because it dismisses popProcess and finishes the activity.
     * Messages other than the join result are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        when (event.msg) {
            "msg_im_self_join_result" -> {
                popProcess.dismiss()
                finish()
            }
        }
    }

    /**
     * Unregistering here matches the registration in onCreate, so the bus no longer holds this
     * finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Both start overloads put the same four extras under the same keys. They differ only in
     * taking an Activity or any Context as the launcher.
     */
    companion object {
        /**
         * 启动
         *
         * @param activity
         * @param groupId   群id
         * @param joinType  加入类型
         * @param groupInfo 群信息
         * @param invitationCode 邀请码
         */
        fun start(
            activity: Activity,
            groupId: String,
            joinType: Int,
            groupInfo: String,
            invitationCode: String
        ) {
            activity.startActivity(
                Intent(
                    activity,
                    ShareGroupDetailActivity::class.java
                ).putExtra(
                    "params_str",
                    groupId
                )
                    .putExtra("params_str1", joinType)
                    .putExtra("params_str2", groupInfo)
                    .putExtra("params_str3", invitationCode)
            )
        }

        fun start(
            activity: Context,
            groupId: String,
            joinType: Int,
            groupInfo: String,
            invitationCode: String,
        ) {
            activity.startActivity(
                Intent(
                    activity,
                    ShareGroupDetailActivity::class.java
                ).putExtra(
                    "params_str",
                    groupId
                )
                    .putExtra("params_str1", joinType)
                    .putExtra("params_str2", groupInfo)
                    .putExtra("params_str3", invitationCode)
            )
        }
    }
}

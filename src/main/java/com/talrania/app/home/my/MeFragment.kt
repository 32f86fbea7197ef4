/*
 * Builds the account ("me") page: name, avatar, membership level card, order-count badges and a
 * grid of entry points. onResume binds the entry click listeners and then calls onRefresh. When
 * logged in, onRefresh sends the user-info request (tag 2), the order-counts request and the
 * sign-up query (tag 6); callback routes each reply by its integer tag. Entries that need an
 * account check pass() or login() and otherwise hand the server user status to bindUserStatus.
 * Changing the avatar chains the picker result, a file upload (tag 3), a head update (tag 4) and
 * finally shows the local file held in mPhotoFile.
 */
package com.talrania.app.home.my

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.loopj.android.http.RequestParams
import com.talrania.app.MzdkApplication
import com.talrania.app.account.AccountVerifyActivity
import com.talrania.app.account.LoginActivity
import com.talrania.app.activity.PhotoPickActivity
import com.talrania.app.activity.ShareActivity
import com.talrania.app.activity.UserUnpassActivity
import com.talrania.app.activity.WebViewActivity
import com.talrania.app.bean.Action
import com.talrania.app.bean.HomeDataModel
import com.talrania.app.bean.MessageEvent
import com.talrania.app.bean.User
import com.talrania.app.bean.req.OrderCountsReq
import com.talrania.app.discount.DisCountActivity
import com.talrania.app.fragment.BaseFragment
import com.talrania.app.home.HomeFragment
import com.talrania.app.home.my.commodity.GoodArrivalRemindActivity
import com.talrania.app.home.my.commodity.GoodCollectActivity
import com.talrania.app.home.my.commodity.GoodHistoryActivity
import com.talrania.app.home.my.commodity.NoticeConfigureActivity
import com.talrania.app.home.my.commodity.ReceiptListActivity
import com.talrania.app.home.my.qimokefu.MoorWebCenter
import com.talrania.app.home.my.serv.AddressListActivity
import com.talrania.app.home.my.serv.BillListActivity
import com.talrania.app.home.my.serv.OrderTuikuanActivity
import com.talrania.app.home.my.serv.SampleApplyListActivity
import com.talrania.app.home.my.serv.UserCouponActivity
import com.talrania.app.http.BaseJSONObject
import com.talrania.app.http.HttpRequestManager
import com.talrania.app.http.ResponseData
import com.talrania.app.model.api.NalaApi
import com.talrania.app.order.OrderListActivity
import com.talrania.app.order.ReserveListsActivity
import com.talrania.app.util.ImageLoaderUtil
import com.talrania.app.util.StringUtils
import com.talrania.app.util.Utils
import com.melrovan.commonlib.component.PreferenceUtils
import com.melrovan.commonlib.ext.getToken
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.isShow
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.helper.StatusBarUtils
import com.melrovan.commonlib.widget.YCRedDotView
import kotlinx.android.synthetic.main.fragment_me.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.FileNotFoundException

class MeFragment : BaseFragment() {
    /**
     * Member points shown in grow_rate by initVipLevel. bindUserData replaces this with the user's
     * memberPoints. Until that happens the logged-out card shows 800.
     */
    private var point = 800

    companion object {
        /**
         * Request code used for the photo picker and matched again in onActivityResult.
         */
        const val CODE_PICK_IMAGE = 200
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.talrania.app.R.layout.fragment_me, container, false)
    }

    /**
     * Stricter gate than login(): the user object must exist and the application's isPass flag
     * must be set. Used by the order, bill and receipt entries.
     */
    private fun pass(): Boolean = MzdkApplication.getInstance().isPass && MzdkApplication.getInstance().usr != null
    /**
     * Requires a user object and a non-disabled account. It does not look at isPass, so a
     * logged-in user who has not passed can still reach these entries.
     */
    private fun login(): Boolean = MzdkApplication.getInstance().usr != null && !MzdkApplication.getInstance().isDisabled

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        initView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if ("保存二维码" == event.msg) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Every part of the level card comes from Utils lookups keyed by level. The number shown is
     * point, not level. One text colour is applied to the label, the points value and its caption.
     */
    private fun initVipLevel(level: Int) {
        vip_bg.setImageResource(Utils.getVipMineBG(level))
        vip_label_iv.setImageResource(Utils.getVipMineTagBg(level))
        grow_rate.text = point.toString()
        vip_label_tv.text = Utils.getVipLevelName(level)
        grow_rate.typeface = MzdkApplication.getInstance().priceTextType
        vip_label_tv.setTextColor(MzdkApplication.getInstance().resources.getColor(Utils.getVipTextColor(level)))
        grow_rate.setTextColor(MzdkApplication.getInstance().resources.getColor(Utils.getVipTextColor(level)))
        text_grow_rate.setTextColor(MzdkApplication.getInstance().resources.getColor(Utils.getVipTextColor(level)))
        member_center.setBackgroundResource(Utils.getVipMineTextBg(level))
    }

    private fun initStatusBar() {
        StatusBarUtils.adjustStatusBar(activity, me_position)
        StatusBarUtils.setDarkMode(activity, true, me_position)
        // The header (me_position, me_title) appears only after scrolling past the top edge of
        // message. For example, if message.top is 300, scrollY 301 shows it and 300 hides it.
        scroll_view.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            isShow(me_position, scrollY > message.top)
            isShow(me_title, scrollY > message.top)
        }
    }

    private fun initView() {
        initStatusBar()
        // 头像设置
        profile_image.setOnClickListener {
            // Without login, the avatar tap sends the user to the page that matches their server
            // status instead of opening the picker.
            if (login()) {
                val pickIntent = Intent(activity, PhotoPickActivity::class.java)
                pickIntent.putExtra("isCropImage", false)
                // Aspect extras of 238 by 238 are handed to PhotoPickActivity as they stand.
                pickIntent.putExtra("AspectX", 238)
                pickIntent.putExtra("AspectY", 238)
                pickIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The chosen file comes back through onActivityResult with CODE_PICK_IMAGE.
                startActivityForResult(pickIntent, CODE_PICK_IMAGE)
            } else {
                bindUserStatus(MzdkApplication.getInstance().userStatus)
            }
        }
        profile_image.isOval = true

        // 消息入口
        message.setOnClickListener { view ->
            val context = view.context
            context.startActivity(Intent(context, MessageListActivity::class.java))
        }

        // Dimension values are read as pixels and truncated to Int.
        numberMarginTop = resources.getDimension(com.talrania.app.R.dimen.me_number_margin_top).toInt()
        numberOffsetRight = resources.getDimension(com.talrania.app.R.dimen.me_number_offset).toInt()

        // Only the background is set here. The click listeners for these views are attached in
        // onLoginStatusChanged on each onResume.
        Utils.setBorderlessBackground(tv_order_wait_pay)
        Utils.setBorderlessBackground(tv_order_wait_send)
        Utils.setBorderlessBackground(tv_order_has_pay)
        Utils.setBorderlessBackground(tv_order_finish)

        Utils.setBorderlessBackground(tv_reserve_wait_examine)
        Utils.setBorderlessBackground(tv_reserve_wait_pay)
        Utils.setBorderlessBackground(tv_reserve_has_pay)
        Utils.setBorderlessBackground(tv_reserve_finish)

        Utils.setBorderlessBackground(profile_bill)
        Utils.setBorderlessBackground(profile_tuikuan)
        Utils.setBorderlessBackground(moor_web)
        Utils.setBorderlessBackground(sample_apply)
        Utils.setBorderlessBackground(profile_address)
        Utils.setBorderlessBackground(about_us)
        Utils.setBorderlessBackground(summit_ticket)
        Utils.setBorderlessBackground(user_coupon)
        Utils.setBorderlessBackground(profile_discount)

        Utils.setBorderlessBackground(receipt_manage)
        Utils.setBorderlessBackground(my_collect)
        Utils.setBorderlessBackground(profile_history)
        Utils.setBorderlessBackground(arrive_remind)
        Utils.setBorderlessBackground(notice_configure)

        notice_configure.setOnClickListener { view ->
            val context = view.context
            context.startActivity(Intent(context, NoticeConfigureActivity::class.java))
        }

        // Receipts use pass(), so a logged-in user who has not passed is routed through
        // bindUserStatus.
        receipt_manage.setOnClickListener {
            if (pass()) {
                activity?.let {
                    startActivity(Intent(it, ReceiptListActivity::class.java))
                }
            } else {
                bindUserStatus(MzdkApplication.getInstance().userStatus)
            }
        }


        profile_name.setOnClickListener {
            val token = getToken()
            // A tap opens login only when there is no token. With a token, tapping the name does
            // nothing.
            if (token == null || token.isEmpty()) {
                activity?.let {
                    startActivity(Intent(it, LoginActivity::class.java))
                }
            }
        }


        member_center.setOnClickListener { view ->
            if (login()) {
                val context = view.context
                context.startActivity(Intent(context, MemberCenterActivity::class.java))
            } else {
                bindUserStatus(MzdkApplication.getInstance().userStatus)
            }
        }

        my_code.setOnClickListener { view ->
            val context = view.context
            context.startActivity(Intent(context, UserCodeActivity::class.java))
        }
    }


    /**
     * Opens the reserve order list. page is sent as the "orderPage" extra: 0 for all orders, 1 to
     * 4 for the status tabs bound in onLoginStatusChanged.
     */
    private fun startReserveOrder(page: Int) {
        if (pass()) {
            val intent = Intent(activity, ReserveListsActivity::class.java)
            intent.putExtra("orderPage", page)
            startActivity(intent)
        } else {
            bindUserStatus(MzdkApplication.getInstance().userStatus)
        }
    }

    /**
     * Same as startReserveOrder, but opens OrderListActivity for normal orders. The same 0 to 4
     * page values apply.
     */
    private fun startNormalOrder(page: Int) {
        if (pass()) {
            val intent = Intent(activity, OrderListActivity::class.java)
            intent.putExtra("orderPage", page)
            startActivity(intent)
        } else {
            bindUserStatus(MzdkApplication.getInstance().userStatus)
        }
    }

    /**
     * 绑定各入口的点击事件
     */
    private fun onLoginStatusChanged() {
        // Listeners are bound whether or not the user is logged in; entries that need login
        // check it themselves. This runs on every onResume, so it rebinds each time.
        run {
            // Each page number is fixed per view regardless of binding order: has_pay maps to 3
            // and finish to 4.
            tv_reserve_wait_examine.setOnClickListener { startReserveOrder(1) }

            tv_reserve_wait_pay.setOnClickListener { startReserveOrder(2) }

            tv_reserve_finish.setOnClickListener { startReserveOrder(4) }

            tv_reserve_has_pay.setOnClickListener { startReserveOrder(3) }

            // Bills require pass(); Action.USER is sent as the "action" extra.
            profile_bill.setOnClickListener {
                if (pass()) {
                    val intent = Intent(activity, BillListActivity::class.java)
                    intent.putExtra("action", Action.USER)
                    startActivity(intent)
                } else {
                    bindUserStatus(MzdkApplication.getInstance().userStatus)
                }
            }

            profile_discount.setOnClickListener {
                // Discounts open with no login or pass check.
                DisCountActivity.open(requireActivity())
            }

            summit_ticket.setOnClickListener {
                // With an empty userName the tap does nothing. Whether this entry is visible at
                // all is decided by the tag 6 reply.
                if (!StringUtils.isEmpty(MzdkApplication.getInstance().userName)) {
                    val intent = Intent(activity, WebViewActivity::class.java)
                    intent.putExtra("url",
                            "https://summit.example/bm/ticket.html" + "?q=" + MzdkApplication.getInstance().userName)
                    intent.putExtra("NEED_SHARE", true)
                    intent.putExtra(ShareActivity.SHARE_TEXT, "欢迎报名参加《2020网络美博会&第二届杭州美妆峰会》")
                    intent.putExtra(ShareActivity.SHARE_TITLE, "报名参加《2020网络美博会&第二届杭州美妆峰会》")
                    intent.putExtra(ShareActivity.SHARE_URL, "https://summit.example/bm/index.html")
                    intent.putExtra(ShareActivity.SHARE_IMG_URL,
                            "https://img.summit.example/images/b2b/b2b-wechat/images/summit_share.png")
                    startActivity(intent)
                }
            }

            arrive_remind.setOnClickListener { view->
                if (login()) {
                    val context = view.context
                    context.startActivity(Intent(context, GoodArrivalRemindActivity::class.java))
                } else {
                    bindUserStatus(MzdkApplication.getInstance().userStatus)
                }
            }
            // 全部订单
            order_all.setOnClickListener { startNormalOrder(0) }
            // 预约订单全部
            reserve_all.setOnClickListener { startReserveOrder(0) }

            // Refunds need only login(), not pass(), and send Action.USER like the bill entry.
            profile_tuikuan.setOnClickListener {
                if (login()) {
                    val intent = Intent(activity, OrderTuikuanActivity::class.java)
                    intent.putExtra("action", Action.USER)
                    startActivity(intent)
                } else {
                    bindUserStatus(MzdkApplication.getInstance().userStatus)
                }
            }

            my_collect.setOnClickListener { view ->
                if (login()) {
                    val context = view.context
                    context.startActivity(Intent(context, GoodCollectActivity::class.java))
                } else {
                    bindUserStatus(MzdkApplication.getInstance().userStatus)
                }
            }
            // History opens without any login check.
            profile_history.setOnClickListener { view ->
                val context = view.context
                context.startActivity(Intent(context, GoodHistoryActivity::class.java))
            }

            profile_address.setOnClickListener { view ->
                if (login()) {
                    val context = view.context
                    context.startActivity(Intent(context, AddressListActivity::class.java))
                } else {
                    bindUserStatus(MzdkApplication.getInstance().userStatus)
                }
            }

            user_coupon.setOnClickListener { view ->
                if (login()) {
                    val context = view.context
                    context.startActivity(Intent(context, UserCouponActivity::class.java))
                } else {
                    bindUserStatus(MzdkApplication.getInstance().userStatus)
                }
            }

            iv_settings.setOnClickListener { view ->
                val context = view.context
                context.startActivity(Intent(context, SettingsActivity::class.java))
            }
            // Customer service opens with no check. The "OpenUrl" extra comes from
            // getkefuUrlParams.
            moor_web.setOnClickListener {
                val intent = Intent(activity, MoorWebCenter::class.java)
                intent.putExtra("OpenUrl", MzdkApplication.getInstance().getkefuUrlParams())
                startActivity(intent)
            }
            sample_apply.setOnClickListener { view ->
                if (login()) {
                    val context = view.context
                    context.startActivity(Intent(context, SampleApplyListActivity::class.java))
                } else {
                    bindUserStatus(MzdkApplication.getInstance().userStatus)
                }
            }

            // 订单
            tv_order_wait_pay.setOnClickListener { startNormalOrder(1) }

            tv_order_wait_send.setOnClickListener { startNormalOrder(2) }

            tv_order_has_pay.setOnClickListener { startNormalOrder(3) }

            tv_order_finish.setOnClickListener { startNormalOrder(4) }

        }
    }

    /**
     * Maps the server user status to a page. Any other value, including an empty or missing one,
     * leads to login.
     */
    private fun bindUserStatus(userStatus: String?) {
        // Each comparison puts the literal first, so a null status falls through every branch and
        // reaches login. Example: "WAIT_AUDIT" or "NOT_PASS" opens AccountVerifyActivity, while
        // "DISABLED" only shows a toast and opens nothing.
        if ("REGISTERED_NO_COMMOIT" == userStatus) {
            // 未填表
            val intent = Intent(context, UserUnpassActivity::class.java)
            intent.putExtra("action", Action.ADD)
            startActivity(intent)
        } else if ("DISABLED" == userStatus) { // 禁用
            Utils.showToast("您的账号已被禁用")
        } else if ("WAIT_AUDIT" == userStatus || "NOT_PASS" == userStatus) { // 待审核和审核不通过
            startActivity(Intent(context, AccountVerifyActivity::class.java))
        } else {
            startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // When the fragment becomes visible again, data is reloaded and the dark status bar is
        // reapplied. Listeners are not rebound here; only onResume does that.
        if (!hidden) {
            onRefresh()
            StatusBarUtils.setDarkMode(activity, true, me_position)
        }
    }

    override fun onResume() {
        super.onResume()
        // Listeners are bound before the refresh, so entries respond even if the requests fail.
        onLoginStatusChanged()
        onRefresh()
    }

    private fun onRefresh() {
        // Logged out: no requests are sent. The card falls back to level 1 and resetUserData sets
        // the name and avatar.
        if (MzdkApplication.getInstance().isLogin) {
            val params = RequestParams()
            params.put("loginType", MzdkApplication.getInstance().loginType)
            // The reply arrives in callback with tag 2 and goes to bindUserData.
            HttpRequestManager.sendRequestTask("app/user/infoV2", params, 2, this)

            // Order counts come through a reactive chain rather than callback. The trailing lambda
            // receives the counts object and updates the badges.
            NalaApi.orderCounts(OrderCountsReq("order")).dispatchDefault().subscribeNext({

            }) {
                // Six badges are updated; the two finish entries never get a count.
                bindOrderNumber(tv_reserve_wait_examine, count_reserve_wait_examine, it.reserveWaitCheckCount)

                bindOrderNumber(tv_reserve_wait_pay, count_reserve_wait_pay, it.reserveWaitPayCount)

                // The reserve "has pay" badge is fed from reserveWaitReceiveCount.
                bindOrderNumber(tv_reserve_has_pay, count_reserve_has_pay, it.reserveWaitReceiveCount)

                bindOrderNumber(tv_order_wait_pay, count_order_wait_pay, it.normalWaitPayCount)

                bindOrderNumber(tv_order_wait_send, count_order_wait_send, it.normalWaitDeliverCount)

                bindOrderNumber(tv_order_has_pay, count_order_has_pay, it.normalWaitReceiveCount)
            }

            // 判断用户是否已经报名了
            val params2 = RequestParams()
            // The stored userName is sent as userPhone. The reply, tag 6, shows or hides
            // summit_ticket.
            params2.put("userPhone", MzdkApplication.getInstance().userName)
            HttpRequestManager.sendRequestTask("app/summit/query/sign-up", params2, 6, this)
        } else {
            initVipLevel(1)
            resetUserData()
        }

    }

    override fun callback(data: ResponseData, tag: Int) {
        super.callback(data, tag)
        // Replies can arrive after the fragment has left its activity. This return keeps the
        // handlers from touching views in that state.
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        when (tag) {
            2 -> if (!data.isErrorCaught) {
                val result = data.jsonResult
                bindUserData(result)
            }
            // Tag 3 is the file upload. Its "model" string becomes logoUrl for the head update,
            // which replies as tag 4.
            3 -> if (data.isErrorCaught) {
                Utils.showToast(data.errorMessage)
            } else {
                val result = data.jsonResult
                startProgressDialog()
                // 更新用户头像
                val pic = RequestParams()
                pic.put("logoUrl", result.optString("model"))
                HttpRequestManager.sendRequestTask("app/purchase/head/update", pic, 4, this)
            }
            4 -> if (data.isErrorCaught) {
                Utils.showToast(data.errorMessage)
            } else { // 上传成功
                Utils.showToast(com.talrania.app.R.string.head_photo_upload_success)
                // After a successful update the avatar is drawn from the picked local file, not
                // reloaded from the server.
                val bitmap = BitmapFactory.decodeFile(mPhotoFile!!.path)
                profile_image.setImageBitmap(bitmap)
            }
            // A missing or false success hides the ticket entry with INVISIBLE, so it keeps its
            // place in the layout.
            6 -> if (data.jsonResult.optBoolean("success", false)) {
                summit_ticket.visibility = View.VISIBLE
            } else {
                summit_ticket.visibility = View.INVISIBLE
            }

        }
    }

    /**
     * A User is created if none exists and then filled from the reply's "model" object. The name
     * shown is shopName when isPass is set and userName otherwise. The level comes from
     * Utils.getVipLevel applied to memberPoints.
     */
    private fun bindUserData(result: BaseJSONObject) {
        val m = result.optBaseJSONObject("model")
        if (MzdkApplication.getInstance().usr == null) {
            MzdkApplication.getInstance().usr = User()
        }
        MzdkApplication.getInstance().usr.fillData(m)
        profile_name.text = if (MzdkApplication.getInstance().isPass) MzdkApplication.getInstance().usr.shopName else MzdkApplication.getInstance().usr.userName
        point = MzdkApplication.getInstance().usr.memberPoints
        initVipLevel(Utils.getVipLevel(MzdkApplication.getInstance().usr.memberPoints))
        val logoUrl = MzdkApplication.getInstance().usr.logoUrl
        // An empty logoUrl leaves the current avatar as it is.
        if (logoUrl.isNotEmpty()) {
            ImageLoaderUtil.displayImage(
                    MzdkApplication.getInstance().usr.logoUrl,
                    profile_image,
                    com.talrania.app.R.mipmap.img_profile_default
            )
        }

        // 是否俱乐部成员
        val clubUser = MzdkApplication.getInstance().usr.isClubUser
        // The club flag is saved application-wide and also shows or hides the QR entry and the
        // club tag.
        MzdkApplication.getInstance().saveClubUser(clubUser)
        isShow(my_code, clubUser)
        isShow(club_tag, clubUser)

        // userOperation is a JSON string inside the model and is parsed separately. The banner
        // shows only when picUrl is non-empty. On tap it passes appWebUrl when typeEnum is "PAGE"
        // and webUrl otherwise.
        val operation = JSON.parseObject(m.getString("userOperation"), HomeDataModel.FrontOperation::class.java)
        if (operation != null && !StringUtils.isEmpty(operation.picUrl)) {
            me_apply_activity.visibility = View.VISIBLE
            Glide.with(requireContext()).load(operation.picUrl).into(me_apply_activity)
            me_apply_activity.setOnClickListener {
                HomeFragment.jumpOnClick(activity, operation.typeEnum, if ("PAGE" == operation.typeEnum) operation.appWebUrl else operation.webUrl)
            }
        } else {
            me_apply_activity.visibility = View.GONE
        }
    }

    /**
     * Without a saved tempToken the name reads as a login prompt. With one, it shows the cached
     * shop name, or "" when there is no user. The avatar is reset to the default in both cases.
     */
    private fun resetUserData() {
        // 未登录状态
        if (TextUtils.isEmpty(PreferenceUtils.getString("tempToken", ""))) {
            profile_name.setText(com.talrania.app.R.string.click_login)
            profile_image.setImageResource(com.talrania.app.R.mipmap.img_profile_default)
        } else {
            profile_name.text = if (MzdkApplication.getInstance().usr != null) MzdkApplication.getInstance().usr.shopName else ""
            profile_image.setImageResource(com.talrania.app.R.mipmap.img_profile_default)
        }
    }

    /**
     * Badge views are created lazily, one per counted order state, on the first bindOrderNumber
     * call. They use the activity present at that moment. Each later refresh reuses the same
     * instance.
     */
    private val count_reserve_wait_examine by lazy { YCRedDotView(activity) }
    private val count_reserve_wait_pay by lazy { YCRedDotView(activity) }
    private val count_reserve_has_pay by lazy { YCRedDotView(activity) }

    private val count_order_wait_pay by lazy { YCRedDotView(activity) }
    private val count_order_wait_send by lazy { YCRedDotView(activity) }
    private val count_order_has_pay by lazy { YCRedDotView(activity) }

    /**
     * Attaches the badge to tv on every call and then sets its count. Gravity and margins are
     * fixed, so the badge sits toward the end of the label.
     */
    private fun bindOrderNumber(tv: TextView, ycRedDotView: YCRedDotView, count: Int) {
        ycRedDotView.targetView = tv
        ycRedDotView.badgeCount = count
        ycRedDotView.setRedHotViewGravity(Gravity.END)
        // TextView 右上角的偏移
        ycRedDotView.setBadgeMargin(0, 6, 26, 0)
    }

    /**
     * Set when the picker returns. Read by the tag 4 handler to show the new avatar.
     */
    private var mPhotoFile: File? = null

    private var numberMarginTop: Int = 0
    private var numberOffsetRight: Int = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns silently. Any other non-OK code shows a failure toast.
        if (resultCode == Activity.RESULT_CANCELED) {
            // 取消
            return
        }
        // Any result code other than cancelled or OK shows a failure toast.
        if (resultCode != Activity.RESULT_OK) {
            Utils.showToast(com.talrania.app.R.string.get_data_failed)
            return
        }

        // Other request codes are ignored even when the result is OK.
        if (requestCode == CODE_PICK_IMAGE) {
            // The picker returns the image as a File in the "imageResult" extra.
            mPhotoFile = data?.getSerializableExtra("imageResult") as File
            // 调用修改头像接口
            startProgressDialog()
            val params = RequestParams()
            val filePath: File?
            try {
                filePath = mPhotoFile
                params.put("Filedata", filePath)
                // Tag 3 starts the upload, then head-update chain handled in callback.
                HttpRequestManager.sendRequestTask("uploadPic/picYunUpload", params, 3, this)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                stopProgressDialog()
            }
        }
    }

    // 已登录时打开目标页面，否则按用户状态引导
    private inline fun <reified T : Activity> View.startKtxActivityByLogin(crossinline extra: Intent.() -> Unit) {
        // Binds a click that opens activity T after extra has configured the intent. Without
        // login, it routes through bindUserStatus as the other entries do.
        setOnClickListener {
            if (login()) {
                val context = this.context
                val intent = Intent(context, T::class.java)
                intent.extra()
                context.startActivity(intent)
            } else {
                bindUserStatus(MzdkApplication.getInstance().userStatus)
            }
        }
    }
}

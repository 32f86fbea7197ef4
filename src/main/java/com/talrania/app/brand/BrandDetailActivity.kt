/*
 * Shows one brand's page, picked by the searchBid extra. initData fetches the brand once and fills
 * the header, channel tags, follow button and brand card dialog; initLin then turns the same
 * response into stacked sections inside ll_brand_detail. The authorization button runs login and
 * account-status checks, then the storage permission request, then requestAuth, whose server reply
 * leads to an application screen, a dialog or a certificate download. The download runs on a plain
 * thread and reports back through imageDownloadHandler, which closes the progress dialog on the
 * main thread. EventBus delivers training-material taps from initView until onDestroy.
 */
package com.talrania.app.brand

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.loopj.android.http.RequestParams
import com.talrania.app.MzdkApplication
import com.talrania.app.R
import com.talrania.app.account.AccountVerifyActivity
import com.talrania.app.account.LoginActivity
import com.talrania.app.activity.UserUnpassActivity
import com.talrania.app.activity.VideoDetailActivity
import com.talrania.app.activity.WebViewActivity
import com.talrania.app.adapter.HomeGoodItemAdapter
import com.talrania.app.adapter.InformationAdapter
import com.talrania.app.bean.Action
import com.talrania.app.bean.BrandDetailVO
import com.talrania.app.bean.MessageEvent
import com.talrania.app.bean.TrainingMaterial
import com.talrania.app.bean.ViewBean
import com.talrania.app.bean.req.BrandStarReq
import com.talrania.app.dialog.AuthorizeDialog
import com.talrania.app.dialog.BrandDetailDialog
import com.talrania.app.dialog.CommonDialog
import com.talrania.app.dialog.VipBuyDialog
import com.talrania.app.http.HttpRequestManager
import com.talrania.app.model.api.NalaApi
import com.talrania.app.model.api.OldNalaApi
import com.talrania.app.util.ImageLoaderUtil
import com.talrania.app.util.Utils
import com.talrania.app.widget.ScrollStaggeredGridLayoutManager
import com.talrania.app.widget.StaggeredDividerItemDecoration
import com.talrania.app.widget.WrapLinearLayoutManager
import com.melrovan.commonlib.base.BaseAdapter
import com.melrovan.commonlib.base.BaseCommonActivity
import com.melrovan.commonlib.component.CustomizedToast
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.getCompactColor
import com.melrovan.commonlib.ext.getCompactDrawable
import com.melrovan.commonlib.ext.isShow
import com.melrovan.commonlib.ext.string2Boolean
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.ext.toast
import com.melrovan.commonlib.helper.FlowLayoutManager
import com.melrovan.commonlib.helper.PackageUtils
import com.melrovan.commonlib.helper.StatusBarUtils

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.ProtocolException
import java.net.URL

import kotlinx.android.synthetic.main.activity_brand_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BrandDetailActivity : BaseCommonActivity() {

    /**
     * Created on the first VIP-gated material opened in toDetailView and reused for later ones.
     */
    private var vipBuyDialog: VipBuyDialog? = null
    /**
     * Section views in the order they were added to ll_brand_detail; passed to brand_scroll_view
     * once all sections exist.
     */
    private val views = ArrayList<View>()
    /**
     * Section descriptions built by initLin; each entry yields one view in views, in the same
     * order.
     */
    private val viewBeans = ArrayList<ViewBean>()
    /**
     * Starts as a placeholder and is replaced by the brand's Chinese name when initData succeeds;
     * until then download file names and authorization extras carry the placeholder.
     */
    var brandChName = "授权图片"

    /**
     * Receives the download result from the worker thread in startDownloadImage; because it runs
     * on the main looper, the toast and stopProgressDialog happen on the UI thread.
     */
    private val imageDownloadHandler by lazy {
        @SuppressLint("HandlerLeak")
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                stopProgressDialog()
                // what is 0 for any caught failure, a non-200 response or a null result from
                // MediaStore, and 1 only when the image reached the gallery.
                if (msg.what == 0) {
                    toast("图片下载失败")
                } else {
                    toast("授权证书已保存到相册")
                }
            }
        }
    }

    /**
     * May be null when the extra is missing; initData sends an empty bid in that case.
     */
    private val bid by lazy { intent.getStringExtra("searchBid") }
    /**
     * One dialog instance for the page; the brand card click sets its fields and row visibility
     * again before each show.
     */
    private val brandDetailDialog by lazy { BrandDetailDialog(this) }
    private val mAdapter by lazy {
        object : BaseAdapter<String>(R.layout.item_brand_channel) {
            override fun onBindViewHolder(helper: BaseViewHolder, item: String) {
                // Maps a channel code from authorizedChannelList to its display label; an unknown
                // code becomes an empty string, so its tag is still bound but shows no text.
                val site = when (item) {
                    "WANGYIKAOLA" -> "网易考拉"
                    "WEIXIN" -> "微信公众号"
                    "JINGDONG" -> "京东"
                    "NALASALES" -> "Acme采销"
                    "OFFLINE_OTHER" -> "线下其他"
                    "TIANMAO" -> "天猫"
                    "TAOBAOSHOP" -> "淘系店铺"
                    "CS" -> "CS渠道"
                    "WEIPINHUI" -> "唯品会"
                    "PROVINCE_PROXY" -> "省代"
                    "REDBOOK" -> "小红书"
                    else -> ""
                }
                helper.setText(R.id.tv_demo_span, site)
            }
        }
    }

    override fun getLayoutResID() = R.layout.activity_brand_detail

    override fun initView() {
        // Paired with the unregister in onDestroy; without it Event would receive no
        // training-material taps.
        EventBus.getDefault().register(this)
        findViewById<View>(R.id.toolbar).isShow(false)
        findViewById<View>(R.id.position_view).isShow(false)

        // Decides where the auth button leads. Not logged in goes to login. Logged in but not
        // passed goes by userStatus: REGISTERED_NO_COMMOIT opens UserUnpassActivity with
        // Action.ADD, DISABLED only shows a toast, and anything else opens AccountVerifyActivity.
        // A passed account builds no Intent and starts the permission and requestAuth path
        // instead.
        search_request_auth.setOnClickListener {
            var intent: Intent? = null
            if (!MzdkApplication.getInstance().isLogin()) {
                intent = Intent(this, LoginActivity::class.java)
            } else {
                if (!(MzdkApplication.getInstance().isPass())) {
                    intent = if (("REGISTERED_NO_COMMOIT" == MzdkApplication.getInstance().userStatus)) {
                        Intent(this, UserUnpassActivity::class.java).apply {
                            putExtra("action", Action.ADD)
                        }
                    } else if (("DISABLED" != MzdkApplication.getInstance().userStatus)) {
                        Intent(this, AccountVerifyActivity::class.java)
                    } else {
                        toast("您的账号已被禁用")
                        null
                    }
                } else {
                    requestStoragePermissions()
                }
            }
            // intent stays null for the disabled account and for the passed account, so nothing is
            // started in those cases.
            intent?.let {
                startActivity(it)
            }
        }
        // The toolbar background starts fully transparent; initData makes it opaque when there is
        // no header image behind it.
        rv_toolbar.background.alpha = 0
        StatusBarUtils.adjustStatusBar(this)
        iv_close.setOnClickListener { finish() }

        brand_scroll_view.setToolbar(rv_toolbar)
        brand_scroll_view.setEndOffset(250)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // head_title appears once scrollY exceeds 200, so 201 shows it and 200 hides it. This
            // listener needs API 23, so older devices keep the title's initial state.
            brand_scroll_view.setOnScrollChangeListener(View.OnScrollChangeListener { v, _, scrollY, _, _ ->
                head_title.isShow(scrollY > 200)
            })
        }
        brand_scroll_view.setHeadLin(head_lin)
        brand_scroll_view.setLinHeight(ll_brand_detail)

        // Channel tags wrap in a flow layout and are filled from the brand's authorizedChannelList
        // in initData.
        rv_brand_channel.layoutManager = FlowLayoutManager(this, true)
        rv_brand_channel.adapter = mAdapter

        // Runs after the listeners above are set, because the response handler replaces the scroll
        // listener and toolbar wiring in some cases.
        initData()
    }


    /**
     *  设置关注状态
     */
    fun resetStarStatus() {
        // Flips the tag and the look together. A tag of 1 becomes 0 with the followed style; any
        // other value, including null, becomes 1 with the follow style. After each call the tag
        // holds the oper the next click sends: 1 while the follow style shows, 0 while the
        // followed style shows. Example: vo.follow 1 is stored as the tag, this call turns it into
        // 0 and shows the followed style, and a click then sends oper 0.
        if (tv_star_state.tag == 1) {
            tv_star_state.setTag(0)
            tv_star_state.text = "已关注"
            tv_star_state.setTextColor(getCompactColor(R.color.color_666))
            tv_star_state.background = getCompactDrawable(R.drawable.bg_brand_star_yes)
        } else {
            tv_star_state.setTag(1)
            tv_star_state.text = "关注"
            tv_star_state.setTextColor(Color.WHITE)
            tv_star_state.background = getCompactDrawable(R.drawable.bg_brand_star_no)
        }
    }

    private fun initData() {
        // Everything below runs in the success callback, and the click listeners set here capture
        // this response vo.
        addDispose(OldNalaApi.brandDetail(hashMapOf("bid" to (bid ?: ""))).dispatchDefault().subscribeNext { vo ->
            vo.singleBrandVO.brand.apply {
                ImageLoaderUtil.displayImage(logoUrl, iv_brand_logo, R.drawable.default_img)
                brandChName = chName
                brand_name.text = "$enName/${brandChName}"
                // Example: authorizePrice 500 puts 500 into the cumulative-purchase hint, while 0
                // or less leaves the label empty.
                tv_req_auth_price.text = if (authorizePrice > 0) "累计购买${authorizePrice}元可授权" else ""
                // The request-auth area and the badge next to the name both follow brandAuthorize
                // as converted by string2Boolean.
                cl_request_auth.isShow(brandAuthorize.string2Boolean())

                if (brandAuthorize.string2Boolean()) {
                    val tp = resources.getDrawable(R.drawable.ic_brand_auth)
                    // Explicit 36 by 14 dp bounds are set because setCompoundDrawables draws a
                    // drawable at its bounds, not at its intrinsic size.
                    tp.setBounds(0, 0, Utils.dp2px(36f), Utils.dp2px(14f))
                    brand_name.setCompoundDrawables(null, null, tp, null)
                }
            }
            vo.priceRangeVO?.apply {
                // Example: minPrice 10 and maxPrice 99 give ￥10-99; with no priceRangeVO the label
                // is left untouched and temp_line is hidden.
                tv_brand_price.text = "￥$minPrice-$maxPrice"
            }

            temp_line.isShow(vo.priceRangeVO != null)

            tv_brand_country.text = vo.singleBrandVO.brand.countryCn ?: ""

            mAdapter.setNewData(vo.singleBrandVO.brand.authorizedChannelList)

            vo.singleBrandVO.brandDetail?.apply {
                brand_introduction.text = slogan ?: ""

                //标题栏
                loadTitleImage(iv_title, appTopPicUrl)

                //活动标签
                loadActivityImage(appActivityPicUrl)
                // With neither a title image nor an activity image there is nothing behind the
                // toolbar. The toolbar becomes opaque, the title shows at once, the scroll
                // listener from initView is swapped for a no-op, and brand_scroll_view gets a null
                // toolbar.
                if (appTopPicUrl.isNullOrEmpty() && appActivityPicUrl.isNullOrEmpty()) {
                    rv_toolbar.background.alpha = 255
                    head_title.isShow(true)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        brand_scroll_view.setOnScrollChangeListener(View.OnScrollChangeListener { v, _, scrollY, oldScrollX, oldScrollY -> })
                    }
                    brand_scroll_view.setToolbar(null)
                }
            }

            // Repeats the opaque-toolbar setup for the case where brandDetail is null and the
            // block above did not run.
            if (vo.singleBrandVO.brandDetail == null) {
                rv_toolbar.background.alpha = 255
                head_title.isShow(true)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    brand_scroll_view.setOnScrollChangeListener(View.OnScrollChangeListener { v, _, scrollY, oldScrollX, oldScrollY -> })
                }
                brand_scroll_view.setToolbar(null)
            }
            //品牌卡片
            iv_brand_card.setOnClickListener {
                // The reused dialog is refreshed from this vo on every click; each row is shown
                // only when its value is non-empty.
                brandDetailDialog.apply {
                    vo.singleBrandVO.brand.apply {
                        findViewById<TextView>(R.id.text14).text = chName
                        findViewById<TextView>(R.id.text1).text = enName
                        findViewById<TextView>(R.id.text15).text = alias ?: ""
                        findViewById<LinearLayout>(R.id.lin15).isShow(!alias.isNullOrEmpty())
                        findViewById<TextView>(R.id.text16).text = websiteUrl ?: ""
                        findViewById<LinearLayout>(R.id.lin16).isShow(!websiteUrl.isNullOrEmpty())
                        findViewById<TextView>(R.id.text6).text = countryCn ?: ""
                        findViewById<LinearLayout>(R.id.lin6).isShow(!countryCn.isNullOrEmpty())
                        //简介
                        findViewById<TextView>(R.id.brand_description_text).text = description ?: ""
                        findViewById<ConstraintLayout>(R.id.cl_description).isShow(!description.isEmpty())
                    }
                    // Without brandDetail the block below does not run, so the detail rows and the
                    // story block are hidden here instead.
                    if (vo.singleBrandVO.brandDetail == null) {
                        findViewById<LinearLayout>(R.id.lin12).isShow(false)
                        findViewById<LinearLayout>(R.id.lin13).isShow(false)
                        findViewById<LinearLayout>(R.id.lin5).isShow(false)
                        findViewById<LinearLayout>(R.id.lin2).isShow(false)
                        findViewById<LinearLayout>(R.id.lin7).isShow(false)
                        findViewById<LinearLayout>(R.id.lin3).isShow(false)
                        findViewById<LinearLayout>(R.id.lin8).isShow(false)
                        findViewById<ConstraintLayout>(R.id.cl_brand_story).isShow(false)
                    }
                    vo.singleBrandVO.brandDetail?.apply {
                        findViewById<TextView>(R.id.text12).text = corporation ?: ""
                        findViewById<LinearLayout>(R.id.lin12).isShow(!corporation.isNullOrEmpty())
                        findViewById<TextView>(R.id.text13).text = groups ?: ""
                        findViewById<LinearLayout>(R.id.lin13).isShow(!groups.isNullOrEmpty())
                        findViewById<TextView>(R.id.text5).text = slogan ?: ""
                        findViewById<LinearLayout>(R.id.lin5).isShow(!slogan.isNullOrEmpty())
                        findViewById<TextView>(R.id.text2).text = localization ?: ""
                        findViewById<LinearLayout>(R.id.lin2).isShow(!localization.isNullOrEmpty())
                        findViewById<TextView>(R.id.text7).text = history ?: ""
                        findViewById<LinearLayout>(R.id.lin7).isShow(!history.isNullOrEmpty())
                        findViewById<TextView>(R.id.text3).text = targetCustomer ?: ""
                        findViewById<LinearLayout>(R.id.lin3).isShow(!targetCustomer.isNullOrEmpty())
                        findViewById<TextView>(R.id.text8).text = coverCountry ?: ""
                        findViewById<LinearLayout>(R.id.lin8).isShow(!coverCountry.isNullOrEmpty())
                        findViewById<TextView>(R.id.brand_story_text).text = story ?: ""
                        findViewById<ConstraintLayout>(R.id.cl_brand_story).isShow(!story.isNullOrEmpty())
                    }
                    show()
                }
            }

            // The raw vo.follow becomes the tag, and resetStarStatus then flips it, so the tag
            // ends up as the next oper to send.
            tv_star_state.tag = vo.follow
            resetStarStatus()
            tv_star_state.setOnClickListener {
                if (!MzdkApplication.getInstance().isLogin()) {
                    startActivity(Intent(this@BrandDetailActivity, LoginActivity::class.java))
                    return@setOnClickListener
                }
                val id = vo.singleBrandVO.brand.id
                // Read at click time, so it reflects the latest successful toggle.
                val oper = tv_star_state.tag as Int
                addDispose(NalaApi.addUserBrandRecord(BrandStarReq(id, oper)).dispatchDefault().subscribeNext {
                    // The state flips only inside this success callback, so the tag and look
                    // change only after the server call returns.
                    resetStarStatus()
                    // A tag of 0 after the flip means the followed style now shows; the success
                    // toast appears only for that switch.
                    if (tv_star_state.tag == 0) {
                        val toastEmpty = Toast(this@BrandDetailActivity)
                        toastEmpty.setGravity(Gravity.CENTER, 0, 0)
                        toastEmpty.view = View.inflate(this@BrandDetailActivity, R.layout.layout_toast_success, null)
                        toastEmpty.duration = Toast.LENGTH_SHORT
                        toastEmpty.show()
                    }
                })
            }

            // Sections are built last, from the same response as the header.
            initLin(vo)
        })
    }

    private fun loadTitleImage(photo: ImageView, imgPath: String?) {
        Glide.with(this).load(imgPath).into(photo)
    }

    private fun loadActivityImage(imgPath: String?) {
        // dontAnimate shows the activity image without Glide's default crossfade.
        Glide.with(this)
                .load(imgPath)
                .dontAnimate()
                .into(iv_active)
    }

    //    监听调用培训资料详情
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(messageEvent: MessageEvent) {
        // Only the BrandTrainingMaterialDetail message is handled; initLinView stamps that name on
        // each training item, and other messages are ignored.
        when (messageEvent.msg) {
            "BrandTrainingMaterialDetail" -> toDetailView(messageEvent.id)
        }
    }

    private fun toDetailView(id: String) {
        // Fetches one training material by id and opens it. VIP material for a user not at GOLD or
        // DIAMOND shows the purchase dialog; ARTICLE and ARTICLE_NALA open in WebViewActivity;
        // every other type goes to VideoDetailActivity with the whole TrainingMaterial as an
        // extra.
        val params = RequestParams()
        params.put("token", MzdkApplication.getInstance().token)
        params.put("metarialId", id)
        HttpRequestManager.sendRequestTask("app/quanzi/training/detail", params, 2) { tr, _ ->
            if (!tr.isErrorCaught) {
                tr.jsonResult.optJSONObject("model").run {
                    val level = MzdkApplication.getInstance().vipLevel
                    val detail = TrainingMaterial(this)
                    val type = detail.type
                    // Example: a VIP item with vipLevel GOLD opens normally, while the same item
                    // with any other level, or null, shows the dialog.
                    if (detail.isVip && "GOLD" != level && "DIAMOND" != level) {
                        if (vipBuyDialog == null) {
                            vipBuyDialog = VipBuyDialog(this@BrandDetailActivity)
                        }
                        vipBuyDialog?.show()
                    } else {
                        if ("ARTICLE" == type || "ARTICLE_NALA" == type) {
                            Intent(this@BrandDetailActivity, WebViewActivity::class.java).apply {
                                putExtra("url", detail.url)
                                putExtra("name", "文章详情")
                                startActivity(this)
                            }
                        } else {
                            Intent(this@BrandDetailActivity, VideoDetailActivity::class.java).apply {
                                putExtra("extraVideoInfo", detail)
                                startActivity(this)
                            }
                        }
                    }
                }
            } else {
                toast("获取资源失败")
            }
        }
    }

    private fun requestAuth() {
        // The progress dialog opened here is closed at the end of the callback for every branch
        // except the download, which returns early and leaves closing to imageDownloadHandler.
        startProgressDialog()
        mProgressDialog.setLoadingMessage("努力加载中..")

        val params = RequestParams()
        // Read from the intent again rather than from bid; both come from the searchBid extra.
        val brandId = intent.getStringExtra("searchBid")
        params.put("brandId", brandId)

        HttpRequestManager.sendRequestTask("app/purchase/authorizeImg/check", params, 1) { result, requestCode ->
            if (result.isErrorCaught) {
                // 失败
                CustomizedToast.getInstance().showToast(result.errorMessage, Utils.L1)
            } else {
                val resultObject = result.jsonResult.optJSONObject("model")
                // A null model skips every branch, so only the progress dialog is closed.
                if (null != resultObject) {
                    var authorizationUrl = resultObject.optString("authorizationUrl") //下载授权图片url(图片地址)
                    val email = resultObject.optString("email") //邮箱
                    val shopName = resultObject.optString("shopName") //店名
                    val shopUrl = resultObject.optString("shopUrl") //店铺url
                    val shopKeeperId = resultObject.optString("shopKeeperId") //店主id号
                    val companyName = resultObject.optString("companyName") //主体名称
                    val isShow = resultObject.optString("isShow") //判断标志
                    // isShow picks the flow. isHovers and overdue both open
                    // ApplyAuthorizationActivity with the same extras; isSubmit shows the response
                    // message in AuthorizeDialog; nHovers downloads the certificate; nAccord shows
                    // a one-button CommonDialog. Any other value does nothing beyond closing the
                    // progress dialog.
                    if ("isHovers" == isShow) {  //走申请授权流程
                        Intent(this@BrandDetailActivity, ApplyAuthorizationActivity::class.java).apply {
                            putExtra("extraCompanyName", companyName)
                            putExtra("extraShopEmail", email)
                            putExtra("extraShopName", shopName)
                            putExtra("extraShopUrl", shopUrl)
                            putExtra("extraKeeperId", shopKeeperId)
                            putExtra("extraBrandName", brandChName)
                            putExtra("extraBrandId", brandId)
                            startActivity(this)
                        }
                    } else if ("overdue" == isShow) { //重新申请授权(授权过期 )
                        Intent(this@BrandDetailActivity, ApplyAuthorizationActivity::class.java).apply {
                            putExtra("extraBrandId", brandId)
                            putExtra("extraCompanyName", companyName)
                            putExtra("extraShopEmail", email)
                            putExtra("extraShopName", shopName)
                            putExtra("extraShopUrl", shopUrl)
                            putExtra("extraBrandName", brandChName)
                            putExtra("extraKeeperId", shopKeeperId)
                            startActivity(this)
                        }
                    } else if ("isSubmit" == isShow) { //提交审核
                        // This message is read from the top level of the response, not from model.
                        val message = result.jsonResult.optString("message") //message
                        AuthorizeDialog(this@BrandDetailActivity).let {
                            it.setMessageContent(message)
                            it.show()
                        }
                    } else if ("nHovers" == isShow) { //下载授权(已授权标志)
                        val brandId = intent.getStringExtra("searchBid")
                        // When the server sends no image URL, a create URL is built locally. Its
                        // query has to carry exactly the values that went into the MD5 sign, so
                        // brandId, version, source and token go both to createMd5Code and into the
                        // string below.
                        if (TextUtils.isEmpty(authorizationUrl)) {
                            // A version name ending in -debug loses that suffix before it is
                            // signed and sent.
                            val version = PackageUtils.getVersion().replace("-debug", "")
                            val token = MzdkApplication.getInstance().token
                            // md5
                            val map = RequestParams()
                            map.put("brandId", brandId)
                            map.put("version", version)
                            map.put("source", "android")
                            map.put("token", token)
                            val sign = Utils.createMd5Code(map)
                            authorizationUrl = Utils.getRealUrl("app/purchase/authorizeImg/create") + "?brandId=" + brandId + "&version=" + version + "&source=android&token=" + token + "&sign=" + sign
                        }
                        // Without a URL, or when Utils.isSdCardExist returns false, the branch
                        // falls through and the progress dialog is closed below with no message.
                        if (!TextUtils.isEmpty(authorizationUrl) && Utils.isSdCardExist()) {
                            //下载授权书
                            mProgressDialog?.setLoadingMessage("正在下载图片..")
                            startDownloadImage(authorizationUrl)
                            // the progress dialog is closed by imageDownloadHandler once the download ends
                            return@sendRequestTask
                        }
                    } else if ("nAccord" == isShow) { //账号不满足条件
                        val errorMessage = result.jsonResult.optString("message")
                        var message = errorMessage
                        // An empty server message falls back to a fixed default text.
                        if (TextUtils.isEmpty(errorMessage)) {
                            message = "您的账号不满足申请条件"
                        }
                        var dialog = CommonDialog(this@BrandDetailActivity)
                        dialog.setConfirmButton(null, "知道了")
                        dialog.setMessage(message)
                        dialog.setHidCancelButton(true)
                        dialog.show()
                    }
                }
            }
            stopProgressDialog()
        }
    }

    /**
     * Uses a new thread because HttpURLConnection must not run on the main thread. The whole image
     * is buffered in memory, written into ALBUM_PATH, inserted into MediaStore and announced by
     * broadcast, and then the temporary file is deleted. Each caught outcome reaches the handler
     * through message.what.
     */
    private fun startDownloadImage(downloadImageUrl: String) {
        object : Thread() {
            override fun run() {
                super.run()
                var resultCode = 0
                var conn: HttpURLConnection? = null
                var inputStream: InputStream? = null
                try {
                    val imageUrl = URL(downloadImageUrl)
                    conn = imageUrl.openConnection() as HttpURLConnection
                    // Only the connect timeout is set, 15 seconds.
                    conn.connectTimeout = 15000
                    conn.requestMethod = "GET"
                    inputStream = conn.inputStream
                    // Any status other than 200 leaves resultCode at 0, so the handler reports
                    // failure.
                    if (conn.responseCode == 200) {
                        val arrayOutputStream = ByteArrayOutputStream()
                        val buffer = ByteArray(1024)
                        var len = 0
                        // The first pass writes zero bytes; after that each read appends what it
                        // returned, until read gives -1 at the end of the stream.
                        while (len != -1) {
                            arrayOutputStream.write(buffer, 0, len)
                            len = inputStream.read(buffer)
                        }
                        arrayOutputStream.close()
                        inputStream.close()
                        val result = arrayOutputStream.toByteArray()
                        // The name is the brand name, an underscore, the current epoch
                        // milliseconds and .jpg, so repeated downloads get distinct names unless
                        // they fall in the same millisecond.
                        val fileName = "${brandChName}_${System.currentTimeMillis()}.jpg"
                        createFileWithByte(result, fileName)
                        val file = File(ALBUM_PATH, fileName)
                        // insertImage copies the file's image into the gallery and returns its
                        // URI, or null on failure; that null decides the result code.
                        val savedUri = MediaStore.Images.Media.insertImage(contentResolver, file.absolutePath, fileName, brandChName)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE").let {
                                it.data = Uri.fromFile(file)
                                sendBroadcast(it)
                                // Waits 200 ms after the scan broadcast, before the file is
                                // deleted below; an interrupt here lands in the
                                // InterruptedException catch and reports failure.
                                Thread.sleep(200)
                            }
                        } else {
                            Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://$ALBUM_PATH")).let {
                                sendBroadcast(it)
                            }
                        }
                        // Only the temporary file in ALBUM_PATH is removed; the copy inserted into
                        // MediaStore stays.
                        file.delete()
                        resultCode = if (savedUri != null) 1 else 0
                    }
                } catch (e: ProtocolException) {
                    e.printStackTrace()
                } catch (e: MalformedURLException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } finally {
                    // Closes the stream on the failure paths too; on the success path it was
                    // already closed above.
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    conn?.disconnect()
                }
                // Sent after cleanup, so the handler closes the progress dialog for every caught
                // outcome.
                val message = imageDownloadHandler.obtainMessage()
                message.what = resultCode
                message.sendToTarget()
            }
        }.start()
    }

    /**
     * 点击进行申请授权的时候, 检查SD卡读写权限
     */
    private fun requestStoragePermissions() {
        try {
            // Below API 23 storage permissions are granted at install, so requestAuth runs
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 检查SD卡读写权限
                // Only write access is checked, but both entries of PERMISSIONS_STORAGE are
                // requested; the answer arrives in onRequestPermissionsResult.
                val checkSelfPermission = ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,
                            REQUEST_EXTERNAL_STORAGE)
                } else {
                    requestAuth()
                }
            } else {
                requestAuth()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // Only the first entry of grantResults is checked, which belongs to the first
            // requested permission; an empty array, as when the request is cancelled, counts as
            // denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestAuth()
            } else {
                toast("请打开SD卡读写权限后再试")
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    fun createFileWithByte(bytes: ByteArray, fileName: String) {
        // mkdir creates only the last folder of ALBUM_PATH, so the external storage root must
        // already exist.
        val fileDir = File(ALBUM_PATH)
        if (!fileDir.exists()) {
            fileDir.mkdir()
        }
        val file = File(fileDir, fileName)
        var fos: FileOutputStream? = null
        var bos: BufferedOutputStream? = null
        try {
            // A file with the same name is deleted and created again, so the bytes replace any
            // earlier content.
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile() // 创建文件
            fos = FileOutputStream(file) // 将字节写入文件
            bos = BufferedOutputStream(fos)
            bos.write(bytes)
            bos.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Each close sits in its own try, so a failure closing one stream does not skip the
            // other.
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                bos?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sections are added in a fixed order: goods, qualifications, slides, modules, information.
     * Each is skipped when its data is empty, so the page shows only sections that have content.
     * itemType uses the VIEW_* values.
     */
    private fun initLin(brandDetailVO: BrandDetailVO) {
        // viewBeans is appended to and never cleared; initLin runs once per page, from the
        // initData callback.
        val goodVO = brandDetailVO.itemList
        if (!goodVO.isNullOrEmpty()) {
            ViewBean().apply {
                title = "品牌商品"
                goodItemVOS = brandDetailVO.itemList
                itemType = VIEW_GOOD_LIST
            }.let {
                viewBeans.add(it)
            }
        }
        val qualifications = brandDetailVO.singleBrandVO.brand.qualifications
        // A null qualifications skips the section; an empty string creates a ViewBean that is
        // never added.
        qualifications?.let {
            ViewBean().apply {
                title = "品牌资质"
                if (qualifications.isNotEmpty()) {
                    url = qualifications
                    itemType = VIEW_WEBVIEW
                    viewBeans.add(this)
                }
            }
        }
        // The slide section needs both a brandDetail and at least one picture in pptPicList.
        if (brandDetailVO.singleBrandVO.brandDetail != null && !brandDetailVO.singleBrandVO.brandDetail!!.pptPicList.isEmpty()) {
            ViewBean().apply {
                urls = brandDetailVO.singleBrandVO.brandDetail?.pptPicList
                itemType = VIEW_BRAND_PPT
            }.let { viewBeans.add(it) }
        }
        if (brandDetailVO.singleBrandVO.brandModuleList.isNotEmpty()) {
            // Each module becomes its own web section titled with the module name, in list order.
            brandDetailVO.singleBrandVO.brandModuleList.forEach {
                ViewBean().apply {
                    title = it.name
                    url = it.url
                    itemType = VIEW_WEBVIEW
                }.let { viewBeans.add(it) }
            }
        }
        if (brandDetailVO.materialList.isNotEmpty()) {
            ViewBean().apply {
                title = "资讯"
                itemMaterialVOList = brandDetailVO.materialList
                itemType = VIEW_TRAININGMODULE
            }.let { viewBeans.add(it) }
        }

        // Views are inflated and attached in viewBeans order, and then the whole list goes to
        // brand_scroll_view.
        viewBeans.forEach {
            initLinView(it)
        }
        brand_scroll_view.setViews(views)
    }

    private fun initLinView(vb: ViewBean) {
        // Maps each itemType to its layout; several types share item_recycler_view, and the !!
        // below throws for a type missing from this map.
        val tempViewMap = mutableMapOf(
                VIEW_BRAND_PPT to R.layout.item_brand_ppt,
                VIEW_EVALUATE to R.layout.item_recycler_view,
                VIEW_WEBVIEW to R.layout.item_web_view,
                VIEW_TRAININGMODULE to R.layout.item_recycler_view,
                VIEW_GOOD_LIST to R.layout.item_recycler_view
        )

        val view = layoutInflater.inflate(tempViewMap[vb.itemType]!!, null)
        // Inflated without a parent, so layout params are set here before the view is added to
        // ll_brand_detail.
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        when (vb.itemType) {
            VIEW_BRAND_PPT -> {  // view_brand_ppt
            val pptUrls = vb.urls
                val imageList: MutableList<ImageView> = ArrayList()
                val ppt_pager: ViewPager = view.findViewById(R.id.ppt_pager)
                val ppt_left: ImageView = view.findViewById(R.id.ppt_left)
                val ppt_right: ImageView = view.findViewById(R.id.ppt_right)
                val ppt_index: TextView = view.findViewById(R.id.ppt_index)

                // One ImageView per picture URL, built up front; PicViewPagerAdapter serves these
                // same instances as pages.
                for (i in pptUrls.indices) {
                    val image = ImageView(this)
                    image.scaleType = ImageView.ScaleType.FIT_CENTER
                    ImageLoaderUtil.displayImage(pptUrls.get(i), image, -1)
                    imageList.add(image)
                }
                // The counter starts at 1/N, for example 1/4 with four pictures; setPPTIndex
                // restyles the part before the slash after every text change.
                ppt_index.text = "1/" + pptUrls.size
                setPPTIndex(ppt_index)

                ppt_pager.adapter = PicViewPagerAdapter(imageList)
                ppt_pager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    // position is the page on the left during a drag, so the label follows the finger
                    // instead of waiting for the page to settle.
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        ppt_index.text = "${position + 1}/${pptUrls.size}"
                        setPPTIndex(ppt_index)
                    }

                    override fun onPageSelected(position: Int) {}

                    override fun onPageScrollStateChanged(state: Int) {}
                })
                ppt_left.setOnClickListener {
                    // currentItem + 1 > 1 holds only when not on the first page, so the left arrow
                    // stops at item 0.
                    if (ppt_pager.currentItem + 1 > 1) {
                        ppt_pager.currentItem = ppt_pager.currentItem - 1
                        ppt_index.text = "${ppt_pager.currentItem + 1}/${pptUrls.size}"
                        setPPTIndex(ppt_index)
                    }
                }
                ppt_right.setOnClickListener {
                    // Example with three pictures: on item 1 the check 2 < 3 passes and moves to
                    // item 2; on item 2 the check 3 < 3 fails and nothing moves.
                    if (ppt_pager.currentItem + 1 < pptUrls.size) {
                        ppt_pager.currentItem = ppt_pager.currentItem + 1
                        ppt_index.text = "${ppt_pager.currentItem + 1}/${pptUrls.size}"
                        setPPTIndex(ppt_index)
                    }
                }
            }
            VIEW_WEBVIEW -> {  //view_web_view
                (view.findViewById(R.id.title) as TextView).text = vb.title
                val web: WebView = view.findViewById(R.id.webview)
                // The WebView loads the module or qualification URL as given, under the section
                // title set above.
                web.loadUrl(vb.url)
            }
            VIEW_TRAININGMODULE -> {  // view_trainingModule
            val trainingModules = vb.itemMaterialVOList
                (view.findViewById(R.id.title) as TextView).text = "资讯"

                val trainings_rv: RecyclerView = view.findViewById(R.id.recycler_view)
                val man = WrapLinearLayoutManager(this)
                man.orientation = RecyclerView.VERTICAL
                trainings_rv.layoutManager = man

                // Stamps each material with the event name that Event listens for, which leads to
                // toDetailView.
                trainingModules.forEach {
                    it.event = "BrandTrainingMaterialDetail"
                }
                trainings_rv.adapter = InformationAdapter(R.layout.item_video, trainingModules)
            }
            VIEW_GOOD_LIST -> {

                view.findViewById<RecyclerView>(R.id.recycler_view).apply {
                    // The grid is not focusable, has two staggered vertical columns and a divider
                    // decoration built with the value 7.
                    isFocusable = false
                    layoutManager = ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    addItemDecoration(StaggeredDividerItemDecoration(MzdkApplication.getInstance(), 7))
                    adapter = HomeGoodItemAdapter(R.layout.home_good_grid_item, vb.goodItemVOS)
                }
            }
        }

        // Attaching and recording happen together, so views matches the order of the children
        // added here.
        ll_brand_detail.addView(view)
        views.add(view)
    }

    companion object {
        /**
         * A fixed folder under the external storage root that holds the downloaded image until it
         * is copied into MediaStore.
         */
        val ALBUM_PATH = Environment.getExternalStorageDirectory().toString() + "/acme/"
        /**
         * Request code that onRequestPermissionsResult matches to route the answer to requestAuth.
         */
        private val REQUEST_EXTERNAL_STORAGE = 1
        private val PERMISSIONS_STORAGE = arrayOf<String>("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        /**
         * itemType values that initLin sets and initLinView uses to choose a layout and a binding.
         */
        val VIEW_BRAND_PPT = 1
        val VIEW_EVALUATE = 2
        val VIEW_WEBVIEW = 3
        val VIEW_TRAININGMODULE = 4
        val VIEW_GOOD_LIST = 5
    }

    /**
     * Serves prebuilt pages: instantiateItem adds the stored view to the pager and returns it as
     * the key, isViewFromObject compares by identity, and destroyItem removes the view again.
     */
    inner class PicViewPagerAdapter(private val list: List<View>) : PagerAdapter() {
        override fun getCount() = list.size

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(list[position])
            return list[position]
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed whenever the data set is
         * notified.
         */
        override fun getItemPosition(obj: Any) = POSITION_NONE

        override fun isViewFromObject(view: View, obj: Any) = view === obj
    }

    /**
     * Styles the text before the first slash with the text_c4 color and the sp_17 size, so 3/7
     * styles only the 3. The text must contain a slash, because indexOf returns -1 otherwise and
     * setSpan rejects an end before the start.
     */
    fun setPPTIndex(textView: TextView) {
        val style = SpannableStringBuilder(textView.text.toString())
        val c = resources.getColor(R.color.text_c4)
        val c1 = resources.getColor(R.color.text_c10)
        val spanColor = ForegroundColorSpan(c)
        val spanColor1 = ForegroundColorSpan(c1)
        style.setSpan(spanColor, 0, textView.text.toString().indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val p = resources.getDimension(R.dimen.sp_17);
        style.setSpan(AbsoluteSizeSpan(p.toInt()), 0, textView.text.toString().indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.setText(style)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the subscriber registered in initView, so EventBus stops delivering to this
        // finished activity.
        EventBus.getDefault().unregister(this)
    }
}

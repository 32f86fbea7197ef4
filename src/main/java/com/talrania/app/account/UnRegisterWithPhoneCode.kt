package com.talrania.app.account

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.talrania.app.MzdkApplication
import com.talrania.app.R
import com.talrania.app.api.RestClient
import com.talrania.app.bean.ResponseModel
import com.talrania.app.bean.VerifyCodeRspBean
import com.talrania.app.crash.ExitApplication
import com.talrania.app.home.MainActivity
import com.talrania.app.http.IRequestCallback
import com.talrania.app.http.ResponseData
import com.talrania.app.msg.http.HttpCall
import com.talrania.app.util.StringUtils
import com.talrania.app.util.Utils
import com.melrovan.commonlib.component.PreferenceUtils
import com.melrovan.commonlib.dialog.CustomProgressDialog

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 *
 * 注销
 *
 */
class UnRegisterWithPhoneCode : AppCompatActivity(), IRequestCallback {

    /**
     * The progress dialog is created on first use in startProgressDialog and reused after that.
     * onDestroy dismisses it and clears this reference.
     */
    private var mProgressDialog: CustomProgressDialog? = null
    private val imgBack: ImageView by lazy {
        findViewById<ImageView>(R.id.image_back)
    }
    private val editPhone: EditText by lazy {
        findViewById<EditText>(R.id.edit_phone)
    }

    private val editCode: EditText by lazy {
        findViewById<EditText>(R.id.edit_code)
    }

    private val tvGetCode: TextView by lazy {
        findViewById<TextView>(R.id.tv_get_code)
    }

    private val tvUnRegister: TextView by lazy {
        findViewById<TextView>(R.id.tv_unregister)
    }

    /**
     * This overlay holds the slider page. It is shown only after the phone number passes
     * validation. It is hidden when tapped, when the page calls closeWebView, or when the code
     * request fails.
     */
    private val ccWeb: ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.cc_web)
    }

    private val webView: WebView by lazy {
        findViewById<WebView>(R.id.webview)
    }

    /**
     * getVerifyResult fills this from the page's "callback" field, and notifyH5 calls it as a
     * JavaScript function name. It stays empty until the page reports its first result.
     */
    private var callbackName: String = ""


    /**
     * The timer runs for 60,000 ms and ticks every 1000 ms. Each tick shows the whole seconds
     * left, so 59,999 ms shows as 59. The get-code button stays unclickable from start until
     * onFinish.
     */
    private val timer = object : CountDownTimer(COUNT_DOWN_TIME, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            tvGetCode.text = (millisUntilFinished / 1000).toString() + " S后可重新请求"
        }

        override fun onFinish() {
            tvGetCode.text = "获取验证码"
            tvGetCode.isClickable = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unregister_with_phone_code)
        initView()
    }

    private fun initView() {
        imgBack.setOnClickListener {
            finish()
        }
        // This listener only checks the phone number and opens the slider. The code request itself
        // starts later, when the page calls getVerifyResult.
        tvGetCode.setOnClickListener {
            val phone = editPhone.text.toString()
            if (phone.isEmpty()) {
                Utils.showToast(R.string.error_3001)
                return@setOnClickListener
            }
            if (!StringUtils.isMobileNumber(phone)) {
                Utils.showToast(R.string.error_phone)
                return@setOnClickListener
            }
            Utils.hindKeyBoard(this)
            ccWeb.visibility = View.VISIBLE
        }
        tvUnRegister.setOnClickListener {
            unregister()
        }

        // Tapping the overlay dismisses the slider without sending any request.
        ccWeb.setOnClickListener {
            ccWeb.visibility = View.GONE
        }
        initWebView()

    }

    private fun initWebView() {
        webView.settings.domStorageEnabled = true
        // JavaScript must be enabled, or neither the slider page nor the bridge registered below
        // would run.
        webView.settings.javaScriptEnabled = true
        webView.settings.blockNetworkImage = false
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.overScrollMode = View.OVER_SCROLL_NEVER
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The page reaches getVerifyResult and closeWebView through the object named
        // testInterface.
        webView.addJavascriptInterface(testJsInterface(this), "testInterface")
        webView.setOnTouchListener { _, _ -> false }
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) //显示调试界面;在chrome开发者调试界面观看
        webView.loadUrl("file:///android_asset/index.html") // 显示本地的html拖动滑块
    }


    /**
     * The checks run in order: phone present, phone format, then code present. The first one that
     * fails shows a toast and stops. If RestClient.getInstanse returns null, no request is sent.
     */
    private fun unregister() {
        val phone = editPhone.text.toString()
        val code = editCode.text.toString()
        if (phone.isEmpty()) {
            Utils.showToast(R.string.error_3001)
            return
        }
        if (!StringUtils.isMobileNumber(phone)) {
            Utils.showToast(R.string.error_phone)
            return
        }
        if (code.isEmpty()) {
            Utils.showToast("请输入验证码")
            return
        }
        val client = RestClient.getInstanse(this@UnRegisterWithPhoneCode)
        client?.let {
            val params = mapOf("userName" to phone, "smsCode" to code)
            val observable: Observer<ResponseModel<Any>> =
                object : Observer<ResponseModel<Any>> {
                    // onNext sets this flag on success so that onComplete knows whether to log the
                    // user out.
                    private var unregistered = false

                    // On a network or parse failure the dialog closes, an error toast shows, and
                    // the account data is left as it was.
                    override fun onError(e: Throwable) {
                        stopProgressDialog()
                        Utils.showToast("账号注销失败，请稍后重试")
                    }

                    // onComplete follows onNext whether or not bean.success was true, so the exit
                    // and return to login happen only when it was; onError skips them.
                    override fun onComplete() {
                        stopProgressDialog()
                        if (unregistered) {
                            doExit()
                        }
                    }

                    // The dialog is shown on subscribe, before any response arrives, and is closed
                    // in onError or onComplete.
                    override fun onSubscribe(d: Disposable) {
                        startProgressDialog()
                    }


                    override fun onNext(bean: ResponseModel<Any>) {
                        if (bean.success) {
                            unregistered = true
                            Utils.showSuccessToast("账号注销成功！")
                        } else {
                            Utils.showToast(bean.message)
                        }

                    }


                }
            it.unregister(params, observable)
        }
    }

    inner class testJsInterface(var mActivity: Activity) {
        // 供本地滑块验证页面调用的 JS 接口
        @JavascriptInterface
        fun getVerifyResult(jsonString: String) {
            println(jsonString)

            // The page must send JSON with string fields "data" and "callback". A missing field or
            // bad JSON throws and is caught here. In that case no code is requested and
            // callbackName is not updated. callbackName is set before getPhoneCode so that
            // notifyH5 can reply to this request.
            try {
                val jsonObject = JSONObject(jsonString)
                val token = jsonObject.getString("data")
                val callback = jsonObject.getString("callback")
                callbackName = callback
                getPhoneCode(token)

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        @JavascriptInterface
        fun closeWebView() {
            // 该方法是运行在子线程中，所以更新界面要放在主线程中
            mActivity.runOnUiThread {
                ccWeb.visibility = View.GONE
            }
        }
    }

    /**
     * The phone number is checked again because the user can edit it while the slider is open. The
     * request is sent only when Utils.isNetworkAvailable(true) reports a connection.
     */
    private fun getPhoneCode(captchaVerifyParam: String) {
        val phone = editPhone.text.toString()
        if (phone.isEmpty()) {
            Utils.showToast(R.string.error_3001)
            return
        }
        if (!StringUtils.isMobileNumber(phone)) {
            Utils.showToast(R.string.error_phone)
            return
        }
        //获取验证码
        if (Utils.isNetworkAvailable(true)) {
            val params = HashMap<String, Any>()
            params["userName"] = phone
            params["phone"] = phone
            params["type"] = "SIGN_OUT"
            params["captchaVerifyParam"] = captchaVerifyParam
            params["source"] = "android"
            // Only the "-debug" suffix is removed, so "1.2.0-debug" is sent as "1.2.0".
            params["version"] = Utils.getVersion().replace("-debug", "")
            //添加临时token和ID
            val token = PreferenceUtils.getString("tempToken", "")
            params["token"] = token
            val userId = PreferenceUtils.getString("tempUserId", "")
            params["userId"] = userId
            val httpCall = HttpCall.getInstance(this@UnRegisterWithPhoneCode)
            httpCall?.getVerifyCode(params, object : Observer<VerifyCodeRspBean> {
                override fun onSubscribe(d: Disposable) {}
                // The page receives both flags on every response. The countdown and toast happen
                // only when both are true; otherwise the button stays clickable.
                override fun onNext(bean: VerifyCodeRspBean) {
                    notifyH5(bean.isCaptchaVerify, bean.isBizResult)
                    if (bean.isCaptchaVerify && bean.isBizResult) {
                        tvGetCode.isClickable = false
                        timer.start()
                        Utils.showToast(R.string.security_code_sended)
                    }
                }

                // On failure the page is told both checks failed and the overlay is hidden right
                // away.
                override fun onError(e: Throwable) {
                    notifyH5(false, false)
                    ccWeb.visibility = View.GONE
                }

                override fun onComplete() {}
            })
        }
    }

    /**
     * 通知H5
     */
    private fun notifyH5(captchaResult: Boolean, bizResult: Boolean) {
        // This builds an object such as {"captchaResult":true,"bizResult":false} for the page
        // callback.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("captchaResult", captchaResult)
            jsonObject.put("bizResult", bizResult)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val json = jsonObject.toString()
        if (null != webView) {
            // The script is posted to the WebView so that evaluateJavascript runs on the UI
            // thread. With callbackName "cb", the script is
            // cb('{\"captchaResult\":true,\"bizResult\":false}').
            webView.post(Runnable {
                webView.evaluateJavascript(
                    "javascript:" + callbackName + "('" + escapeJavaScriptString(json) + "')",
                    null)
            })
        }
    }

    /**
     * Single quotes, line feeds, carriage returns and double quotes are replaced in that order, so
     * the JSON fits inside a single-quoted JavaScript literal. For example, it's becomes it\'s.
     */
    private fun escapeJavaScriptString(string: String): String {
        return string.replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\"", "\\\"")
    }

    /**
     * Cancelling the timer stops onTick and onFinish from writing to the button after the activity
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopProgressDialog()
        mProgressDialog = null
        timer.cancel()
    }

    override fun callback(data: ResponseData?, tag: Int) {
        if (isFinishing) {
            return
        }
    }

    /**
     * 注销成功直接退出登录
     */
    private fun doExit() {
        // Application-level exit runs first. Then the temp token, temp user id and auth type are
        // emptied, the club-user flag is set to false, and the listed pages are removed. Last,
        // LoginActivity opens and this activity finishes.
        MzdkApplication.getInstance().doExit()
        PreferenceUtils.saveString("tempToken", "")
        PreferenceUtils.saveString("tempUserId", "")
        PreferenceUtils.saveString("authType", "")
        MzdkApplication.getInstance().saveClubUser(false)
        closePage()

        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun closePage() {
        // Each of the four login-flow and main activity class names is passed to
        // ExitApplication.removeActivity, so the user cannot return to those pages after logging
        // out.
        ExitApplication.removeActivity(LoginActivity::class.java.name)
        ExitApplication.removeActivity(RegisteredActivity::class.java.name)
        ExitApplication.removeActivity(MobileLoginActivity::class.java.name)
        ExitApplication.removeActivity(MainActivity::class.java.name)
    }


    /**
     * Nothing is shown while the activity is finishing. The dialog is built once and cannot be
     * dismissed by tapping outside it. Repeated calls while it is showing do not show it again.
     */
    private fun startProgressDialog() {
        if (isFinishing) {
            return
        }
        if (mProgressDialog == null) {
            mProgressDialog = CustomProgressDialog(this)
            mProgressDialog?.setCanceledOnTouchOutside(false)
        }
        mProgressDialog?.apply {
            if (!this.isShowing) {
                this.show()
            }
        }
    }

    /**
     * This does nothing if the dialog was never created or is already hidden, so it can be called
     * from both callbacks and from onDestroy.
     */
    private fun stopProgressDialog() {
        mProgressDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    companion object {

        /**
         * 读秒总时长
         */
        private const val COUNT_DOWN_TIME: Long = 1000 * 60
    }
}

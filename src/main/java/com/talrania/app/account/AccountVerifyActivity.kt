/*
 * Screen that fetches the account's verification state on creation and renders one of three
 * layouts for waiting, rejected or approved review. The response flows from onCreate into
 * bindStatus, which stores the status in a field that the red button's listener later reads.
 * Leaving, by button or back key, either posts a MessageEvent so a running MainActivity is reused,
 * or starts MainActivity fresh. EventBus registration spans onCreate to onDestroy.
 */
package com.talrania.app.account

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.fastjson.JSON
import com.loopj.android.http.RequestParams
import com.talrania.app.MzdkApplication
import com.talrania.app.R
import com.talrania.app.bean.Action
import com.talrania.app.bean.MessageEvent
import com.talrania.app.home.MainActivity
import com.talrania.app.home.my.qimokefu.MoorWebCenter
import com.talrania.app.home.my.qimokefu.OtherParams
import com.talrania.app.http.BaseJSONObject
import com.talrania.app.http.HttpRequestManager
import com.talrania.app.util.GlideUtil
import com.talrania.app.util.ImageUtils
import com.talrania.app.util.StringUtils
import com.talrania.app.util.Utils
import com.melrovan.commonlib.component.PreferenceUtils

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountVerifyActivity : AppCompatActivity() {

    /**
     * Holds the state from the last checkV2 response and stays empty until it arrives, so a tap on
     * the red button before then falls through to leaving the screen.
     */
    var status: String = ""
    var phone = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_verify)
        Utils.setDarkMode(this, true)
        EventBus.getDefault().register(this)

        // On error only a toast is shown and the view keeps its layout defaults; otherwise the
        // model object drives bindStatus.
        HttpRequestManager.sendRequestTask(
            "app/step_two/checkV2",
            RequestParams(),
            false,
            1
        ) { data, _ ->
            when (data.isErrorCaught) {
                true -> Utils.showToast(data.errorMessage)
                else -> {
                    val obj = data.jsonResult.optBaseJSONObject("model")
                    bindStatus(obj)

                }
            }
        }
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.red_bt).setOnClickListener {
            // Only a rejected account gets a path back into the enterprise form; pullData is
            // always true inside this branch, and every other state, including an empty one,
            // leaves the screen.
            if ("NOT_PASS" == status) {
                val intent = Intent(this, AuthEnterpriseActivity::class.java)
                intent.putExtra("pullData", "NOT_PASS" == status)
                intent.putExtra("action", Action.ADD)
                startActivity(intent)
            } else {
                gotoLoginActivity()
            }
        }
        findViewById<TextView>(R.id.gray_bt).setOnClickListener { gotoLoginActivity() }
        findViewById<RelativeLayout>(R.id.kefu_rel).setOnClickListener { kefu() }
        findViewById<RelativeLayout>(R.id.call_rel).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tel:000-00000000"))
            startActivity(intent)
        }
    }

    /**
     * Delivered on the main thread; posting this event from gotoLoginActivity or onKeyDown also
     * reaches this activity's own handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.msg == "先逛逛") {
            finish()
        }
    }

    /**
     * 设置认证状态
     * @param statusObj
     */
    private fun bindStatus(statusObj: BaseJSONObject) {
        // The second assignment replaces the first, so the branches below switch on realStatus
        // while userStatus is only persisted.
        status = statusObj.optString("userStatus")
        status = statusObj.optString("realStatus")
        phone = statusObj.optString("phone")
        val message = statusObj.getString("message")
        // Both raw values are saved to the application object before any branch runs, whatever the
        // state turns out to be.
        MzdkApplication.getInstance().saveStatus(statusObj.optString("userStatus"))
        MzdkApplication.getInstance()
            .saveRealStatus(statusObj.optString("realStatus"))
        val params = RequestParams()
        if ("WAIT_AUDIT" == status) {
            findViewById<TextView>(R.id.status_text).setText("正在审核中")
            findViewById<TextView>(R.id.status_message).setText("审核在1个工作日内完成，若急需可联系客服加快审核进度")
            findViewById<TextView>(R.id.red_bt).setText("先逛逛")
            findViewById<ImageView>(R.id.status_img)
                .setImageDrawable(resources.getDrawable(R.drawable.wait))
            HttpRequestManager.sendRequestTask(
                "app/register/operational/positionV1",
                params,
                false,
                1
            ) { data, _ ->
                if (!StringUtils.isEmpty(data.jsonResult.optString("model"))) {
                    // The banner and its divider view are revealed only when the model string is
                    // non-empty; otherwise they keep their layout visibility.
                    findViewById<ImageView>(R.id.bottom_img).visibility =
                        View.VISIBLE
                    findViewById<View>(R.id.bottom_view).setVisibility(View.VISIBLE)
                    GlideUtil.setImage(
                        this@AccountVerifyActivity,
                        data.jsonResult.optString("model"),
                        findViewById<ImageView>(R.id.bottom_img)
                    )
                    // A long press draws the ImageView into an RGB_565 bitmap of the view's size,
                    // so what is saved is the on-screen image rather than the downloaded file; the
                    // listener returns false, leaving the press unconsumed.
                    findViewById<ImageView>(R.id.bottom_img)
                        .setOnLongClickListener(View.OnLongClickListener { // 创建一个Bitmap
                        val bitmap: Bitmap = Bitmap.createBitmap(
                            findViewById<ImageView>(R.id.bottom_img).width,
                            findViewById<ImageView>(R.id.bottom_img).height,
                            Bitmap.Config.RGB_565
                        )
                        // 创建一个Canvas，传入Bitmap
                        val canvas: Canvas = Canvas(bitmap)
                        findViewById<ImageView>(R.id.bottom_img).draw(canvas)
                        if (ImageUtils.saveImageToGallery(
                                this@AccountVerifyActivity,
                                bitmap,
                                "guanggaowei"
                            )
                        ) {
                            Utils.showToast("二维码保存成功！")
                        } else {
                            Utils.showToast("二维码保存失败！")
                        }
                        false
                    })
                }
            }
        } else if ("NOT_PASS" == status) {
            // Rejected state shows the server message and reveals the gray button as a second
            // exit.
            findViewById<TextView>(R.id.status_text).setText("审核未通过")
            findViewById<TextView>(R.id.status_message).setText(message)
            findViewById<TextView>(R.id.red_bt).setText("修改资料")
            findViewById<TextView>(R.id.gray_bt).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.status_img)
                .setImageDrawable(resources.getDrawable(R.drawable.no_pass))
        } else if ("PASS" == status) {
            findViewById<TextView>(R.id.status_text).setText("审核通过")
            findViewById<TextView>(R.id.status_message).setText(message)
            findViewById<TextView>(R.id.red_bt).setText("先逛逛")
            findViewById<ImageView>(R.id.status_img)
                .setImageDrawable(resources.getDrawable(R.drawable.pass))
            // Once approved, the stored tempToken preference is overwritten.
            PreferenceUtils.saveString("tempToken", "")
        }
    }

    /**
     * When MainActivity is already running, the event lets it be reused instead of starting a new
     * one; either way this screen finishes.
     */
    private fun gotoLoginActivity() {
        if (MzdkApplication.isMainActivityRunning(this, "MainActivity")) {
            EventBus.getDefault().post(MessageEvent("先逛逛"))
            finish()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate so EventBus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

    private fun kefu() {
        val intent = Intent(this, MoorWebCenter::class.java)
        val params = OtherParams()
        // No card info is sent; a nickname made of shop name and user name is added only when the
        // application has a logged-in user.
        params.setCardInfo(null)
        if (MzdkApplication.getInstance().usr != null) {
            params.setNickName("${MzdkApplication.getInstance().usr.shopName}  ${MzdkApplication.getInstance().usr.userName}")
        }
        // The params are serialized with fastjson and URL-encoded as UTF-8 into the OpenUrl extra;
        // if encoding fails the extra is omitted and the chat screen still opens.
        try {
            intent.putExtra(
                "OpenUrl", URLEncoder.encode(
                    JSON.toJSONString(params),
                    "UTF-8"
                )
            )
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        startActivity(intent)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first key-down of a press is handled, so holding back does not repeat;
        // returning true consumes it instead of letting the default back action run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (MzdkApplication.isMainActivityRunning(this, "MainActivity")) {
                EventBus.getDefault().post(MessageEvent("先逛逛"))
                finish()
            } else {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}

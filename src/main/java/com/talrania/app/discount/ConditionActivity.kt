/*
 * Lets the user edit a filter Condition (change type, start and end dates) and hand it back to
 * listeners on KEY_CON. open() passes the Condition as an extra, and the lazy condition property
 * reads it once. Every click handler then changes that same object and mirrors the change into the
 * matching TextView. Reset clears it, the date picker fills one date field, and Query posts the
 * object on LiveEventBus and closes; Back closes without posting.
 */
package com.talrania.app.discount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.TimePickerPopup
import com.talrania.app.R
import com.talrania.app.databinding.ActivityConditionBinding
import com.talrania.app.discount.dialog.ChangeTypePop
import com.jeremyliao.liveeventbus.LiveEventBus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 筛选条件：变价类型、起止时间
 */
class ConditionActivity : AppCompatActivity() {
    companion object {
        /**
         * Event-bus key under which Query posts the edited Condition; observers must subscribe
         * with this key and the Condition type.
         */
        const val KEY_CON = "discount_con"
        fun open(context: Context, condition: Condition) {
            Intent(context, ConditionActivity::class.java).apply {
                // The key "con" must match the one the condition property reads.
                putExtra("con", condition)
            }.let {
                context.startActivity(it)
            }
        }
    }

    private val mBinding by lazy { ActivityConditionBinding.inflate(layoutInflater) }
    /**
     * Read on first access and then shared by all handlers; throws if the activity was started
     * without a "con" extra of type Condition.
     */
    private val condition by lazy {
        intent.getSerializableExtra("con") as Condition
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        ImmersionBar.with(this).fitsSystemWindows(true, R.color.white).statusBarDarkFont(true)
            .init()
        initView()
    }

    private fun initView() {
        bindView()
        initClick()
    }

    // Ignores clicks that come within 800 ms of the last handled one
    private inline fun <T : View> T.clickSingle(crossinline block: (T) -> Unit) {
        val key = com.melrovan.commonlib.R.id.key_single_click
        setOnClickListener { view ->
            val tag = view.getTag(key)
            val currentTimeMillis = System.currentTimeMillis()
            // The tag is stored per view, so each button is throttled on its own, and ignored
            // clicks don't move it: handled at 1000 ms, 1500 is ignored, 1900 is handled (900 >
            // 800).
            if (tag is Long && currentTimeMillis - tag <= 800L) {
                return@setOnClickListener
            }
            view.setTag(key, currentTimeMillis)
            block(this)
        }
    }

    private fun initClick() {
        mBinding.ivBack.clickSingle {
            finish()
        }
        mBinding.tvReset.clickSingle {
            // Clears the model but keeps the screen open; nothing is posted until Query.
            condition.let {
                it.startTime = ""
                it.endTime = ""
                it.type = null
            }
            mBinding.let {
                it.tvConditionType.text = ""
                it.tvStartTime.text = ""
                it.tvEndTime.text = ""
            }

        }
        mBinding.tvQuery.clickSingle {
            LiveEventBus.get<Condition>(KEY_CON).post(condition)
            finish()
        }
        mBinding.tvConditionType.clickSingle {
            // The callback receives the chosen ChangeType; its label is shown and it replaces
            // condition.type.
            ChangeTypePop.show(this) {
                mBinding.tvConditionType.text = it.changeTypeStr
                condition.let { con ->
                    con.type = it
                }

            }
        }
        mBinding.tvStartTime.clickSingle {
            showTimePickerPop("start")
        }
        mBinding.tvEndTime.clickSingle {
            showTimePickerPop("end")
        }
    }

    private fun bindView() {
        // A null type and empty dates are skipped, leaving those views with their initial text.
        condition.type?.apply {
            mBinding.tvConditionType.text = this.changeTypeStr
        }
        if (condition.startTime.isNotEmpty()) {
            mBinding.tvStartTime.text = condition.startTime
        }
        if (condition.endTime.isNotEmpty()) {
            mBinding.tvEndTime.text = condition.endTime
        }
    }

    /**
     * type picks the field, "start" or "end"; any other value still shows the picker but changes
     * nothing on confirm.
     */
    fun showTimePickerPop(type: String) {
        val timePickerPopup: TimePickerPopup = TimePickerPopup(this)
            .setMode(TimePickerPopup.Mode.YMD)
            .setDefaultDate(Calendar.getInstance())
            .setDateRange(Calendar.getInstance().apply {
                set(1970, Calendar.JANUARY, 1)
            }, Calendar.getInstance().apply {
                time = Date()
            })
            .setTimePickerListener(object : TimePickerListener {
                override fun onTimeConfirm(date: Date?, view: View?) {
                    // A null date falls back to now; the result is zero-padded year, month and day
                    // joined by hyphens.
                    val time = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date ?: Date())
                    // Starts as a no-op, so an unknown type leaves condition untouched.
                    var temp: Condition.() -> Unit = {}
                    when (type) {
                        "start" -> {
                            mBinding.tvStartTime.text = time
                            temp = {
                                startTime = time
                            }
                        }
                        "end" -> {
                            mBinding.tvEndTime.text = time
                            temp = {
                                endTime = time
                            }
                        }
                    }
                    temp(condition)
                }

                override fun onTimeChanged(date: Date?) {

                }
            })
        XPopup.Builder(this)
            .asCustom(timePickerPopup)
            .show()
    }
}

/*
 * A bottom popup that takes a label name, sends it to the server and hands the result to a
 * listener. The text watcher enables the complete button only while the input is non-empty. A
 * click sends the current text. On success the listener runs first, then a toast shows and the
 * popup closes. On error the stack trace is printed and the popup stays open.
 */
package com.talrania.app.msg.widget.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.talrania.app.R
import com.talrania.app.msg.http.HttpCall
import com.talrania.app.msg.util.XUtils
import com.alnolio.app.bean.QueryMembersByLabelVo
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ContactAddLabelBottomPop @JvmOverloads constructor(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_add_label
    }

    override fun onCreate() {
        super.onCreate()
        // The button's state before the first edit comes from the layout; after that, an empty
        // field disables it.
        findViewById<EditText>(R.id.ed_pop_add_label_input).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    findViewById<Button>(R.id.btn_pop_add_label_complete).isEnabled = false
                    findViewById<Button>(R.id.btn_pop_add_label_complete).isClickable = false
                } else {
                    findViewById<Button>(R.id.btn_pop_add_label_complete).isEnabled = true
                    findViewById<Button>(R.id.btn_pop_add_label_complete).isClickable = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        findViewById<Button>(R.id.btn_pop_add_label_complete).setOnClickListener {
            addFriendLabel(findViewById<EditText>(R.id.ed_pop_add_label_input).text.toString())
        }
    }

    override fun getMaxHeight(): Int {
        // This caps the popup at one third of the app height.
        return XPopupUtils.getAppHeight(context) / 3
    }

    private fun addFriendLabel(name: String) {
        // If getInstance returns null, the safe call skips the request and nothing happens on
        // click.
        HttpCall.getInstance(context)?.addFriendLabel(hashMapOf<String, Any>("labelsName" to name), object : Observer<QueryMembersByLabelVo> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: QueryMembersByLabelVo) {
                // The listener gets the response before the popup dismisses itself.
                lisenter.invoke(t)
                XUtils.showSuccessToast("添加成功")
                dismiss()
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

        })
    }

    /**
     * The default is a no-op, so without a setter call a success only toasts and dismisses.
     */
    var lisenter: ((QueryMembersByLabelVo) -> Unit) = {}
    fun setOnAddFriendListener(e: (QueryMembersByLabelVo) -> Unit) {
        this.lisenter = e
    }
}

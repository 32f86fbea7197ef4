/*
 * Lets the user pick labels for one contact and submits them. The labels already chosen arrive as
 * JSON in the launching intent and fill a horizontal chip row. The full label list is fetched from
 * the server into a wrapping grid, and entries whose name matches a chosen label show as checked.
 * chosedList is the shared state: chip deletes, grid toggles, typed names and newly created labels
 * all edit it by name, and judgeCompleteStatus runs after each change to enable or disable the
 * finish button. Finishing, or choosing to save on back, posts every chosen name plus any
 * uncommitted input, then returns chosedList as JSON.
 */
package com.talrania.app.msg.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.XPopup
import com.talrania.app.R
import com.talrania.app.msg.adapter.LabelChosedListAdapter
import com.talrania.app.msg.adapter.LabelNowListAdapter
import com.talrania.app.msg.base.BaseActivity
import com.talrania.app.msg.http.HttpCall
import com.talrania.app.msg.util.GsonUtil
import com.talrania.app.msg.util.XUtils
import com.talrania.app.msg.widget.dialog.ContactAddLabelBottomPop
import com.alnolio.app.bean.LabelsVO
import com.alnolio.app.bean.QueryLabelsVo

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_label.*

class LabelActivity : BaseActivity() {

    // Labels currently chosen for the contact, matched everywhere by labelName rather than by id;
    // labels typed by hand carry only a name.
    private var chosedList: MutableList<LabelsVO> = mutableListOf()

    private val mChosedAdapter by lazy {
        LabelChosedListAdapter(null)
    }
    private val mNowAdapter by lazy {
        LabelNowListAdapter(null)
    }

    // Backing list for the grid adapter, cleared and rebuilt on each successful label fetch.
    private var totalList: MutableList<QueryLabelsVo> = mutableListOf()

    private var account = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_label)
        account = intent.getStringExtra("params_str4").toString()
        // The finish action saves and the back action asks first, so leaving by the header goes
        // through the same save prompt as the system back key.
        val view = initHeadFinishView("设置备注和标签", "完成", { showBackPop() }, {
            addLabelForFriend()
        })
        view.setBackgroundResource(R.drawable.bg_blue_40percent_r20)
        // Starts disabled; the judgeCompleteStatus call at the end of onCreate re-evaluates it
        // once the chosen list is loaded.
        view.isClickable = false


        val chosedJson = intent.getStringExtra("params_str3")


        //已选标签
        chosedList = GsonUtil.toList(chosedJson, LabelsVO::class.java)


        ry_label_chosed.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        ry_label_chosed.adapter = mChosedAdapter
        mChosedAdapter.setNewData(chosedList)
        mChosedAdapter.setOnItemChildClickListener { _, itemView, position ->
            when (itemView.id) {
                R.id.tv_item_label_chosed_del -> {
                    // Unchecks every full-list entry with this chip's labelName. It must read
                    // data[position] before the remove below, or it would match the next chip.
                    mNowAdapter.data.forEach {
                        if (it.labelName == mChosedAdapter.data[position].labelName) {
                            it.isCheck = false
                        }
                    }
                    mNowAdapter.notifyDataSetChanged()
                    mChosedAdapter.remove(position)

                    mChosedAdapter.notifyItemChanged(position)
                    // If this was the last chip and the input is empty, finish becomes disabled
                    // again.
                    judgeCompleteStatus(view)
                }
                R.id.tv_item_label_chosed_name -> {
                    // Every chip is cleared first, so the toggle below always lands on true.
                    // Exactly one chip is marked after a tap, and tapping it again does not unmark
                    // it.
                    mChosedAdapter.data.forEach {
                        it.isChosed = false
                    }
                    mChosedAdapter.data[position].isChosed = !mChosedAdapter.data[position].isChosed


                    mChosedAdapter.notifyItemChanged(position)
                }
            }
        }


        //全部标签
        ry_label_now.layoutManager = FlexboxLayoutManager(this, LinearLayoutManager.HORIZONTAL)
        ry_label_now.adapter = mNowAdapter
        mNowAdapter.setOnItemChildClickListener { _, itemView, position ->
            when (itemView.id) {
                R.id.tv_item_label_add -> {
                    val addFriendPopup = ContactAddLabelBottomPop(mContext)
                    XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCustom(addFriendPopup)
                        .show()
                    // The listener only reloads. getLableList receives the new name and, once the
                    // fresh list arrives, checks that entry and appends it to chosedList.
                    addFriendPopup.setOnAddFriendListener {
                        getLableList(it.labelName.toString())
                    }
                }

                R.id.tv_item_label_name -> {
                    // Toggles first, then mirrors the new state into chosedList. Checked adds a
                    // copy with id and name; unchecked removes every chosen entry with that name,
                    // including one typed without an id.
                    mNowAdapter.data[position].isCheck = !mNowAdapter.data[position].isCheck
                    mNowAdapter.notifyItemChanged(position)

                    val id = mNowAdapter.data[position].labelsId
                    val name = mNowAdapter.data[position].labelName
                    val vo = LabelsVO(id, name)

                    if (mNowAdapter.data[position].isCheck)
                        chosedList.add(vo)
                    else
                        chosedList.removeAll { it.labelName == name }

                    //刷新选中列表
                    mChosedAdapter.setNewData(chosedList)
                    ry_label_chosed.scrollToPosition(chosedList.size - 1)
                    judgeCompleteStatus(view)
                }
            }
        }


        ed_label_input.setOnEditorActionListener { v, actionId, event ->


            //确认输入新标签的回调
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode)) {
                val name = ed_label_input.text.toString()
                addFriendLabel(name, view)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        getLableList("")

        judgeCompleteStatus(view)

    }

    private fun addFriendLabel(labelName: String, finishView: TextView) {
        // Blank input is ignored and leaves the button state untouched.
        if (labelName.isEmpty())
            return

        //自身内容
        val vo = LabelsVO(labelName = labelName)
        // A name already chosen, from the grid or typed, is not added twice, but the input is
        // still cleared.
        if (!chosedList.any { it.labelName == labelName }) {
            //添加
            chosedList.add(vo)
            mChosedAdapter.setNewData(chosedList)
        }

        //状态判断
        judgeCompleteStatus(finishView)

        ed_label_input.setText("")
        ry_label_chosed.scrollToPosition(chosedList.size - 1)
    }


    /**
     * 判断是否允许完成提交
     */
    private fun judgeCompleteStatus(finishView: TextView) {
        // Finish is allowed when any label is chosen or text is waiting in the input, since
        // addLabelForFriend also submits that text. Example: an empty list with input "a" enables
        // it.
        if (chosedList.isEmpty() && ed_label_input.text.toString().length <= 0) {
            finishView.setBackgroundResource(R.drawable.bg_blue_40percent_r20)
            finishView.isClickable = false
        } else {
            finishView.setBackgroundResource(R.drawable.bg_blue_r20)
            finishView.isClickable = true
        }
    }


    /**
     * 获取所有标签
     */
    fun getLableList(newStr: String) {
        // Cleared when the response arrives, so repeated loads never stack entries. If the request
        // fails, the previous list stays.
        val instance = HttpCall.getInstance(mActivity)
        instance?.queryLabels(HashMap<String, Any>(), object : Observer<MutableList<QueryLabelsVo>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: MutableList<QueryLabelsVo>) {
                // A default-constructed entry is appended after the server labels, so the grid
                // holds one more item than the response. The name check below skips entries whose
                // name is null or empty.
                val vo = QueryLabelsVo()
                totalList.clear()
                totalList.addAll(t)
                totalList.add(vo)

                //筛选已选中的
                if (chosedList.isNotEmpty()) {
                    // Marks grid entries whose name matches a chosen label, using a nested scan.
                    // Example: the server returns A and B and chosen holds B, so totalList becomes
                    // A, B and the extra entry, with only B checked.
                    totalList.forEach { vo ->
                        if ((!vo.labelName.isNullOrEmpty())) {
                            chosedList.forEach { chosedVO ->
                                if (vo.labelName == chosedVO.labelName) {
                                    vo.isCheck = true
                                }
                            }
                        }
                    }
                }


                // Used after a label is created: each entry named newStr is checked and appended
                // to chosedList with its server id.
                if (newStr.isNotEmpty()) {
                    totalList.forEach {
                        if (it.labelName == newStr) {
                            val vo = LabelsVO(it.labelsId, it.labelName)
                            chosedList.add(vo)
                            it.isCheck = true
                        }
                    }
                    mChosedAdapter.setNewData(chosedList)
                    ry_label_chosed.scrollToPosition(chosedList.size - 1)
                }

                mNowAdapter.setNewData(totalList)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onComplete() {

            }

        })
    }


    /**
     * 添加标签
     */
    private fun addLabelForFriend() {
        // Only names are sent; the ids of chosen entries are not included.
        val list = mutableListOf<String?>()

        chosedList.forEach { vo ->
            list.add(vo.labelName)
        }

        // Text left in the input counts as a label even if Enter was never pressed.
        if (ed_label_input.text.toString().isNotEmpty()) {
            list.add(ed_label_input.text.toString())
        }
        val instance = HttpCall.getInstance(mActivity)
        instance?.addLabelForFriend(HashMap<String, Any>().apply {
            put("labelsNameList", GsonUtil.Object2Json2(list))
            put("accountId", account)
        }, object : Observer<MutableList<QueryLabelsVo>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: MutableList<QueryLabelsVo>) {
                XUtils.showSuccessToast("保存成功")
                // The typed text was submitted, so it is added to the returned list unless already
                // present. This keeps the result in step with what was sent.
                val typed = ed_label_input.text.toString()
                if (typed.isNotEmpty() && !chosedList.any { it.labelName == typed }) {
                    chosedList.add(LabelsVO(labelName = typed))
                }
                val intent = Intent()
                intent.putExtra("params_title", GsonUtil.Object2Json2(chosedList))
                // The caller receives the chosen labels as JSON under params_title, with result
                // code 200001.
                setResult(200001, intent)
                finish()
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                // The screen stays open with the choices intact, so saving can be tried again.
                XUtils.showFailureToast("保存失败")
            }

            override fun onComplete() {
            }

        })
    }


    // Back never finishes directly; it always goes through the save prompt.
    override fun onBackPressed() {
        showBackPop()
    }

    private fun showBackPop() {
        val cannotCheckPop = CommonDeleteWithTitlePop(mContext, "保存", "不保存", "是否保存当前修改内容", "")
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(cannotCheckPop)
            .show()
        // The first callback submits and finishes only after a successful save. The second
        // finishes without setting a result.
        cannotCheckPop.setOnCommonListener({
            addLabelForFriend()
        }, {
            finish()
        })
    }

}

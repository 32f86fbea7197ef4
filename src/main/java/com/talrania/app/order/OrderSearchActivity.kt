/*
 * Searches orders of the kind given by the order_type extra and keeps keyword history in the
 * search content provider, tagged "ORDER". An OrderListFragment is added hidden on create.
 * doSearch saves the trimmed keyword, reloads the history chips, shows the fragment and passes it
 * the key. History reloads on each resume and after every save or clear, and tapping a chip fills
 * the box and searches again.
 */
package com.talrania.app.order

import android.content.ContentValues
import android.database.Cursor
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.talrania.app.R
import com.talrania.app.adapter.FlowLayoutAdapter
import com.talrania.app.provider.DatabaseConstants
import com.talrania.app.util.Utils
import com.talrania.app.widget.FlowLayout
import com.melrovan.commonlib.base.BaseCommonActivity
import com.melrovan.commonlib.widget.ClearEditText

class OrderSearchActivity : BaseCommonActivity(), View.OnClickListener {

    /**
     * Only "reserve" gives a reserve fragment; any other value, including a missing extra, gives
     * normal.
     */
    private val mOrderType by lazy {
        intent.getStringExtra("order_type")
    }
    private lateinit var orderListFragment: OrderListFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mToolbar.visibility = View.GONE

        findViewById<View>(R.id.history_clear).setOnClickListener(this)
        // For the Enter key, the key-down event is consumed without searching, and the search runs
        // on the matching key-up. After a search the listener returns false.
        findViewById<ClearEditText>(R.id.search_view).setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // IME actions may arrive without a key event
                if (event == null || event.action == KeyEvent.ACTION_UP) {
                    doSearch()
                    return@setOnEditorActionListener false
                }

                return@setOnEditorActionListener true
            }
            false
        }
        Utils.showKeyBoard(findViewById<ClearEditText>(R.id.search_view))

        val transaction = supportFragmentManager.beginTransaction()
        // Search results always use OrderType.ALL, so every status is included.
        orderListFragment= if (mOrderType == "reserve"){
            OrderListFragment.newInstance("reserve", OrderType.ALL)
        }else {
            OrderListFragment.newInstance("normal", OrderType.ALL)
        }
        transaction.add(R.id.search_order, orderListFragment)
        transaction.commit()
        // The results container stays hidden until the first search makes it visible.
        findViewById<FrameLayout>(R.id.search_order).visibility = View.GONE

        findViewById<TextView>(R.id.icon_back).setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        loadSearchHistory()
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_order_search
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.history_clear ->{
                // Deletes only the rows tagged "ORDER" in the search table.
                contentResolver.delete(DatabaseConstants.Search.CONTENT_URI, "sync1=?", arrayOf("ORDER"))
                loadSearchHistory()
            }
            R.id.icon_back ->{
                finish()
            }
            R.id.text ->{
                // The tag holds the keyword that bindDataToView stored on the chip.
                val text = v.tag as String
                (findViewById<View>(R.id.search_view) as ClearEditText).setText(text)
                doSearch()
            }
        }
    }

    private fun doSearch(){
        val inputText = findViewById<ClearEditText>(R.id.search_view).text.toString()
        // Whitespace-only input stops here too. The stored text is trimmed, but the search uses
        // the untrimmed input.
        if (TextUtils.isEmpty(inputText.trim())) {
            return
        }

        val values = ContentValues()
        // Stores the keyword trimmed of leading and trailing characters up to the space code,
        // under the "ORDER" tag that loadSearchHistory and the clear button filter on.
        values.put("text", inputText.trim { it <= ' ' })
        values.put("sync1", "ORDER")
        contentResolver.insert(DatabaseConstants.Search.CONTENT_URI, values)

        loadSearchHistory()
        findViewById<FrameLayout>(R.id.search_order).visibility = View.VISIBLE
        orderListFragment.doSearch(inputText)

    }

    private fun loadSearchHistory() {
        var cursor: Cursor? = null
        try {
            // Reads every row, newest first by _id. Rows are filtered by the "ORDER" tag while
            // looping rather than in the query.
            cursor = contentResolver.query(DatabaseConstants.Search.CONTENT_URI, null, null, null, "_id DESC")
            val list = ArrayList<String>()
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val keywords = cursor.getString(cursor.getColumnIndex("text"))
                    if ("ORDER" == cursor.getString(cursor.getColumnIndex("sync1"))) {
                        list.add(keywords)
                    }
                } while (cursor.moveToNext())
            }

            val adapter = object : FlowLayoutAdapter<String>(list) {
                override fun getItemLayoutID(position: Int, bean: String): Int {
                    return R.layout.item_text_view
                }

                override fun bindDataToView(holder: FlowLayoutAdapter.ViewHolder, position: Int, bean: String) {
                    holder.setText(R.id.text, bean)
                    holder.getView(R.id.text).setTag(bean)
                    holder.getView(R.id.text).setOnClickListener(this@OrderSearchActivity)
                }

                override fun onItemClick(position: Int, bean: String) {}
            }
            findViewById<FlowLayout>(R.id.history_list).adapter = adapter
            // The clear button shows only when at least one order keyword exists.
            findViewById<ImageView>(R.id.history_clear).visibility = if (list.size > 0) View.VISIBLE else View.GONE
        } finally {
            // Closing in finally releases the cursor even when reading or building the adapter
            // throws.
            cursor?.close()
        }
    }

    companion object {
        const val KEY_SUGGEST_KEYWORDS = "key-suggest-keywords"
    }
}

package com.melrovan.commonlib.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.melrovan.commonlib.R
import com.melrovan.commonlib.dialog.CustomProgressDialog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Activity base: a status bar placeholder, a toolbar with a back button, a centred title and a
 * share button (hidden until setShareOnClickListener), a line, and under them the page layout of
 * getLayoutResID(); initView() runs once the page is in place. Subscriptions handed to addDispose
 * are disposed with the activity.
 */
abstract class BaseCommonActivity : AppCompatActivity() {

    protected lateinit var mToolbar: Toolbar
    protected lateinit var postionView: View
    protected lateinit var headTitle: TextView
    protected lateinit var baseLine: View
    private lateinit var shareIv: ImageView
    private val disposables = CompositeDisposable()
    private val progressDialog = lazy {
        CustomProgressDialog(this).apply { setCanceledOnTouchOutside(false) }
    }

    /** The loading dialog that startProgressDialog shows, made on first use. */
    protected val mProgressDialog: CustomProgressDialog by progressDialog

    abstract fun getLayoutResID(): Int

    open fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_common_activity)
        mToolbar = findViewById(R.id.toolbar)!!
        postionView = findViewById(R.id.position_view)!!
        headTitle = findViewById(R.id.toolbar_title)!!
        baseLine = findViewById(R.id.base_line)!!
        shareIv = findViewById(R.id.share_iv)!!
        mToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        mToolbar.setNavigationOnClickListener { finish() }
        headTitle.text = title
        layoutInflater.inflate(getLayoutResID(), findViewById<FrameLayout>(R.id.base_content), true)
        initView()
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        if (::headTitle.isInitialized) headTitle.text = title
    }

    fun hiddenActionbar() {
        mToolbar.visibility = View.GONE
        baseLine.visibility = View.GONE
    }

    /** Tints the back and share icons, for toolbars drawn over a coloured header. */
    fun setToolbarCustomTheme(colorRes: Int) {
        val color = ContextCompat.getColor(this, colorRes)
        mToolbar.navigationIcon?.mutate()?.setTint(color)
        shareIv.setColorFilter(color)
    }

    fun setShareOnClickListener(listener: View.OnClickListener) {
        shareIv.visibility = View.VISIBLE
        shareIv.setOnClickListener(listener)
    }

    /** Dims the window behind a popup: 1f is normal, lower is darker. */
    fun darkenBackgroud(alpha: Float) {
        val lp = window.attributes
        lp.alpha = alpha
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }

    fun addDispose(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun startProgressDialog() {
        if (!mProgressDialog.isShowing) mProgressDialog.show()
    }

    fun stopProgressDialog() {
        if (progressDialog.isInitialized() && mProgressDialog.isShowing) mProgressDialog.dismiss()
    }

    override fun onDestroy() {
        stopProgressDialog()
        disposables.clear()
        super.onDestroy()
    }
}

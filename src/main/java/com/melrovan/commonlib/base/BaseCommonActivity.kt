package com.melrovan.commonlib.base

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.melrovan.commonlib.R
import com.melrovan.commonlib.dialog.CustomProgressDialog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Activity base: a toolbar with a back button and the title over the page layout of
 * getLayoutResID(); initView() runs once the page is in place. Subscriptions handed to
 * addDispose are disposed with the activity.
 */
abstract class BaseCommonActivity : AppCompatActivity() {

    protected lateinit var mToolbar: Toolbar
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
        mToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        mToolbar.setNavigationOnClickListener { finish() }
        mToolbar.title = title
        layoutInflater.inflate(getLayoutResID(), findViewById<FrameLayout>(R.id.base_content), true)
        initView()
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        if (::mToolbar.isInitialized) mToolbar.title = title
    }

    fun hiddenActionbar() {
        mToolbar.visibility = View.GONE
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

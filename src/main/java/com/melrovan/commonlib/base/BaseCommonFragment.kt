/*
 * Fragment base that inflates the layout of getLayoutId() without attaching it, since the fragment
 * manager adds the view, then runs initView() from onViewCreated, once the view exists and views
 * can be looked up. mContext is set in onAttach, and subscriptions given to addDispose are cleared
 * in onDestroyView.
 */
package com.melrovan.commonlib.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Fragment base: inflates getLayoutId() and calls initView() once the view exists. Subscriptions
 * handed to addDispose are disposed with the view.
 */
abstract class BaseCommonFragment : Fragment() {

    /**
     * Set in onAttach; reading it before the fragment is first attached throws, as the lateinit is
     * not yet initialized.
     */
    protected lateinit var mContext: Context
    private val disposables = CompositeDisposable()

    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun addDispose(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onDestroyView() {
        // clear() disposes the subscriptions but keeps the container open, so addDispose works
        // again when the fragment makes a new view after returning from the back stack.
        disposables.clear()
        super.onDestroyView()
    }
}

package com.talrania.app.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.melrovan.commonlib.dialog.CustomProgressDialog;

/**
 * Base of the tab and list fragments: a shared progress dialog, the server-reply callback that
 * dismisses it, a page title for pager adapters and a request hook that subclasses fill in.
 */
public class BaseFragment extends Fragment implements IRequestCallback {

    protected CustomProgressDialog mProgressDialog;

    /** Title shown by MzdkFragmentViewPagerAdapter; null when the fragment has none. */
    public String getTitle() {
        return null;
    }

    /** Sets the host screen's title for this page; subclasses override it. */
    protected void initTitle() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTitle();
    }

    /** Starts the fragment's request; subclasses override it. */
    protected void netWorkRequest() {
    }

    @Override
    public void callback(ResponseData data, int tag) {
        stopProgressDialog();
    }

    public void startProgressDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(getActivity());
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void stopProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopProgressDialog();
        mProgressDialog = null;
    }
}

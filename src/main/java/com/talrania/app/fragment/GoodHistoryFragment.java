/*
 * Shows the browsing history of goods from a local content provider instead of the network. The
 * netWorkRequest override reads all rows newest first, then binds them after a 500 ms delay posted
 * on a Handler. Each row becomes a BaseGoodData whose active prices copy its regular prices.
 * Long-pressing an item asks for confirmation, deletes the matching provider rows directly and
 * reloads.
 */
package com.talrania.app.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.adapter.BaseRecyclerAdapter;
import com.talrania.app.bean.BaseGoodData;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.provider.DatabaseConstants;
import com.talrania.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class GoodHistoryFragment extends BaseGoodListFragment<BaseGoodData> implements BaseRecyclerAdapter.OnItemLongClickListener<BaseGoodData> {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getRecyclerAdapter().setOnItemLongClickListener(this);
    }

    /**
     * A Handler built with no arguments posts to the looper of the thread that creates the
     * fragment.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void netWorkRequest() {
        // The provider query runs synchronously on the calling thread; only the binding is
        // delayed. After 500 ms, the progress dialog is stopped, the list is bound and the empty
        // state is updated, in that order.
        final List<BaseGoodData> data = bindResultData(null);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopProgressDialog();
                bindList(data);
                bindEmpty();
            }
        }, 500);
    }

    @Override
    protected List<BaseGoodData> bindHotResultData(BaseJSONObject jsonResult) {
        return new ArrayList<>();
    }

    @Override
    protected String getListAction()
    {
        // No endpoint is used, because the data comes from the provider rather than a request.
        return "";
    }

    @Override
    protected void initListRequestParams(RequestParams params)
    {
    }

    @Override
    protected List<BaseGoodData> bindResultData(BaseJSONObject jsonResult)
    {
        List<BaseGoodData> list = new ArrayList<>();
        Cursor cursor = null;
        try
        {
            cursor = getActivity().getContentResolver().query(
                    DatabaseConstants.GoodHistory.CONTENT_URI, null, null, null, "time desc");
            // A null or empty cursor leaves the list empty, and the finally block closes the
            // cursor even if building an item throws.
            if (cursor != null && cursor.moveToFirst())
            {
                do
                {
                    BaseGoodData good = new BaseGoodData(cursor);
                    // Active prices are copied from the regular prices, and every item gets a
                    // fixed storage status of 2.
                    good.setActieMaxPrice(good.getMaxPrice());
                    good.setActiveMinPrice(good.getMinPrice());
                    good.setStorageStatus(2);
                    list.add(good);
                }
                while (cursor.moveToNext());
            }
        } finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return list;
    }

    @Override
    protected Drawable getEmptyDrawable()
    {
        return ContextCompat.getDrawable(getContext(), R.drawable.img_history_no_data);
    }

    @Override
    protected String getEmptyText()
    {
        return getResources().getString(R.string.history_no_data);
    }

    @Override
    public void onItemLongClick(final BaseGoodData data) {
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.history_delete_confirm)
                .setIcon(android.R.drawable.stat_sys_warning)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        doDeleteHistory(data);
                    }
                })
                .setNegativeButton(R.string.cancel, null).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void doDeleteHistory(BaseGoodData data)
    {
        // Deletes every row whose id column equals the good's id, then shows the success toast
        // whatever the number of rows removed, and reloads through onRefresh.
        getActivity().getContentResolver().delete(DatabaseConstants.GoodHistory.CONTENT_URI, "id = ?", new String[]{data.getId()});
        Utils.showToast(R.string.history_delete_success);
        onRefresh();
    }
}

/*
 * Lists the user's favorite goods through BaseGoodListFragment, parsing each
 * "model.favoriteVOList" entry into BaseGoodData. It sends no extra request parameters and returns
 * no hot results. Once the activity exists, the fragment registers itself as the adapter's
 * long-click listener. A long press asks for confirmation and then sends a delete request with
 * code 1. The callback shows a toast and, on success, reloads the list.
 */
package com.talrania.app.home.my.commodity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.adapter.BaseRecyclerAdapter;
import com.talrania.app.bean.BaseGoodData;
import com.talrania.app.fragment.BaseGoodListFragment;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class GoodCollectFragment extends BaseGoodListFragment<BaseGoodData> implements BaseRecyclerAdapter.OnItemLongClickListener<BaseGoodData> {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration waits until the activity is created, after super has finished its own
        // setup.
        getRecyclerAdapter().setOnItemLongClickListener(this);
    }

    @Override
    protected void initListRequestParams(RequestParams requestParams) {

    }

    @Override
    protected String getListAction() {
        return "app/purchase/favorite/listV2";
    }

    @Override
    protected List<BaseGoodData> bindResultData(BaseJSONObject obj) {
        List<BaseGoodData> result = new ArrayList<>();
        BaseJSONObject model = obj.optBaseJSONObject("model");
        // A response without "model" yields an empty list.
        if (model != null) {
            BaseJSONArray favoriteVOList = model.optBaseJSONArray("favoriteVOList");
            for (int i = 0; i < favoriteVOList.length(); i++) {
                BaseJSONObject jsonObject = favoriteVOList.getJSONObject(i);
                result.add(new BaseGoodData(jsonObject));
            }
        }
        return result;
    }

    @Override
    protected List<BaseGoodData> bindHotResultData(BaseJSONObject obj) {
        // A new empty list is returned each time, so no hot data is ever added.
        return new ArrayList<>();
    }

    @Override
    protected Drawable getEmptyDrawable() {
        return ContextCompat.getDrawable(getContext(), R.drawable.img_collect_no_data);
    }

    @Override
    protected String getEmptyText() {
        return getResources().getString(R.string.collect_no_data);
    }

    /**
     * 删除收藏的动作
     */
    @Override
    public void onItemLongClick(final BaseGoodData data) {
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.collect_delete_confirm)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doDeleteCollect(data);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        // Touching outside the dialog dismisses it without deleting.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void doDeleteCollect(BaseGoodData data) {
        startProgressDialog();
        RequestParams params = new RequestParams();
        // The favorite is identified to the server by the good's id.
        params.put("itemId", data.getId());
        HttpRequestManager.sendRequestTask("app/purchase/favorite/delete", params, 1, this);
    }

    @Override
    public void callback(ResponseData responseData, int method) {
        // Late responses for a finished or detached screen are dropped before super handles them.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        super.callback(responseData, method);
        // Code 1 is the one doDeleteCollect passes, so only delete responses reach this branch.
        if (method == 1) {
            if (responseData.isErrorCaught()) {
                Utils.showToast(responseData.getErrorMessage());
            } else {
                Utils.showToast(R.string.collect_delete_success);
                // Reloading after a successful delete removes the deleted item from the list.
                startRefresh();
            }
        }
    }
}

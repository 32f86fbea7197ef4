/*
 * Lists the user's favorite goods on top of the shared good-list fragment. It fetches the favorite
 * list endpoint with no extra parameters, parses model.favoriteVOList into BaseGoodData items and
 * supplies no hot items. Long-pressing an item opens a confirmation dialog. On confirm, a delete
 * request is sent with tag 1, and on success the callback shows a toast and reloads the list.
 */
package com.talrania.app.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.adapter.BaseRecyclerAdapter;
import com.talrania.app.bean.BaseGoodData;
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
        // Routes long presses on any item to onItemLongClick.
        getRecyclerAdapter().setOnItemLongClickListener(this);
    }

    @Override
    protected String getListAction() {
        return "app/purchase/favorite/listV2";
    }

    @Override
    protected void initListRequestParams(RequestParams params)
    {
        // do nothing
    }

    @Override
    protected List<BaseGoodData> bindResultData(BaseJSONObject jsonResult)
    {
        List<BaseGoodData> list = new ArrayList<>();

        // A missing "model" object or "favoriteVOList" array yields an empty list; otherwise each
        // element becomes one BaseGoodData, in order.
        BaseJSONObject model = jsonResult.optBaseJSONObject("model");
        if(model != null) {
            BaseJSONArray array =  model.optBaseJSONArray("favoriteVOList");

            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    BaseJSONObject json = array.getJSONObject(i);
                    BaseGoodData data = new BaseGoodData(json);
                    list.add(data);
                }
            }
        }
        return list;
    }

    @Override
    protected List<BaseGoodData> bindHotResultData(BaseJSONObject jsonResult) {
        // The favorites screen shows no hot items, so this always returns an empty list.
        return new ArrayList<>();
    }

    @Override
    protected Drawable getEmptyDrawable()
    {
        return ContextCompat.getDrawable(getContext(), R.drawable.img_collect_no_data);
    }

    @Override
    protected String getEmptyText()
    {
        return getResources().getString(R.string.collect_no_data);
    }

    @Override
    public void onItemLongClick(final BaseGoodData data) {
        // Only the confirm button deletes; cancel or a touch outside the dialog just dismisses it.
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
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void doDeleteCollect(BaseGoodData data)
    {
        startProgressDialog();

        RequestParams params = new RequestParams();
        params.put("itemId", data.getId());
        // The favorite is identified by the good's id; the response returns through callback with
        // tag 1.
        HttpRequestManager.sendRequestTask("app/purchase/favorite/delete", params, 1, this);
    }

    @Override
    public void callback(ResponseData responseData, int requestTag) {
        // Returns before the base callback when the activity is gone or closing, so no toast or
        // refresh runs on it.
        if (this.getActivity() == null || this.getActivity().isFinishing()) {
            return;
        }

        super.callback(responseData, requestTag);

        // Only the delete response is handled here; every other tag is left to the base callback.
        if(requestTag == 1) {
            if (responseData.isErrorCaught()) {
                Utils.showToast(responseData.getErrorMessage());
            } else {
                Utils.showToast(R.string.collect_delete_success);
                startRefresh();
            }
        }
    }
}

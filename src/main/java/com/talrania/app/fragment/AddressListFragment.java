/*
 * Shows the user's shipping addresses in a refreshable list by supplying the hooks of
 * BaseRefreshFragment: endpoint, result parsing, adapter and empty view. In PICK mode, tapping an
 * address stores it in DataCache under addressResult, sets the extraAddrRefresh preference and
 * finishes the activity; in other modes, tapping opens the edit screen. Long-pressing asks for
 * confirmation, then deletes the address and reloads the list. After each load, the id of the
 * caller's checked address is looked up again, so an edited or removed selection is reported back
 * through the same cache entry and flag.
 */
package com.talrania.app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.AddressEditActivity;
import com.talrania.app.adapter.BaseRecyclerAdapter;
import com.talrania.app.adapter.DividerItemDecoration;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.AddressData;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.refresh.RefreshRecyclerView;
import com.talrania.app.util.DataCache;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class AddressListFragment extends BaseRefreshFragment<AddressData> {
    private Action mAction;
    /**
     * Id of the address the caller currently has selected, taken from the addressId argument; set
     * to null once a load no longer contains it.
     */
    private String mCheckedAddressId;

    private RefreshRecyclerView mRecyclerView;
    private EmptyView mEmpty;

    private BaseRecyclerAdapter<AddressData, AddressViewHolder> mRecyclerAdapter;

    private int darkColor;
    private int grayColor;
    private int invalidColor;
    /**
     * Set when the checked address is opened for editing, so the next load publishes its possibly
     * changed data as the result.
     */
    private boolean needCheckModify = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires an arguments bundle; an absent or null action entry defaults to LIST mode.
        mAction = (Action) (getArguments().getSerializable("action"));
        if (mAction == null) {
            mAction = Action.LIST;
        }

        mCheckedAddressId = getArguments().getString("addressId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout parameters of the root element in the XML are
        // not applied.
        View view = inflater.inflate(R.layout.fragment_address_list, null);

        darkColor = ContextCompat.getColor(getActivity(), R.color.text_c4);
        grayColor = ContextCompat.getColor(getActivity(), R.color.text_c6);
        invalidColor = ContextCompat.getColor(getActivity(), R.color.text_c7);

        mRecyclerView = (RefreshRecyclerView) view.findViewById(R.id.refresh);
        mRecyclerView.setDividerDecoration(new DividerItemDecoration(getActivity(), -1));
        mEmpty = (EmptyView) view.findViewById(R.id.empty);

        return view;
    }

    @Override
    protected RefreshRecyclerView getRefreshRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        // A new adapter is built on each call and kept in mRecyclerAdapter; every listener bound
        // to a row captures that row's AddressData, so it acts on the item bound at that moment.
        mRecyclerAdapter = new BaseRecyclerAdapter<AddressData, AddressViewHolder>(getActivity()) {
            @Override
            public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = mInflater.inflate(R.layout.item_address_list, parent, false);
                return new AddressViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(AddressViewHolder holder, final int position) {
                final AddressData addressData = (AddressData) getDataSource().get(position);
                holder.nameTv.setText("收件人：" + addressData.getReceiver() + "　" + addressData.getPhone());
                // Province, city, area and street are joined with no separators between them.
                holder.locationTv.setText(addressData.getProvince() + addressData.getCity() + addressData.getArea() + addressData.getStreet());
                holder.defaultIv.setVisibility(addressData.isDefault() ? View.VISIBLE : View.GONE);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In PICK mode the chosen address is left in the shared DataCache and the
                        // refresh flag is saved before finishing, so both outlive this activity.
                        if (mAction == Action.PICK) {
                            DataCache.newInstance().put("addressResult", addressData);
                            PreferenceUtils.saveBoolean("extraAddrRefresh", true);
                            getActivity().finish();
                        } else {
                            editAddress(addressData);
                        }
                    }
                });

                holder.editIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editAddress(addressData);
                    }
                });

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning true below consumes the long press, so the row's normal click
                        // handler does not also run.
                        Dialog dialog = new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.address_delete_confirm)
                                .setIcon(android.R.drawable.stat_sys_warning)
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        doDeleteAddress(addressData);
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .create();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                        return true;
                    }
                });
            }
        };
        return mRecyclerAdapter;
    }

    private void editAddress(AddressData addressData) {
        // Editing the checked address arms needCheckModify, so the next list load republishes it;
        // getId() must be non-null for this comparison.
        if (addressData.getId().equals(mCheckedAddressId)) {
            needCheckModify = true;
        }
        // The address reaches AddressEditActivity through DataCache under extraAddrEdit, not as an
        // Intent extra; only the EDIT action goes in the intent.
        DataCache.newInstance().put("extraAddrEdit", addressData);
        Intent intent = new Intent(getActivity(), AddressEditActivity.class);
        intent.putExtra("action", Action.EDIT);
        startActivity(intent);
    }

    @Override
    protected EmptyView getEmptyView() {
        return mEmpty;
    }

    @Override
    protected String getListAction() {
        return "app/purchase/address/list";
    }

    /**
     * Adds no parameters to the list request.
     */
    @Override
    protected void initListRequestParams(RequestParams params) {

    }

    @Override
    protected List<AddressData> bindResultData(BaseJSONObject jsonResult) {
        // A missing model array yields an empty list rather than null.
        List<AddressData> addressDataList = new ArrayList<>();

        BaseJSONArray jsonArray = jsonResult.optBaseJSONArray("model");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                AddressData addressData = new AddressData(jsonArray.getJSONObject(i));
                addressDataList.add(addressData);
            }
        }

        // Example: with mCheckedAddressId "7" and loaded ids 3, 7, 9, the loop stops at 7, and if
        // needCheckModify is set that fresh copy replaces addressResult; with ids 3 and 9,
        // hasFound stays false and the selection is cleared below.
        boolean hasFound = false;
        for (int i = 0, len = addressDataList.size(); i < len; i++) {
            AddressData addressData = addressDataList.get(i);
            // A null checked id never matches, so hasFound stays false and the clearing branch
            // runs, which also saves the refresh flag.
            if (mCheckedAddressId != null && mCheckedAddressId.equals(addressData.getId())) {
                hasFound = true;
                if (needCheckModify) {
                    DataCache.newInstance().put("addressResult", addressData);
                    PreferenceUtils.saveBoolean("extraAddrRefresh", true);
                }
                break;
            }
        }

        if (!hasFound) {    // checked address is no longer in the list
            // Once mCheckedAddressId is null, every later load also takes this branch and saves
            // the refresh flag again.
            mCheckedAddressId = null;
            DataCache.newInstance().remove("addressResult");
            PreferenceUtils.saveBoolean("extraAddrRefresh", true);
        }

        return addressDataList;
    }

    private void doDeleteAddress(AddressData addressData) {
        // The progress dialog is shown before sending; tag 1 routes the response to the delete
        // branch of callback.
        startProgressDialog();
        RequestParams params = new RequestParams();
        params.put("id", addressData.getId());
        HttpRequestManager.sendRequestTask("app/purchase/address/delete", params, 1, this);
    }

    @Override
    public void callback(ResponseData data, int tag) {
        // Responses that arrive after the activity is gone or finishing are ignored entirely,
        // including the base class handling.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // super.callback runs for every tag, delete responses included, before the delete result
        // is handled.
        super.callback(data, tag);
        if (tag == 1) {
            if (data.isErrorCaught()) {
                Utils.showToast(data.getErrorMessage());
            } else {
                Utils.showToast(R.string.address_delete_success);
                // A successful delete reloads the whole list through startRefresh instead of
                // removing the row locally.
                startRefresh();
            }
        }
    }

    @Override
    protected Drawable getEmptyDrawable() {
        return ContextCompat.getDrawable(getActivity(), R.drawable.img_address_no_data);
    }

    @Override
    protected String getEmptyText() {
        return Utils.getString(R.string.address_no_data);
    }

    /**
     * Looks up the row's views once per inflated item, so onBindViewHolder only sets text,
     * visibility and listeners.
     */
    class AddressViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView locationTv;
        ImageView defaultIv;
        ImageView gpsIv;
        ImageView editIv;

        public AddressViewHolder(View itemView) {
            super(itemView);

            nameTv = (TextView) itemView.findViewById(R.id.addr_name);
            locationTv = (TextView) itemView.findViewById(R.id.addr_location);
            defaultIv = (ImageView) itemView.findViewById(R.id.addr_default);
            gpsIv = (ImageView) itemView.findViewById(R.id.addr_gps);
            editIv = (ImageView) itemView.findViewById(R.id.addr_edit);
        }
    }

}

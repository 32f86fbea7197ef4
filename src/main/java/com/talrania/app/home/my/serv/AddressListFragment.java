/*
 * Lists the user's saved addresses from the list endpoint through the refreshing-list base class.
 * Rows can be edited, deleted by long press, or picked, depending on the Action read in onAttach.
 * In PICK mode a tap stores the address in DataCache under "addressResult", sets the
 * "extraAddrRefresh" preference flag and finishes the host. In PICK2 mode a tap only marks the row
 * in positionId, and the add_address button then sends a sample application for it. After each
 * list load, bindResultData checks whether the address passed in as "addressId" still exists and
 * updates the shared cache and flag to match.
 */
package com.talrania.app.home.my.serv;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.activity.AddressEditActivity;
import com.talrania.app.adapter.BaseRecyclerAdapter;
import com.talrania.app.adapter.DividerItemDecoration;
import com.talrania.app.api.RestClient;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.AddressData;
import com.talrania.app.bean.ResponseModel;
import com.talrania.app.fragment.BaseRefreshFragment;
import com.talrania.app.goods.SampleApplyResultActivity;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.refresh.RefreshRecyclerView;
import com.talrania.app.util.DataCache;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.EmptyView;
import com.melrovan.commonlib.component.PreferenceUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressListFragment extends BaseRefreshFragment<AddressData> {

    private RefreshRecyclerView mRecyclerView;
    private EmptyView mEmpty;
    private BaseRecyclerAdapter<AddressData,AddressViewHolder> mRecyclerAdapter;

    /**
     * Id of the address the caller already chose (the "addressId" argument). It drives the PICK
     * mark and is set to null by bindResultData once a loaded list no longer contains it.
     */
    private String mCheckedAddressId;
    private Action mAction;
    private String sampleId;
    private String sampleName;
    /**
     * Set by editAddress when the caller's chosen address is opened for editing. Nothing here
     * resets it, so each later load that still finds that address republishes its fresh data.
     */
    private boolean needCheckModify = false;//需要检查值是否被修改
    /**
     * Id of the row tapped in PICK2 mode. It stays null until a tap, and the add_address button
     * treats null or empty as nothing chosen.
     */
    private String positionId;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Arguments are read here, before any view exists, so mAction is known when onCreateView
        // builds the layout. A missing action falls back to LIST.
        mAction = (Action)getArguments().getSerializable("action");
        sampleId = getArguments().getString("sampleId");
        sampleName = getArguments().getString("name");
        if (mAction == null) mAction = Action.LIST;
        mCheckedAddressId = getArguments().getString("addressId");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With "address_first" set, the add_address button is clicked in code as soon as the views
        // exist. Its listener still follows mAction, so in PICK2 mode this shows the toast or
        // applies instead of opening the editor.
        if (getArguments().getBoolean("address_first", false)){
            view.findViewById(R.id.add_address).performClick();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_address_list, null);
        mRecyclerView = (RefreshRecyclerView)root.findViewById(R.id.refresh_recycler_view);
        mRecyclerView.setDividerDecoration(new DividerItemDecoration(getActivity(), -1));
        mEmpty = (EmptyView) root.findViewById(R.id.empty_view);
        root.findViewById(R.id.add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In PICK2 mode the button submits the sample application for the marked row
                // instead of adding an address. With no row marked, it only shows a toast.
                if (mAction == Action.PICK2){
                    if (StringUtils.isEmpty(positionId)){
                        Utils.showToast("请选择地址");
                    }else {
                        applySample();
                    }
                }else {
                    Intent intent = new Intent(getActivity(), AddressEditActivity.class);
                    intent.putExtra("action", Action.ADD);
                    startActivity(intent);
                }
            }
        });
        // The sample_layout section is made visible only in PICK2 mode; in other modes it is left
        // as the layout defines it.
        if (mAction == Action.PICK2){
            root.findViewById(R.id.sample_layout).setVisibility(View.VISIBLE);
        }
        return root;
    }

    private void applySample(){
        RestClient instanse = RestClient.getInstanse(getContext());
        // When getInstanse returns null, no request is sent and nothing is shown.
        if (instanse!=null){
            Observer<ResponseModel> listener = new Observer<ResponseModel>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResponseModel responseModel) {
                    // An answer that arrives after the screen is gone is dropped, as in callback.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    // On success the result screen opens with the sample name and the host
                    // activity is finished, so going back does not return to the picker. A failed
                    // answer shows the server's message as a toast.
                    if (responseModel.getSuccess()){
                        Intent intent = new Intent(getActivity(), SampleApplyResultActivity.class);
                        intent.putExtra("name",sampleName);
                        startActivity(intent);
                        getActivity().finish();
                    }else {
                        Utils.showToast(responseModel.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };
            // The request carries the marked address id, the session token from the application
            // and the sample id from the arguments.
            Map<String,Object> paramsMap = new HashMap<>();
            paramsMap.put("addressId",positionId);
            paramsMap.put("token", MzdkApplication.getInstance().getToken());
            paramsMap.put("sampleId",sampleId);
            instanse.sampleApply(paramsMap,listener);
        }
    }

    @Override
    protected RefreshRecyclerView getRefreshRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        // A new adapter is built on each call and also kept in mRecyclerAdapter, which the PICK2
        // click handler uses to redraw all rows.
        return mRecyclerAdapter = new BaseRecyclerAdapter<AddressData, AddressViewHolder>(getActivity()) {
            @Override
            public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = mInflater.inflate(R.layout.item_address_list, parent, false);
                return new AddressViewHolder(view);
            }

            @Override
            public void onBindViewHolder(final AddressViewHolder holder, int position) {
                final AddressData addressData = getDataSource().get(position);
                // Name and phone are joined by a full-width space. The location line joins
                // province, city, area and street with no separator.
                holder.nameTv.setText(addressData.getReceiver() + "　" +addressData.getPhone());
                holder.locationTv.setText(addressData.getProvince() + addressData.getCity() + addressData.getArea() + addressData.getStreet());
                holder.defaultIv.setVisibility(addressData.isDefault() ? View.VISIBLE : View.GONE);
                // The mark shows for the caller's address in PICK mode or for the tapped row in
                // PICK2 mode. Other rows in either pick mode use INVISIBLE, so each row keeps
                // space for the mark; LIST and EDIT modes use GONE. Holders are reused, so each
                // branch sets the visibility explicitly.
                if(mCheckedAddressId!=null&&mCheckedAddressId.equals(addressData.getId())&&mAction == Action.PICK){
                    holder.address_select_img.setVisibility(View.VISIBLE);
                }else if(mAction == Action.PICK2&&addressData.getId().equals(positionId)){
                    holder.address_select_img.setVisibility(View.VISIBLE);
                } else{
                    if (mAction == Action.PICK||mAction == Action.PICK2){
                        holder.address_select_img.setVisibility(View.INVISIBLE);
                    }else {
                        holder.address_select_img.setVisibility(View.GONE);
                    }
                }
                holder.itemView .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // PICK hands the address back through DataCache and the preference flag
                        // rather than an activity result, then closes the host.
                        if (mAction == Action.PICK){
                            DataCache.newInstance().put("addressResult", addressData);
                            PreferenceUtils.saveBoolean("extraAddrRefresh", true);
                            getActivity().finish();
                        }else if(mAction == Action.PICK2){
                            // PICK2 marks this row at once, records its id, and redraws all rows
                            // so the row marked before loses its mark.
                            holder.address_select_img.setVisibility(View.VISIBLE);
                            positionId = addressData.getId();
                            mRecyclerAdapter.notifyDataSetChanged();
                        }else{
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
                        // Deletion needs confirmation: only the positive button calls
                        // doDeleteAddress, while cancel or a touch outside closes the dialog and
                        // does nothing.
                        final Dialog dialog = new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.address_delete_confirm)
                                .setIcon(android.R.drawable.stat_sys_warning)
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        doDeleteAddress(addressData);
                                    }
                                }).setNegativeButton(R.string.cancel, null).create();
                        dialog.setCanceledOnTouchOutside(true); // 触摸dialog以外的地方可使dialog消失
                        dialog.show();
                        // Consumed, so the row's click does not run after the long press.
                        return true;
                    }
                });
            }
        };
    }


    private void editAddress(AddressData addressData){
        // Editing the caller's chosen address sets needCheckModify, so the next load republishes
        // the edited version. The address reaches the editor through DataCache under
        // "extraAddrEdit", not as an intent extra.
        if (addressData.getId().equals(mCheckedAddressId)){
            needCheckModify = true;
        }
        DataCache.newInstance().put("extraAddrEdit", addressData);
        Intent intent = new Intent(getActivity(), AddressEditActivity.class);
        intent.putExtra("action", Action.EDIT);
        startActivity(intent);
    }

    /**
     * Keeps the five row views looked up once for each inflated item_address_list row.
     */
    class AddressViewHolder extends RecyclerView.ViewHolder {

        TextView nameTv;
        TextView locationTv;
        ImageView defaultIv;
        ImageView editIv;
        ImageView address_select_img;

        public AddressViewHolder(View view) {
            super(view);
            nameTv = (TextView)view.findViewById(R.id.addr_name);
            locationTv = (TextView)view.findViewById(R.id.addr_location);
            defaultIv = (ImageView)view.findViewById(R.id.addr_default);
            editIv = (ImageView)view.findViewById(R.id.addr_edit);
            address_select_img = (ImageView)view.findViewById(R.id.address_select_img);
        }
    }


    @Override
    protected EmptyView getEmptyView() {
        return mEmpty;
    }

    @Override
    protected List<AddressData> bindResultData(BaseJSONObject response) {
        // Each element of the "model" array becomes one AddressData, in server order; a missing
        // array yields an empty list.
        List<AddressData> addressDataList = new ArrayList<>();
        BaseJSONArray jsonArray = response.optBaseJSONArray("model");
        if(jsonArray!=null){
            for (int i=0; i < jsonArray.length(); i++) {
                final AddressData addressData = new AddressData(jsonArray.getJSONObject(i));
                addressDataList.add(addressData);
            }
        }

        // Example: with addressId "7" and loaded ids [3, 7] there is a match, and if
        // needCheckModify is true the fresh entry for 7 is cached. Loaded ids [3] leave
        // checkIsExit false, so the id is dropped, "addressResult" is removed from the cache and
        // the refresh flag is set. A null mCheckedAddressId never matches and also takes this
        // clearing path.
        boolean checkIsExit = false;
        for (AddressData data : addressDataList) {
            if (mCheckedAddressId != null && mCheckedAddressId.equals(data.getId())) {
                checkIsExit = true;
                if(needCheckModify){
                    DataCache.newInstance().put("addressResult", data);
                    PreferenceUtils.saveBoolean("extraAddrRefresh", true);
                }
                break;
            }
        }
        if (!checkIsExit){
            mCheckedAddressId = null;
            DataCache.newInstance().remove("addressResult");
            PreferenceUtils.saveBoolean("extraAddrRefresh", true);
        }
        return addressDataList;
    }


    @Override
    protected Drawable getEmptyDrawable() {
        return ContextCompat.getDrawable(getActivity(),R.drawable.img_address_no_data);
    }

    @Override
    protected String getEmptyText() {
        return Utils.getString(R.string.address_no_data);
    }

    @Override
    protected String getListAction() {
        // Path the base class loads the list from; initListRequestParams below adds no parameters.
        return "app/purchase/address/list";
    }

    @Override
    protected void initListRequestParams(RequestParams requestParams) {

    }

    /**
     * Shows the progress dialog and sends the delete with request code 1, which callback uses to
     * recognise the reply. This fragment is passed as the receiver of the reply.
     */
    private void doDeleteAddress(AddressData addressData){
        startProgressDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.put("id",addressData.getId());
        HttpRequestManager.sendRequestTask("app/purchase/address/delete", requestParams,1,this);
    }

    @Override
    public void callback(ResponseData responseData, int requestCode) {
        // Replies that arrive after the host is gone or finishing are ignored before any handling,
        // including the base class's.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        super.callback(responseData, requestCode);
        // Only request code 1, the delete, is handled here. On success the list is reloaded so the
        // removed row disappears.
        if (requestCode == 1){
            if (responseData.isErrorCaught()) {
                Utils.showToast(responseData.getErrorMessage());
            }else {
                Utils.showToast(R.string.address_delete_success);
                startRefresh();
            }
        }
    }
}

/*
 * Lists the training materials of one module in a RecyclerView and opens a tapped item after
 * fetching its detail. Both requests go through HttpRequestManager with this fragment as receiver,
 * and callback tells them apart by tag: 1 for the list, 2 for the detail. The list response
 * refills materialList, which the adapter reads directly. A tap reads the TrainingMaterial stored
 * as the row's tag and requests its detail. setTrainingModule must be called before the view is
 * created, since requestVideoList reads the module's id.
 */
package com.talrania.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.activity.VideoDetailActivity;
import com.talrania.app.activity.WebViewActivity;
import com.talrania.app.bean.TrainingMaterial;
import com.talrania.app.bean.TrainingModule;
import com.talrania.app.dialog.VipBuyDialog;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private VipBuyDialog vipBuyDialog;

    /**
     * Backing data for the adapter, refilled in place by the tag 1 response.
     */
    private List<TrainingMaterial> materialList = new ArrayList<>();

    private TrainingModule trainingModule;

    public void setTrainingModule(TrainingModule trainingModule) {
        this.trainingModule = trainingModule;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, null);
        initView(view);
        // The list request runs each time the view is created, and its results replace the
        // contents of materialList.
        requestVideoList();
        return view;
    }

    private void requestVideoList() {
        RequestParams params = new RequestParams();
        params.put("moduleId", trainingModule.getId());
        // Tag 1 routes the response to the list branch of callback.
        HttpRequestManager.sendRequestTask("app/quanzi/training/list", params, 1, this);
    }

    private void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.video_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void initAdapter() {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        // One listener serves all rows; the clicked material comes from the tag that bindPosition
        // sets on the row view.
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrainingMaterial material = (TrainingMaterial) view.getTag();
                toDetailView(material.getId());
            }
        };
        // The adapter has no own data; its count and bindings read materialList, so it must be
        // notified after that list changes.
        adapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = inflater.inflate(R.layout.item_video, parent, false);
                view.setOnClickListener(onClickListener);
                return new VideoViewHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                VideoViewHolder viewHolder = (VideoViewHolder) holder;
                viewHolder.bindPosition(position);
            }

            @Override
            public int getItemCount() {
                return materialList.size();
            }
        };
    }

    private void toDetailView(String id) {
        RequestParams params = new RequestParams();
        params.put("token", MzdkApplication.getInstance().getToken());
        // Sends the session token with the material id; the response arrives in callback under tag
        // 2.
        params.put("metarialId", id);
        HttpRequestManager.sendRequestTask("app/quanzi/training/detail", params, 2, this);
    }

    @Override
    public void callback(ResponseData data, int tag) {
        super.callback(data, tag);
        switch (tag) {
            case 1:     // 获取视频列表
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                } else {
                    JSONObject jsonResult = data.getJsonResult();
                    // The list sits under model.metarialList. If that array is absent the old
                    // entries are kept, but the adapter is still refreshed.
                    JSONObject model = jsonResult.optJSONObject("model");
                    JSONArray dataList = model.optJSONArray("metarialList");
                    if (dataList != null) {
                        materialList.clear();
                        int length = dataList.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject itemObj = dataList.optJSONObject(i);
                            TrainingMaterial material = new TrainingMaterial(itemObj);
                            materialList.add(material);
                        }
                    }

                    // The list is replaced, so the whole data set is refreshed.
                    adapter.notifyDataSetChanged();
                }
                break;
            case 2:     // 切换到到详情页面
                // The detail response is parsed into a fresh TrainingMaterial rather than reusing
                // the list entry.
                if (!data.isErrorCaught()) {
                    JSONObject jsonResult = data.getJsonResult();
                    JSONObject model = jsonResult.optJSONObject("model");
                    TrainingMaterial trainingMaterial = new TrainingMaterial(model);
                    String materialType = trainingMaterial.getType();
                    String vipLevel = MzdkApplication.getInstance().getVipLevel();
                    // VIP material opens only for the GOLD or DIAMOND levels. Any other level,
                    // including none, gets the purchase dialog, which is created once and reused.
                    if (trainingMaterial.isVip() && !"GOLD".equals(vipLevel) && !"DIAMOND".equals(vipLevel)) {
                        if (vipBuyDialog == null) {
                            vipBuyDialog = new VipBuyDialog(getActivity());
                        }
                        vipBuyDialog.show();
                    } else {

                        // ARTICLE and ARTICLE_NALA open the material's url in WebViewActivity; any
                        // other type goes to VideoDetailActivity with the whole material as an
                        // extra.
                        if ("ARTICLE".equals(materialType) || "ARTICLE_NALA".equals(materialType)) {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("url", trainingMaterial.getUrl());
                            intent.putExtra("name", "文章详情");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                            intent.putExtra("extraVideoInfo", trainingMaterial);
                            startActivity(intent);
                        }
                    }
                } else {
                    Utils.showToast("获取资源失败");
                }
                break;
        }
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {

        private TextView titleTv;               // 标题
        private TextView durationTv;            // 时长
        private TextView createTimeTv;          // 创建时间
        private ImageView imageView;            // 图片
        private View vipFlagView;               // VIP标识
        private View videoFlagView;             // 视频标识

        public VideoViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.video_image);
            titleTv = (TextView) itemView.findViewById(R.id.video_title_tv);
            durationTv = (TextView) itemView.findViewById(R.id.video_duration_tv);
            vipFlagView = itemView.findViewById(R.id.video_vip_flag_view);
            createTimeTv = (TextView) itemView.findViewById(R.id.video_create_time);
            videoFlagView = itemView.findViewById(R.id.video_flag);
        }

        /**
         * Binds the material at position and stores it as the row tag, which the shared click
         * listener reads.
         */
        void bindPosition(int position) {
            TrainingMaterial material = materialList.get(position);
            itemView.setTag(material);
            ImageLoaderUtil.displayImage(material.getPicUrl(), imageView, R.drawable.img_banner_default);
            titleTv.setText(material.getTitle());
            vipFlagView.setVisibility(material.isVip() ? View.VISIBLE : View.INVISIBLE);
            String createTime = material.getCreateTime();
            String date = createTime;
            // Only values longer than 10 characters are cut to their first 10; shorter or empty
            // values are shown unchanged.
            if (!TextUtils.isEmpty(createTime) && createTime.length() > 10) {
                date = createTime.substring(0, 10);
            }
            createTimeTv.setText(date);
            // The video badge shows only for type VIDEO, and INVISIBLE keeps the row layout the
            // same either way.
            boolean isVideo = "VIDEO".equals(material.getType());
            videoFlagView.setVisibility(isVideo ? View.VISIBLE : View.INVISIBLE);
        }
    }

}

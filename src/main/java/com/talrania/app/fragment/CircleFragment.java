/*
 * Shows a pull-to-refresh list with one banner row followed by one row per training item, all
 * built from a single main-page response. Loading starts from a posted runnable and from each
 * pull. The callback for tag 1 replaces circleModel, rebuilds moduleList in the same order and
 * redraws the adapter. Tapping a material or a banner sends a detail request (tag 2). Its reply
 * opens the VIP purchase dialog, a web view or a video page, depending on the material and the
 * cached level. The level is read from the application user on creation and again whenever a
 * "UserUpdata" event arrives.
 */
package com.talrania.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.activity.MemberDetailActivity;
import com.talrania.app.activity.UserMemberActivity;
import com.talrania.app.activity.VideoDetailActivity;
import com.talrania.app.activity.VideoListActivity;
import com.talrania.app.activity.WebViewActivity;
import com.talrania.app.bean.BannerVOItem;
import com.talrania.app.bean.CircleModel;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.bean.TrainingMaterial;
import com.talrania.app.bean.TrainingModule;
import com.talrania.app.bean.TrainingVO;
import com.talrania.app.dialog.VipBuyDialog;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.VideoItemView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements OnClickListener so the two "more" views in every module row can share this fragment's
 * onClick.
 */
public class CircleFragment extends BaseFragment implements OnClickListener {

    private SwipeRefreshLayout refreshLayout;
    /**
     * Null until the first successful main-page reply; while it is null, getItemCount returns 0,
     * so no row is bound before data exists.
     */
    private CircleModel circleModel;
    /**
     * Holds each training item's module in list order, so the row index stored on the "more" views
     * also indexes this list when it is passed to VideoListActivity.
     */
    private ArrayList<TrainingModule> moduleList = new ArrayList<TrainingModule>();
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private View topBannerView;
    private VipBuyDialog vipBuyDialog;
    private OnClickListener itemClickListener;
    private ImageView circle_vip_logo;
    /**
     * Cached VIP level. It stays null, or keeps its earlier value, when the application has no
     * user, and then counts as non-member in every comparison below.
     */
    private String level;
    /**
     * Kept so the dark status-bar mode can be reapplied when the fragment is shown again.
     */
    private View positionView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_circle, null);
        // Registered here and unregistered in onDestroy; the subscriber method below only receives
        // events between the two calls.
        EventBus.getDefault().register(this);
        initView(rootView);
        refreshLevel();
        return rootView;
    }

    private void initView(View rootView) {
        positionView = rootView.findViewById(R.id.circle_position);
        Utils.adjustStatusBar(getActivity(), positionView);
        Utils.setDarkMode(getActivity(), true, positionView);

        circle_vip_logo = (ImageView)rootView.findViewById(R.id.circle_vip_logo);
        circle_vip_logo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only GOLD and DIAMOND open UserMemberActivity; any other level, null included,
                // opens MemberDetailActivity.
                if (("GOLD").equals(level)||("DIAMOND").equals(level)){
                    Intent intent = new Intent(getActivity(),UserMemberActivity.class);
                    getActivity().startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(),MemberDetailActivity.class);
                    getActivity().startActivity(intent);
                }
            }
        });
        recyclerView = (RecyclerView) rootView.findViewById(R.id.circle_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        recyclerView.setAdapter(adapter);

        refreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.circle_refresh_layout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestCircleInfo();
            }
        });
        // Posting defers the first load until the layout has been attached, so the spinner is
        // shown before the request goes out; the callback switches it off again.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                requestCircleInfo();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Any other message is ignored.
        if (messageEvent.getMsg().equals("UserUpdata")) {
            refreshLevel();
        }
    }

    public void refreshLevel() {
        // Without a user the level is left as it was, so the icon below reflects the last known
        // value.
        if (MzdkApplicationLike.getInstance().getUser() != null) {
            level = MzdkApplicationLike.getInstance().getUser().getVipLevel();
        }
        // GOLD and DIAMOND get their own entry icons; every other level gets the become-member
        // image.
        if (("GOLD").equals(level)) {
            circle_vip_logo.setImageDrawable(getActivity().getDrawable(R.drawable.member_gold_entry));
        } else if (("DIAMOND").equals(level)) {
            circle_vip_logo.setImageDrawable(getActivity().getDrawable(R.drawable.member_diamond_entry));
        } else {
            circle_vip_logo.setImageDrawable(getActivity().getDrawable(R.drawable.to_be_member));
        }

    }

    private void requestCircleInfo() {
        RequestParams rp = new RequestParams();
        // Tag 1 routes the reply to the main-page branch of callback.
        HttpRequestManager.sendRequestTask("app/quanzi/mainPage", rp, 1, this);
    }

    private void initAdapter() {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        itemClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the TrainingMaterial set in bindPosition, so only its id is needed
                // for the detail request.
                TrainingMaterial material = (TrainingMaterial)v.getTag();
                toDetailView(material.getId());
            }
        };
        adapter = new RecyclerView.Adapter() {
            private final static int VIEW_TYPE_TOP_BANNER = 0;
            private final static int VIEW_TYPE_TOP_LIST = 1;


            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                RecyclerView.ViewHolder holder = null;
                if (viewType == VIEW_TYPE_TOP_BANNER) {
                    topBannerView = inflater.inflate(R.layout.circle_banner_layout, parent, false);
                    holder = new TopViewHolder(topBannerView);
                } else {
                    View itemView = inflater.inflate(R.layout.circle_list_content, parent, false);
                    holder = new ListViewHolder(itemView);
                }
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof  ListViewHolder) {
                    ListViewHolder vh = (ListViewHolder)holder;
                    // Row 0 is the banner, so list rows are shifted down by one: adapter position
                    // 3 binds training item 2.
                    vh.bindPosition(position -1);
                } else if (holder instanceof TopViewHolder) {
                    TopViewHolder vh = (TopViewHolder)holder;
                    vh.refresh();
                }
            }

            @Override
            public int getItemCount() {
                // One banner row plus one row per training item, so 3 items give 4 rows; there are
                // no rows before data arrives.
                return circleModel == null ? 0 : circleModel.getTraingList().size() + 1;
            }

            @Override
            public int getItemViewType(int position) {
                return position == 0 ? VIEW_TYPE_TOP_BANNER : VIEW_TYPE_TOP_LIST;
            }
        };
    }


    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.video_more1:
            case R.id.video_more2:
                intent = new Intent(getActivity(), VideoListActivity.class);
                // The tag holds the row's training index as an Integer set in bindPosition. It is
                // turned back into an int so VideoListActivity opens at that module.
                intent.putExtra("extraCurrentItem", Integer.parseInt(v.getTag().toString()));
                intent.putParcelableArrayListExtra("extraModuleList", moduleList);

                break;
        }
        if (intent != null) {
            startActivity(intent);
        }

    }

    private void toDetailView(String id) {
        RequestParams rp = new RequestParams();
        String token = MzdkApplicationLike.getInstance().getToken();
        rp.put("token", token);
        rp.put("metarialId", id);
        // Tag 2 routes the reply to the detail branch of callback.
        HttpRequestManager.sendRequestTask("app/quanzi/training/detail", rp, 2, this);
    }

    @Override
    public void callback(ResponseData data, int tag) {
        // Replies are dropped once the host activity is gone or finishing, because the branches
        // below start activities and dialogs from it.
        if (getActivity() == null || getActivity().isFinishing()) return;
        switch (tag) {
            case 1:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                } else {
                    JSONObject modelObj = data.getJsonResult().optJSONObject("model");
                    circleModel = new CircleModel(modelObj);
                    // moduleList is rebuilt before the redraw, so "more" clicks on the new rows
                    // index the matching modules.
                    buildModuleList();
                    refreshUI();
                }
                // Runs on both success and error, so the spinner never stays on.
                refreshLayout.setRefreshing(false);
                break;
            case 2:
                if (!data.isErrorCaught()) {
                    JSONObject modelObj = data.getJsonResult().optJSONObject("model");
                    TrainingMaterial material = new TrainingMaterial(modelObj);
                    String type = material.getType();
                // VIP material is blocked for any level other than GOLD or DIAMOND. The dialog is
                // created on the first block and reused on later taps.
                if (material.isVip() && !("GOLD").equals(level) && !("DIAMOND").equals(level)) {
                    if (vipBuyDialog == null) {
                        vipBuyDialog = new VipBuyDialog(getActivity());
                    }
                    vipBuyDialog.show();
                }else if (("ARTICLE").equals(type) || ("ARTICLE_NALA").equals(type)) {
                        //跳转图文
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        // Article types open their URL in a web view; every other type goes to the
                        // video detail page with the whole material as an extra.
                        intent.putExtra("url", material.getUrl());
                        startActivity(intent);
                    } else{
                        Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                        intent.putExtra("extraVideoInfo", material);
                        startActivity(intent);
                    }
                } else {
                    // Shown when the detail request fails.
                    Utils.showToast("获取资源失败");
                }
                break;
            default:
                break;
        }
    }

    private void buildModuleList() {
        moduleList.clear();
        List<TrainingVO> trainingList = circleModel.getTraingList();
        int num = trainingList.size();
        for (int i=0; i<num; i++) {
            TrainingVO trainingVO = trainingList.get(i);
            moduleList.add(trainingVO.getTrainingModule());
        }
    }

    private void refreshUI() {
        adapter.notifyDataSetChanged();
    }


    class ListViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        LinearLayout containerLayout;
        View moreView1;
        View moreView2;
        public ListViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.circle_module_name_tv);
            containerLayout = (LinearLayout) itemView.findViewById(R.id.circle_material_container);
            moreView1 = itemView.findViewById(R.id.video_more1);
            moreView1.setOnClickListener(CircleFragment.this);
            moreView2 = itemView.findViewById(R.id.video_more2);
            moreView2.setOnClickListener(CircleFragment.this);
        }

        public void bindPosition(int position) {
            // position is already the training index, after the shift by one in onBindViewHolder.
            TrainingVO trainingVO = circleModel.getTraingList().get(position);
            nameTv.setText(trainingVO.getTrainingModule().getName());
            moreView1.setTag(position);
            moreView2.setTag(position);
            // Child views are recycled: existing ones are reused, missing ones are created and
            // extras are hidden. With 5 children and 3 materials, children 0 to 2 are rebound and
            // 3 to 4 are set to GONE. With 2 children and 4 materials, two new views are added.
            int childCount = containerLayout.getChildCount();
            List<TrainingMaterial> materialList = trainingVO.getMaterialList();
            int num = materialList.size();
            for (int i=0; i<num; i++) {
                VideoItemView videoView = null;
                if (i<childCount) {
                    videoView = (VideoItemView) containerLayout.getChildAt(i);
                    videoView.setVisibility(View.VISIBLE);
                } else {
                    videoView = new VideoItemView(getActivity());
                    // Only newly created views get the listener here; reused ones already carry it
                    // from when they were added.
                    videoView.setOnClickListener(itemClickListener);
                    containerLayout.addView(videoView);
                }
                // The tag lets itemClickListener recover the material on tap.
                videoView.setTag(materialList.get(i));
                videoView.bindInfo(materialList.get(i));
            }
            if (num < childCount) {
                for (int i = num; i<childCount; i++) {
                    containerLayout.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
    }

    class TopViewHolder extends RecyclerView.ViewHolder {
        private List<View> viewList = new ArrayList<View>();
        private ConvenientBanner convenientBanner;
        public TopViewHolder(View itemView) {
            super(itemView);

            convenientBanner = (ConvenientBanner)itemView.findViewById(R.id.circle_banner);
        }

        public void refresh() {
            // Pages are set up only after a model exists and while viewList is empty.
            if (viewList.size() == 0 && circleModel != null) {
                initViewList();
            }
        }

        private void initViewList() {
            convenientBanner.setPages(
                    new CBViewHolderCreator<NetworkImageHolderView>() {
                        @Override
                        public NetworkImageHolderView createHolder() {
                            return new NetworkImageHolderView();
                        }
                    }, circleModel.getBannerVoList())
                    .setPointViewVisible(true)
                    .setPageIndicator(new int[]{R.drawable.banner_unselect, R.drawable.banner_selcet})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The banner's bannerUrl is sent as the material id to the same detail
                            // request that list items use.
                            toDetailView(circleModel.getBannerVoList().get(position).bannerUrl);
                        }
                    });
            // With more than one page the banner turns every 5000 ms; with one page or none it
            // stays stopped.
            if (circleModel.getBannerVoList().size() > 1) {
                convenientBanner.stopTurning();
                convenientBanner.startTurning(5000);
            } else {
                convenientBanner.stopTurning();
            }
        }
    }


    /**
     * Builds one banner page view and fills it with a banner item's title and picture.
     */
    public class NetworkImageHolderView implements Holder<BannerVOItem> {
        private ImageView imageView;
        private TextView textView;
        private View view;
        @Override
        public View createView(Context context) {
            view = LayoutInflater.from(context).inflate(R.layout.item_circle_banner, null, false);
            imageView = (ImageView)view.findViewById(R.id.circle_banner_image);
            textView = (TextView)view.findViewById(R.id.circle_banner_text);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, BannerVOItem data) {
            textView.setText(data.title);
            // The picture at picUrl is loaded into the page's image view through Universal Image
            // Loader.
            ImageLoader.getInstance().displayImage(data.picUrl, imageView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the dark status-bar mode each time the fragment is shown again after being
        // hidden.
        if (!hidden){
            Utils.setDarkMode(getActivity(), true, positionView);
        }
    }
}

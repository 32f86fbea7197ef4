/*
 * Shows one group of goods whose id comes from the ITEMGROUPID intent extra. onCreate posts a
 * statistics MessageEvent on EventBus, shows progress and requests "app/itemGroup", with the
 * activity itself as the callback. The callback sets the title and banner image and fills a
 * two-column staggered grid. The empty view is shown on a request error, on a parse failure or for
 * an empty list. Sharing builds a popup from a screenshot of the scroll view on the first tap and
 * reuses it afterwards.
 */
package com.talrania.app.goods;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.adapter.HomeGoodItemAdapter;
import com.talrania.app.bean.GoodItemVO;
import com.talrania.app.bean.HomeDataModel;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.bean.ShareBean;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.ImageUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.EmptyView;
import com.talrania.app.widget.ScrollStaggeredGridLayoutManager;
import com.talrania.app.widget.SharePopup;
import com.talrania.app.widget.StaggeredDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsPromotionActivity extends BaseActivity implements IRequestCallback {

    /**
     * Intent extra key for the group id. The same extra is read for the request, the statistics
     * event and the share link.
     */
    public static final String ID = "ITEMGROUPID";

    private RecyclerView recyclerView;
    private HomeGoodItemAdapter homeGoodItemAdapter;
    /**
     * The last loaded item list, which is also handed to the adapter.
     */
    private List<GoodItemVO> goodItemVOS;

    private ImageView imageView;
    private EmptyView emptyView;
    private SharePopup sharePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_promotion);
        initView();

        //设置请求参数
        RequestParams params = new RequestParams();
        params.put("itemGroupId", getIntent().getStringExtra(ID));
        // Posted on every creation of the page, before the request is sent, regardless of whether
        // the load later succeeds.
        EventBus.getDefault().post(
                new MessageEvent("PLATFORMSTATISTICS",
                        "ITEM_GROUP",
                        getIntent().getStringExtra(ID)));

        startProgressDialog();

        //发送请求
        HttpRequestManager.sendRequestTask(
                "app/itemGroup",
                params,
                1,
                this);
    }

    private void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true, R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        imageView = findViewById(R.id.activity_main_imageview);
        recyclerView = findViewById(R.id.home_recyclerview);
        emptyView = findViewById(R.id.empty_view);
        homeGoodItemAdapter = new HomeGoodItemAdapter(R.layout.home_good_grid_item);
        recyclerView.setAdapter(homeGoodItemAdapter);

        // Two columns laid out vertically in a staggered grid.
        ScrollStaggeredGridLayoutManager manager = new ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(this, 5));

        setShareOnClickListener(v -> {
            // Reusing the popup means the screenshot is captured only once, on the first tap.
            // Later taps show that same image even if the content has changed since.
            if (sharePopup != null){
                darkenBackgroud(0.4f);
                sharePopup.showAtLocation((View) findViewById(R.id.scrollview), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                return;
            }

            ShareBean shareBean = new ShareBean();
            shareBean.setShareText("商品组合");
            shareBean.setTitle("商品组合");
            shareBean.setShareUrl("/pages/skugroup/index?id=" + getIntent().getStringExtra(ID));
            // The bitmap is whatever the scroll view shows at tap time, so tapping before the
            // response arrives shares the unloaded page.
            shareBean.setBitmap(ImageUtils.scrollViewScreenShot((NestedScrollView) findViewById(R.id.scrollview), true));
            sharePopup = new SharePopup(this, shareBean);
            sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    darkenBackgroud(1f);
                }
            });
            darkenBackgroud(0.4f);
            sharePopup.showAtLocation((View) findViewById(R.id.scrollview), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        });
    }

    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.bindEmpty(getResources().getString(R.string.list_no_data));
    }

    private void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void callback(ResponseData responseData, int tag) {
        // Progress is stopped before branching so it closes on both success and error.
        stopProgressDialog();
        if (responseData.isErrorCaught()) {

            showEmptyView();
            Utils.showToast(responseData.getErrorMessage());
        } else {
            // Hidden before parsing. Both the catch and the zero-size check below can show it
            // again.
            hideEmptyView();
            // Any exception here, such as a missing model or a null item list, is caught and
            // dropped, and the empty view is shown.
            try {
                HomeDataModel.ItemGroupListBean bean = JSON.parseObject(responseData.getJsonResult().optString("model"), HomeDataModel.ItemGroupListBean.class);
                goodItemVOS = bean.getAppItems();
                setTitle(bean.getTitle());
                ImageLoaderUtil.displayImage(bean.getAppPicUrl(), imageView, -1);

                for (int i = 0; i < goodItemVOS.size(); i++) {
                    goodItemVOS.get(i).setFloorId("");
                }
                // Replaces the adapter's whole data set with the new list.
                homeGoodItemAdapter.setNewData(goodItemVOS);

                // A list that parses but has no items still shows the empty view.
                if (0 == goodItemVOS.size()) {
                    showEmptyView();
                }
            } catch (Exception e) {
                showEmptyView();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row each time the page returns to the foreground.
        if (null != homeGoodItemAdapter)
            homeGoodItemAdapter.notifyDataSetChanged();
    }
}

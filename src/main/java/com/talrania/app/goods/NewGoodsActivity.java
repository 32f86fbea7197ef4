/*
 * Shows a paged list of new goods in a vertical RecyclerView inside a NestedScrollView, and lets
 * the user share a screenshot of that screen. onCreate builds the views and requests page 1. Each
 * time the user scrolls to the bottom, the next page is requested. Both requests return through
 * callback, which adds the parsed items to the field list and to the adapter. The page counter and
 * totalRecord are shared by the scroll listener, the request builder and callback, so page must be
 * set before getRequestParams runs.
 */
package com.talrania.app.goods;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.PopupWindow;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.adapter.HomeGoodItemAdapter;
import com.talrania.app.bean.GoodItemVO;
import com.talrania.app.bean.ShareBean;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.ImageUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.SharePopup;
import com.talrania.app.widget.WrapLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class NewGoodsActivity extends BaseActivity implements IRequestCallback {

    private NestedScrollView scrollView;

    private RecyclerView newGoodsRecycler;

    private HomeGoodItemAdapter homeGoodItemAdapter;

    private List<GoodItemVO> goodItemVOS = new ArrayList<>();

    private SharePopup sharePopup;

    private int totalRecord;

    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_goods);
        initView();
        onPullDown();
    }

    private void initView() {
        scrollView = findViewById(R.id.new_goods_scrollview);
        newGoodsRecycler = findViewById(R.id.new_goods_recycler);
        homeGoodItemAdapter = new HomeGoodItemAdapter(R.layout.item_home_good_list);
        homeGoodItemAdapter.setType(HomeGoodItemAdapter.HOME_NEW_TYPE);
        newGoodsRecycler.setAdapter(homeGoodItemAdapter);

        WrapLinearLayoutManager linearLayoutManager = new WrapLinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        newGoodsRecycler.setLayoutManager(linearLayoutManager);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when the view is scrolled exactly to the bottom: with a 3000 px
                // content child and a 1200 px viewport, scrollY must equal 1800.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // Loads more while nothing has been loaded yet, or while the loaded count
                    // still differs from the server's totalRecord; once they match, reaching the
                    // bottom no longer sends a request.
                    if (goodItemVOS.size() == 0 || totalRecord != goodItemVOS.size()) {
                        onPullUp();
                    }
                }
            }
        });
        setShareOnClickListener(view -> {
            // The popup and its screenshot are built once, on the first tap, and then reused, so
            // later taps share the image captured first.
            if (sharePopup == null) {
                ShareBean shareBean = new ShareBean();
                shareBean.setShareText("新品首发");
                shareBean.setTitle("新品首发");
                shareBean.setShareUrl("/pages/newgoods/index");
                shareBean.setBitmap(ImageUtils.scrollViewScreenShot(scrollView, true));
                sharePopup = new SharePopup(this, shareBean);
                // Restores full opacity when the popup closes, undoing the 0.4 dimming applied
                // before each show.
                sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        darkenBackgroud(1f);
                    }
                });
            }
            darkenBackgroud(0.4f);
            sharePopup.showAtLocation(scrollView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        });
    }

    private void onPullUp() {
        // The page is advanced before the request so that getRequestParams sends the new number;
        // callback steps it back on a request error.
        page++;
        HttpRequestManager.sendRequestTask("app/item/new", getRequestParams(), 1, this);
    }

    private void onPullDown() {
        page = 1;
        HttpRequestManager.sendRequestTask("app/item/new", getRequestParams(), 1, this);
    }

    private RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("currentPage", String.valueOf(page));
        return params;
    }

    @Override
    public void callback(ResponseData data, int requestCode) {
        if (data.isErrorCaught()) {
            Utils.showToast(data.getErrorMessage());
            // Rolling the page back means the next scroll to the bottom retries the same page
            // instead of skipping it; page 1 is never lowered.
            if (page > 1) {
                page--;
            }
        } else {
            try {
                // This local list shadows the field of the same name, so the append further down
                // uses this. to reach the field.
                List<GoodItemVO> goodItemVOS = JSON.parseArray(data.getJsonResult().optString("model"), GoodItemVO.class);
                // A parse failure here or in the line above lands in the catch, which shows a
                // toast and leaves the list unchanged.
                totalRecord = JSON.parseObject(data.getJsonResult().optString("totalRecord"), Integer.class);
                if (goodItemVOS == null || goodItemVOS.size() == 0) {
                    Utils.showToast("没有更多数据");
                } else {
                    if (page == 0) {
                        homeGoodItemAdapter.setNewData(goodItemVOS);
                    } else {
                        // Keeps the field list in step with the adapter, because the scroll
                        // listener compares its size with totalRecord.
                        this.goodItemVOS.addAll(goodItemVOS);
                        homeGoodItemAdapter.addData(goodItemVOS);
                    }
                }
            } catch (Exception e) {
                Utils.showToast("数据解析失败");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row when the screen returns to the foreground, without fetching anything
        // again.
        if (homeGoodItemAdapter != null) {
            homeGoodItemAdapter.notifyDataSetChanged();
        }
    }
}

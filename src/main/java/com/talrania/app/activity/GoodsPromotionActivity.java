/*
 * Shows one item group: the group id comes from the intent, and a single request fetches the
 * group's model. The callback parses the model with fastjson into an ItemGroupListBean. That bean
 * supplies the screen title, the header image and the goods shown in a two-column staggered grid.
 * Errors are reported with a toast.
 */
package com.talrania.app.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.adapter.HomeGoodItemAdapter;
import com.talrania.app.bean.GoodItemVO;
import com.talrania.app.bean.HomeDataModel;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.ScrollStaggeredGridLayoutManager;
import com.talrania.app.widget.StaggeredDividerItemDecoration;

import java.util.List;

public class GoodsPromotionActivity extends BaseActivity implements IRequestCallback {

    /**
     * Intent extra key for the group id, sent to the server as itemGroupId.
     */
    public static final String ID = "ITEMGROUPID";
    private RecyclerView recyclerView;
    private HomeGoodItemAdapter homeGoodItemAdapter;
    private List<GoodItemVO> goodItemVOS;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_promotion);
        initView();
        RequestParams paramMap = new RequestParams();
        paramMap.put("itemGroupId",getIntent().getStringExtra(ID));
        // Tag 1 is the only request this screen sends, so callback does not check the tag.
        HttpRequestManager.sendRequestTask("app/itemGroup", paramMap, 1, this);
    }
    private void initView(){
        imageView = (ImageView) findViewById(R.id.head_img);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        homeGoodItemAdapter = new HomeGoodItemAdapter(R.layout.home_good_grid_item);
        recyclerView.setAdapter(homeGoodItemAdapter);
        // Two columns, scrolling vertically; the decoration adds spacing between cells.
        ScrollStaggeredGridLayoutManager layoutManager = new ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(this, 5));
    }

    @Override
    public void callback(ResponseData data, int tag) {
        // On error, only a toast is shown; the title, header and list are left as they were.
        if (data.isErrorCaught()) {
            Utils.showToast(data.getErrorMessage());
        } else {
            try {
                // The "model" field is read as a string and parsed into the bean; the title,
                // header picture and goods list all come from that one bean.
                HomeDataModel.ItemGroupListBean itemGroupListBean = JSON.parseObject(data.getJsonResult().optString("model"), HomeDataModel.ItemGroupListBean.class);
                goodItemVOS=itemGroupListBean.getAppItems();
                setTitle(itemGroupListBean.getTitle());
                ImageLoaderUtil.displayImage(itemGroupListBean.getAppPicUrl(),imageView, -1);
                // setNewData replaces the adapter's contents with the group's goods.
                homeGoodItemAdapter.setNewData(goodItemVOS);
            } catch (Exception e) {
            }
        }

    }
}

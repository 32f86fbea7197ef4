/*
 * Runs a product list screen in one of two modes: a combination-goods list when the ITEM_GROUP
 * argument is set, or a keyword and filter search otherwise. onAttach reads the arguments into the
 * query fields. The sort setters and filter change those fields and call startRefresh, and
 * initListRequestParams turns the fields into request parameters. Parsing a search response also
 * refills the area, brand, category and supplier option lists, which SearchListActivity reads back
 * through the getters, and it sets the activity title. A login-state flag recorded when results
 * are bound lets onResume redraw rows only when the login state has changed since.
 */
package com.talrania.app.fragment;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.activity.SearchListActivity;
import com.talrania.app.bean.BaseGoodData;
import com.talrania.app.bean.BrandListData;
import com.talrania.app.bean.CategoryListData;
import com.talrania.app.bean.GoodAreaData;
import com.talrania.app.bean.SupplierListData;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.ResponseData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchListFragment extends BaseGoodListFragment<BaseGoodData> {

    /**
     * isSales and isPrice choose the sort order sent in initListRequestParams; every sort setter
     * leaves at most one of them true, and both false means no order parameter is sent.
     */
    private boolean isSales = false;
    private boolean isPrice = false;
    //默认降序
    private boolean isPriceDesc = true;
    /**
     * The search keyword from the "searchText" argument; when it is empty, parseSearchResult takes
     * the activity title from the brand or category instead.
     */
    private String mContent;
    private String mBid;
    private String mCid;
    /**
     * Area and supplier filters, set only through filter.
     */
    private String mArea;
    private String mSid;
    //itemGroup 组合商品主键；bindUI标志，处理登录态问题
    private String itemGroup;
    /**
     * 0 means nothing has been bound yet, which makes onResume always redraw; 1 and 2 record the
     * login state at the last bind.
     */
    private int bindUILoginStatus = 0;
    /**
     * Tag filters collected by filter; each one adds its own key/value pair to the search request,
     * and null means no tag filter.
     */
    private List<CategoryListData> kindIndex;

    //添加标签:新品、现货、清仓、可授权、满赠
    private List<CategoryListData> mKindList = new ArrayList<CategoryListData>();

    public static final String ITEM_GROUP = "ITEM_GROUP";

    private GoodAreaData mPlace;
    /**
     * Filter option lists rebuilt from search responses and exposed through the getters; onAttach
     * creates them, so the getters return empty lists before the first response arrives.
     */
    private List<GoodAreaData> mPlaceList;
    private List<BrandListData> mBrandList;
    private List<CategoryListData> mCategoryList;
    private List<SupplierListData> mSupplierList;

    /**
     * Set when the matching value came from the fragment arguments, so filter keeps that preset
     * brand, category or tag instead of overwriting it.
     */
    private boolean isBidSelect = false;
    private boolean isCidSelect = false;
    private boolean isKindSelect = false;

    /**
     * Reads the search arguments; getArguments is dereferenced without a check, so the fragment
     * must be created with an arguments bundle. A non-empty keyword titles the activity right
     * away.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        mContent = getArguments().getString("searchText");

        if (!TextUtils.isEmpty(mContent)) {
            getActivity().setTitle(mContent);
        }
        // Any brand or category id present in the arguments, even an empty string, marks that
        // filter as fixed, because the test is for null rather than emptiness.
        mBid = getArguments().getString("searchBid");
        if (mBid != null) {
            isBidSelect = true;
        }

        mCid = getArguments().getString("searchCid");
        if (mCid != null) {
            isCidSelect = true;
        }

        if (kindIndex != null && !kindIndex.isEmpty()) {
            isKindSelect = true;
        }

        itemGroup = getArguments().getString(ITEM_GROUP);
        if (!TextUtils.isEmpty(itemGroup)) {
            getActivity();
        }
        // The option lists are created before any request is made, so the bind methods can clear
        // and refill them.
        mPlaceList = new ArrayList<GoodAreaData>();
        mBrandList = new ArrayList<BrandListData>();
        mCategoryList = new ArrayList<CategoryListData>();
        mSupplierList = new ArrayList<SupplierListData>();

        bindKind();

    }

    @Override
    protected String getListAction() {
        //组合商品调用组合接口
        if (!TextUtils.isEmpty(itemGroup)) {
            return "app/item/combination/list";
        } else {
            return "app/item/search";
        }
    }

    /**
     * Maps the current fields onto the request, adding each optional filter only when it is
     * non-empty. Example: starting from the default order, two calls to setPriceSearch leave
     * isPrice true and isPriceDesc false, so order=price and sort=asc are sent.
     */
    @Override
    protected void initListRequestParams(RequestParams requestParams) {
        //组合商品数据只需要一个参数menuId
        if (!TextUtils.isEmpty(itemGroup)) {
            requestParams.put("menuId", itemGroup);
        } else {
            if (isSales) {
                requestParams.put("order", "sales_count");
                requestParams.put("sort", "desc");
            } else if (isPrice) {
                requestParams.put("order", "price");
                requestParams.put("sort", isPriceDesc ? "desc" : "asc");
            }

            if (!TextUtils.isEmpty(mSid)) {
                requestParams.put("sid", mSid);
            }

            if (!TextUtils.isEmpty(mArea)) {
                requestParams.put("area", mArea);
            }

            if (!TextUtils.isEmpty(mContent)) {
                requestParams.put("content", mContent);
            }

            if (!TextUtils.isEmpty(mBid)) {
                requestParams.put("bid", mBid);
            }
            // Each chosen tag sends its own key with its numId as the value, so several tags
            // become several separate parameters.
            if (kindIndex != null && !kindIndex.isEmpty()) {
                for (CategoryListData kind : kindIndex) {
                    requestParams.put(kind.getKey(), kind.getNumId());
                }
            }

            if (!TextUtils.isEmpty(mCid)) {
                requestParams.put("cid", mCid);
            }
        }
    }

    @Override
    protected void onNextPage() {
        //组合商品不需要分页
        if (TextUtils.isEmpty(itemGroup)) {
            super.onNextPage();
        }
    }

    @Override
    protected List<BaseGoodData> bindResultData(BaseJSONObject response) {

        //遮挡tabsContainer
        if (getActivity() != null) {
            ((SearchListActivity) getActivity()).submitRel(true);
        }

        List<BaseGoodData> baseGoodDataList;
        //组合商品和搜索结果数据返回不一样，分别解析
        if (!TextUtils.isEmpty(itemGroup)) {
            baseGoodDataList = parseItemGroup(response);
        } else {
            baseGoodDataList = parseSearchResult(response);
        }
        //设置标志 （1:登录态。2：未登录态)
        if (MzdkApplication.getInstance().isLogin()) {
            bindUILoginStatus = 1;
        } else {
            bindUILoginStatus = 2;
        }

        // Only a non-empty page is reported to the activity as a success.
        if (baseGoodDataList.size() > 0) {
            ((SearchListActivity) getActivity()).onListResponseSuccess();
        }
        return baseGoodDataList;
    }

    /**
     * Items come from model.appItemEsVOList, and the same model also carries the filter option
     * lists, so the four bind calls run on every search page; bindBrandList also rebuilds the
     * activity's tabs.
     */
    private List<BaseGoodData> parseSearchResult(BaseJSONObject response) {
        List<BaseGoodData> result = new ArrayList<>();
        BaseJSONObject model = response.optBaseJSONObject("model");
        BaseJSONArray resutArray = model.optBaseJSONArray("appItemEsVOList");

        if (resutArray != null) {
            BaseJSONObject jsonItem;
            BaseGoodData baseGoodData;
            for (int i = 0; i < resutArray.length(); i++) {
                jsonItem = resutArray.getJSONObject(i);
                baseGoodData = new BaseGoodData(jsonItem);
                result.add(baseGoodData);
            }
        }
        bindCategoryList(model);
        bindBrandList(model);
        bindSupplierList(model);
        bindAreaList(model);

        //设置activity标题
        String title = "";
        // Without a keyword, the title is brandVO.chName when a brand id is set, otherwise
        // categoryVO.name when a category id is set, otherwise empty. The brand wins when both ids
        // are set.
        if (mContent == null || mContent.length() == 0) {
            if (mBid != null && mBid.length() > 0) {
                BaseJSONObject mBrandData = model.optBaseJSONObject("brandVO");
                if (mBrandData != null) {
                    title = mBrandData.optString("chName");
                }
            } else if (mCid != null && mCid.length() > 0) {
                BaseJSONObject mCategoryData = model.optBaseJSONObject("categoryVO");
                if (mCategoryData != null) {
                    title = mCategoryData.optString("name");
                }
            }
            getActivity().setTitle(title);
        }

        return result;
    }

    /**
     * 固定tab，添加筛选标签
     **/
    private void bindKind() {
        // filter appends a chosen tag to kindIndex, and initListRequestParams then sends that
        // tag's key and numId.
        mKindList.add(new CategoryListData("新品", "newPro", "Y"));
        mKindList.add(new CategoryListData("现货", "storageStatus", "2"));
        mKindList.add(new CategoryListData("清仓", "clearance", "Y"));
        mKindList.add(new CategoryListData("可授权", "authorizedBrand", "Y"));
        mKindList.add(new CategoryListData("满赠", "buyGift", "Y"));
    }

    /**
     * In combination mode, "model" is itself the item array, whereas search results nest it under
     * model.appItemEsVOList. A missing array yields an empty list.
     */
    private List<BaseGoodData> parseItemGroup(BaseJSONObject response) {
        BaseJSONArray resutArray = response.optBaseJSONArray("model");
        List<BaseGoodData> result = new ArrayList<>();

        if (resutArray != null) {
            int length = resutArray.length();
            BaseJSONObject jsonItem;
            BaseGoodData baseGoodData;
            for (int i = 0; i < length; i++) {
                jsonItem = resutArray.getJSONObject(i);
                baseGoodData = new BaseGoodData(jsonItem);
                result.add(baseGoodData);
            }
        }
        return result;
    }


    /**
     * Parses the fallback hot list from a top-level "model" array and records the login state the
     * same way bindResultData does, so onResume also tracks rows shown here.
     */
    @Override
    protected List<BaseGoodData> bindHotResultData(BaseJSONObject response) {

        List<BaseGoodData> result = new ArrayList<>();
        BaseJSONArray resultArray = response.optBaseJSONArray("model");
        if (resultArray != null) {
            for (int i = 0; i < resultArray.length(); i++) {
                result.add(new BaseGoodData(resultArray.getJSONObject(i)));
            }
        }
        //设置标志
        if (MzdkApplication.getInstance().isLogin()) {
            bindUILoginStatus = 1;
        } else {
            bindUILoginStatus = 2;
        }
        return result;
    }

    /**
     * Drops responses that arrive after the activity is gone or finishing. For requestCode 0, an
     * adapter that is still empty after base handling switches to the hot list, and a brand search
     * passes model.brandVO to the activity.
     */
    @Override
    public void callback(ResponseData responseData, int requestCode) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        super.callback(responseData, requestCode);
        if (requestCode == 0) {
            if (getRecyclerAdapter().isEmpty()) {
                showHotRecyclerView();
                getActivity();
            }

            // brandVO is read only when no error was caught, and a null brandVO is skipped.
            if (mBid != null && !TextUtils.isEmpty(mBid)) {
                if (!responseData.isErrorCaught()) {
                    JSONObject brandVo = responseData.getJsonResult()
                            .optJSONObject("model").optJSONObject("brandVO");
                    if (brandVo != null) {
                        ((SearchListActivity) getActivity()).bindBrandVo(brandVo);
                    }
                }
            }
        }
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
    }

    /**
     * Clears both sort flags, so the request carries no order or sort parameter.
     */
    public void setComprehensiveSearch() {
        isSales = false;
        isPrice = false;
        startRefresh();
    }

    public void setSalesSearch() {
        isSales = true;
        isPrice = false;
        startRefresh();
    }

    /**
     * The first tap after another sort keeps the current direction, which starts out descending;
     * each further tap while price is already active flips it.
     */
    public void setPriceSearch() {
        if (isPrice) {
            isPriceDesc = !isPriceDesc;
        }
        isPrice = true;
        isSales = false;
        startRefresh();
    }

    /**
     * Area and supplier are replaced on every call, and null clears them; brand and category
     * change only when the arguments did not preset them. A non-null kind is appended, so tags
     * accumulate and the same tag passed twice is added twice, while null clears all tags. Each
     * call then refreshes the list.
     */
    public void filter(String area, String sid, String bid, String cid, CategoryListData kind) {
        mArea = area;
        mSid = sid;
        if (!isCidSelect) {
            mCid = cid;
        }
        if (!isBidSelect) {
            mBid = bid;
        }
        if (!isKindSelect) {
            if (kind == null) {
                kindIndex = null;
            } else {
                if (kindIndex == null) {
                    kindIndex = new ArrayList<>();
                }
                kindIndex.add(kind);
            }
        }
        startRefresh();
    }

    public boolean isPriceDesc() {
        return isPriceDesc;
    }

    @Override
    public boolean isEmpty() {

        return super.isEmpty();
    }

    /**
     * The list is replaced only when the response has the key; an absent key keeps the previous
     * options. The category and supplier binders follow the same rule.
     */
    private void bindAreaList(BaseJSONObject response) {

        if (response.has("areaList")) {
            mPlaceList.clear();
            BaseJSONArray areaList = response.optBaseJSONArray("areaList");
            for (int i = 0; i < areaList.length(); i++) {
                BaseJSONObject place = areaList.getJSONObject(i);
                String key = place.optString("key");
                String value = place.optString("value");
                mPlaceList.add(new GoodAreaData(key, value));
            }
        }
    }

    /**
     * Unlike the other binders, it calls initTabsContainer even when brandList is absent, passing
     * whatever list was kept from before.
     */
    private void bindBrandList(BaseJSONObject response) {

        if (response.has("brandList")) {
            mBrandList.clear();
            BaseJSONArray brandList = response.optBaseJSONArray("brandList");
            for (int i = 0; i < brandList.length(); i++) {
                BaseJSONObject brand = brandList.getJSONObject(i);
                String chName = brand.optString("chName");
                String enName = brand.optString("enName");
                String numId = brand.optString("numId");
                String logoUrl = brand.optString("logoUrl");
                mBrandList.add(new BrandListData(chName, enName, numId, logoUrl));
            }
        }
        // 初始化tabsContainer
        ((SearchListActivity) getActivity()).initTabsContainer(mBrandList);
    }

    private void bindCategoryList(BaseJSONObject response) {

        if (response.has("categoryList")) {
            mCategoryList.clear();
            BaseJSONArray categoryList = response.optBaseJSONArray("categoryList");
            for (int i = 0; i < categoryList.length(); i++) {
                BaseJSONObject brand = categoryList.getJSONObject(i);
                String name = brand.optString("name");
                String numId = brand.optString("numId");
                mCategoryList.add(new CategoryListData(name, numId));
            }
        }
    }

    private void bindSupplierList(BaseJSONObject response) {
        if (response.has("supplierList")) {
            mSupplierList.clear();
            BaseJSONArray supplierList = response.optBaseJSONArray("supplierList");
            for (int i = 0; i < supplierList.length(); i++) {
                BaseJSONObject brand = supplierList.getJSONObject(i);
                String showName = brand.optString("showName");
                String supplierNumId = brand.optString("supplierNumId");
                mSupplierList.add(new SupplierListData(showName, supplierNumId));
            }
        }
    }

    public List<GoodAreaData> getPlaceList() {
        return mPlaceList;
    }

    public List<BrandListData> getBrandList() {
        return mBrandList;
    }

    public List<CategoryListData> getCategoryList() {
        return mCategoryList;
    }

    public List<SupplierListData> getSupplierList() {
        return mSupplierList;
    }

    public List<CategoryListData> getmKindList() {
        return mKindList;
    }

    @Override
    protected boolean isNeedRefresh() {
        return false;
    }

    @Override
    public void onItemClick(BaseGoodData model) {
        super.onItemClick(model);
    }

    /**
     * Redraws bound rows only when nothing has been bound yet or the login state flipped since the
     * last bind. For example, rows bound at status 1 followed by a logout set the status to 2 and
     * trigger a redraw. Adapters that are null or have no items are skipped.
     */
    @Override
    public void onResume() {
        super.onResume();

        // 登录态变化或尚未绑定时刷新列表
        boolean needNotify = true;
        if (bindUILoginStatus == 1 && !MzdkApplication.getInstance().isLogin()) {
            bindUILoginStatus = 2;
        } else if (bindUILoginStatus == 2 && MzdkApplication.getInstance().isLogin()) {
            bindUILoginStatus = 1;
        } else if (bindUILoginStatus != 0) {
            needNotify = false;
        }
        if (needNotify) {
            if (getRecyclerAdapter() != null && getRecyclerAdapter().getItemCount() > 0) {
                getRecyclerAdapter().notifyDataSetChanged();
            }
            if (getHotRecyclerAdapter() != null && getHotRecyclerAdapter().getItemCount() > 0) {
                getHotRecyclerAdapter().notifyDataSetChanged();
            }
        }

        // The static SearchListActivity.isGone flag is shared, so submitRel runs only when the
        // scroll direction flips: true for a downward scroll (dy > 0), and false for an upward
        // scroll or dy of 0.
        getRefreshRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //判断上下滚动，分别对tabsContainer进行隐藏、显示
                if (dy > 0) {
                    //采用一个标志，减少调用次数
                    if (!SearchListActivity.isGone) {
                        SearchListActivity.isGone = true;
                        ((SearchListActivity) getActivity()).submitRel(SearchListActivity.isGone);
                    }
                } else {
                    if (SearchListActivity.isGone) {
                        SearchListActivity.isGone = false;
                        ((SearchListActivity) getActivity()).submitRel(SearchListActivity.isGone);
                    }
                }
            }
        });
    }
}

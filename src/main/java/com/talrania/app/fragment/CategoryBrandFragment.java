/*
 * Shows the brand tab as one alphabetical list with sticky letter headers and a side index bar.
 * The list is filled from the "app/brand/listV2" response. fillData moves the "canAuthorize" and
 * "isHot" groups to the front and flattens every group into allList. The adapter reads allList
 * with every position shifted by one, because adapter position 0 is always the search row. The
 * same adapter serves three roles: row adapter, sticky-header source and SectionIndexer for the
 * SideBar. All three must therefore stay in step with allList, which is rebuilt before
 * notifyDataSetChanged.
 */
package com.talrania.app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.BrandDetailActivity;
import com.talrania.app.activity.SearchActivity;
import com.talrania.app.adapter.DividerItemDecoration;
import com.talrania.app.bean.CategoryBrandItem;
import com.talrania.app.bean.SubBrandItem;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.libs.sticky.StickyRecyclerHeadersAdapter;
import com.talrania.app.libs.sticky.StickyRecyclerHeadersDecoration;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.widget.HotBrandView;
import com.talrania.app.widget.SideBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CategoryBrandFragment extends BaseFragment {

    /**
     * JSON group keys for the two special groups. fillData pulls these groups out of the server
     * order, and the adapter compares each item's indexKey with the same strings to render one
     * HotBrandView row instead of normal brand rows.
     */
    private static final String AUTHORIZE_JSON_STR = "canAuthorize";
    private static final String HOT_JSON_STR = "isHot";


    private RvListHeadersAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Groups in display order after fillData. allList below is their flattened rows: adapter
     * position p maps to allList.get(p - 1).
     */
    private List<CategoryBrandItem> dataList = new ArrayList<>();

    /**
     * Sidebar section characters that getPositionForSection maps to fixed positions instead of
     * searching allList.
     */
    private static final String FIRST_CHAR = "可";//可授权品牌的
    private static final String SECOND_CHAR = "热";//热门品牌的
    /**
     * Whole sub lists handed to the HotBrandView rows at bind time; each of those groups occupies
     * only one entry in allList.
     */
    private List<SubBrandItem> hotData;
    private List<SubBrandItem> authorizeData;

    private View errorLayout;

    /**
     * Passed with the request and handed back to callback, which uses it to route the response.
     */
    private static final int HTTP_TAG_LOAD_DATA = 1;
    private SideBar sidebar;
    private List<SubBrandItem> allList = new ArrayList<>();

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        // initView must run before loadData, because callback touches errorLayout, sidebar and
        // adapter.
        View rootView = inflater.inflate(R.layout.activity_brand, null);

        initView(rootView);
        loadData();

        return rootView;
    }

    private void loadData() {
        RequestParams params = new RequestParams();
        // The result arrives in callback with tag HTTP_TAG_LOAD_DATA.
        HttpRequestManager.sendRequestTask("app/brand/listV2", params,true,HTTP_TAG_LOAD_DATA,this);
    }

    private void initView(View rootView) {
        errorLayout = rootView.findViewById(R.id.errorLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);



        adapter = new RvListHeadersAdapter();
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);


        // The sticky decoration reads getHeaderId and the header view-holder methods of the same
        // adapter, so header grouping follows allList.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(headersDecor);

        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), -1));

        sidebar = (SideBar) rootView.findViewById(R.id.inner_sidebar);
        sidebar.setRecyclerView(recyclerView);
        // The sidebar looks up scroll targets through the adapter's getPositionForSection.
        sidebar.setSectionIndexter(adapter);
        sidebar.setBackgroundColor(Color.TRANSPARENT);
        sidebar.setColor(ContextCompat.getColor(getActivity(),R.color.text_c5));

        TextView tv = (TextView) rootView.findViewById(R.id.show_char);
        sidebar.setTextView(tv);


        // Retry path: errorLayout is hidden again only when callback gets a good response.
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startProgressDialog();
                loadData();
            }
        });
	}

    @Override
    public void callback(ResponseData data,int tag) {
        super.callback(data,tag);
        // The response can arrive after the fragment has left its activity; stop before touching
        // views.
        if (getActivity() == null || getActivity().isFinishing()){
            return;
        }
        switch(tag){
            case HTTP_TAG_LOAD_DATA:
                // A caught error and a missing JSON result are treated alike: the error layout is
                // shown and any list already displayed is left unchanged.
                if (data.isErrorCaught() || data.getJsonResult() == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                } else {
                    errorLayout.setVisibility(View.GONE);
                    sidebar.setVisibility(View.VISIBLE);
                    BaseJSONArray model = data.getJsonResult().optBaseJSONArray("model");
                    fillData(model);
                }
                break;
        }
    }

    /**
     * Rebuilds dataList, allList and the sidebar characters from the "model" array, then refreshes
     * the adapter. The special groups are taken out of server order and put back at the front.
     */
    private void fillData(BaseJSONArray model){
        int len = model.length();
        CategoryBrandItem itemData;
        CategoryBrandItem hotBrandItemData = null;
        CategoryBrandItem authItemData = null;
        StringBuilder builder = new StringBuilder();
        // Clearing makes a reload replace the list instead of appending to it.
        dataList.clear();
        allList.clear();
        for (int i = 0 ;i < len;i++) {
            itemData = new CategoryBrandItem(model.getJSONObject(i));
            if (HOT_JSON_STR.equals(itemData.key)){
                hotBrandItemData = itemData;
                hotData = hotBrandItemData.subList;
            } else if (AUTHORIZE_JSON_STR.equals(itemData.key)){
                authItemData = itemData;
                authorizeData = authItemData.subList;
            } else {
                dataList.add(itemData);
                // Only keys of ordinary groups feed the sidebar characters; the two special groups
                // have their own fixed section chars.
                builder.append(itemData.key);
            }
        }

        // authorizable brands first, hot brands right after them
        if (authItemData != null){
            dataList.add(0,authItemData);
        }

        if (hotBrandItemData != null){
            // Example: server order [A, isHot, B, canAuthorize] ends as [canAuthorize, isHot, A,
            // B].
            dataList.add(authItemData != null ? 1 : 0,hotBrandItemData);
        }

        int num = dataList.size();
        for (int i = 0;i < num; i++){
            List<SubBrandItem> subList = dataList.get(i).subList;
            int subLen = subList.size();
            // Ordinary groups add every brand. A special group stops at the first item whose
            // indexKey is its group key, so that group becomes a single row.
            for (int j = 0;j < subLen;j++){
                allList.add(subList.get(j));
                // hot and authorizable groups are shown as a single row
                if (HOT_JSON_STR.equals(subList.get(j).indexKey) ||
                        AUTHORIZE_JSON_STR.equals(subList.get(j).indexKey)){
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
        sidebar.setVisibility(View.VISIBLE);
        // Sidebar characters are set after the adapter refresh, so a jump from the sidebar
        // searches the new allList.
        sidebar.setChars(builder.toString().toCharArray());
        sidebar.postInvalidate();
    }


	private  class RvListHeadersAdapter extends RecyclerView.Adapter 
                                 implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>,SectionIndexer {


        /**
         * Position 0 is always VIEW_TYPE_SEARCH. Other positions get HOT or AUTHORIZE by the
         * item's indexKey, and NORMAL otherwise.
         */
        private static final int VIEW_TYPE_HOT = 0;
        private static final int VIEW_TYPE_AUTHORIZE = 1;
        private static final int VIEW_TYPE_NORMAL = 2;
        private static final int VIEW_TYPE_SEARCH = 3;



        /**
         * Background of letter headers; the special group headers hide that view instead.
         */
        private final int INDEX_COLOR = Color.parseColor("#F0F0F0");

        private LayoutInflater layoutInflater;

        public RvListHeadersAdapter() {
            layoutInflater = LayoutInflater.from(getActivity());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View resultView;
            if (viewType == VIEW_TYPE_HOT) {
                resultView = new HotBrandView(getActivity());
                resultView.setTag(R.id.has_no_divider,1);
            }else if (viewType == VIEW_TYPE_AUTHORIZE) {
                resultView = new HotBrandView(getActivity());
                resultView.setTag(R.id.has_no_divider,1);
            }
            else if(viewType == VIEW_TYPE_NORMAL){
                // btnListener reads the row tag set in onBindViewHolder to find the clicked brand.
                resultView = layoutInflater.inflate(R.layout.brand_list_item,parent,false);
                ((ViewGroup)resultView).setOnClickListener(btnListener);
            }else{
                resultView = layoutInflater.inflate(R.layout.category_top_search,parent,false);
                resultView.setOnClickListener(searchListener);
            }

            RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(resultView) {

            };
            return viewHolder;
        }

        @Override
        public int getItemCount() {
            // One extra row for the search entry at position 0.
            return allList.size() + 1;
        }

        private View.OnClickListener btnListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds an allList index, stored as an Integer and read back through its
                // string form.
                String tagStr = v.getTag().toString();
                int index = Integer.parseInt(tagStr);
                onItemClick(index);
            }
        };

        private View.OnClickListener searchListener =  new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                getActivity().startActivity(intent);
            }
        };


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            if (viewType == VIEW_TYPE_NORMAL){
                // Relies on the brand_list_item layout order: child 0 is the logo, child 1 is the
                // name.
                TextView textView = (TextView) ((ViewGroup)holder.itemView).getChildAt(1);
                ImageView imageView = (ImageView) ((ViewGroup)holder.itemView).getChildAt(0);
                textView.setText(allList.get(position - 1).chName + "/" + allList.get(position - 1).enName);
                ImageLoaderUtil.displayImage(allList.get(position - 1).logoUrl,imageView, R.drawable.default_img);
                // Stores the allList index (position - 1), not the adapter position, which is what
                // onItemClick expects.
                holder.itemView.setTag(position - 1);
            } else if (viewType == VIEW_TYPE_HOT){
                HotBrandView hotBrandView = (HotBrandView) holder.itemView;
                hotBrandView.setDataList(hotData);
                // The hot row gets extra bottom padding only when authorize data is present and
                // non-empty.
                if (authorizeData != null && authorizeData.size() > 0) {
                    hotBrandView.setPaddingBottom(
                            (int)getContext().getResources().getDimension(R.dimen.dp_24));
                }

            } else if (viewType == VIEW_TYPE_AUTHORIZE){
                HotBrandView hotBrandView = (HotBrandView) holder.itemView;
                hotBrandView.setDataList(authorizeData);
            }
        }

        @Override
        public long getHeaderId(int position) {
            // The search row gets -1 instead of an id taken from allList.
            if (position == 0){
                return -1;
            }
            // Rows sharing a first character share a header. For example, indexKey "B" gives id
            // 66, and the special groups get the codes of 'i' and 'c'.
            return allList.get(position - 1).indexKey.charAt(0);
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_list_item_header, parent, false);
            return new RecyclerView.ViewHolder(view) {};
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Child 0 shows the letter and child 1 the group title; children 2 and 3 are shown
            // only for the special groups.
            TextView textView = (TextView) ((ViewGroup)holder.itemView).getChildAt(1);
            TextView imageView = (TextView) ((ViewGroup)holder.itemView).getChildAt(0);
            // Same position - 1 mapping as the rows.
            if (HOT_JSON_STR.equals(allList.get(position - 1).indexKey)) {
                textView.setText("热门品牌");
                imageView.setVisibility(View.GONE);
                ((ViewGroup) holder.itemView).getChildAt(2).setVisibility(View.VISIBLE);
                ((ViewGroup) holder.itemView).getChildAt(3).setVisibility(View.VISIBLE);
            } else if (AUTHORIZE_JSON_STR.equals(allList.get(position - 1).indexKey)) {
                textView.setText("可授权品牌");
                imageView.setVisibility(View.GONE);
                ((ViewGroup) holder.itemView).getChildAt(2).setVisibility(View.VISIBLE);
                ((ViewGroup) holder.itemView).getChildAt(3).setVisibility(View.VISIBLE);
            } else {
                imageView.setBackgroundColor(INDEX_COLOR);
                imageView.setText(allList.get(position - 1).indexKey);
                textView.setVisibility(View.GONE);
                ((ViewGroup) holder.itemView).getChildAt(2).setVisibility(View.GONE);
                ((ViewGroup) holder.itemView).getChildAt(3).setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0){
                return VIEW_TYPE_SEARCH;
            } else {
                SubBrandItem subBrandItem = allList.get(position - 1);
                if ((HOT_JSON_STR.equals(subBrandItem.indexKey))) {
                    return VIEW_TYPE_HOT;
                } else if ((AUTHORIZE_JSON_STR.equals(subBrandItem.indexKey))) {
                    return VIEW_TYPE_AUTHORIZE;
                } else {
                    return VIEW_TYPE_NORMAL;
                }
            }

        }

        /**
         * Only getPositionForSection carries logic. Sections are not listed, and every position
         * reports section 0.
         */
        @Override
        public Object[] getSections() {
            return null;
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // sectionIndex is compared as a character code with the first character of the fixed
            // section strings.
            if (sectionIndex == FIRST_CHAR.charAt(0)){
                return 0;
            }
            if (sectionIndex == SECOND_CHAR.charAt(0)) {
                // With both special groups present, authorize is adapter position 1 and hot is
                // position 2.
                return 2;
            }

            for (int i = 0; i < allList.size(); i++) {
                String indexKey = allList.get(i).indexKey;
                if (HOT_JSON_STR.equals(indexKey) || AUTHORIZE_JSON_STR.equals(indexKey)) {
                    continue;
                }
                // Upper-casing the key's first character matches sidebar letters, e.g. key "b"
                // matches section 'B'.
                char firstChar = indexKey.toUpperCase().charAt(0);
                if (firstChar == sectionIndex) {
                    // +1 skips the search row. For example, with [canAuthorize, isHot, A…], 'A'
                    // found at i = 2 returns position 3.
                    return i+1;
                }
            }
            // No group starts with that character.
            return -1;
        }

        @Override
        public int getSectionForPosition(int position) {
            return 0;
        }
	}

    @Override
    public String getTitle() {
        return "品牌";
    }

    /**
     * item is an index into allList, taken from the row tag.
     */
    private void onItemClick(int item){
        MobclickAgent.onEvent(getActivity(),"品牌_所有品牌点击");
        Intent intent = new Intent(getActivity(), BrandDetailActivity.class);
        intent.putExtra("searchBid",allList.get(item).numId);
        getActivity().startActivity(intent);
    }

}

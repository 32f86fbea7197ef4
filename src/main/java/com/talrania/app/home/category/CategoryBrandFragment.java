/*
 * Shows brands grouped by index key in a list with sticky headers and an alphabet side bar.
 * loadData requests the brand list. callback checks that the screen is still alive, then passes
 * the "model" array to fillData. fillData splits out the hot and authorize groups, places them
 * before the letter groups and flattens everything into allList. The inner adapter reads allList
 * with a one-row offset because position 0 is always the search row, and it also serves the side
 * bar as its SectionIndexer.
 */
package com.talrania.app.home.category;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.SearchActivity;
import com.talrania.app.adapter.DividerItemDecoration;
import com.talrania.app.bean.CategoryBrandItem;
import com.talrania.app.bean.SubBrandItem;
import com.talrania.app.brand.BrandDetailActivity;
import com.talrania.app.fragment.BaseFragment;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.libs.sticky.StickyRecyclerHeadersAdapter;
import com.talrania.app.libs.sticky.StickyRecyclerHeadersDecoration;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.widget.HotBrandView;
import com.talrania.app.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

public class CategoryBrandFragment extends BaseFragment {

    /**
     * Request code passed by loadData and checked in callback.
     */
    private static final int HTTP_TAG_LOAD_DATA = 1;
    /**
     * Keys that name the two special groups; they are matched against a group's key and against a
     * row's indexKey.
     */
    private static final String AUTHORIZE_JSON_STR = "canAuthorize";
    private static final String HOT_JSON_STR = "isHot";

    /**
     * Side bar characters for the authorize and hot sections, which getPositionForSection resolves
     * to fixed positions.
     */
    private static final String FIRST_CHAR = "可";
    private static final String SECOND_CHAR = "热";

    private RecyclerView recyclerView;
    private RvListHeadersAdapter adapter;

    /**
     * Groups in display order: authorize, hot, then the letter groups in the order the server sent
     * them.
     */
    private List<CategoryBrandItem> dataList = new ArrayList<>();
    /**
     * One entry per list row below the search row, so adapter position p shows allList entry p -
     * 1.
     */
    private List<SubBrandItem> allList = new ArrayList<>();

    /**
     * Full brand lists of the two special groups, each drawn inside a single HotBrandView row.
     */
    private List<SubBrandItem> authorizeData;
    private List<SubBrandItem> hotData;

    private View errorLayout;
    private SideBar sidebar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_brand, null);
        initView(view);
        loadData();
        return view;
    }

    private void loadData() {
        // Sends an empty parameter set; the response comes back to callback under
        // HTTP_TAG_LOAD_DATA.
        HttpRequestManager.sendRequestTask("app/brand/listV2", new RequestParams(), true, HTTP_TAG_LOAD_DATA, this);
    }

    private void initView(View view) {

        errorLayout = view.findViewById(R.id.errorLayout);
        recyclerView = view.findViewById(R.id.recyclerview);
        adapter = new RvListHeadersAdapter();
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The sticky headers group rows by getHeaderId, so the same adapter supplies both the rows
        // and their headers.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(headersDecor);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), -1));

        sidebar = view.findViewById(R.id.inner_sidebar);
        sidebar.setRecyclerView(recyclerView);
        // The side bar jumps by asking the adapter's getPositionForSection for the touched
        // character.
        sidebar.setSectionIndexter(adapter);
        sidebar.setBackgroundColor(Color.TRANSPARENT);
        sidebar.setColor(ContextCompat.getColor(getActivity(), R.color.text_c5));
        TextView textView = view.findViewById(R.id.show_char);
        sidebar.setTextView(textView);

        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error layout shows the progress dialog and repeats the same request.
                startProgressDialog();
                loadData();
            }
        });

    }

    @Override
    public void callback(ResponseData data, int requestCode) {
        super.callback(data, requestCode);
        // A response can arrive after the activity is gone or closing; in that case no views are
        // updated.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (requestCode == HTTP_TAG_LOAD_DATA) {
            // A missing JSON result is treated like an error, so the error layout stays up for a
            // retry tap.
            if (data.isErrorCaught() || data.getJsonResult() == null) {
                errorLayout.setVisibility(View.VISIBLE);
            } else {
                errorLayout.setVisibility(View.GONE);
                sidebar.setVisibility(View.VISIBLE);
                fillData(data.getJsonResult().optBaseJSONArray("model"));
            }
        }
    }

    private void fillData(BaseJSONArray jsonArray) {
        CategoryBrandItem hotCategoryBrandItem = null;
        CategoryBrandItem authorizeCategoryBrandItem = null;
        // Both lists are cleared first, so a reload replaces the rows instead of adding
        // duplicates.
        dataList.clear();
        allList.clear();
        int len = jsonArray.length();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            CategoryBrandItem item = new CategoryBrandItem(jsonArray.getJSONObject(i));
            // Special groups are held aside, and their keys are kept out of the side bar
            // characters; every other group is added in server order with its key appended, so
            // groups keyed "A", "B", "C" give the characters A, B, C.
            if (HOT_JSON_STR.equals(item.key)) {
                hotData = item.subList;
                hotCategoryBrandItem = item;
            } else if (AUTHORIZE_JSON_STR.equals(item.key)) {
                authorizeData = item.subList;
                authorizeCategoryBrandItem = item;
            } else {
                dataList.add(item);
                sb.append(item.key);
            }
        }
        // Authorize is inserted at index 0 and hot right after it, so with both present the order is
        // authorize, hot, then the letter groups.
        if (authorizeCategoryBrandItem != null) {
            dataList.add(0, authorizeCategoryBrandItem);
        }
        if (hotCategoryBrandItem != null) {
            // When only hot is present, it lands at index 0.
            dataList.add(authorizeCategoryBrandItem != null ? 1 : 0, hotCategoryBrandItem);
        }

        int dataLen = dataList.size();

        for (int i = 0; i < dataLen; i++) {
            List<SubBrandItem> subList = dataList.get(i).subList;
            int subLen = subList.size();
            for (int j = 0; j < subLen; j++) {
                allList.add(subList.get(j));
                // A row whose indexKey is a special key ends its group once it has been added, so
                // such a group gives one row, which the adapter draws as a whole HotBrandView;
                // letter groups give one row per brand.
                if (HOT_JSON_STR.equals(subList.get(j).indexKey)
                        || AUTHORIZE_JSON_STR.equals(subList.get(j).indexKey)) {
                    break;
                }
            }
        }
        // A full refresh, because both lists were rebuilt as a whole.
        adapter.notifyDataSetChanged();
        sidebar.setVisibility(View.VISIBLE);
        sidebar.setChars(sb.toString().toCharArray());
        sidebar.postInvalidate();
    }

    private void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), BrandDetailActivity.class);
        // The index comes from the row's tag, which already has the search-row offset removed.
        intent.putExtra("searchBid", allList.get(position).numId);
        getActivity().startActivity(intent);
    }

    @Override
    public String getTitle() {
        return "品牌";
    }

    private class RvListHeadersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, SectionIndexer {

        private LayoutInflater layoutInflater;
        /**
         * Background colour of the letter shown in normal headers.
         */
        private final int INDEX_COLOR = Color.parseColor("#F0F0F0");

        /**
         * Hot and authorize rows each hold a whole brand group, normal rows hold a single brand,
         * and search is the fixed first row.
         */
        private static final int VIEW_TYPE_HOT = 0;
        private static final int VIEW_TYPE_AUTHORIZE = 1;
        private static final int VIEW_TYPE_NORMAL = 2;
        private static final int VIEW_TYPE_SEARCH = 3;

        private View.OnClickListener btnListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the allList index set in onBindViewHolder.
                int index = Integer.parseInt(v.getTag().toString());
                onItemClick(index);
            }
        };

        private View.OnClickListener searchListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                getActivity().startActivity(intent);
            }
        };

        public RvListHeadersAdapter() {
            layoutInflater = LayoutInflater.from(getActivity());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            // Hot and authorize rows use the same HotBrandView class and differ only in the data
            // bound later; both carry the has_no_divider tag.
            if (viewType == VIEW_TYPE_HOT) {
                view = new HotBrandView(getActivity());
                view.setTag(R.id.has_no_divider, 1);
            } else if (viewType == VIEW_TYPE_AUTHORIZE) {
                view = new HotBrandView(getActivity());
                view.setTag(R.id.has_no_divider, 1);
            } else if (viewType == VIEW_TYPE_NORMAL) {
                view = layoutInflater.inflate(R.layout.brand_list_item, parent, false);
                view.setOnClickListener(btnListener);
            } else {
                view = layoutInflater.inflate(R.layout.category_top_search, parent, false);
                view.setOnClickListener(searchListener);
            }
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract;
            // child views are found by index at bind time.
            return new RecyclerView.ViewHolder(view) {
                // no-op
            };
        }

        @Override
        public int getItemCount() {
            // One extra row for the search bar at position 0.
            return allList.size() + 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            int viewType = getItemViewType(position);
            if (viewType == VIEW_TYPE_NORMAL) {
                // Relies on the child order in brand_list_item: logo at 0, names at 1,
                // authorization tag at 2.
                TextView textView = (TextView) ((ViewGroup) holder.itemView).getChildAt(1);
                ImageView imageView = (ImageView) ((ViewGroup) holder.itemView).getChildAt(0);
                TextView tag = (TextView) ((ViewGroup) holder.itemView).getChildAt(2);

                textView.setText(allList.get(position - 1).chName + "/" + allList.get(position - 1).enName);
                ImageLoaderUtil.displayImage(allList.get(position - 1).logoUrl, imageView, R.drawable.default_img);
                // The tag label shows only when brandAuthorize is exactly "Y".
                tag.setVisibility("Y".equals(allList.get(position - 1).brandAuthorize) ? View.VISIBLE : View.GONE);
                holder.itemView.setTag(position - 1);
            } else if (viewType == VIEW_TYPE_HOT) {
                HotBrandView hotBrandView = (HotBrandView) holder.itemView;
                hotBrandView.setDataList(hotData);
                // Extra bottom padding of dp_24 is added to the hot row only when authorize data
                // is present and not empty.
                if (null != authorizeData && authorizeData.size() > 0) {
                    int paddingBottom = (int) getContext().getResources().getDimension(R.dimen.dp_24);
                    hotBrandView.setPaddingBottom(paddingBottom);
                }
            } else if (viewType == VIEW_TYPE_AUTHORIZE) {
                HotBrandView hotBrandView = (HotBrandView) holder.itemView;
                hotBrandView.setDataList(authorizeData);
            }
        }

        @Override
        public long getHeaderId(int position) {
            // The search row gets -1, so it shares a header id with no brand row.
            if (position == 0) {
                return -1;
            } else {
                // Rows share a header when their indexKey starts with the same character; the key
                // "A" gives the id 65.
                return allList.get(position - 1).indexKey.charAt(0);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_list_item_header, parent,
                    false);
            return new RecyclerView.ViewHolder(view) {
                // no-op
            };
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView textView = (TextView) ((ViewGroup) holder.itemView).getChildAt(1);
            TextView indexTextView = (TextView) ((ViewGroup) holder.itemView).getChildAt(0);
            // Special rows show a fixed title and hide the index letter; letter rows show the
            // indexKey on a light grey background and hide the title.
            if (HOT_JSON_STR.equals(allList.get(position - 1).indexKey)) {
                textView.setText("热门品牌");
                indexTextView.setVisibility(View.GONE);
            } else if (AUTHORIZE_JSON_STR.equals(allList.get(position - 1).indexKey)) {
                textView.setText("可授权品牌");
                indexTextView.setVisibility(View.GONE);
            } else {
                indexTextView.setBackgroundColor(INDEX_COLOR);
                indexTextView.setText(allList.get(position - 1).indexKey);
                textView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is the search row; every later position takes its type from its row's
            // indexKey.
            if (position == 0) {
                return VIEW_TYPE_SEARCH;
            } else {
                SubBrandItem item = allList.get(position - 1);
                if (HOT_JSON_STR.equals(item.indexKey)) {
                    return VIEW_TYPE_HOT;
                } else if (AUTHORIZE_JSON_STR.equals(item.indexKey)) {
                    return VIEW_TYPE_AUTHORIZE;
                } else {
                    return VIEW_TYPE_NORMAL;
                }
            }
        }

        @Override
        public Object[] getSections() {
            return null;
        }

        @Override
        public int getPositionForSection(int section) {
            // The two special characters map to fixed positions: the authorize character to 0 and
            // the hot character to 2.
            if (section == FIRST_CHAR.charAt(0)) {
                return 0;
            } else if (section == SECOND_CHAR.charAt(0)) {
                return 2;
            }
            // For letters, finds the first normal row whose indexKey, upper-cased, starts with the
            // section character, then adds 1 for the search row; if allList index 4 is the first
            // "B" brand, section 'B' returns 5. It returns -1 when no row matches.
            for (int j = 0; j < allList.size(); j++) {
                if (!HOT_JSON_STR.equals(allList.get(j).indexKey)
                        && !AUTHORIZE_JSON_STR.equals(allList.get(j).indexKey)
                        && allList.get(j).indexKey.toUpperCase().charAt(0) == section) {
                    return 1 + j;
                }
            }
            return -1;
        }

        @Override
        public int getSectionForPosition(int position) {
            return 0;
        }

    }
}

/*
 * Shows a two-pane category browser: a RecyclerView of categories on the left and a GridView of
 * the selected category's children on the right. Creating the view builds both adapters and then
 * requests the category list. The asynchronous callback fills dataList and derives subList from
 * selectedIndex. Both adapters read the fragment fields dataList, subList and selectedIndex
 * directly, so every change to them is followed by notifyDataSetChanged on the matching adapter.
 * Tapping a left row moves the selection and swaps subList; tapping a grid cell opens the detail
 * screen for that child.
 */
package com.talrania.app.home.category;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrania.app.R;
import com.talrania.app.adapter.DividerItemDecoration;
import com.talrania.app.bean.KeyWordL1;
import com.talrania.app.bean.KeyWordModel;
import com.talrania.app.fragment.BaseFragment;
import com.talrania.app.goods.CategoryDetailActivity;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CategoryLeftFragment extends BaseFragment {
    /**
     * Request tag passed to HttpRequestManager and checked in callback to pick out the
     * category-list response.
     */
    private final static int HTTP_TAG = 1;
    /**
     * Left-column rows, one per element of the response's model array; cleared and refilled on
     * each response and never null.
     */
    private List<KeyWordModel> dataList = new ArrayList<KeyWordModel>();
    /**
     * Grid contents, taken from the categorylistvo of the selected row. It is null before the
     * first response or when the selection is out of range, and the grid's getCount then reports
     * 0.
     */
    private List<KeyWordL1> subList;

    private RecyclerView.Adapter listAdapter;
    private BaseAdapter gridAdapter;
    private RecyclerView recyclerView;
    private GridView gridView;

    /**
     * Index into dataList of the highlighted row. It starts at 0, so the first category is
     * selected when data arrives, and onDataArrived reuses it rather than resetting it.
     */
    private int selectedIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category_left, null);
        // The adapters must exist before the request goes out, because the callback calls
        // notifyDataSetChanged on both.
        initView(rootView);
        requestCategories();

        return rootView;
    }

    /**
     * The anonymous adapters capture the fragment itself, not copies of its lists, so a later
     * reassignment of subList shows up on the next notify.
     */
    private void initView(View rootView) {
        recyclerView = (RecyclerView)rootView.findViewById(R.id.cate_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        listAdapter = new RecyclerView.Adapter() {

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = inflater.inflate(R.layout.item_category_left, parent, false);
                return new LeftViewHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                LeftViewHolder holderView = (LeftViewHolder)holder;
                holderView.bindPosition(position);
            }

            @Override
            public int getItemCount() {
                return dataList.size();
            }
        };

        recyclerView.setAdapter(listAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), Color.WHITE));

        gridView = (GridView)rootView.findViewById(R.id.cate_grid);
        gridAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // Covers the time before the first response, when subList has never been assigned.
                if(subList == null) {
                    return 0;
                }
                return subList.size();
            }

            @Override
            public Object getItem(int position) {
                return subList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                GridViewHolder holder = null;
                // GridView recycling: a new cell gets a GridViewHolder stored in its tag, and a
                // recycled cell reuses that holder, so the view lookups run once per cell.
                if(convertView == null) {
                    convertView = inflater.inflate(R.layout.item_category_grid, null);
                    holder = new GridViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (GridViewHolder)convertView.getTag();
                }
                holder.bindPosition(position);
                return convertView;
            }
        };

        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // subList is read at tap time, so the id and name sent belong to the child shown
                // at that position in the currently selected category.
                Intent intent = new Intent(getActivity(), CategoryDetailActivity.class);
                intent.putExtra("id", subList.get(position).numId);
                intent.putExtra("name", subList.get(position).name);

                startActivity(intent);
            }
        });
    }

    private void requestCategories() {
        // The progress dialog starts here; the response comes back through callback with HTTP_TAG.
        startProgressDialog();
        HttpRequestManager.sendRequestTask("app/category/listV2", null, true, HTTP_TAG, this);
    }

    /**
     * On an error, or a response with no JSON body, the error message is shown as a toast and both
     * lists keep their old contents. Otherwise the model array goes to onDataArrived. Responses
     * with other tags get only the base-class handling.
     */
    @Override
    public void callback(ResponseData responseData, int tag) {
        super.callback(responseData, tag);
        if(tag == HTTP_TAG) {
            if(responseData.isErrorCaught() || responseData.getJsonResult() == null) {
                Utils.showToast(responseData.getErrorMessage());
            } else {
                onDataArrived(responseData.getJsonResult().optBaseJSONArray("model"));
            }
        }
    }

    /**
     * Replaces the list with every category from the "model" array and redraws it, then points the
     * grid at the children of the current selection.
     */
    private void onDataArrived(BaseJSONArray model) {
        // A missing model array gives a count of 0, which empties dataList and leaves subList
        // null.
        int count = model == null ? 0 : model.length();
        dataList.clear();

        for (int i = 0;  i < count; i++) {

            KeyWordModel keyWordModel = new KeyWordModel(model.getJSONObject(i));
            dataList.add(keyWordModel);
        }

        listAdapter.notifyDataSetChanged();

        // Keeps the previous selection if it still fits. For example, with selectedIndex 3 and a
        // response of two categories, subList becomes null, the grid is empty and no left row is
        // highlighted.
        subList = selectedIndex < dataList.size() ? dataList.get(selectedIndex).categorylistvo : null;

        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Row holder for the left list. It keeps the row's position in the item view's tag, so the one
     * click listener made per holder can tell which row was tapped after recycling.
     */
    class LeftViewHolder extends RecyclerView.ViewHolder {

        View flagView;
        TextView textView;

        public LeftViewHolder(View itemView) {
            super(itemView);
            flagView = itemView.findViewById(R.id.select_flag);
            textView = (TextView)itemView.findViewById(R.id.category_name_tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bindPosition sets the tag on every bind, so it holds the row's current
                    // position, not the one it had when the holder was created.
                    int position = Integer.parseInt(v.getTag().toString());
                    selectedIndex = position;

                    // A full refresh redraws both the old and the new selected row, so only one
                    // shows the flag and the white background.
                    listAdapter.notifyDataSetChanged();

                    subList = dataList.get(selectedIndex).categorylistvo;
                    gridAdapter.notifyDataSetChanged();
                }
            });
        }

        /**
         * The selected row gets a visible flag and a white background. Other rows use INVISIBLE
         * rather than GONE, so the flag keeps its space and the text stays aligned.
         */
        public void bindPosition(int position) {
            itemView.setTag(position);

            setText(dataList.get(position).key);

            if(position == selectedIndex) {
                flagView.setVisibility(View.VISIBLE);
                itemView.setBackgroundColor(Color.WHITE);
            } else {
                flagView.setVisibility(View.INVISIBLE);
                itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        /**
         * Counts the matches of a single character in the given Unicode range. The pattern has no
         * groups, so groupCount() is 0 and the inner loop adds exactly one per match. With three
         * or more matches, the name is split after its first two characters, whether or not those
         * two matched. For example, a five-character name that is all in range becomes two
         * characters, a newline and three more. Names with two or fewer matches are set unchanged.
         */
        private void setText(String name) {
            Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
            Matcher matcher = pattern.matcher(name);
            int num = 0;
            while (matcher.find()) {
                for (int a = 0; a <= matcher.groupCount(); a++){
                    num = num + 1;
                }
            }
            if (num > 2){
                // 超过两个汉字  换行展示
                String substring = name.substring(0, 2);
                String substring1 = name.substring(2);
                textView.setText(substring + "\n" + substring1);
            } else {
                textView.setText(name);
            }
        }
    }

    /**
     * Holds a grid cell's text and image views, looked up once and reused through the convertView
     * tag.
     */
    class GridViewHolder {
        TextView textView;
        ImageView imageView;

        public GridViewHolder(View view) {
            textView = (TextView)view.findViewById(R.id.grid_textview);
            imageView = (ImageView)view.findViewById(R.id.grid_imageview);
        }

        /**
         * Reads subList at bind time; the text view's tag carries the bound KeyWordL1 element.
         */
        public void bindPosition(int position) {
            textView.setText(subList.get(position).name);

            textView.setTag(subList.get(position));

            ImageLoaderUtil.displayImage(subList.get(position).picUrl, imageView, -1);
        }
    }

    @Override
    public String getTitle() {
        return "分类";
    }
}

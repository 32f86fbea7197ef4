/*
 * Loads the category groups and shows them as a selectable vertical list, with the children of the
 * selected group in a grid. dataList holds the groups, selectedIndex the chosen group's position,
 * and subList that group's children, which the grid adapter reads directly. Tapping a group row
 * updates both fields and refreshes both adapters. Tapping a grid cell opens
 * CategoryDetailActivity for that child. A failed request only shows a toast.
 */
package com.talrania.app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.activity.CategoryDetailActivity;
import com.talrania.app.adapter.DividerItemDecoration;
import com.talrania.app.bean.KeyWordL1;
import com.talrania.app.bean.KeyWordModel;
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
    
    private static final int HTTP_TAG = 1;
    
    private RecyclerView recyclerView;
    private GridView gridView;
    
    private RecyclerView.Adapter listAdapter;
    private BaseAdapter gridAdapter;
    
    private List<KeyWordModel> dataList = new ArrayList<KeyWordModel>();
    /**
     * Null until data arrives; the grid's getCount treats null as zero cells.
     */
    private List<KeyWordL1> subList;
    
    /**
     * Kept across refreshes; starts at the first group.
     */
    private int selectedIndex = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_left, null);
        
        initView(view);
        requestCategories();
        
        return view;
    }

    private void initView(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.cate_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        listAdapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = inflater.inflate(R.layout.item_category_left, parent, false);
                LeftViewHolder viewHolder = new LeftViewHolder(view);
                return viewHolder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
               LeftViewHolder viewHolder = (LeftViewHolder) holder;
                viewHolder.bindPosition(position);
            }

            @Override
            public int getItemCount() {
                return dataList.size();
            }
        };
        recyclerView.setAdapter(listAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), -1));
        
        gridView = (GridView) rootView.findViewById(R.id.cate_grid);
        
        gridAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return subList == null ? 0 :subList.size();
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
                GridViewHolder holder;
                if (convertView == null) {
                    // Recycled cells keep their GridViewHolder in the view tag, so the child views
                    // are looked up once per inflated cell.
                    convertView = inflater.inflate(R.layout.item_category_grid, null);
                    holder = new GridViewHolder(convertView);
                    
                    convertView.setTag(holder);
                } else {
                    holder = (GridViewHolder) convertView.getTag();
                }

                holder.bindPosition(position);
                return convertView;
            }
        };
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CategoryDetailActivity.class);
                // The tapped child goes to the detail screen as a Parcelable extra under the key
                // extraKeyWord.
                intent.putExtra("extraKeyWord", (Parcelable) subList.get(position));
                startActivity(intent);
            }
        });
        
    }
    
    private void requestCategories() {
        startProgressDialog();
        HttpRequestManager.sendRequestTask("app/category/listV2", null, true, HTTP_TAG, this);
    }
    
    @Override
    public void callback(ResponseData data, int reqTag) {
        super.callback(data, reqTag);
        // Only the list request's tag is handled. On error the lists stay unchanged and the
        // response's error message is shown as a toast.
        switch (reqTag) {
            case HTTP_TAG:
                if (data.isErrorCaught() || data.getJsonResult() == null) {
                    Utils.showToast(data.getErrorMessage());
                } else {
                    onDataArrived(data.getJsonResult().optBaseJSONArray("model"));
                }
                
                break;
        }
    }

    private void onDataArrived(BaseJSONArray model) {
        // A missing array counts as zero groups, which empties the list.
        int num = model == null ? 0 : model.length();
        dataList.clear();
        for (int i=0; i<num; i++) {
            KeyWordModel itemModel = new KeyWordModel(model.getJSONObject(i));
            
            dataList.add(itemModel);
        }
        
        listAdapter.notifyDataSetChanged();
        
        // The previous selection index is reused. If it is now out of range, for example 4 with
        // only 3 groups, subList becomes null and the grid shows no cells.
        subList = selectedIndex < dataList.size() ? dataList.get(selectedIndex).categorylistvo : null;
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    public String getTitle() {
        return "分类";
    }
    
    class LeftViewHolder extends RecyclerView.ViewHolder {
        View flagView;
        TextView textView;
        public LeftViewHolder(View itemView) {
            super(itemView);
            
            flagView = itemView.findViewById(R.id.select_flag);
            textView = (TextView) itemView.findViewById(R.id.category_name_tv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bindPosition stores the row's position as an Integer in the tag; parsing its
                    // string form gives it back.
                    int position = Integer.parseInt(v.getTag().toString());
                    
                    selectedIndex = position;
                    // Every row is rebound, so the old selection loses its flag and white
                    // background and the new one gains them.
                    listAdapter.notifyDataSetChanged();
                    
                    subList = dataList.get(selectedIndex).categorylistvo;
                    gridAdapter.notifyDataSetChanged();
                }
            });
            
        }

        public void bindPosition(int position) {
            itemView.setTag(position);
            
            setText(dataList.get(position).key);
            
            if (position == selectedIndex) {
                flagView.setVisibility(View.VISIBLE);
                itemView.setBackgroundColor(Color.WHITE);
            } else {
                flagView.setVisibility(View.INVISIBLE);
                // Transparent, letting the parent background show through.
                itemView.setBackgroundColor(Color.TRANSPARENT);
            }
            
        }
        
        private void setText(String key) {
            String regEx = "[\\u4e00-\\u9fa5]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(key);
            int count = 0;
            while (m.find())
            { // 统计字符串中的中文字符数
                for (int i = 0; i <= m.groupCount(); i++)
                {
                    count++;
                }
            }
            
            if (count > 2) {
                textView.setText(key.substring(0, 2)  + "\n" + key.substring(2));
            } else {
                textView.setText(key);
            }
        }
    }
    
    class GridViewHolder {
        TextView textView;
        ImageView imageView;
        
        public GridViewHolder(View itemView) {
            textView = (TextView) itemView.findViewById(R.id.grid_textview);
            imageView = (ImageView) itemView.findViewById(R.id.grid_imageview);
        }

        public void bindPosition(int position) {
            textView.setText(subList.get(position).name);
            textView.setTag(subList.get(position));
            
            ImageLoaderUtil.displayImage(subList.get(position).picUrl, imageView, -1);
        }
    }
}

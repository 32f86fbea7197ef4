/*
 * Shows recommended brands as a tappable list inside SearchActivity. The host supplies the brands
 * through onInit. Each tap stores the brand name through the Search content URI, posts a
 * statistics event and opens BrandDetailActivity with the brand id. When that activity returns,
 * the host's search words are cleared.
 */
package com.talrania.app.fragment;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrania.app.R;
import com.talrania.app.activity.SearchActivity;
import com.talrania.app.bean.BrandListData;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.brand.BrandDetailActivity;
import com.talrania.app.provider.DatabaseConstants;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SearchRecommendFragment extends Fragment {

    /**
     * Request code for launching the brand detail screen, matched in onActivityResult to clear the
     * search words.
     */
    public static final int KEY_REQUEST_CODE = 1;
    private RecyclerView recyclerView;
    private ArrayList<BrandListData> recommendList;
    private View.OnClickListener searchClickListener;
    private RecyclerView.Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search_recommend, container, false);
        intView(view);
        return view;
    }

    /**
     * Builds one click listener that every row shares; each row tags its TextView with its
     * BrandListData, so the listener reads the brand straight from the clicked view.
     */
    private void intView(View view) {
        recyclerView = view.findViewById(R.id.recommend_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String recommendText = (String) ((TextView)v).getText();
                // The trimmed row text is inserted under the "text" column before the brand detail
                // screen opens.
                ContentValues values = new ContentValues();
                values.put("text", recommendText.trim());
                getActivity().getContentResolver().insert(DatabaseConstants.Search.CONTENT_URI,
                        values);
                //统计搜索关键字并跳转到品牌详情
                BrandListData brandDetailData = (BrandListData) v.getTag();
                EventBus.getDefault().post(new MessageEvent("PLATFORMSTATISTICS", "SEARCH", brandDetailData.chName));
                    Intent intent = new Intent(getActivity(), BrandDetailActivity.class);
                    intent.putExtra("searchBid", brandDetailData.numId);
                    startActivityForResult(intent, KEY_REQUEST_CODE);
            }
        };
        final LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        adapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = layoutInflater.inflate(R.layout.item_recommend, parent,false);
                RecommendViewHolder viewHolder = new RecommendViewHolder(view);
                return viewHolder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                RecommendViewHolder recommendViewHolder = (RecommendViewHolder) holder;
                String brandName = recommendList.get(position).getChName();
                String brandId = recommendList.get(position).getNumId();
                recommendViewHolder.recommendTv.setText(brandName);
                recommendViewHolder.recommendTv.setTag(recommendList.get(position));
                recommendViewHolder.recommendTv.setOnClickListener(searchClickListener);
            }

            @Override
            public int getItemCount() {
                // A null list, as before onInit runs, gives zero rows.
                return recommendList == null ? 0 : recommendList.size();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Must run after onCreateView, because the adapter is created there. The list reference is
     * kept, and the row count follows its size.
     */
    public void onInit(ArrayList<BrandListData> recommendList) {
        this.recommendList = recommendList;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancelled return, clears the host's search words.
        if (requestCode == KEY_REQUEST_CODE) {
            ((SearchActivity)getActivity()).clearSearchWords();
        }
    }

    class RecommendViewHolder extends RecyclerView.ViewHolder {

        TextView recommendTv;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            recommendTv = itemView.findViewById(R.id.recommendTv);
        }
    }
}

/*
 * Shows a list of category items in a vertical RecyclerView and, for a chosen position, opens the
 * search list filtered by that category. The adapter and click listener both receive this fragment
 * and are created when the view is built. setItems swaps the list and asks the adapter to redraw,
 * so it only works after onCreateView has run.
 */
package com.talrania.app.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrania.app.R;
import com.talrania.app.model.CategoryItem;
import com.talrania.app.activity.SearchListActivity;

import java.util.List;

@SuppressLint("ValidFragment")
public class CategoryRightFragment extends Fragment {
    /**
     * Null until initRecyclerView runs, so calling setItems before the view exists throws a
     * NullPointerException on refresh.
     */
    private CategoryAdapter adapter;
    View.OnClickListener itemClickListener;
    /**
     * Raw list whose elements are cast to CategoryItem when opened; it stays null until setItems
     * is called.
     */
    List items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.category_right, null);
        initRecyclerView((RecyclerView) view.findViewById(R.id.category_right_rv));
        return view;
    }

    private void initRecyclerView(RecyclerView rv) {
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.itemClickListener = new CategoryItemClickListener(this);
        this.adapter = new CategoryAdapter(this);
        rv.setAdapter(adapter);
    }

    /**
     * Position must be a valid index into items; the category's cid and name become the searchCid
     * and searchText extras of SearchListActivity.
     */
    private void openSearchList(int position) {
        String categoryId = ((CategoryItem) this.items.get(position)).cid;
        Intent goods = new Intent(getActivity(), SearchListActivity.class);
        goods.putExtra("searchCid", categoryId);
        goods.putExtra("searchText", ((CategoryItem) this.items.get(position)).name);
        getActivity().startActivity(goods);
    }

    /**
     * Keeps the caller's list reference as is, then redraws the adapter from it.
     */
    public void setItems(List items) {
        this.items = items;
        this.adapter.refresh();
    }
}

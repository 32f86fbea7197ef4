/*
 * Shows a list of generic items in a ListView and reports taps as strings to an address listener.
 * The Type read in onAttach from the "address_type" argument decides in onCreateView which row
 * layout the ArrayAdapter uses. bindData replaces the adapter's contents, so it only works after
 * onCreateView has created the adapter. A tap takes the item at that position and passes its
 * toString() to the listener, if one is set.
 */
package com.talrania.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.talrania.app.R;

import java.util.List;

public class AddressAreaFragment<T> extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Only affects the row layout: AREA uses item_array_pick with pick_tv, and PROVINCE or CITY
     * use item_array_pick_next with text.
     */
    public enum Type {
        PROVINCE, CITY, AREA
    }

    private ListView mListView;
    private ArrayAdapter<T> mListAdapter;

    private OnAddressClickListener mAddressClickListener;
    private OnLocationClickListener mLocationClickListener;

    private Type mType;
    private String mProvince;
    private String mCity;
    private String mArea;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() must be non-null before attach or this line throws a
        // NullPointerException; if the key is absent, mType stays null and onCreateView takes the
        // non-AREA layout.
        mType = (Type) getArguments().getSerializable("address_type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address_area, null);

        mListView = (ListView) view.findViewById(R.id.list);
        mListView.setOnItemClickListener(this);

        // A null mType fails this comparison, so it gets the item_array_pick_next layout, the same
        // as PROVINCE and CITY.
        if (mType == Type.AREA) {
            mListAdapter = new ArrayAdapter<T>(getActivity(), R.layout.item_array_pick, R.id.pick_tv);
        } else {
            mListAdapter = new ArrayAdapter<T>(getActivity(), R.layout.item_array_pick_next, R.id.text);
        }
        mListView.setAdapter(mListAdapter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Clears and then adds the whole list, so each call replaces the previous contents rather than
     * appending to them.
     */
    public void bindData(List<T> list) {
        mListAdapter.clear();
        mListAdapter.addAll(list);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row's item is sent as its toString() text; with no address listener set, the
        // tap has no effect.
        T item = mListAdapter.getItem(position);
        if (mAddressClickListener != null) {
            mAddressClickListener.select(item.toString());
        }
    }

    public void setAddressClickListener(OnAddressClickListener listener) {
        this.mAddressClickListener = listener;
    }
    public void setLocationClickListener(OnLocationClickListener listener) {
        this.mLocationClickListener = listener;
    }

    /**
     * Receives the string form of the tapped list item.
     */
    public interface OnAddressClickListener {
        void select(String address);
    }

    public interface OnLocationClickListener {
        void select(String province, String city, String area);
    }

}

/*
 * Shows a one-dimensional string array from the launching intent as a list, marks the entry equal
 * to a preselected string, and returns the tapped entry as the activity result. onCreate reads the
 * extras and finishes early when the array is null or empty, so the adapter only ever sees a
 * non-empty array. The adapter and onItemClick share dataArray and selectedStr. A tap overwrites
 * selectedStr, refreshes the list, puts the value under the "arrayResult" extra with RESULT_OK and
 * finishes.
 */
package com.talrania.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.util.Utils;

/**
 * Pick an item each time from a simple array,
 * data one dimension.
 */
public class ArrayPickActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    /**
     * Extra key for the string to mark as already chosen. Callers pass "title" and "arrayData"
     * under literal keys instead.
     */
    public static final String PICK_SELECTED = "pickSelected";
    private ListView mListView;
    private BaseAdapter adapter;
    private String[] dataArray;
    private String selectedStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_array_pick);

        mListView = (ListView)findViewById(R.id.list);
        mListView.setOnItemClickListener(this);

        String title = getIntent().getStringExtra("title");
        // May be null or empty, in which case no row gets the mark.
        selectedStr = getIntent().getStringExtra(PICK_SELECTED);
        if(!TextUtils.isEmpty(title)){
            setTitle(title);
        }

        dataArray = getIntent().getStringArrayExtra("arrayData");

        // Without this guard getCount would read a null array. The toast and finish end the screen
        // before any adapter is attached, and no result is set.
        if(dataArray == null || dataArray.length <= 0){
            Utils.showToast(R.string.error_response);
            finish();
            return;
        }

        adapter = getAdapter();
        mListView.setAdapter(adapter);

    }

    /**
     * The anonymous adapter reads the shared dataArray directly, so it is only built after
     * dataArray has been checked as non-empty.
     */
    private BaseAdapter getAdapter(){
        final LayoutInflater inflater = LayoutInflater.from(this);
        return new BaseAdapter() {
            @Override
            public int getCount() {
                return dataArray.length;
            }

            @Override
            public Object getItem(int position) {
                return dataArray[position];
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder viewHolder;
                if (convertView == null) {
                    // Recycled views carry their ViewHolder in the tag, so the view lookups happen
                    // only when a row is first inflated.
                    convertView = inflater.inflate(R.layout.item_array_pick, null);
                    viewHolder = new ViewHolder();
                    viewHolder.tv = (TextView) convertView.findViewById(R.id.pick_tv);
                    viewHolder.flagTv = convertView.findViewById(R.id.pick_flag);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }

                viewHolder.tv.setText(dataArray[position]);

                // Matching is by string equality, so if the array holds the selected value more
                // than once, every copy shows the mark.
                if (!TextUtils.isEmpty(selectedStr)
                        && selectedStr.equals(dataArray[position])) {
                    viewHolder.flagTv.setVisibility(View.VISIBLE);
                } else {
                    // Recycled rows must reset the flag here or they would keep the mark of an
                    // earlier position. INVISIBLE keeps the flag's space, so marked and unmarked
                    // rows line up.
                    viewHolder.flagTv.setVisibility(View.INVISIBLE);
                }

                return convertView;
            }
        };
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: with the array {"A","B","C"}, a tap at position 1 returns "B" under
        // "arrayResult".
        selectedStr = dataArray[position];
        adapter.notifyDataSetChanged();

        Intent intent = new Intent();
        intent.putExtra("arrayResult", selectedStr);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    class ViewHolder{
        TextView tv;
        View flagTv;
    }
}

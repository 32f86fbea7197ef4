/*
 * Shows a searchable list of banks and hands the chosen bank's name back to the calling screen.
 * onCreate wires a RecyclerView with sticky letter headers, a divider and a side letter bar, then
 * requests the bank list. The response is parsed into bank items, and each one's sub-banks are
 * flattened into allList, which drives every row. Adapter position 0 is a hot-bank view, and list
 * rows sit one position behind allList. Tapping either a hot bank or a row puts its name in the
 * "resultBank" extra, sets RESULT_OK and finishes.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.activity.wechat.WxBaseActivity;
import com.talrania.app.adapter.DividerItemDecoration;
import com.talrania.app.bean.BankItem;
import com.talrania.app.bean.SubBankItem;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.libs.sticky.StickyRecyclerHeadersAdapter;
import com.talrania.app.libs.sticky.StickyRecyclerHeadersDecoration;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.HotBankView;
import com.talrania.app.widget.WxSideBar;

import java.util.ArrayList;
import java.util.List;

public class BankListActivity extends WxBaseActivity {

    private WxSideBar sidebar;
    private RvListAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Parsed banks, each holding its own sub-bank list; they are used only to build allList.
     */
    private List<BankItem> dataList = new ArrayList<BankItem>();
    /**
     * Flattened sub-banks in response order; the adapter, the row click handler and the side bar
     * lookup all index into this list.
     */
    private List<SubBankItem> allList = new ArrayList<SubBankItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);

        adapter = new RvListAdapter();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The decoration groups rows by the adapter's getHeaderId, so rows that return the same id
        // share one sticky header.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(headersDecor);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,-1));
        recyclerView.setAdapter(adapter);

        sidebar = (WxSideBar) findViewById(R.id.inner_sidebar);
        sidebar.setRecyclerView(recyclerView);
        // The adapter is the SectionIndexer, so a touch on the side bar resolves to a row through
        // getPositionForSection.
        sidebar.setSectionIndexter(adapter);
        sidebar.setColor(ContextCompat.getColor(this,R.color.colorBlue));

        TextView tv = (TextView) findViewById(R.id.show_char);
        // The side bar shows the touched letter in this TextView.
        sidebar.setTextView(tv);

        netWorkRequest();
    }

    private void netWorkRequest(){
        startProgressDialog();
        // Request tag 0; callback below does not check the tag, so any response is handled as the
        // bank list.
        HttpRequestManager.sendRequestTask("app/member/withdrawalinfo/bank" , null , 0 , this);
    }

    @Override
    public void callback(ResponseData data, int tag) {
        super.callback(data, tag);
        // On error only a toast is shown, and the list keeps just the hot-bank row.
        if (data.isErrorCaught()) {
            Utils.showToast(data.getErrorMessage());
        }else{
            bindData(data.getJsonResult());
        }
    }

    private void bindData(BaseJSONObject jsonResult){
        // A missing or empty "model" array adds no banks, and the list stays at the hot row alone.
        BaseJSONArray jsonArray = jsonResult.optBaseJSONArray("model");
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                BankItem bankItem = new BankItem(jsonArray.getJSONObject(i));
                dataList.add(bankItem);
            }
        }

        int num = dataList.size();
        // Flattening example: two banks with 3 and 2 sub-banks give allList 5 entries and the
        // adapter 6 rows, counting the hot row.
        for(int i = 0;i < num;i++){
            BankItem item = dataList.get(i);
            List<SubBankItem> list = item.getSubList();
            for (int j = 0;j < list.size();j++){
                allList.add(list.get(j));
            }
        }

        adapter.notifyDataSetChanged();

        // The side bar becomes visible only after the data is bound.
        sidebar.setVisibility(View.VISIBLE);
        sidebar.postInvalidate();
    }

    private void onItemClick(int position){
        // The position is already an allList index, because the row tag is stored minus one in
        // onBindViewHolder.
        String selectBankName = allList.get(position).getBankName();

        Intent intent = new Intent();
        // The caller reads the chosen name from the "resultBank" extra after RESULT_OK.
        intent.putExtra("resultBank", selectBankName);
        setResult(RESULT_OK,intent);
        finish();
    }

    // Position 0 is the hot-bank header view; list items are shifted by one
    private class RvListAdapter extends RecyclerView.Adapter
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, SectionIndexer {

        public final static int VIEW_TYPE_HOT = 0;
        public final static int VIEW_TYPE_NOMAL = 1;

        /**
         * Background colour for the sticky letter headers.
         */
        private final int INDEX_COLOR = Color.parseColor("#F0F0F0");

        private LayoutInflater inflater = LayoutInflater.from(BankListActivity.this);

        private View.OnClickListener btnListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The tag is the Integer allList index set at bind time; it goes through toString
                // and is parsed back.
                String tagStr = v.getTag().toString();
                int position = Integer.parseInt(tagStr);
                onItemClick(position);
            }
        };

        private View.OnClickListener hotListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hot view supplies the bank name itself as the tag, so the same result is
                // returned without an allList lookup.
                String selectBankName = v.getTag().toString();

                Intent intent = new Intent();
                intent.putExtra("resultBank", selectBankName);
                setResult(RESULT_OK,intent);
                finish();
            }
        };

        public RvListAdapter() {

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            if(viewType == VIEW_TYPE_HOT){
                view = new HotBankView(BankListActivity.this);
            }else {
                view = inflater.inflate(R.layout.bank_list_item, parent, false);
                LinearLayout linear = (LinearLayout)view;
                // The listener is attached once, when the row is created; rebinding updates only
                // the tag, so a recycled row reports its current index.
                linear.getChildAt(0).setOnClickListener(btnListener);
            }
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            if(viewType == VIEW_TYPE_HOT){
                HotBankView itemView = (HotBankView)holder.itemView;
                itemView.setOnItemClickListener(hotListener);
            }else if(viewType == VIEW_TYPE_NOMAL) {
                ViewGroup group = (ViewGroup) holder.itemView;
                TextView textView = (TextView) group.getChildAt(0);
                // position - 1 maps the adapter position to allList, skipping the hot row at 0.
                textView.setText(allList.get(position - 1).getBankName());
                textView.setTag(position - 1);
            }
        }

        @Override
        public long getHeaderId(int i) {
            if(i == 0){
                return -1;
            }else {
                // The id is the char code of the index key's first character, so keys starting
                // with "C" all give 67 and share a header; the hot row's -1 can never equal a char
                // code.
                return allList.get(i - 1).getIndexKey().charAt(0);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_list_item_header,
                    parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            int viewType = getItemViewType(position);
            // The hot row gets no header text.
            if(viewType != VIEW_TYPE_HOT){
                ViewGroup group = (ViewGroup) viewHolder.itemView;
                TextView textView = (TextView) group.getChildAt(0);
                textView.setBackgroundColor(INDEX_COLOR);
                textView.setText(allList.get(position - 1).getIndexKey());
            }
        }

        @Override
        public int getItemCount() {
            // One extra slot for the hot row, so an empty allList still yields 1.
            return allList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if(position == 0){
                return VIEW_TYPE_HOT;
            }
            return VIEW_TYPE_NOMAL;
        }

        @Override
        public Object[] getSections() {
            return null;
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // Linear scan for the first entry whose upper-cased key starts with the section's char
            // code. For example, sectionIndex 72 matches a key "h..." at allList index 4 and
            // returns 5, since the result is shifted past the hot row; no match returns -1.
            for (int i = 0; i < allList.size(); i++) {
                String indexKey = allList.get(i).getIndexKey();
                char firstChar = indexKey.toUpperCase().charAt(0);
                if (firstChar == sectionIndex) {
                    return i + 1;
                }
            }
            return -1;
        }

        @Override
        public int getSectionForPosition(int i) {
            return 0;
        }
    }
}

/*
 * Lets the user pick which server base URL the app talks to, then logs the user out so the choice
 * takes effect. The screen shows a fixed list of entries through the inner adapter. initData
 * checks the entry whose URL equals the value stored under "httpUrl". Tapping a row checks only
 * that row and saves its URL under the same key. doExit then clears the session and exitApp sends
 * the user to MobileLoginActivity. The click handler changes the adapter's live list through
 * getDataSource, so each such change needs notifyDataSetChanged before the rows redraw.
 */
package com.talrania.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.account.MobileLoginActivity;
import com.talrania.app.bean.HuangJinData;
import com.talrania.app.crash.ExitApplication;
import com.talrania.app.home.my.SettingsActivity;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class HuangJinActivity extends BaseActivity {

    private ListView mListView;
    private HuangJinAdapter mListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huang_jin);
        mListView = (ListView)findViewById(R.id.list);
        mListAdapter = new HuangJinAdapter(this);
        mListView.setAdapter(mListAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting the flag on every item, not just the tapped one, keeps exactly one row
                // checked. For example, tapping position 2 sets rows 0 and 1 to false, row 2 to
                // true and rows 3 to 8 to false.
                List<HuangJinData> mDataSource = mListAdapter.getDataSource();
                for(int i=0;i<mDataSource.size();i++){
                    mDataSource.get(i).setCheck(i==position);
                }
                mListAdapter.notifyDataSetChanged();
                // The URL is saved before doExit runs, so it is already stored when the user
                // reaches the login screen. initData reads the same key.
                PreferenceUtils.saveString("httpUrl",mListAdapter.getDataSource().get(position).getUrl());
                doExit();
            }
        });
        // Runs after setAdapter, so the notifyDataSetChanged inside resetList redraws a list that
        // is already attached.
        initData();
    }

    private void initData() {
        List<HuangJinData> hjList = new ArrayList<HuangJinData>();
        hjList.add(new HuangJinData(0,"测试环境","https://api-test.demo.example/",true));
        hjList.add(new HuangJinData(1,"预发环境","https://pre-api.demo.example/",false));
        hjList.add(new HuangJinData(2,"开发环境1","http://192.168.101.73:8080/b2b/",false));
        hjList.add(new HuangJinData(3,"开发环境2","http://www-dev.demo.example/",false));
        hjList.add(new HuangJinData(4,"正式环境","https://api.demo.example/",false));
        hjList.add(new HuangJinData(5,"张三","http://192.168.101.128:8080/b2b/",false));
        hjList.add(new HuangJinData(6,"李四","http://192.168.10.163:8080/b2b/",false));
        hjList.add(new HuangJinData(7,"王五","http://192.168.10.87:8080/b2b/",false));
        hjList.add(new HuangJinData(7,"赵六","http://192.168.10.43:8080/b2b/",false));
        // The default is used only when nothing has been stored. The loop overwrites every flag,
        // including row 0's initial true. A stored URL that matches no entry exactly leaves all
        // rows unchecked. An empty stored string skips the loop, so row 0 stays checked.
        String url = PreferenceUtils.getString("httpUrl", "https://api.demo.example/");
        if(!TextUtils.isEmpty(url)){
            for(int i=0;i<hjList.size();i++){
                HuangJinData bean = hjList.get(i);
                bean.setCheck(bean.getUrl().equals(url));
            }
        }
        // The adapter copies the items into its own list. The items themselves are shared, so
        // later setCheck calls reach the rows.
        mListAdapter.resetList(hjList);
    }

    private void doExit() {
        // Application-level logout and clearing "tempToken" happen before exitApp navigates away,
        // so the login screen starts without the old session.
        MzdkApplicationLike.getInstance().doExit();
        PreferenceUtils.saveString("tempToken", "");
        exitApp();
        if(Utils.isNetworkAvailable(true)){
            startProgressDialog();
            netWorkRequest();
        }
    }


    public void netWorkRequest(){
    }

    /**
     * Shows the success toast and drops SettingsActivity from the ExitApplication registry. It
     * then opens the phone login screen and finishes this one.
     */
    public void exitApp(){
        Utils.showToast(R.string.switching_huang_jin_success);
        ExitApplication.removeActivity(SettingsActivity.class.getName());
        Intent intent = new Intent(this,MobileLoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void callback(ResponseData data, int what) {
        // Responses that arrive after the screen has started finishing are ignored. Otherwise an
        // error shows its message as a toast and success runs exitApp.
        if (this == null || this.isFinishing()) {
            return;
        }
        super.callback(data, what);
        if(data.isErrorCaught()){
            Utils.showToast(data.getErrorMessage());
        }else {
            exitApp();
        }
    }

    /**
     * Its list is created once and only ever cleared and refilled, so the reference that
     * getDataSource returns stays valid.
     */
    public class HuangJinAdapter extends BaseAdapter {

        private Context mContext;
        private List<HuangJinData> mDataSource;

        public HuangJinAdapter(Context mContext) {
            this.mContext = mContext;
            mDataSource = new ArrayList<HuangJinData>();
        }

        /**
         * A null argument leaves the list empty instead of failing.
         */
        public void resetList(List<HuangJinData> dataList) {
            mDataSource.clear();
            if (dataList != null) {
                mDataSource.addAll(dataList);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mDataSource.size();
        }

        @Override
        public Object getItem(int position) {
            return mDataSource.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is simply the row position. The data objects carry their own ids, which are
            // not used here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HeaderHolder holder;
            // Recycled rows reuse the holder stored in their tag, so findViewById runs only when a
            // row is first inflated.
            if (convertView == null) {
                holder = new HeaderHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_huang_jin, null);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.http = (TextView) convertView.findViewById(R.id.http);
                holder.checkbox = (ImageView) convertView.findViewById(R.id.checkbox);
                convertView.setTag(holder);
            } else {
                holder = (HeaderHolder) convertView.getTag();
            }
            HuangJinData data = mDataSource.get(position);

            // The checkbox image shows the item's flag through its selected state. Both branches
            // set it, so a recycled row never keeps the previous item's state.
            if(data.isCheck()){
                holder.checkbox.setSelected(true);
            }else {
                holder.checkbox.setSelected(false);
            }

            holder.name.setText(data.getName());
            holder.http.setText(data.getUrl());
            return convertView;
        }

        private class HeaderHolder {
            private TextView name;
            private TextView http;
            private ImageView checkbox;
        }

        /**
         * Returns the live list, not a copy. Callers that change it must call
         * notifyDataSetChanged.
         */
        public List<HuangJinData> getDataSource() {
            return mDataSource;
        }
    }
}

/*
 * Search screen that takes a keyword from an edit box, records it in a content-provider history
 * and opens SearchListActivity with it. Each text change sends a brand lookup numbered by
 * requestTag, and callback shows only the reply whose code matches the latest tag, in the embedded
 * SearchRecommendFragment. Suggested keywords come from a request with code -1, and their raw
 * reply is cached in preferences so onCreate can show the last cached list before the network
 * answers. History chips are rebuilt from the provider on every onResume, after a typed search and
 * after clearing. Both suggestion and history chips send taps back to onClick, which reads the
 * keyword from the view tag.
 */
package com.talrania.app.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.adapter.FlowLayoutAdapter;
import com.talrania.app.bean.BrandListData;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.fragment.SearchRecommendFragment;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.provider.DatabaseConstants;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.FlowLayout;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Preference key for the raw JSON of the last suggested-keyword reply, written in callback and
	 * read back in onCreate.
	 */
	public static final String KEY_SUGGEST_KEYWORDS = "key-suggest-keywords";
	private FlowLayoutAdapter<String> mSuggestAdapter;
	private FlowLayoutAdapter<String> mSearchRecyclerAdapter;
	private FlowLayout mSuggestGrid;
	private FlowLayout mSearchList;
	private ImageView mClearAll;
	private ClearEditText mSearchView;
	private FrameLayout recommendLayout;
	private SearchRecommendFragment searchRecommendFragment;
	/**
	 * Brand rows from the latest matching lookup reply; bindRecommendData clears and refills this
	 * one list in place before it goes to the fragment.
	 */
	private ArrayList<BrandListData> recommendList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		mSuggestGrid = (FlowLayout) findViewById(R.id.suggest_grid);
		mSearchList = (FlowLayout) findViewById(R.id.searchlist);
		mClearAll = (ImageView) findViewById(R.id.clear_all);
		mClearAll.setOnClickListener(this);
		mSearchView = (ClearEditText) findViewById(R.id.search_view_edit);
		mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				// Handles both the IME send action and a hardware Enter key; any other action
				// returns false so the view keeps its default handling.
				if ((actionId == EditorInfo.IME_ACTION_SEND)
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					// only search once the key is released; IME actions come without an event
					if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
						return true;
					}

					doSearch();
					return true;
				}
				return false;
			}
		});
		Utils.showKeyBoard(mSearchView);

		recommendLayout = findViewById(R.id.search_recommend);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		searchRecommendFragment = new SearchRecommendFragment();
		// The fragment is added once into the recommend container, which the text watcher below
		// then shows or hides.
		fragmentTransaction.add(R.id.search_recommend, searchRecommendFragment);
		fragmentTransaction.commit();

		mSearchView.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int before) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int count, int before) {
				// recommend
				if (!TextUtils.isEmpty(s)) {
					// A non-empty change shows the panel and sends a new lookup; clearing the text
					// only hides the panel, so the fragment keeps its earlier list.
					recommendLayout.setVisibility(View.VISIBLE);
					recommend(s);
				} else {
					recommendLayout.setVisibility(View.GONE);
				}

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// The text is set after the watcher is attached, so a non-empty incoming searchText at
		// once shows the panel and sends a brand lookup.
		mSearchView.setText(getIntent().getStringExtra("searchText"));

		findViewById(R.id.back_image).setOnClickListener(this);
		hiddenActionbar();

		networkRequest();

		// Cached suggestions are bound right away; if the network request later succeeds, its
		// result replaces them and refreshes the cache.
		String suggestWords = PreferenceUtils.getStringVersion(KEY_SUGGEST_KEYWORDS, "");
		if (!TextUtils.isEmpty(suggestWords)) {
			try {
				bindSuggestData(new BaseJSONObject(suggestWords));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Lookup counter starting at 0, so the first lookup uses code 1 and lookup codes stay apart
	 * from the -1 of the suggestion request.
	 */
	private int requestTag = 0;

	private void recommend(CharSequence s) {
		// Incremented before sending so callback can drop replies from older keystrokes: after
		// typing "a" then "ab", only the reply tagged 2 is shown, not the one tagged 1.
		requestTag ++ ;
		String edit = s.toString();
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(edit))
			params.put("name", edit);

		HttpRequestManager.sendRequestTask("app/brand/find", params, true, requestTag, SearchActivity.this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_image:
			finish();
			break;
		case R.id.clear_all:
			// Passes no selection, asking the provider to delete all history rows, including ORDER
			// rows that loadSearchHistory hides; the reload then hides the clear button.
			getContentResolver().delete(DatabaseConstants.Search.CONTENT_URI, null, null);
			loadSearchHistory();
			break;

		case R.id.suggest_text: {
			// The tag holds the keyword set in bindSuggestData; history stores the trimmed text
			// while the list screen gets the untrimmed text.
			String text = (String) v.getTag();
			ContentValues cv = new ContentValues();
			cv.put("text", text.trim());
			EventBus.getDefault().post(new MessageEvent("PLATFORMSTATISTICS", "SEARCH", text.trim()));
			getContentResolver().insert(DatabaseConstants.Search.CONTENT_URI, cv);
			Intent intent = new Intent(this, SearchListActivity.class);
			intent.putExtra("searchText", text);
			startActivity(intent);
		}
			break;

		case R.id.text: {
			// History chips are already stored, so this branch only posts the statistic and opens
			// the list without inserting again.
			String text = (String) v.getTag();
			Intent intent = new Intent(this, SearchListActivity.class);
			intent.putExtra("searchText", text);
			EventBus.getDefault().post(new MessageEvent("PLATFORMSTATISTICS", "SEARCH", text));
			startActivity(intent);
		}
			break;
		default:
			break;
		}
	}

	private void doSearch() {
		String text = mSearchView.getText().toString();
		// The statistic event is posted before the empty check, so a blank submission is reported
		// too.
		EventBus.getDefault().post(new MessageEvent("PLATFORMSTATISTICS", "SEARCH", text));
		// Whitespace-only input such as "   " trims to empty and only shows a toast.
		if (TextUtils.isEmpty(text.trim())) {
			Utils.showToast(R.string.error_search_text_empty);
		} else {
			ContentValues cv = new ContentValues();
			cv.put("text", text.trim());
			getContentResolver().insert(DatabaseConstants.Search.CONTENT_URI, cv);
			// Refreshes the history before leaving; onResume reloads it again on return.
			loadSearchHistory();
			Intent intent = new Intent(this, SearchListActivity.class);
			intent.putExtra("searchText", text);
			startActivity(intent);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		loadSearchHistory();
	}

	private void networkRequest() {
		// Without a network no request is sent and the cached suggestions from onCreate stay in
		// place.
		if (Utils.isNetworkAvailable(true)) {
			startProgressDialog();
			// Request code -1 marks this as the suggestion call in callback.
			HttpRequestManager.sendRequestTask("app/item/search/keywords", null, -1, this);
		}
	}

	@Override
	public void callback(ResponseData responseData, int requestCode) {
		// Replies that arrive while the activity is finishing are dropped before the base class
		// sees them.
		if (isFinishing())
			return;

		super.callback(responseData, requestCode);
		if (requestCode == -1) {
			if (responseData.isErrorCaught()) {
				Utils.showToast(responseData.getErrorMessage());
			} else {
				bindSuggestData(responseData.getJsonResult());
				// The raw result string is cached, matching how onCreate rebuilds a BaseJSONObject
				// from it.
				PreferenceUtils.saveStringVersion(KEY_SUGGEST_KEYWORDS, responseData.getResult());
			}
		} else if (requestCode > 0) {
			// Lookup replies with an older tag are ignored silently, with no toast even on error.
			if (requestCode == requestTag) {
				if (responseData.isErrorCaught()) {
					Utils.showToast(responseData.getErrorMessage());
				} else {
					bindRecommendData(responseData.getJsonResult());
					// The fragment gets the same list instance every time, now holding only this
					// reply's brands.
					searchRecommendFragment.onInit(recommendList);
				}
			}
		}
	}

	private void bindRecommendData(BaseJSONObject jsonResult) {
		recommendList.clear();
		// With no model array the list stays empty after the clear, so the fragment is given no
		// brands.
		BaseJSONArray baseJSONArray = jsonResult.optBaseJSONArray("model");
		if (baseJSONArray != null) {
			for (int i = 0; i < baseJSONArray.length(); i++) {
				BaseJSONObject baseJSONObject = baseJSONArray.getJSONObject(i);
				String chName = baseJSONObject.optString("chName");
				String enName = baseJSONObject.optString("enName");
				String numId = baseJSONObject.optString("numId");
				recommendList.add(new BrandListData(chName, enName, numId));
			}
		}
	}

	private void bindSuggestData(BaseJSONObject jsonResult) {
		// With no model array nothing changes and any earlier suggestion adapter stays on the
		// grid.
		BaseJSONArray model = jsonResult.optBaseJSONArray("model");
		if (model != null) {
			List<String> list = new ArrayList<String>();
			for (int i = 0; i < model.length(); i++) {
				String text = model.optString(i);
				list.add(text);
			}
			// A new adapter is built on every bind; each chip stores its keyword as its tag and
			// sends clicks to onClick under the suggest_text id.
			mSuggestAdapter = new FlowLayoutAdapter<String>(list) {

				@Override
				public void bindDataToView(ViewHolder holder, int position, String item) {
					holder.setText(R.id.suggest_text, item);
					holder.getView(R.id.suggest_text).setTag(item);
					holder.getView(R.id.suggest_text).setOnClickListener(SearchActivity.this);
				}

				@Override
				public int getItemLayoutID(int position, String item) {
					return R.layout.item_suggest_text_view;
				}

				@Override
				public void onItemClick(int position, String item) {

				}
			};
			mSuggestGrid.setAdapter(mSuggestAdapter);
		}
	}

	private void loadSearchHistory() {
		Cursor cursor = null;
		try {
			// Sorted by _id descending, so the newest searches come first.
			cursor = getContentResolver().query(DatabaseConstants.Search.CONTENT_URI, null, null, null, "_id DESC");
			List<String> list = new ArrayList<String>();
			if (null != cursor && cursor.moveToFirst()) {
				do {
					String text = cursor
							.getString(cursor.getColumnIndex("text"));
					String sync1 = cursor
							.getString(cursor.getColumnIndex("sync1"));
					// Rows whose sync1 is ORDER stay in the table but are not shown; a row with
					// null sync1 is shown.
					if (!"ORDER".equals(sync1))
						list.add(text);
				} while (cursor.moveToNext());
			}

			mSearchRecyclerAdapter = new FlowLayoutAdapter<String>(list) {

				@Override
				public void bindDataToView(ViewHolder holder, int position, String item) {
					holder.setText(R.id.text, item);
					holder.getView(R.id.text).setTag(item);
					holder.getView(R.id.text).setOnClickListener(SearchActivity.this);
				}

				@Override
				public int getItemLayoutID(int position, String item) {
					return R.layout.item_text_view;
				}

				@Override
				public void onItemClick(int position, String item) {

				}
			};

			mSearchList.setAdapter(mSearchRecyclerAdapter);
			// The clear button appears only when at least one visible entry exists.
			mClearAll.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
		} finally {
			// Closed in finally so the cursor is released even if reading or binding throws.
			if (null != cursor) {
				cursor.close();
			}
		}
	}

	/**
	 * Empties the box, which through the text watcher hides the recommend panel.
	 */
	public void clearSearchWords() {
		mSearchView.setText("");
	}
}

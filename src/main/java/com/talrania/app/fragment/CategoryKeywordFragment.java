/*
 * Shows an expandable list of category groups on the left and a CategorySectionFragment on the
 * right that receives the selected child. A network request fills dataList with groups. indexList
 * is the flattened list of visible rows, and each row points back into dataList. Tapping a group
 * row inserts or removes its child rows. Tapping a child row moves the selection, repaints the
 * affected rows and passes the child to the right pane. A failed request shows errorLayout, and
 * tapping it retries.
 */
package com.talrania.app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.adapter.DividerItemDecoration;
import com.talrania.app.bean.KeyWordL1;
import com.talrania.app.bean.KeyWordModel;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.ScrollableRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CategoryKeywordFragment extends BaseFragment {
	
	private static final int HTTP_TAG = 1;
	
	private View errorLayout;
	private ScrollableRecyclerView recyclerView;

	/**
	 * The adapter attaches this listener when it creates each row, which happens only after
	 * initView has assigned it further down.
	 */
	private View.OnClickListener btnListener;
	private RecyclerView.Adapter adapter;
	
	private CategorySectionFragment rightFragment;
	
	private List<KeyWordModel> dataList = new ArrayList<KeyWordModel>();
	/**
	 * Visible rows in display order: each group header (subIndex -1) is followed by its child rows
	 * only while it is expanded. ViewIndex does not override equals, so indexOf matches rows by
	 * identity.
	 */
	private List<ViewIndex> indexList = new ArrayList<ViewIndex>();

	/**
	 * indexOf gives -1 for these when the row is not in indexList, for example when its group is
	 * collapsed.
	 */
	private ViewIndex selectedIndex;
	private ViewIndex selectedParentIndex;
	
	private int redTextColor;
	private int normalTextColor;
	private int selectedBackColor;
	private int normalBackColor;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.activity_keyword, null);
		
		initView(rootView);
		refreshData();
		
		return rootView;
	}
	
	private void initView(View rootView) {
		errorLayout = rootView.findViewById(R.id.errorLayout);
		
		recyclerView = (ScrollableRecyclerView) rootView.findViewById(R.id.keyword_recycler);
		
		recyclerView.setHasFixedSize(true);
		recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), -1));
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		
		redTextColor = getResources().getColor(R.color.text_c0);
		normalTextColor = getResources().getColor(R.color.text_c5);
		selectedBackColor = Color.parseColor("#fafafa");
		normalBackColor = getResources().getColor(R.color.background);
		
		
		final LayoutInflater inflater = LayoutInflater.from(getActivity());
		adapter = new RecyclerView.Adapter() {
			static final int VIEW_TYPE_PARENT = 0;
			static final int VIEW_TYPE_CHILD = 1;
			
			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				RecyclerView.ViewHolder holder;
				if (viewType == VIEW_TYPE_PARENT) {
					View view = inflater.inflate(R.layout.keyword_item_parent, parent, false);
					view.setOnClickListener(btnListener);
					holder = new ParentViewHolder(view);
				} else {
					View view = inflater.inflate(R.layout.keyword_item_child, parent, false);
					view.setOnClickListener(btnListener);
					holder = new ChildViewHolder(view);
				}
				
				return holder;
			}

			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
				if (holder instanceof ParentViewHolder) {
					((ParentViewHolder)holder).bindData(position);
				} else {
					((ChildViewHolder)holder).bindData(position);
				}
			}

			@Override
			public int getItemCount() {
				return indexList.size();
			}

			@Override
			public int getItemViewType(int position) {
				ViewIndex viewIndex = indexList.get(position);
				// A negative subIndex marks a header row, which gets the parent layout; every
				// other row is a child.
				return viewIndex.subIndex < 0 ? VIEW_TYPE_PARENT : VIEW_TYPE_CHILD;
			}
		};
		recyclerView.setAdapter(adapter);
		

		btnListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each holder's bindData sets this tag to its row's ViewIndex, so it still
				// identifies the row after rows shift.
				ViewIndex viewIndex = (ViewIndex) v.getTag();
				
				if (viewIndex.subIndex < 0) {//展开, 关闭
					int position = indexList.indexOf(viewIndex);
					
					// A header is expanded exactly when the next row has the same mainIndex, since
					// only its own children share it.
					boolean isExpand = false;
					if (position + 1 < indexList.size()) {
						ViewIndex nextViewIndex = indexList.get(position + 1);
						if (nextViewIndex.mainIndex == viewIndex.mainIndex) {
							isExpand = true;
						}
					}
					
					if (isExpand) {
						shrink(viewIndex, position);
					} else {
						expand(v, viewIndex, position);
					}
					
				} else {
					// Tapping the already selected child does nothing unless
					// rightFragment.isMainErrorCaught() returns true, in which case the same child
					// is sent again.
					if (selectedIndex != null && viewIndex.mainIndex == selectedIndex.mainIndex && viewIndex.subIndex == selectedIndex.subIndex && !rightFragment.isMainErrorCaught()) {
						return;
					}

					// Old positions are looked up before selectedIndex changes; -1 means the old
					// row is not visible and needs no repaint.
					int lastPosition = indexList.indexOf(selectedIndex);
					int lastParentPosition = indexList.indexOf(selectedParentIndex);
					
					int thisParentPosition = findParentPosition(viewIndex);
					
					selectedIndex = viewIndex;
					
					if (lastPosition >= 0) {
						adapter.notifyItemChanged(lastPosition);
					}

					selectedParentIndex = indexList.get(thisParentPosition);
					// The header marker only moves when the selection crosses into another group.
					if (lastParentPosition >= 0 && lastParentPosition != thisParentPosition) {
						adapter.notifyItemChanged(lastParentPosition);
						adapter.notifyItemChanged(thisParentPosition);
					}
					
					// The tapped row is restyled in place, so it shows as selected without waiting
					// for a rebind.
					TextView tv = (TextView) v.findViewById(R.id.keyword_child_tv);
					ImageView iv = (ImageView) v.findViewById(R.id.keyword_child_iv);
					
					tv.setTextColor(redTextColor);
					v.setBackgroundColor(selectedBackColor);
					iv.setVisibility(View.VISIBLE);
					
					onClickNotifyCategoryChange(viewIndex);
				}

			}
		};
		
		errorLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				refreshData();
			}
		});

		// Reuses a right pane already attached to the frame and adds a new one only when none is
		// found. commitAllowingStateLoss lets the add go through even after state is saved.
		rightFragment = (CategorySectionFragment) getChildFragmentManager().findFragmentById(R.id.keyword_right_frame);
		if (rightFragment == null) {
			rightFragment = new CategorySectionFragment();
			getChildFragmentManager().beginTransaction().add(R.id.keyword_right_frame, rightFragment).commitAllowingStateLoss();
		}
	}

	/**
	 * Walks back to the nearest header row. With rows [P0, C0.0, C0.1, P1, C1.0], the child at
	 * position 4 checks 4, then 3, and returns 3; a row not in indexList gives -1.
	 */
	private int findParentPosition(ViewIndex selectedIndex) {
		int index = indexList.indexOf(selectedIndex);
		for (int i=index; i>=0; i--) {
			ViewIndex temp = indexList.get(i);
			if (temp.subIndex < 0) {
				return i;
			}
		}
		
		return  -1;
	}
	
	/**
	 * Only valid for child rows, because a header's subIndex of -1 is not a list index.
	 */
	private void onClickNotifyCategoryChange(ViewIndex viewIndex) {
		KeyWordL1 keyWordL1 = dataList.get(viewIndex.mainIndex).categorylistvo.get(viewIndex.subIndex);
		rightFragment.notifyCategoryChange(keyWordL1);
	}

	/**
	 * Opening a 3-child group whose header is at position 2 fills positions 3, 4 and 5, then
	 * scrolls if the new rows would end up below the visible area.
	 */
	private void expand(View view, ViewIndex viewIndex, int position) {
		List<KeyWordL1> subList = dataList.get(viewIndex.mainIndex).categorylistvo;
		int num = subList.size();
		for (int i=0; i<num; i++) {
			ViewIndex temp = new ViewIndex();
			temp.mainIndex = viewIndex.mainIndex;
			temp.subIndex = i;
			indexList.add(position+1+i, temp);
		}

		adapter.notifyItemRangeInserted(position + 1, num);
		

		// needExpand means the content is taller than the list; needScroll means the header's
		// bottom lies within 27dp of the list's bottom edge.
		boolean needExpand = recyclerView.computeVerticalScrollRange() > recyclerView.getMeasuredHeight();
		boolean needScroll = view.getBottom() > recyclerView.getMeasuredHeight() - Utils.dp2px(27.0F);

		if (needExpand && needScroll) {
			// Reveals about 42dp per inserted child. The offset is capped at the header's top, so
			// the header scrolls at most to the list's top edge.
			int offset = view.getBottom() - recyclerView.getMeasuredHeight() + Utils.dp2px(num * 42);
			if (offset > view.getTop()) {
				offset = view.getTop();
			}

			// More children scroll more slowly: 3 children give 100 + 120 = 220.
			int animDuration = 100 + 40 * num;
			recyclerView.smoothScrollForDistance(offset, animDuration);
		}
	}

	private void shrink(ViewIndex viewIndex, int position) {
		int allSize = indexList.size();

		int notifyCount = 0;
		for (int i=(position+1); i<allSize; i++) {
			// Each removal shifts the next row into position + 1, so that index is read every
			// time. The loop bound limits passes to the number of rows after the header, which
			// keeps the read in range.
			ViewIndex temp = indexList.get(position + 1);
			if (viewIndex.mainIndex != temp.mainIndex) {
				break;
			}

			indexList.remove(position+1);
			notifyCount++;
		}
		
		adapter.notifyItemRangeRemoved(position + 1, notifyCount);
	}
	
	
	private void refreshData() {
		startProgressDialog();
		HttpRequestManager.sendRequestTask("app/category/listV2", null, true, HTTP_TAG, this);
	}
	
	@Override
	public void callback(ResponseData data, int reqTag) {
		super.callback(data, reqTag);
		// The response can arrive after the activity is gone or finishing, when these views should
		// no longer be touched.
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		
		// A failure leaves the current rows as they are and only shows the error layout.
		if (data.isErrorCaught() || data.getJsonResult() == null) {
			errorLayout.setVisibility(View.VISIBLE);
		} else {
			errorLayout.setVisibility(View.GONE);
			
			onDataArrived(data.getJsonResult().optBaseJSONArray("model"));
		}
		
		
	}

	/**
	 * Rebuilds both lists from scratch. Every group gets a header row, but only the first group is
	 * expanded, with its header and first child preselected. An empty array leaves the old
	 * selection fields untouched.
	 */
	private void onDataArrived(BaseJSONArray model) {
		int count = model.length();
		indexList.clear();
		dataList.clear();
		
		for (int i=0; i<count; i++) {
			KeyWordModel itemModel = new KeyWordModel(model.getJSONObject(i));
			dataList.add(itemModel);
			
			ViewIndex parentIndex = new ViewIndex();
			parentIndex.mainIndex = i;
			parentIndex.subIndex = -1;
			indexList.add(parentIndex);
			
			if (i == 0) {
				selectedParentIndex = parentIndex;
				
				int subCount = itemModel.categorylistvo.size();
				for (int j=0; j<subCount; j++) {
					ViewIndex childIndex = new ViewIndex();
					childIndex.mainIndex = i;
					childIndex.subIndex = j;
					indexList.add(childIndex);
					
					if (j == 0) {
						selectedIndex = childIndex;
					}
				}
			}
		}
		
		adapter.notifyDataSetChanged();
		// Row 1, when it is a child row, is the first child of the first group, selected above.
		if (indexList.size() > 1 && indexList.get(1).subIndex >= 0) {
			onClickNotifyCategoryChange(indexList.get(1));
		}
	}
	
	/**
	 * mainIndex is the group's position in dataList; subIndex is the child's position in that
	 * group's categorylistvo, or -1 for a header.
	 */
	class ViewIndex {
		int mainIndex = -1;
		int subIndex = -1;
	}
	
	class ParentViewHolder extends RecyclerView.ViewHolder {
		View redFlag;
		TextView textView;
		
		public ParentViewHolder(View itemView) {
			super(itemView);
			
			redFlag = itemView.findViewById(R.id.keyword_red_flag);
			textView = (TextView) itemView.findViewById(R.id.keyword_parent_tv);
		}

		public void bindData(int position) {
			ViewIndex viewIndex = indexList.get(position);
			KeyWordModel itemData = dataList.get(viewIndex.mainIndex);
			
			textView.setText(itemData.key);
			
			itemView.setTag(viewIndex);
			// Matches the selected header by coordinates, not identity.
			if (viewIndex.subIndex == selectedParentIndex.subIndex && viewIndex.mainIndex == selectedParentIndex.mainIndex) {
				redFlag.setVisibility(View.VISIBLE);
			} else {
				redFlag.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	class ChildViewHolder extends RecyclerView.ViewHolder {
		ImageView imageView;
		TextView textView;
		
		public ChildViewHolder(View itemView) {
			super(itemView);
			
			imageView = (ImageView) itemView.findViewById(R.id.keyword_child_iv);
			textView = (TextView) itemView.findViewById(R.id.keyword_child_tv);
		}

		public void bindData(int position) {
			ViewIndex viewIndex = indexList.get(position);
			KeyWordModel itemData = dataList.get(viewIndex.mainIndex);
			KeyWordL1 keyWordL1 = itemData.categorylistvo.get(viewIndex.subIndex);
			
			textView.setText(keyWordL1.name);
			
			if (selectedIndex != null && selectedIndex.mainIndex == viewIndex.mainIndex && selectedIndex.subIndex == viewIndex.subIndex) {
				textView.setTextColor(redTextColor);
				imageView.setVisibility(View.VISIBLE);
				// Points selectedIndex at this row's current object, because collapsing and
				// re-expanding a group creates new ViewIndex objects and the click handler's
				// indexOf matches by identity.
				selectedIndex = viewIndex;
				itemView.setBackgroundColor(selectedBackColor);
			} else {
				textView.setTextColor(normalTextColor);
				imageView.setVisibility(View.INVISIBLE);
				itemView.setBackgroundColor(normalBackColor);
			}

			itemView.setTag(viewIndex);
		}
	}
	
	@Override
	public String getTitle() {
		return "分类";
	}
}

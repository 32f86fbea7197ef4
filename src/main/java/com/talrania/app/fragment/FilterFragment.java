/*
 * Builds a filter panel of tappable text items for area, material, brand and category. It tells
 * the host SearchListActivity whenever a choice is made, undone or kept. onInit must run after
 * onCreateView, because it fills the wrap layouts that onCreateView looked up. One shared click
 * listener routes each tap by the tag key the tapped view carries. Each group keeps a click flag,
 * a pending tapped view and a confirmed value. confirmFilterValue copies pending tags into
 * confirmed values, the getters prefer pending over confirmed, reset clears both, and keepSelected
 * re-applies highlights.
 */
package com.talrania.app.fragment;

import android.animation.LayoutTransition;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.talrania.app.R;
import com.talrania.app.activity.SearchListActivity;
import com.talrania.app.bean.BrandListData;
import com.talrania.app.bean.CategoryListData;
import com.talrania.app.bean.GoodAreaData;
import com.talrania.app.bean.SupplierListData;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.AutoWrapLayout;

import java.util.List;

/**
 * 筛选界面
 */
public class FilterFragment extends Fragment {

    private AutoWrapLayout areaLayout;
    private AutoWrapLayout supplierLayout;
    /**
     * Brand and category each use two layouts: layout1 shows the first six items and layout2 shows
     * the rest from index 6. Layout2 stays hidden until the sixth item of layout1 is tapped as an
     * expand entry.
     */
    private AutoWrapLayout brandWrapLayout1;
    private AutoWrapLayout brandWrapLayout2;
    private AutoWrapLayout categoryWrapLayout1;
    private AutoWrapLayout categoryWrapLayout2;

    /**
     * The view tapped last in each group, which is the pending choice before confirmFilterValue;
     * null when nothing is pending.
     */
    private TextView lastSelectedAreaTv;
    private TextView lastSelectedSupplierTv;
    private TextView lastBrandSelectTv;
    private TextView lastCategorySelectTv;
    private LinearLayout contentLayout;

    private View.OnClickListener itemClickListener;
    private Drawable arrowDownDrawable;
    private LayoutTransition layoutTrasition;

    private boolean hasInited = false;
    private int normalTextColor;
    private int redTextColor;

    private List<GoodAreaData> areaList;
    private List<BrandListData> brandList;
    private List<CategoryListData> categoryList;
    private List<SupplierListData> supplierList;

    private List<CategoryListData> kindList;

    /**
     * Once set, the area, brand and category flags ignore further taps in that group until reset
     * clears them; the supplier flag only records that a material choice exists.
     */
    private boolean isAreaClick = false;
    private boolean isSupplierClick = false;
    private boolean isBrandClick = false;
    private boolean isCategoreyClick = false;

    /**
     * Confirmed values, set by confirmFilterValue, returned by the getters when nothing is pending
     * and cleared by reset.
     */
    private String searchAreaValue;
    /**
     * Holds the whole CategoryListData stored as the tag of a material item, not a string code.
     */
    private CategoryListData searchedSupplierValue;
    private String searchedBrandValue;
    private String searchedCategoryValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_filter, container, false);
        init(rootView);
        return rootView;
    }

    private void init(View rootView) {

        normalTextColor = ContextCompat.getColor(getActivity(), R.color.text_c5);
        redTextColor = ContextCompat.getColor(getActivity(), R.color.index_select_color);

        areaLayout = (AutoWrapLayout) rootView.findViewById(R.id.area_autowrap);
        supplierLayout = (AutoWrapLayout) rootView.findViewById(R.id.supplier_autowrap);
        brandWrapLayout1 = (AutoWrapLayout) rootView.findViewById(R.id.brand_autowrap1);
        brandWrapLayout2 = (AutoWrapLayout) rootView.findViewById(R.id.brand_autowrap2);
        categoryWrapLayout1 = (AutoWrapLayout) rootView.findViewById(R.id.category_autowrap1);
        categoryWrapLayout2 = (AutoWrapLayout) rootView.findViewById(R.id.category_autowrap2);

        contentLayout = (LinearLayout) rootView.findViewById(R.id.content_layout);

        setupLayoutTransitions();

        itemClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // bindText gives each item exactly one of four tag keys, matching its data type,
                // so the key alone says which group was tapped. The brand and category expand
                // entries keep their bound tag, so they also reach their group's handler.
                if (v.getTag(R.id.search_wrap1) != null) {
                    onAreaItemClick((TextView) v);
                } else if (v.getTag(R.id.search_wrap2) != null) {
                    onSupplierItemClick((TextView) v);
                } else if (v.getTag(R.id.search_wrap3) != null) {
                    onBrandItemClick((TextView) v);
                } else if (v.getTag(R.id.search_wrap4) != null) {
                    onCategoryItemClick((TextView) v);
                }

            }
        };

        // setCompoundDrawables draws a drawable using its existing bounds, so bounds must be set
        // before setExpandTv attaches the arrow.
        arrowDownDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.icon_down2);
        arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable.getMinimumHeight());

    }

    private void setupLayoutTransitions() {

        layoutTrasition = new LayoutTransition();
        // This is only the starting value, because the expand handlers overwrite the duration of
        // this shared transition each time a group is expanded.
        layoutTrasition.setDuration(300); // 设置动画时间
        contentLayout.setLayoutTransition(layoutTrasition);
    }

    private void onAreaItemClick(TextView textView) {

        // After one area pick the group is locked, so the previous highlight never needs clearing
        // here; reset unlocks it.
        if (isAreaClick) {
            return;
        }
        isAreaClick = true;
        tempSelect(textView);
        lastSelectedAreaTv = textView;
        ((SearchListActivity) getActivity()).selectSearchFilter();

    }

    private void onSupplierItemClick(TextView textView) {

        // Material is not locked, so the user can switch items: the old highlight is removed and
        // the new view becomes pending.
        isSupplierClick = true;
        // Skipping the unselect when the same view is tapped again keeps it highlighted.
        if (lastSelectedSupplierTv != null && lastSelectedSupplierTv != textView) {
            tempUnSelect(lastSelectedSupplierTv);
        }
        tempSelect(textView);
        lastSelectedSupplierTv = textView;
        ((SearchListActivity) getActivity()).selectSearchFilter();
    }

    private void onBrandItemClick(TextView textView) {

        if (isBrandClick) {
            return;
        }

        // Child 5 is the sixth item, which onInit turns into the "全部" expand entry when there are
        // more than six brands.
        TextView tv = (TextView) brandWrapLayout1.getChildAt(5);
        // The expand path runs only when there are more than six brands, the tapped view is that
        // entry and layout2 is still hidden. After expanding, the entry shows brand 6 again, so a
        // later tap on it selects it like any other item.
        if (brandList.size() > 6 && textView == tv && brandWrapLayout2.getVisibility() == View.GONE) {

            // The animation lengthens with the number of hidden items: for 12 brands, 150 + (12 -
            // 6) * 30 / 3 = 150 + 60 = 210 ms in integer arithmetic.
            layoutTrasition.setDuration(150 + (brandList.size() - 6) * 30 / 3);
            brandWrapLayout2.setVisibility(View.VISIBLE);
            // Undoes setExpandTv by dropping its 10dp side padding and arrow, then restores the
            // label of the brand bound at index 5.
            tv.setPadding(0, tv.getPaddingTop(), 0, tv.getPaddingBottom());
            tv.setCompoundDrawables(null, null, null, null);
            tv.setText(brandList.get(5).getChName());
            brandWrapLayout2.adjustTextSize(tv, brandWrapLayout2.getItemWidth());

        } else {

            // This branch also handles taps on items in brandWrapLayout2, because their tag uses
            // the same key.
            isBrandClick = true;

            tempSelect(textView);
            lastBrandSelectTv = textView;
            ((SearchListActivity) getActivity()).selectSearchFilter();
        }
    }

    private void onCategoryItemClick(TextView textView) {

        if (isCategoreyClick) {
            return;
        }

        // Mirrors the brand expand logic for categories, except that the restored label comes from
        // getName.
        TextView tv = (TextView) categoryWrapLayout1.getChildAt(5);
        if (categoryList.size() > 6 && textView == tv && categoryWrapLayout2.getVisibility() == View.GONE) {

            // Uses the same formula as brands: for 9 categories, 150 + 3 * 30 / 3 = 180 ms.
            layoutTrasition.setDuration(150 + (categoryList.size() - 6) * 30 / 3);
            categoryWrapLayout2.setVisibility(View.VISIBLE);
            tv.setPadding(0, tv.getPaddingTop(), 0, tv.getPaddingBottom());
            tv.setCompoundDrawables(null, null, null, null);
            tv.setText(categoryList.get(5).getName());
            categoryWrapLayout2.adjustTextSize(tv, categoryWrapLayout2.getItemWidth());
        } else {

            isCategoreyClick = true;
            tempSelect(textView);
            lastCategorySelectTv = textView;
            ((SearchListActivity) getActivity()).selectSearchFilter();
        }
    }

    /**
     * Highlighted look for a chosen item; tempUnSelect restores the same plain border and colour
     * that bindText applies.
     */
    private void tempSelect(TextView textView) {

        textView.setBackgroundResource(R.drawable.blue_wrap_border);
        textView.setTextColor(redTextColor);
    }

    private void tempUnSelect(TextView textView) {

        textView.setBackgroundResource(R.drawable.wrap_border);
        textView.setTextColor(normalTextColor);
    }

    //初始化数据
    public void onInit(List<GoodAreaData> areaList, List<BrandListData> brandList, List<CategoryListData> categoryList, List<SupplierListData> supplierList, List<CategoryListData> kindList) {

        // Callers check isHasInited, and this flag stays true for the life of the fragment once
        // set.
        hasInited = true;

        // The adapters below rebind the layouts, so the old pending area and material views would
        // point at stale items.
        lastSelectedAreaTv = null;
        lastSelectedSupplierTv = null;

        this.areaList = areaList;
        this.supplierList = supplierList;
        this.brandList = brandList;
        this.categoryList = categoryList;
        this.kindList = kindList;

        //地区
        InnerWrapAdapter areaAdapter = new InnerWrapAdapter(areaList);
        areaLayout.setAdapter(areaAdapter);

        //品牌
        InnerWrapAdapter brandAdapter1 = new InnerWrapAdapter(brandList);
        // Caps layout1 at six items; the data beyond that goes to layout2 through the offset
        // adapter.
        brandAdapter1.setMaxCount(6);
        brandWrapLayout1.setAdapter(brandAdapter1);
        TextView brandExpandTv;
        // With exactly six brands, all six show normally and no expand entry is made.
        if (brandList.size() > 6) {
            brandExpandTv = (TextView) brandWrapLayout1.getChildAt(5);
            setExpandTv(brandExpandTv);
        }
        // Offset 6 makes layout2 start at the seventh brand: with 10 brands, layout1 holds indices
        // 0–5 and layout2 holds 6–9.
        InnerWrapAdapter brandAdapter2 = new InnerWrapAdapter(brandList, 6);
        brandWrapLayout2.setAdapter(brandAdapter2);
        // Layout2 is hidden so the expand tap in onBrandItemClick can reveal it.
        brandWrapLayout2.setVisibility(View.GONE);

        //分类
        InnerWrapAdapter categoryAdapter1 = new InnerWrapAdapter(categoryList);
        categoryAdapter1.setMaxCount(6);
        categoryWrapLayout1.setAdapter(categoryAdapter1);
        TextView categoryExpandTv;
        if (categoryList.size() > 6) {
            categoryExpandTv = (TextView) categoryWrapLayout1.getChildAt(5);
            setExpandTv(categoryExpandTv);
        }
        InnerWrapAdapter categoryAdapter2 = new InnerWrapAdapter(categoryList, 6);
        categoryWrapLayout2.setAdapter(categoryAdapter2);
        categoryWrapLayout2.setVisibility(View.GONE);

        //材质
        InnerWrapAdapter supplierAdapter = new InnerWrapAdapter(kindList);
        supplierLayout.setAdapter(supplierAdapter);
    }

    /**
     * Relabels the sixth item as the "全部" expand entry with 10dp side padding and a down arrow at
     * the right, but keeps the tag bindText set on it.
     */
    private void setExpandTv(TextView tv) {
        tv.setText("全部");
        tv.setPadding(Utils.dp2px(10.0F), tv.getPaddingTop(), Utils.dp2px(10.0F), tv.getPaddingBottom());
        tv.setCompoundDrawables(null, null, arrowDownDrawable, null);
    }

    //初始化已完成
    public boolean isHasInited() {
        return hasInited;
    }

    //分类码
    public String getCidValue() {

        // A pending tap wins over the confirmed value, so results reflect the current panel even
        // before confirmFilterValue; with neither, the result is null.
        if (lastCategorySelectTv != null) {
            return lastCategorySelectTv.getTag(R.id.search_wrap4).toString();
        } else if (searchedCategoryValue != null) {
            return searchedCategoryValue;
        }

        return null;
    }

    //品牌码
    public String getBidValue() {

        if (lastBrandSelectTv != null) {
            return lastBrandSelectTv.getTag(R.id.search_wrap3).toString();
        } else if (searchedBrandValue != null) {
            return searchedBrandValue;
        }

        return null;
    }

    //地区码
    public String getAreaValue() {

        if (lastSelectedAreaTv != null) {
            return lastSelectedAreaTv.getTag(R.id.search_wrap1).toString();
        } else if (searchAreaValue != null) {
            return searchAreaValue;
        }

        return null;
    }

    //材质码
    public CategoryListData getSidValue() {

        // Returns the bound CategoryListData object itself rather than a code string.
        if (lastSelectedSupplierTv != null) {
            return (CategoryListData) lastSelectedSupplierTv.getTag(R.id.search_wrap2);
        } else if (searchedSupplierValue != null) {
            return searchedSupplierValue;
        }
        return null;
    }

    //重置
    public void reset() {

        // Only groups the user touched are reset: each one loses its highlight, the activity is
        // told false, and the flag, pending view and confirmed value are all cleared.
        if (isAreaClick) {

            if (lastSelectedAreaTv != null) {
                tempUnSelect(lastSelectedAreaTv);
            }
            ((SearchListActivity) getActivity()).selectFilterSearch(false);

            isAreaClick = false;
            lastSelectedAreaTv = null;
            searchAreaValue = null;
        }

        if (isSupplierClick) {

            // Unhighlights every material item, not just the last one.
            for (int i = 0; i < supplierLayout.getChildCount(); i++) {
                tempUnSelect((TextView) supplierLayout.getChildAt(i));
            }

            ((SearchListActivity) getActivity()).selectFilterSearch(false);
            isSupplierClick = false;
            lastSelectedSupplierTv = null;
            searchedSupplierValue = null;

        }

        if (isBrandClick) {

            // isBrandClick is only ever set alongside lastBrandSelectTv, so this view is non-null
            // whenever the flag is true.
            tempUnSelect(lastBrandSelectTv);

            ((SearchListActivity) getActivity()).selectFilterSearch(false);
            isBrandClick = false;
            lastBrandSelectTv = null;
            searchedBrandValue = null;
        }

        if (isCategoreyClick) {
            tempUnSelect(lastCategorySelectTv);

            ((SearchListActivity) getActivity()).selectFilterSearch(false);
            isCategoreyClick = false;
            lastCategorySelectTv = null;
            searchedCategoryValue = null;
        }
    }

    //确定
    public void confirmFilterValue() {

        // Groups with no pending view keep their earlier confirmed value unchanged.
        if (lastSelectedAreaTv != null) {
            searchAreaValue = lastSelectedAreaTv.getTag(R.id.search_wrap1).toString();
        }
        if (lastSelectedSupplierTv != null) {
            searchedSupplierValue = (CategoryListData) lastSelectedSupplierTv.getTag(R.id.search_wrap2);
        }
        if (lastBrandSelectTv != null) {
            searchedBrandValue = lastBrandSelectTv.getTag(R.id.search_wrap3).toString();
        }
        if (lastCategorySelectTv != null) {
            searchedCategoryValue = lastCategorySelectTv.getTag(R.id.search_wrap4).toString();
        }
    }

    //保留已选
    public void keepSelected() {

        // For touched groups, re-applies the highlight and tells the activity true; for material
        // it only notifies and does not re-highlight.
        if (isAreaClick) {

            if (lastSelectedAreaTv != null) {
                tempSelect(lastSelectedAreaTv);
            }
            ((SearchListActivity) getActivity()).selectFilterSearch(true);
        }

        if (isSupplierClick) {

            ((SearchListActivity) getActivity()).selectFilterSearch(true);
        }

        if (isBrandClick) {

            tempSelect(lastBrandSelectTv);

            ((SearchListActivity) getActivity()).selectFilterSearch(true);
        }

        if (isCategoreyClick) {

            tempSelect(lastCategorySelectTv);

            ((SearchListActivity) getActivity()).selectFilterSearch(true);
        }
    }

    /**
     * Feeds a slice of one raw data list into an AutoWrapLayout, starting at the offset and capped
     * at maxCount. Items may be any of the four bean types, and bindText tells them apart.
     */
    class InnerWrapAdapter implements AutoWrapLayout.WrapAdapter {

        private LayoutInflater layoutInflater;
        private List dataList;
        private int maxCount = Integer.MAX_VALUE;
        private int offset;//数据起始位置偏移

        public InnerWrapAdapter(List list) {
            this(list, 0);
        }

        public InnerWrapAdapter(List list, int offset) {

            this.dataList = list;
            this.offset = offset;
            layoutInflater = LayoutInflater.from(getActivity());
        }

        @Override
        public int getItemCount() {

            int count = 0;

            if (dataList != null) {

                // The count is min(size - offset, maxCount), or 0 when the list is null or the
                // offset is past its end. For example, 10 items with offset 6 give 4, and 10 items
                // with offset 0 and maxCount 6 give 6.
                if (dataList.size() - offset > maxCount) {
                    count = maxCount;
                } else if (dataList.size() - offset >= 0) {
                    count = dataList.size() - offset;
                }

            }
            return count;
        }

        @Override
        public TextView onCreateTextView() {

            // areaLayout only supplies layout parameters because attachToRoot is false; every
            // adapter's items share itemClickListener.
            TextView tv = (TextView) layoutInflater.inflate(R.layout.wrap_tv, areaLayout, false);
            tv.setOnClickListener(itemClickListener);

            return tv;
        }

        @Override
        public void bindText(TextView textView, int position) {

            // Adding the offset maps a layout position back to its index in the full list.
            Object object = dataList.get(position + offset);

            if (object instanceof GoodAreaData) {
                GoodAreaData goodAreaData = (GoodAreaData) object;
                textView.setText(goodAreaData.getName());
                textView.setTag(R.id.search_wrap1, goodAreaData.getValue()); //地区
            } else if (object instanceof CategoryListData && ((CategoryListData) object).getKey() != null) {
                textView.setText(((CategoryListData) object).getName());
                textView.setTag(R.id.search_wrap2, object);//材质
                // Returns before the default border and colour below are applied, unlike the other
                // three types.
                return;
            } else if (object instanceof BrandListData) {
                BrandListData brandListData = (BrandListData) object;
                textView.setText(brandListData.getChName());
                textView.setTag(R.id.search_wrap3, brandListData.getNumId()); //品牌
            } else if (object instanceof CategoryListData && ((CategoryListData) object).getKey() == null) {
                CategoryListData categoryListData = (CategoryListData) object;
                textView.setText(categoryListData.getName());
                textView.setTag(R.id.search_wrap4, categoryListData.getNumId()); //分类
            }

            // Every bound item starts unselected, so rebinding drops any earlier highlight.
            textView.setBackgroundResource(R.drawable.wrap_border);
            textView.setTextColor(normalTextColor);
        }

        /**
         * onInit sets this to 6 before calling setAdapter on the first brand and category layouts.
         */
        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }
    }
}

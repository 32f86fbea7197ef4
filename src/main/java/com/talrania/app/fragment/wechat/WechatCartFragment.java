/*
 * Shows a shopping cart grouped by supplier in a swipeable list, where the user checks goods, sees
 * the total and then checks out or deletes them. A network request fills cartModelList in the
 * callback, and reconstructViewIndex then flattens it into viewIndexList: one supplier row
 * followed by that supplier's good rows. The adapter and every position lookup depend on that
 * layout. Check changes from row views go through checkChangeListener, which syncs the supplier
 * and select-all boxes and recomputes totals. A toolbar toggle switches between checkout mode and
 * delete mode, and a successful delete reloads the whole cart.
 */
package com.talrania.app.fragment.wechat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.home.MainActivity;
import com.talrania.app.activity.wechat.WxOrderConfirmActivity;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.WxCartItemModel;
import com.talrania.app.bean.WxOrderConfirmData;
import com.talrania.app.dialog.DeleteDialog;
import com.talrania.app.fragment.BaseFragment;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.swipe.SwipeMenu;
import com.talrania.app.swipe.SwipeMenuBridge;
import com.talrania.app.swipe.SwipeMenuCreator;
import com.talrania.app.swipe.SwipeMenuItem;
import com.talrania.app.swipe.SwipeMenuItemClickListener;
import com.talrania.app.swipe.SwipeMenuLayout;
import com.talrania.app.swipe.SwipeMenuRecyclerView;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.WxCartItemView;
import com.talrania.app.widget.WxSupplierView;

import java.util.ArrayList;
import java.util.List;

public class WechatCartFragment extends BaseFragment {
    /**
     * Request tags that callback switches on to tell a cart load from a delete.
     */
    private static final int HTTP_TAG_REFRESH = 1;
    private static final int HTTP_TAG_DELETE = 2;
    /**
     * Tag value set on the empty view only after a successful load returned no suppliers; only
     * then does tapping the empty view reload.
     */
    private static final String EMPTY_ACTION_REFRESH = "1";
    /**
     * Normal checkout mode; the compute button submits an order and the total is shown.
     */
    private static final int EDIT_MODE_COMMON = 0;
    /**
     * Delete mode; the compute button asks to delete the checked goods, and select-all controls
     * are shown.
     */
    private static final int EDIT_MODE_DELETE = 1;

    private SwipeMenuRecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Toolbar toolbar;
    private ImageView mAllCheckbox;
    private TextView mTotalMoney;
    private TextView mCompute;
    private View bottomShadowView;
    private TextView selectAllTv;
    private LinearLayout mBottomLayout;
    private LinearLayout mTotalMoneyLayout;
    private LinearLayout emptyView;
    private MenuItem cartMenu;
    private View.OnClickListener btnListener;

    /**
     * Number of selected SKUs from the last computeTotalMoney run, reused in the button label and
     * the delete confirmation text.
     */
    private int count;
    private int editMode = EDIT_MODE_COMMON;

    /**
     * Cart kind; it picks the delete URL, whether stock is checked and what is passed to the order
     * confirmation screen.
     */
    private Action mAction = Action.PURCHASE;

    private RecyclerView.Adapter cartAdapter;
    private CheckChangeListener checkChangeListener;
    private EqualPriceListener equalPriceListener;

    /**
     * Flattened adapter rows built by reconstructViewIndex; list position equals adapter position.
     */
    private List<ViewIndex> viewIndexList = new ArrayList<ViewIndex>();
    /**
     * Suppliers from the last successful load, each holding its goods; cleared and refilled by
     * bindResultData.
     */
    private List<WxCartItemModel> cartModelList = new ArrayList<WxCartItemModel>();

    /**
     * Fired for a checked good row in checkout mode, so that neighbouring rows get rebound.
     */
    public interface EqualPriceListener {
        void onSkuCountChange(ViewIndex viewIndex);
    }

    /**
     * Maps one adapter row back into cartModelList: mainIndex is the supplier's position, and
     * secondIndex is the good's position in that supplier's list or SUB_INDEX_SUPPLIER for the
     * supplier header row.
     */
    public static class ViewIndex {
        public int mainIndex;
        public int secondIndex;

        final static int SUB_INDEX_SUPPLIER = -1;
        final static int SUB_INDEX_GOOD = -2;

        public ViewIndex() {

        }
    }


    /**
     * Called by a good row view when its quantity changes, so the totals can be recomputed.
     */
    public interface SkuCountChangeListener {
        void onSkuChange(ViewIndex viewIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up before listeners are attached: initListener needs the bottom-bar
        // views, and bindAdapter hands checkChangeListener to each row view it creates.
        View rootView = inflater.inflate(R.layout.fragment_wechat_cart, null);
        View positionView = rootView.findViewById(R.id.position_view);
        Utils.adjustStatusBar(getActivity(), positionView);
        Utils.setDarkMode(getActivity(), true, positionView);

        initView(rootView);
        initListener();
        bindAdapter();

        // Reads the action through the protected getter, so a subclass that overrides getAction
        // sets the cart kind here.
        mAction = getAction();

        return rootView;
    }

    /**
     * Builds the swipe menu for each row. Supplier header rows get no menu, so only good rows can
     * be swiped to reveal a delete button.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
            ViewIndex viewIndex = viewIndexList.get(position);
            if (viewIndex.secondIndex != ViewIndex.SUB_INDEX_SUPPLIER) {
                int width = getResources().getDimensionPixelSize(R.dimen.delete_width);

                int height = ViewGroup.LayoutParams.MATCH_PARENT;

                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                        .setBackground(R.color.red_normal)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(height);

                swipeRightMenu.addMenuItem(deleteItem);
            }
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();
            ViewIndex viewIndex = viewIndexList.get(position);
            WxCartItemModel cartItem = cartModelList.get(viewIndex.mainIndex);
            List<WxOrderConfirmData> orderDataList = cartItem.getGoodList();
            WxOrderConfirmData orderDataItem = orderDataList.get(viewIndex.secondIndex);
            String cartDetailIds = orderDataItem.getCartDetailId();
            doDeleteAction(cartDetailIds);
        }
    };


    /**
     * Fired by supplier and good row views when their checkbox toggles; the views are expected to
     * have updated the model's checked flag already.
     */
    public interface CheckChangeListener {
        void onCheckChange(View view, ViewIndex viewIndex);
    }

    private void initView(View rootView) {
        // 标题
        toolbar = (Toolbar) rootView.findViewById(R.id.wx_cart_toolbar);
        toolbar.setTitle("购物袋");
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                onMenuClick();
                return true;
            }
        });

        // Captured as final so the navigation listener can finish the hosting activity.
        final Activity activity = getActivity();
        if (activity instanceof MainActivity) {
            // 主页不显示返回按钮
            toolbar.setNavigationIcon(null);
        } else {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }

        toolbar.inflateMenu(R.menu.menu_cart);
        // Kept so the edit/done title and its visibility can change after data loads and on mode
        // toggles.
        cartMenu = toolbar.getMenu().findItem(R.id.cart_menu);

        mBottomLayout = (LinearLayout) rootView.findViewById(R.id.bottom_layout);
        bottomShadowView = rootView.findViewById(R.id.cart_bottom_shadow);
        mAllCheckbox = (ImageView) rootView.findViewById(R.id.cart_all_checkbox); // 是否全选
        mTotalMoney = (TextView) rootView.findViewById(R.id.cart_total_money); // 总金额
        mTotalMoneyLayout = (LinearLayout) rootView.findViewById(R.id.cart_total_money_layout);
        mCompute = (TextView) rootView.findViewById(R.id.action_compute);
        selectAllTv = (TextView) rootView.findViewById(R.id.cart_select_all_tv);
        emptyView = (LinearLayout) rootView.findViewById(R.id.cart_empty_view);

        // Must use a LinearLayoutManager, because scrollToView casts the layout manager to that
        // type.
        recyclerView = (SwipeMenuRecyclerView) rootView.findViewById(R.id.cart_recycer_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.cart_swip_refresh);
        // Pull-to-refresh reloads the cart and hides any soft keyboard left open, for example from
        // a quantity field.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                netWorkRequest();
                hideKeyboard();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPink);

        // Runs while cartModelList is still empty, so the bottom bar starts hidden until data
        // arrive.
        refreshBottomStatus();
    }


    private void initListener() {
        // Shared click handler for the empty view, select-all box, select-all text and compute
        // button, switched on view ID.
        btnListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cart_empty_view:
                        Object tag = v.getTag();
                        if (tag != null && v.getTag().toString().equals(EMPTY_ACTION_REFRESH)) {
                            refresh();
                        }
                        break;
                    case R.id.cart_all_checkbox: // 全选
                        // Flips the select-all state, pushes it down to every supplier and good,
                        // then recomputes and rebinds all rows.
                        boolean currentChecked = mAllCheckbox.isSelected();
                        mAllCheckbox.setSelected(!currentChecked);
                        setAllChecked(currentChecked ? false : true);
                        computeTotalMoney();

                        cartAdapter.notifyDataSetChanged();
                        break;
                    case R.id.cart_select_all_tv: // 全选文字
                        // The label delegates to the checkbox branch, so tapping either toggles
                        // the same way.
                        btnListener.onClick(mAllCheckbox);
                        break;
                    case R.id.action_compute:
                        // Both checkout and delete need a logged-in user; otherwise the login
                        // screen opens and nothing else happens.
                        if (!MzdkApplicationLike.getInstance().isLogin()) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            return;
                        }
                        // An empty string means no good is checked, for example when every box is
                        // clear after a load.
                        String cartDetailIds = getCartDetailIds();
                        if (TextUtils.isEmpty(cartDetailIds)) {
                            Utils.showToast("您还没有选择商品哦~");
                            return;
                        }
                        if (editMode == EDIT_MODE_DELETE) {
                            showDeleteDialog(cartDetailIds);
                        } else {
                            submitOrder(cartDetailIds);
                        }
                        break;
                }
            }
        };
        mAllCheckbox.setOnClickListener(btnListener);
        selectAllTv.setOnClickListener(btnListener);
        mCompute.setOnClickListener(btnListener);
        emptyView.setOnClickListener(btnListener);

        // A supplier row copies its checked state down to its goods. A good row refreshes its
        // supplier header and, in checkout mode, nearby rows. Both paths then sync the select-all
        // box and recompute the totals.
        checkChangeListener = new CheckChangeListener() {
            @Override
            public void onCheckChange(View view, ViewIndex viewIndex) {
                WxCartItemModel cartModelItem = cartModelList.get(viewIndex.mainIndex);
                List<WxOrderConfirmData> orderDataList = cartModelItem.getGoodList();
                if (viewIndex.secondIndex == ViewIndex.SUB_INDEX_SUPPLIER) {
                    onSupplierCheckChange(viewIndex); // 商家已选
                } else {
                    WxOrderConfirmData data = orderDataList.get(viewIndex.secondIndex);
                    int index = viewIndexList.indexOf(viewIndex);
                    if (editMode == EDIT_MODE_COMMON) {
                        equalPriceListener.onSkuCountChange(viewIndex);
                    }
                    updateSupplierCheck(viewIndex);
                }

                // isAllSelected returns true for an empty cart, so the select-all box is selected
                // when no goods exist.
                if (isAllSelected()) {
                    mAllCheckbox.setSelected(true);
                } else {
                    mAllCheckbox.setSelected(false);
                }

                computeTotalMoney();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment returns to the foreground, so changes made on other
        // screens show up.
        refresh();
        emptyView.setVisibility(View.GONE);
    }

    private void refresh() {
        emptyView.setVisibility(View.GONE);
        // setRefreshing is posted to the view's queue instead of being called directly, so the
        // spinner shows even if the layout is not ready yet.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        netWorkRequest();
    }

    /**
     * Confirms a bulk delete; the message uses count from the latest computeTotalMoney, which
     * matches the checked goods in cartDetailIds.
     */
    private void showDeleteDialog(final String cartDetailIds) {
        final DeleteDialog dialog = new DeleteDialog(getActivity());
        dialog.setMessageContent("确认将这" + count + "件商品删除？");
        dialog.setConfirmButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDeleteAction(cartDetailIds);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * 商户选择项发生变化
     */
    private void onSupplierCheckChange(ViewIndex viewIndex) {
        // Rows for a supplier's goods follow its header directly. For example, a header at
        // position 3 with two goods notifies positions 4 and 5, because 1 + startPos++ yields 4
        // and then 5.
        int startPos = viewIndexList.indexOf(viewIndex);
        WxCartItemModel cartModelItem = cartModelList.get(viewIndex.mainIndex);
        boolean checked = cartModelItem.isChecked();
        List<WxOrderConfirmData> orderList = cartModelItem.getGoodList();
        int orderNum = orderList.size();
        for (int i = 0; i < orderNum; i++) {
            WxOrderConfirmData orderItem = orderList.get(i);
            orderItem.setChecked(checked);
            cartAdapter.notifyItemChanged(1 + startPos++);
        }
    }

    /**
     * 更新商家选择状态
     */
    private void updateSupplierCheck(ViewIndex viewIndex) {
        // Recomputes the supplier's checked flag from its goods, then walks backward from the
        // good's row to the nearest supplier header and rebinds only that row.
        WxCartItemModel supplierItem = cartModelList.get(viewIndex.mainIndex);
        boolean supplierAllChecked = checkActivityAllSelected(supplierItem);
        supplierItem.setChecked(supplierAllChecked);
        int index = viewIndexList.indexOf(viewIndex);
        for (int i = index - 1; i >= 0; i--) {
            ViewIndex tempIndex = viewIndexList.get(i);
            if (tempIndex.secondIndex == ViewIndex.SUB_INDEX_SUPPLIER) {
                cartAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 检查商家选项
     */
    private boolean checkActivityAllSelected(WxCartItemModel cartModelItem) {
        // Answers whether every good of the supplier is checked, by calling isAllSkuChecked; it
        // also writes the supplier's checked flag itself.
        List<WxOrderConfirmData> orderList = cartModelItem.getGoodList();
        int num = orderList.size();
        for (int i = 0; i < num; i++) {
            if (!isAllSkuChecked(orderList)) {
                cartModelItem.setChecked(false);
                return false;
            }
        }
        cartModelItem.setChecked(false);
        return true;
    }

    /**
     * 商家Sku是否已选择
     */
    private boolean isAllSkuChecked(List<WxOrderConfirmData> orderList) {
        // Returns true for an empty list, since no unchecked good exists.
        int skuNum = orderList.size();
        for (int i = 0; i < skuNum; i++) {
            if (!orderList.get(i).isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查全选状态
     */
    private boolean isAllSelected() {
        // Stops at the first unchecked good across all suppliers; with no suppliers, or only empty
        // ones, it returns true.
        int activeSize = cartModelList.size();
        for (int i = 0; i < activeSize; i++) {
            WxCartItemModel cartItem = cartModelList.get(i);
            List<WxOrderConfirmData> orderDataList = cartItem.getGoodList();
            int num = orderDataList.size();
            for (int j = 0; j < num; j++) {
                WxOrderConfirmData orderData = orderDataList.get(j);
                if (!orderData.isChecked()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 全选勾选
     */
    private void setAllChecked(boolean checked) {
        // Sets the flag on every supplier and every good and mirrors it on the select-all box.
        // Callers must rebind rows and recompute totals themselves.
        int activeSize = cartModelList.size();
        for (int i = 0; i < activeSize; i++) {
            WxCartItemModel cartItem = cartModelList.get(i);
            cartItem.setChecked(checked);
            List<WxOrderConfirmData> orderDataList = cartItem.getGoodList();
            int num = orderDataList.size();
            for (int j = 0; j < num; j++) {
                WxOrderConfirmData orderData = orderDataList.get(j);
                orderData.setChecked(checked);
            }
        }
        mAllCheckbox.setSelected(checked);
    }

    private void bindAdapter() {

        // Starting at the given row, walks backward and then forward through viewIndexList,
        // rebinding each row until it meets an entry whose mainIndex is negative or reaches either
        // end of the list.
        equalPriceListener = new EqualPriceListener() {
            @Override
            public void onSkuCountChange(ViewIndex viewIndex) {
                WxCartItemModel cartItem = cartModelList.get(viewIndex.mainIndex);
                List<WxOrderConfirmData> orderDataList = cartItem.getGoodList();
                WxOrderConfirmData data = orderDataList.get(viewIndex.secondIndex);
                int index = viewIndexList.indexOf(viewIndex);
                for (int i = index; i >= 0; i--) {
                    ViewIndex viewIndexTemp = viewIndexList.get(i);
                    if (viewIndexTemp.mainIndex < 0) {
                        break;
                    } else {
                        cartAdapter.notifyItemChanged(i);
                    }
                }

                for (int i = index + 1; i < viewIndexList.size(); i++) {
                    ViewIndex viewIndexTemp = viewIndexList.get(i);
                    if (viewIndexTemp.mainIndex < 0) {
                        break;
                    } else {
                        cartAdapter.notifyItemChanged(i);
                    }
                }

            }
        };

        // Rows come straight from viewIndexList: supplier headers use WxSupplierView and goods use
        // WxCartItemView, and both get checkChangeListener when the view is created.
        cartAdapter = new RecyclerView.Adapter() {

            final int VIEW_TYPE_GOODS = 0;
            final int VIEW_TYPE_SUPPLIER = 3;

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                RecyclerView.ViewHolder holder;
                if (viewType == VIEW_TYPE_SUPPLIER) {
                    WxSupplierView supplierView = new WxSupplierView(getActivity());
                    supplierView.setCheckChangeListener(checkChangeListener);
                    holder = new SupplierHolder(supplierView);
                } else {
                    WxCartItemView cartItemView = new WxCartItemView(getActivity());
                    cartItemView.setCheckChangeListener(checkChangeListener);
                    // A quantity change in a good row only recomputes the totals; the check state
                    // is left as it is.
                    cartItemView.setSkuCountChangeListener(new SkuCountChangeListener() {
                        @Override
                        public void onSkuChange(ViewIndex viewIndex) {
                            computeTotalMoney();
                        }
                    });
                    holder = new GoodsViewHolder(cartItemView);
                }
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ViewIndex viewIndex = viewIndexList.get(position);
                // Each row's item view is expected to be a SwipeMenuLayout whose child at index 1
                // is a FrameLayout holding the created view; the binding code below relies on that
                // layout.
                WxCartItemModel cartItem = cartModelList.get(viewIndex.mainIndex);
                if (holder instanceof SupplierHolder) {
                    SwipeMenuLayout menuLayout = (SwipeMenuLayout) holder.itemView;
                    FrameLayout frameLayout = (FrameLayout) menuLayout.getChildAt(1);
                    WxSupplierView supplierView = (WxSupplierView) frameLayout.getChildAt(0);
                    supplierView.setViewIndex(viewIndex);
                    supplierView.fillData(cartItem);
                } else {
                    List<WxOrderConfirmData> orderDataList = cartItem.getGoodList();
                    WxOrderConfirmData orderDataItem = orderDataList.get(viewIndex.secondIndex);
                    if (holder instanceof GoodsViewHolder) {
                        SwipeMenuLayout menuLayout = (SwipeMenuLayout) holder.itemView;
                        FrameLayout frameLayout = (FrameLayout) menuLayout.getChildAt(1);
                        WxCartItemView cartItemView = (WxCartItemView) frameLayout.getChildAt(0);
                        cartItemView.setViewIndex(viewIndex);
                        cartItemView.bindConfirmData(orderDataItem);
                        // A shake flag set by checkStorageEnough plays the shake animation once
                        // and is then cleared, so later rebinds do not shake the row again.
                        if (orderDataItem.isShake()) {
                            cartItemView.startShake();
                            orderDataItem.setShake(false);
                        }
                    }
                }
            }

            @Override
            public int getItemCount() {
                return viewIndexList.size();
            }

            // The type is derived from secondIndex alone: SUB_INDEX_SUPPLIER gives the supplier
            // type (3), and any good index gives the goods type (0).
            @Override
            public int getItemViewType(int position) {
                ViewIndex viewIndex = viewIndexList.get(position);
                return viewIndex.secondIndex == ViewIndex.SUB_INDEX_SUPPLIER ? VIEW_TYPE_SUPPLIER : VIEW_TYPE_GOODS;
            }
        };

        // Turning off change animations lets the frequent notifyItemChanged calls rebind rows in
        // place, without the default cross-fade.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) animator;
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        recyclerView.setAdapter(cartAdapter);
    }

    private void hideKeyboard() {
        // Hides the soft keyboard only if the input method is active and the focused view still
        // has a window token.
        InputMethodManager inputMsg = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMsg.isActive()) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                IBinder windowToken = view.getWindowToken();
                if (windowToken != null) {
                    inputMsg.hideSoftInputFromWindow(windowToken, 0);
                }
            }
        }
    }

    /**
     * 设置采购类型
     */
    public void setAction(Action action) {
        this.mAction = action;
    }

    /**
     * 刷新Menu标题
     */
    public void refreshMenuIcon() {
        // Re-syncs the menu title with editMode, for example after a load resets the mode to
        // checkout.
        if (editMode == EDIT_MODE_COMMON) {
            cartMenu.setTitle("编辑");
        } else {
            cartMenu.setTitle("完成");
        }
    }

    /**
     * Ignored when logged out. Otherwise it toggles the edit mode, clears every check and rebinds
     * all rows. The total is recomputed only when returning to checkout mode, and the bottom bar
     * is re-laid out for the new mode.
     */
    public void onMenuClick() {
        if (!MzdkApplicationLike.getInstance().isLogin()) {
            return;
        }

        if (editMode == EDIT_MODE_COMMON) {
            editMode = EDIT_MODE_DELETE;
            cartMenu.setTitle("完成");
        } else {
            editMode = EDIT_MODE_COMMON;
            cartMenu.setTitle("编辑");
        }
        boolean allChecked = false;
        mAllCheckbox.setSelected(allChecked);
        setAllChecked(allChecked);

        if (editMode == EDIT_MODE_COMMON) {
            // 计算合计
            computeTotalMoney();
        }
        cartAdapter.notifyDataSetChanged();

        refreshBottomStatus();
    }

    /**
     * 请求网络
     */
    @Override
    protected void netWorkRequest() {
        // The cart index URL is used for both cart kinds; the response arrives in callback with
        // HTTP_TAG_REFRESH.
        HttpRequestManager.sendRequestTask("app/toc/purchase/cart/index", new RequestParams(), HTTP_TAG_REFRESH, this);
    }

    /**
     * 绑定数据
     */
    private void bindResultData(BaseJSONObject jsonResult) {
        // Previous suppliers are dropped first, so a response without the array or with an empty
        // array leaves the cart empty.
        cartModelList.clear();

        BaseJSONObject modelJsonObject = jsonResult.optBaseJSONObject("model");
        BaseJSONArray jsonArray = modelJsonObject.optBaseJSONArray("cartIndexWithSuppliersList");
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0, len = jsonArray.length(); i < len; i++) {
                BaseJSONObject supplierJsonObject = jsonArray.getJSONObject(i);
                WxCartItemModel wxCartItemModel = new WxCartItemModel(supplierJsonObject);
                cartModelList.add(wxCartItemModel);
            }
        }

        // Only the purchase cart stores its size in preferences.
        if (getAction() == Action.PURCHASE) {
            saveCartNumber();
        }
    }

    /**
     * 保存购物车数量
     */
    private void saveCartNumber() {
        // Counts good lines, not quantities: two suppliers with 2 and 3 goods save 5.
        int cartNum = 0;
        int len = cartModelList.size();
        for (int i = 0; i < len; i++) {
            WxCartItemModel model = cartModelList.get(i);
            cartNum += model.getGoodList().size();
        }
        PreferenceUtils.saveCartNumber(cartNum);
    }

    /**
     * 重构ViewIndex
     */
    private void reconstructViewIndex() {
        // Rebuilds the rows in order. For suppliers with 2 and 1 goods it gives (0,-1), (0,0),
        // (0,1), (1,-1), (1,0). It must run after cartModelList changes and before the adapter is
        // notified.
        viewIndexList.clear();
        int num = cartModelList.size();
        for (int i = 0; i < num; i++) {
            WxCartItemModel model = cartModelList.get(i);
            ViewIndex activityIndex = new ViewIndex();
            activityIndex.mainIndex = i;
            activityIndex.secondIndex = ViewIndex.SUB_INDEX_SUPPLIER;
            viewIndexList.add(activityIndex);
            List<WxOrderConfirmData> orderList = model.getGoodList();
            int orderSize = orderList.size();
            for (int j = 0; j < orderSize; j++) {
                ViewIndex goodIndex = new ViewIndex();
                goodIndex.mainIndex = i;
                goodIndex.secondIndex = j;
                viewIndexList.add(goodIndex);
            }
        }
    }

    /**
     * 计算合计
     */
    public void computeTotalMoney() {
        // Each supplier first recomputes its own selected count and total through statisticTotal,
        // and the sums across suppliers give count and totalMoney.
        count = 0;
        double totalMoney = 0.0;
        for (int i = 0; i < cartModelList.size(); i++) {
            WxCartItemModel cartModelItem = cartModelList.get(i);
            cartModelItem.statisticTotal();
            count += cartModelItem.getSelectSkuCount();
            totalMoney += cartModelItem.getTotalMoney();
        }
        // The button label follows the mode and shows the same count, for example 结算(3) or 删除(3).
        if (editMode == EDIT_MODE_COMMON) {
            mCompute.setText("结算(" + count + ")");
        } else {
            mCompute.setText("删除(" + count + ")");
        }
        mTotalMoney.setText("￥" + Utils.formatMoney(totalMoney));
    }

    /**
     * 提交订单
     */
    private void submitOrder(String cartDetailIds) {
        // Opens order confirmation only when stock allows; the comma-joined IDs and the cart kind
        // go in as extras.
        if (checkStorageEnough()) {
            Intent intent = new Intent(getActivity(), WxOrderConfirmActivity.class);
            intent.putExtra("orderConfirmData", cartDetailIds);
            intent.putExtra("action", mAction);
            startActivity(intent);
        }
    }

    /**
     * 校验库存是否足够
     */
    private boolean checkStorageEnough() {
        // For purchase carts, this finds the first checked good whose quantity exceeds its stock,
        // then scrolls to it, shakes it and shows the stock level.
        if (mAction == Action.RESERVE) {
            // 预约购物车无需校验库存
            return true;
        }
        // The adapter position is rebuilt the same way reconstructViewIndex lays out rows: it
        // starts at NO_POSITION (-1) and adds 1 for each supplier header and 1 for each good. The
        // first supplier's first good is therefore at 1, and the second supplier's header follows
        // that supplier's last good.
        int position = RecyclerView.NO_POSITION;
        for (int i = 0; i < cartModelList.size(); i++) {
            position += 1;
            WxCartItemModel cartItemModel = cartModelList.get(i);
            List<WxOrderConfirmData> orderDataList = cartItemModel.getGoodList();
            int orderNum = orderDataList.size();
            for (int j = 0; j < orderNum; j++) {
                position = position + 1;
                WxOrderConfirmData skuItem = orderDataList.get(j);
                if (skuItem.isChecked() && skuItem.getStorage() < skuItem.getSkuCount()) {
                    skuItem.setShake(true);
                    scrollToView(position);
                    cartAdapter.notifyItemChanged(position);

                    Utils.showToast("该商品库存不足（库存：" + skuItem.getStorage() + "件）", Utils.L2);
                    return false;
                }
            }
        }
        return true;
    }

    private void scrollToView(int position) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        manager.scrollToPosition(position);
    }


    /**
     * 执行删除操作
     */
    private void doDeleteAction(String cartDetailIds) {
        // The progress dialog is shown before the request; callback handles the HTTP_TAG_DELETE
        // result.
        startProgressDialog();

        RequestParams params = new RequestParams();
        params.put("cartDetailIds", cartDetailIds);

        String url;
        // Reservation carts use their own delete endpoint; every other action uses the purchase
        // cart endpoint.
        if (mAction == Action.RESERVE) {
            url = "app/purchase/reserveCart/delete";
        } else {
            url = "app/purchase/cart/delete";
        }

        HttpRequestManager.sendRequestTask(url, params, true, HTTP_TAG_DELETE, this);
    }

    /**
     * 获取已选商品的购物车明细ID，以逗号分隔
     */
    private String getCartDetailIds() {
        // Joins the cart detail IDs of checked goods in list order, for example 11 and 12 give
        // "11,12"; with nothing checked the result is an empty string.
        StringBuilder sb = new StringBuilder();
        boolean isFirst = true;
        for (int i = 0; i < cartModelList.size(); i++) {
            WxCartItemModel cartModelItem = cartModelList.get(i);
            List<WxOrderConfirmData> orderDataList = cartModelItem.getGoodList();
            int orderNum = orderDataList.size();
            for (int j = 0; j < orderNum; j++) {
                WxOrderConfirmData orderConfirmData = orderDataList.get(j);
                if (orderConfirmData.isChecked()) {
                    if (!isFirst) {
                        sb.append(",");
                    }
                    isFirst = false;
                    sb.append(orderConfirmData.getCartDetailId());
                }
            }
        }
        return sb.toString();
    }

    /**
     * 刷新底部状态
     */
    private void refreshBottomStatus() {
        // With no suppliers, the bar is hidden but keeps its layout space, and it is disabled.
        if (cartModelList.size() == 0) {
            bottomShadowView.setVisibility(View.INVISIBLE);
            mBottomLayout.setVisibility(View.INVISIBLE);
            mBottomLayout.setEnabled(false);
        } else {
            bottomShadowView.setVisibility(View.VISIBLE);
            mBottomLayout.setVisibility(View.VISIBLE);
            mBottomLayout.setEnabled(true);
            // Checkout mode shows the total and hides select-all. Delete mode hides the total and
            // shows select-all, with a plain 删除 label until the next computeTotalMoney adds the
            // count.
            if (editMode == EDIT_MODE_COMMON) {
                mTotalMoneyLayout.setVisibility(View.VISIBLE);
                mAllCheckbox.setVisibility(View.GONE);
                selectAllTv.setVisibility(View.GONE);
                mCompute.setText("结算(" + count + ")");
            } else {
                mTotalMoneyLayout.setVisibility(View.GONE);
                mAllCheckbox.setVisibility(View.VISIBLE);
                selectAllTv.setVisibility(View.VISIBLE);
                mCompute.setText("删除");
            }
        }
    }

    @Override
    public void callback(ResponseData data, int tag) {
        super.callback(data, tag);
        // Responses arriving after the activity is gone or finishing are ignored, so no views are
        // touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        switch (tag) {
            case HTTP_TAG_REFRESH:
                swipeRefreshLayout.setRefreshing(false);
                if (data.isErrorCaught()) {
                    String errorMsg = data.getErrorMessage();
                    // On a load error, a non-empty cart keeps showing the old data with a long
                    // toast. An empty cart shows the empty view and hides the edit menu.
                    if (cartModelList.size() > 0) {
                        Utils.showToast(errorMsg, Utils.L2);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        cartMenu.setVisible(false);
                        Utils.showToast(data.getErrorMessage());
                    }
                } else {
                    // Success parses the suppliers and then rebuilds the rows and UI state in
                    // onDataListPrepared.
                    bindResultData(data.getJsonResult());
                    onDataListPrepared();
                }
                break;
            case HTTP_TAG_DELETE:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage(), Utils.L2);
                } else {
                    Utils.showToast("删除成功", Utils.L2);
                    // A successful delete reloads the cart, which clears every check and returns
                    // to checkout mode through onDataListPrepared.
                    netWorkRequest();
                }
                break;
        }
    }

    /**
     * 数据准备完成
     */
    private void onDataListPrepared() {
        // Only an empty result tags the empty view, so that tapping it retries the load.
        if (cartModelList.size() > 0) {
            emptyView.setVisibility(View.GONE);
            cartMenu.setVisible(true);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            cartMenu.setVisible(false);
            emptyView.setTag(EMPTY_ACTION_REFRESH);
        }
        // Order matters: checks are cleared and totals recomputed on the models first, then the
        // rows are rebuilt before notifying the adapter. The mode then resets to checkout so the
        // menu title and bottom bar match.
        setAllChecked(false);
        computeTotalMoney();
        reconstructViewIndex();
        cartAdapter.notifyDataSetChanged();

        editMode = EDIT_MODE_COMMON;
        refreshMenuIcon();

        refreshBottomStatus();
    }

    protected Action getAction() {
        return mAction;
    }

    /**
     * Plain holders whose classes tell supplier rows from good rows in onBindViewHolder.
     */
    public class SupplierHolder extends RecyclerView.ViewHolder {

        public SupplierHolder(View supplierView) {
            super(supplierView);
        }
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        public GoodsViewHolder(WxCartItemView cartItemView) {
            super(cartItemView);
        }
    }
}

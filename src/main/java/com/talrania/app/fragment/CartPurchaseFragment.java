/*
 * Shows a cart of either spot purchase or reserve orders as a RecyclerView built from the server's
 * CartModel, and lets the user check, delete and check out SKUs. The nested model (suppliers, then
 * items, then SKUs) is flattened into viewIndexList, where each ViewIndex row points back into the
 * model. The adapter, the check-change cascade and the checkout validators all depend on that flat
 * order (header, item row, its SKU rows, ..., tail) to turn model positions into adapter
 * positions. Check changes are written into cartModel, spread up or down the hierarchy, then
 * posted to the calculate endpoint; its reply replaces cartModel and rebuilds the rows through
 * onDataListPrepared. Every network reply returns through callback, routed by request tag, and the
 * Action picks the endpoints, the title and which checkout checks run.
 */
package com.talrania.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.activity.LoginActivity;
import com.talrania.app.activity.OrderConfirmActivity;
import com.talrania.app.activity.wechat.WxOrderConfirmActivity;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.CartCheckModel;
import com.talrania.app.bean.CartModel;
import com.talrania.app.bean.CartModelHelper;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.dialog.CommonDialog;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.CartGiftSkuItemView;
import com.talrania.app.widget.CartItemView;
import com.talrania.app.widget.CartSkuItemView;
import com.talrania.app.widget.EmptyView;
import com.talrania.app.widget.SupplierView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartPurchaseFragment extends BaseFragment {

    /**
     * Tag values stored on emptyView so the shared click handler knows whether a tap should open
     * login or reload; a null tag does nothing.
     */
    private static final String EMPTY_ACTION_REFRESH = "1";
    private static final String EMPTY_ACTION_LOGIN = "2";

    /**
     * Edit mode decides whether the bottom button submits the checked SKUs (common) or deletes
     * them (delete), and whether the count summary is shown.
     */
    private static final int EDIT_MODE_COMMON = 0;
    private static final int EDIT_MODE_DELETE = 1;

    /**
     * Request tags passed with each request and switched on in callback: the cart list load, a
     * delete, and the calculate request sent after a check change.
     */
    private static final int HTTP_TAG_REFRESH = 1;
    private static final int HTTP_TAG_DELETE = 2;
    private static final int HTTP_TAG_REFRESH2 = 3;

    private ImageView mAllCheckbox;
    private TextView mTotalMoney;
    private TextView mTotalCount;
    private TextView mCompute;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private EmptyView emptyView;
    private LinearLayout mBottomLayout;
    private LinearLayout cartCountLayout;
    private View bottomShadowView;
    private TextView selectAllTv;

    private RecyclerView.Adapter cartAdapter;

    /**
     * Last cart returned by the server; null until the first successful list or calculate reply,
     * and replaced wholesale by each later one, so local check edits live here only until the next
     * reply.
     */
    private CartModel cartModel;

    /**
     * Flat row map for the RecyclerView, rebuilt by reconstructViewIndex; adapter position p shows
     * viewIndexList.get(p), and the checkout validators recompute these positions by walking the
     * model in the same order.
     */
    private List<ViewIndex> viewIndexList = new ArrayList<>();

    private CheckChangeListener checkChangeListener;

    private EqualPriceListener equalPriceListener;

    private View.OnClickListener btnListener;

    private CartModelHelper cartModelHelper;

    private int editMode = EDIT_MODE_COMMON;

    /**
     * Purchase or reserve; picks the list, calculate and delete endpoints, the tab title, and
     * whether the stock and reservability checks apply. Defaults to purchase.
     */
    private Action mAction = Action.PURCHASE;

    /**
     * Set through setParentFragment; a successful list reply calls updateIndicator on it, so it
     * must be set before that reply arrives.
     */
    private CartFragment parentFragment;
    /**
     * Message text that onMessageEvent compares against to trigger a recalculation.
     */
    public static String CARTREFRESH = "CARTREFRESH";

    /**
     * Set through setCartMenu; refreshMenuIcon and onMenuClick call methods on it directly, and
     * onDataListPrepared calls refreshMenuIcon, so it must be set before any reply is handled.
     */
    private MenuItem cartMenu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cart_purchase, null);
        // onCreateView can run again for the same fragment when its view is recreated, and
        // registering twice with EventBus throws, so registration is guarded; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: initListener reads the views found by initView, and bindAdapter hands
        // checkChangeListener, built in initListener, to each row view it creates.
        initView(rootView);

        initListener();

        bindAdapter();

        // getAction is protected, so a subclass may override it; its result becomes the action
        // used for endpoints, the title and SKU binding.
        mAction = getAction();

        return rootView;
    }

    /**
     * MAIN thread mode delivers the event on the UI thread. A matching message posts the current
     * check state to the calculate endpoint, whose reply rebuilds the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        //更新购物车
        if (CARTREFRESH.equals(event.getMsg())) {
            netCheckRequest();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView so a destroyed fragment stops receiving
        // cart events.
        EventBus.getDefault().unregister(this);

    }

    private void initView(View rootView) {
        mBottomLayout = (LinearLayout) rootView.findViewById(R.id.bottom_layout);
        bottomShadowView = rootView.findViewById(R.id.cart_bottom_shadow);
        mAllCheckbox = (ImageView) rootView.findViewById(R.id.cart_all_checkbox);
        mTotalMoney = (TextView) rootView.findViewById(R.id.cart_total_money);
        mTotalCount = (TextView) rootView.findViewById(R.id.cart_total_count);
        mCompute = (TextView) rootView.findViewById(R.id.action_compute);
        cartCountLayout = (LinearLayout) rootView.findViewById(R.id.cart_count_layout);
        selectAllTv = (TextView) rootView.findViewById(R.id.cart_select_all_tv);
        emptyView = (EmptyView) rootView.findViewById(R.id.empty);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.cart_recycler_view);
        // scrollToView casts the layout manager back to LinearLayoutManager, so this must stay a
        // LinearLayoutManager.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.cart_swipe_refresh);
        // Pull to refresh reloads the whole list; the spinner stops in callback when that request
        // answers.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                netWorkRequest();
                hideKeyboard();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.text_c0);
        // The select-all box starts checked before any data arrives; refreshBottomStatus later
        // sets it from isAllSelected.
        mAllCheckbox.setSelected(true);
    }

    private void initListener() {
        // One shared listener for the empty view, the select-all box and its label, and the bottom
        // action button, dispatched on view id.
        btnListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.empty: // emptyview
                        Object tag = v.getTag();
                        // The tag is set only by onResume, callback and onDataListPrepared; before
                        // any of them the empty view carries no action.
                        if (tag == null) {
                            break;
                        }
                        String tagStr = v.getTag().toString();
                        if (tagStr.equals(EMPTY_ACTION_LOGIN)) {
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            getActivity().startActivity(intent);
                        } else if (tagStr.equals(EMPTY_ACTION_REFRESH)) {
                            refresh();
                        }
                        break;
                    case R.id.cart_all_checkbox:
                        // The box's own selected flag drives the change: it is flipped first, the
                        // same value is pushed to every supplier, item and SKU, then the calculate
                        // request is sent; rows are redrawn when its reply rebuilds the list.
                        boolean isSelected = mAllCheckbox.isSelected();
                        mAllCheckbox.setSelected(!isSelected);
                        setAllChecked(!isSelected);
                        netCheckRequest();
                        break;
                    case R.id.cart_select_all_tv:
                        // The label reuses the checkbox branch by passing the checkbox itself, so
                        // the switch sees cart_all_checkbox.
                        btnListener.onClick(mAllCheckbox);
                        break;
                    case R.id.action_compute:
                        //login
                        if (!MzdkApplicationLike.getInstance().isLogin()) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            break;
                        }
                        // An empty string means no SKU is checked, since getCartDetailIds only
                        // appends checked SKUs.
                        String cartDetailIds = getCartDetailIds();
                        if (TextUtils.isEmpty(cartDetailIds)) {
                            Utils.showToast(getString(R.string.error_selected_none), Utils.L2);
                            break;
                        }
                        // The same button deletes in edit mode and checks out otherwise; both act
                        // on the same comma-joined id string.
                        if (editMode == EDIT_MODE_DELETE) { //do delete
                            deleteFromCart(cartDetailIds);
                        } else { // do compute
                            MobclickAgent.onEvent(getActivity(), "进货单_结算按钮");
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

        // Handles a checkbox tap from a supplier header, item row or SKU row, identified by its
        // ViewIndex. It spreads the new state down (supplier to items and SKUs, item to SKUs) or
        // up (SKU to item, then to supplier), redraws the affected rows, syncs the select-all box
        // and posts the new state to the calculate endpoint.
        checkChangeListener = new CheckChangeListener() {
            @Override
            public void onCheckChange(View view, ViewIndex viewIndex) {
                CartModel.SupplierListBean cartModelItem = cartModel.getSupplierList().get(viewIndex.mainIndex);
                List<CartModel.SupplierListBean.ItemListBean> orderDataList = cartModelItem.getItemList();
                // Supplier header rows carry secondIndex SUB_INDEX_SUPPLIER; any other row has a
                // real item index there.
                if (viewIndex.secondIndex == ViewIndex.SUB_INDEX_SUPPLIER) {
                    onSupplierCheckChange(viewIndex);
                } else {
                    CartModel.SupplierListBean.ItemListBean orderData = orderDataList.get(viewIndex.secondIndex);
                    // indexOf relies on ViewIndex's identity equality, so this finds a position
                    // only because the row view hands back the same instance that onBindViewHolder
                    // gave it from viewIndexList.
                    int startPos = viewIndexList.indexOf(viewIndex);
                    // An item row: its SKU rows follow it directly, so pre-incrementing startPos
                    // visits each one. For an item at position 1 with two SKUs, rows 2 and 3 are
                    // redrawn.
                    if (view instanceof CartItemView) {//click cart in Child1
                        boolean goodChecked = orderData.isItemChecked();
                        List<CartModel.SupplierListBean.ItemListBean.SkuListBean> skus = orderData.getSkuList();
                        int skuCount = skus.size();
                        for (int i = 0; i < skuCount; i++) {
                            skus.get(i).setSkuChecked(goodChecked);
                            cartAdapter.notifyItemChanged(++startPos);
                        }

                    } else {//click cartSku or childBook
                        // The item becomes checked only when this SKU is checked and all its
                        // siblings are too; unchecking any SKU always unchecks the item.
                        List<CartModel.SupplierListBean.ItemListBean.SkuListBean> skus = orderData.getSkuList();
                        CartModel.SupplierListBean.ItemListBean.SkuListBean skuItemData = skus.get(viewIndex.thirdIndex);
                        if (skuItemData.isSkuChecked()) {
                            //全选
                            boolean isAllSkuChecked = isAllSkuChecked(skus);
                            orderData.setItemChecked(isAllSkuChecked);
                        } else {
                            orderData.setItemChecked(false);
                        }
                        //更新orderItem
                        int skuIndex = viewIndexList.indexOf(viewIndex);
                        // Walk backwards to the nearest item row; a supplier header's thirdIndex
                        // is 0, not SUB_INDEX_GOOD, so the walk cannot stop on it. For a SKU at 3
                        // under an item at 1, row 1 is redrawn.
                        for (int i = skuIndex - 1; i >= 0; i--) {
                            ViewIndex cycleIndex = viewIndexList.get(i);
                            boolean isThisIndexForGood = cycleIndex.thirdIndex == ViewIndex.SUB_INDEX_GOOD;
                            if (isThisIndexForGood) {
                                cartAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                    // Runs for item and SKU taps alike, after the item and SKU flags are final,
                    // because the supplier flag is derived from every SKU's flag.
                    updateSupplierCheck(viewIndex);
                }
                // The select-all box follows item flags, not SKU flags.
                if (isAllSelected()) {
                    mAllCheckbox.setSelected(true);
                } else {
                    mAllCheckbox.setSelected(false);
                }
                // Sent after every tap so server totals and check state stay in step; the reply
                // replaces cartModel.
                netCheckRequest();
            }
        };
    }

    private void deleteFromCart(String cartDetailIds) {
        // The dialog opens only when the cart holds at least one unit; its message shows the
        // cart's total type count.
        if (cartModel.getTotalCount() > 0) {
            final CommonDialog dialog = new CommonDialog(getActivity());
            dialog.setMessage("确认将这" + cartModel.getTotalType() + "个商品删除？");
            dialog.setConfirmButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(getActivity(), "进货单_删除按钮");
                    doDeleteAction(cartDetailIds);
                }
            }, "删除");
            dialog.show();
        }
    }

    private void calcTotalDelete() {
        // Shows the delete label with the type count from the last reply; refreshBottomStatus
        // overwrites this text in common mode.
        mCompute.setText("删除（" + cartModel.getTotalType() + "）");
    }

    private void updateSupplierCheck(ViewIndex viewIndex) {
        // The supplier is checked exactly when every SKU of every one of its items is checked;
        // then the nearest header row above the tapped row is redrawn.
        CartModel.SupplierListBean supplierItem = cartModel.getSupplierList().get(viewIndex.mainIndex);
        boolean supplierAllChecked = checkActivityAllSelected(supplierItem);
        supplierItem.setSupplierChecked(supplierAllChecked);
        int index = viewIndexList.indexOf(viewIndex);
        // The tapped row always sits after its own supplier header, so the backward walk meets
        // that header before any other.
        for (int i = index - 1; i >= 0; i--) {
            ViewIndex tempIndex = viewIndexList.get(i);
            if (tempIndex.secondIndex == ViewIndex.SUB_INDEX_SUPPLIER) {
                cartAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 判断一个供应商下的所有商品是否都已经选中
     */
    private boolean checkActivityAllSelected(CartModel.SupplierListBean cartModelItem) {
        // Uses SKU flags through isAllSkuChecked rather than item flags. A supplier with no items,
        // or whose items have no SKUs, counts as all selected.
        List<CartModel.SupplierListBean.ItemListBean> orderList = cartModelItem.getItemList();
        int num = orderList.size();
        boolean result;
        for (int i = 0; i < num; i++) {
            if (!isAllSkuChecked(orderList.get(i).getSkuList())) {
                result = false;
                return result;
            }
        }
        result = true;
        return result;
    }

    /**
     * 设置指定供应商下的所有商品的选中状态
     */
    private void onSupplierCheckChange(ViewIndex viewIndex) {
        // startPos is the header's position; the rows below follow the order from
        // reconstructViewIndex, item row then its SKU rows, so each pre-increment lands on the
        // next row. A supplier at 0 with items of 2 and 1 SKUs redraws rows 1 to 5, leaving its
        // tail at 6 untouched.
        int startPos = viewIndexList.indexOf(viewIndex);
        CartModel.SupplierListBean cartModelItem = cartModel.getSupplierList().get(viewIndex.mainIndex);
        boolean checked = cartModelItem.isSupplierChecked();
        List<CartModel.SupplierListBean.ItemListBean> orderList = cartModelItem.getItemList();
        for (int i = 0; i < orderList.size(); i++) {
            CartModel.SupplierListBean.ItemListBean orderItem = orderList.get(i);
            orderItem.setItemChecked(checked);
            cartAdapter.notifyItemChanged(++startPos);
            List<CartModel.SupplierListBean.ItemListBean.SkuListBean> skus = orderItem.getSkuList();
            int skuCount = skus.size();
            for (int j = 0; j < skuCount; j++) {
                skus.get(j).setSkuChecked(checked);
                cartAdapter.notifyItemChanged(++startPos);
            }
        }
    }

    /**
     * 判断SKU列表是否全部选中
     */
    private boolean isAllSkuChecked(List<CartModel.SupplierListBean.ItemListBean.SkuListBean> skus) {
        // Returns false at the first unchecked SKU; an empty list returns true.
        int skuNum = skus.size();
        boolean result;
        for (int i = 0; i < skuNum; i++) {
            if (!skus.get(i).isSkuChecked()) {
                result = false;
                return result;
            }
        }
        result = true;
        return result;
    }

    /**
     * 是否所有的商品都被选中
     */
    private boolean isAllSelected() {
        // Looks only at item flags; an empty cart, or suppliers with no items, yields true.
        int activeSize = cartModel.getSupplierList().size();
        for (int i = 0; i < activeSize; i++) {
            List<CartModel.SupplierListBean.ItemListBean> orderDataList = cartModel.getSupplierList().get(i).getItemList();
            int orderCount = orderDataList.size();
            for (int j = 0; j < orderCount; j++) {
                CartModel.SupplierListBean.ItemListBean orderData = orderDataList.get(j);
                if (!orderData.isItemChecked()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 设置所有供应商、商品及SKU的选中状态
     */
    private void setAllChecked(boolean checked) {
        // Writes the flag into the model only; no rows are notified here, so the redraw comes from
        // a later notifyDataSetChanged, such as after the calculate or list reply.
        int activeSize = cartModel.getSupplierList().size();
        for (int i = 0; i < activeSize; i++) {
            CartModel.SupplierListBean cartItem = cartModel.getSupplierList().get(i);
            cartItem.setSupplierChecked(checked);
            List<CartModel.SupplierListBean.ItemListBean> orderDataList = cartItem.getItemList();
            int orderCount = orderDataList.size();
            for (int j = 0; j < orderCount; j++) {
                CartModel.SupplierListBean.ItemListBean orderData = orderDataList.get(j);
                orderData.setItemChecked(checked);
                List<CartModel.SupplierListBean.ItemListBean.SkuListBean> skus = orderData.getSkuList();
                int skuCount = skus.size();
                for (int k = 0; k < skuCount; k++) {
                    CartModel.SupplierListBean.ItemListBean.SkuListBean skuItem = skus.get(k);
                    skuItem.setSkuChecked(checked);
                }
            }
        }
        mAllCheckbox.setSelected(checked);
    }

    /**
     * 绑定购物车Adapter
     */
    private void bindAdapter() {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Rows are driven by viewIndexList and cartModel as they stand at bind time, so both must
        // be in step whenever the adapter is notified.
        cartAdapter = new RecyclerView.Adapter() {

            // View type codes are local to this adapter; getItemViewType derives them from each
            // ViewIndex.
            final int VIEW_TYPE_GOODS = 0;
            final int VIEW_TYPE_SKU = 1;
            final int VIEW_TYPE_POSITION = 2;
            final int VIEW_TYPE_SUPPLIER = 3;
            final int VIEW_TYPE_TAIL = 4;
            final int VIEW_TYPE_GIFT = 5;

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                RecyclerView.ViewHolder holder;
                // Supplier, item and SKU rows get checkChangeListener so their taps reach the
                // cascade logic; gift, tail and divider rows get no listener here.
                if (viewType == VIEW_TYPE_SUPPLIER) {
                    SupplierView supplierView = new SupplierView(getActivity());
                    supplierView.setCheckChangeListener(checkChangeListener);
                    holder = new SupplierHolder(supplierView);
                } else if (viewType == VIEW_TYPE_TAIL) {
                    View itemView = inflater.inflate(R.layout.cart_tail, parent, false);
                    holder = new TailViewHolder(itemView);
                } else if (viewType == VIEW_TYPE_GIFT) {
                    CartGiftSkuItemView giftSkuItemView = new CartGiftSkuItemView(getActivity());
                    holder = new SkuGiftViewHolder(giftSkuItemView);
                } else if (viewType == VIEW_TYPE_POSITION) {
                    View dividerView = inflater.inflate(R.layout.cart_divider, parent, false);
                    holder = new RecyclerView.ViewHolder(dividerView) {
                    };
                } else if (viewType == VIEW_TYPE_GOODS) {
                    CartItemView cartItemView = new CartItemView(getActivity());
                    cartItemView.setCheckChangeListener(checkChangeListener);
                    holder = new GoodsViewHolder(cartItemView);
                } else {
                    CartSkuItemView skuItemView = new CartSkuItemView(getActivity());
                    skuItemView.setCheckChangeListener(checkChangeListener);
                    skuItemView.setEqualPriceListener(equalPriceListener);
                    // A quantity change in a SKU row refreshes the bottom totals from cartModel.
                    skuItemView.setSkuCountChangeListener(new SkuCountChangeListener() {
                        @Override
                        public void onSkuChange(ViewIndex viewIndex) {
                            computeTotalMoney();
                        }
                    });
                    holder = new SkuViewHolder(skuItemView);
                }
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Each row first resolves its supplier from mainIndex; header and tail rows use
                // only that supplier, while other rows go on to the item at secondIndex and, for
                // SKU rows, the SKU at thirdIndex.
                ViewIndex viewIndex = viewIndexList.get(position);
                CartModel.SupplierListBean cartItem = cartModel.getSupplierList().get(viewIndex.mainIndex);
                if (holder instanceof SupplierHolder) {
                    SupplierView supplierView = ((SupplierView) holder.itemView);
                    supplierView.setViewIndex(viewIndex);
                    supplierView.fillData(cartItem);
                } else if (holder instanceof TailViewHolder) {
                    TailViewHolder tailViewHolder = (TailViewHolder) holder;
                    // The tail shows the supplier's type count, unit count and price as returned
                    // by the server.
                    tailViewHolder.cartTailTv1.setText(cartItem.getSupplierTotalType() + "种" + cartItem.getSupplierTotalCount() + "件");
                    tailViewHolder.cartTailTv2.setText("￥" + cartItem.getSupplierTotalPrice());
                } else {
                    List<CartModel.SupplierListBean.ItemListBean> orderDataList = cartItem.getItemList();
                    CartModel.SupplierListBean.ItemListBean orderDataItem = orderDataList.get(viewIndex.secondIndex);
                    if (holder instanceof GoodsViewHolder) {
                        CartItemView cartItemView = ((CartItemView) holder.itemView);
                        cartItemView.setViewIndex(viewIndex);
                        cartItemView.bindConfirmData(orderDataItem, cartItem.getShowName());
                    } else if (holder instanceof SkuViewHolder) {
                        CartSkuItemView skuItemView = ((CartSkuItemView) holder.itemView);
                        skuItemView.setViewIndex(viewIndex);
                        CartModel.SupplierListBean.ItemListBean.SkuListBean skuData = orderDataItem.getSkuList().get(viewIndex.thirdIndex);
                        skuItemView.bindConfirmData(skuData, 1, mAction);

                    } else if (holder instanceof SkuGiftViewHolder) {
                        CartGiftSkuItemView skuItemView = ((CartGiftSkuItemView) holder.itemView);
                        CartModel.SupplierListBean.ItemListBean.SkuListBean skuData = orderDataItem.getSkuList().get(viewIndex.thirdIndex);
                        skuItemView.bindConfirmData(skuData);
                    }
                }
            }

            @Override
            public int getItemCount() {
                return viewIndexList.size();
            }

            @Override
            public int getItemViewType(int position) {
                ViewIndex viewIndex = viewIndexList.get(position);
                // Tests run in order: header and tail by secondIndex, then divider and item by
                // thirdIndex, and only a remaining SKU row checks isGift. For example (0, 0, 1,
                // isGift true) gives VIEW_TYPE_GIFT, and (0, -1, 0) gives VIEW_TYPE_SUPPLIER.
                return viewIndex.secondIndex == ViewIndex.SUB_INDEX_SUPPLIER ?
                        VIEW_TYPE_SUPPLIER : viewIndex.secondIndex == ViewIndex.SUB_INDEX_TAIL ?
                        VIEW_TYPE_TAIL : viewIndex.thirdIndex == ViewIndex.SUB_INDEX_DIVIDER ?
                        VIEW_TYPE_POSITION : viewIndex.thirdIndex == ViewIndex.SUB_INDEX_GOOD ?
                        VIEW_TYPE_GOODS : viewIndex.isGift ? VIEW_TYPE_GIFT : VIEW_TYPE_SKU;
            }
        };
        // Turning off change animations lets notifyItemChanged rebind a row in place instead of
        // cross-fading old and new holders after each checkbox tap.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        recyclerView.setAdapter(cartAdapter);
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // Hides the soft keyboard only when the input method is active and a focused view with a
        // window token exists; otherwise does nothing.
        InputMethodManager inputMsg = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMsg.isActive()) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                IBinder token = view.getWindowToken();
                if (token != null) {
                    inputMsg.hideSoftInputFromWindow(token, 0);
                }
            }
        }
    }

    @Override
    protected void initTitle() {
    }

    public void setAction(Action action) {
        mAction = action;
    }

    @Override
    public String getTitle() {
        // The title is picked by action; the count text here is fixed at zero.
        return mAction == Action.PURCHASE ? "现货 (0)" : "订货 (0)";
    }

    public void setParentFragment(CartFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public void onResume() {
        // Reloads on every resume while logged in; when logged out, the rows are cleared while
        // cartModel is kept, and the empty view switches to the login action.
        super.onResume();
        if (!MzdkApplicationLike.getInstance().isLogin()) {
            emptyView.setTag(EMPTY_ACTION_LOGIN);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.bindError("还没有登录呢");
            viewIndexList.clear();
            cartAdapter.notifyDataSetChanged();
        } else {
            refresh();
            emptyView.setVisibility(View.GONE);
        }
    }

    private void refresh() {
        emptyView.setVisibility(View.GONE);
        // setRefreshing is posted to the layout's message queue so it runs on a later pass of the
        // main thread rather than in the middle of the current one.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        netWorkRequest();
    }

    /**
     * 刷新头部的Menu按钮
     */
    public void refreshMenuIcon() {
        // The menu title follows the mode: common mode shows the edit label, delete mode the done
        // label.
        if (editMode == EDIT_MODE_COMMON) {
            cartMenu.setTitle("编辑");
        } else {
            cartMenu.setTitle("完成");
        }
    }

    /**
     * Ignored when logged out. Toggles between common and delete mode, checks everything in the
     * model, reloads the list, and updates the bottom bar for the new mode.
     */
    public void onMenuClick() {
        if (!MzdkApplicationLike.getInstance().isLogin()) {
            return;
        }

        boolean allChecked = true;
        if (editMode == EDIT_MODE_COMMON) {
            editMode = EDIT_MODE_DELETE;
            cartMenu.setTitle("完成");
        } else {
            editMode = EDIT_MODE_COMMON;
            allChecked = true;
            cartMenu.setTitle("编辑");
        }
        mAllCheckbox.setSelected(allChecked);
        setAllChecked(allChecked);
        netWorkRequest();
        refreshBottomStatus();
    }

    protected String getListAction() {
        // Reserve mode uses the reserve cart endpoints; any other action uses the purchase ones,
        // and getCheckAction below follows the same rule.
        return mAction == Action.RESERVE ? "app/purchase/reserve/cart/index" : "app/purchase/cart/index";
    }

    protected String getCheckAction() {
        return mAction == Action.RESERVE ? "app/purchase/reserve/cart/calculate" : "app/purchase/cart/calculate";
    }

    protected void netCheckRequest() {
        // A JSON round trip maps cartModel onto a CartCheckModel by matching property names; that
        // object is then serialized again as the cartChecked form field.
        CartCheckModel cartCheckModel = JSON.parseObject(JSON.toJSONString(cartModel), CartCheckModel.class);
        RequestParams rp = new RequestParams();
        rp.put("cartChecked", JSON.toJSONString(cartCheckModel));
        // The reply arrives in callback under HTTP_TAG_REFRESH2 and replaces cartModel.
        HttpRequestManager.sendRequestTask(getCheckAction(), rp,
                HTTP_TAG_REFRESH2, this);
    }

    @Override
    protected void netWorkRequest() {
        // Loads the cart with no parameters; the reply arrives in callback under HTTP_TAG_REFRESH.
        HttpRequestManager.sendRequestTask(getListAction(), new RequestParams(),
                HTTP_TAG_REFRESH, this);
    }

    /**
     * 对返回数据进行转换
     */
    private void bindResultData(BaseJSONObject jsonResult) {
        // Replaces cartModel with the parsed model object; callers check for null before using it.
        String modelJson = jsonResult.optString("model");
        cartModel = JSON.parseObject(modelJson, CartModel.class);
        // Only the purchase cart's type count is stored in preferences.
        if (getAction() == Action.PURCHASE && cartModel != null) {//现货
            PreferenceUtils.saveCartNumber(cartModel.getTotalType());
        }
    }

    /**
     * 构建布局下标，构建RecyclerView中的每一个Item的映射关系，复杂布局中的位置
     */
    private void reconstructViewIndex() {
        // Cleared and rebuilt from scratch, so every earlier ViewIndex instance is dropped; row
        // views get fresh instances when rebound.
        viewIndexList.clear();

        // Per supplier: one header, then for each item one item row followed by its SKU rows, then
        // one tail. A supplier with item A (two SKUs, the second a gift) and item B (one SKU)
        // yields seven rows, 0 to 6: header, A, A's SKU, A's gift SKU, B, B's SKU, tail.
        int supplierCount = cartModel.getSupplierList().size();
        for (int i = 0; i < supplierCount; i++) {
            CartModel.SupplierListBean model = cartModel.getSupplierList().get(i);
            ViewIndex activityIndexHeader = new ViewIndex();
            activityIndexHeader.mainIndex = i;
            activityIndexHeader.secondIndex = ViewIndex.SUB_INDEX_SUPPLIER;
            viewIndexList.add(activityIndexHeader);

            List<CartModel.SupplierListBean.ItemListBean> orderList = model.getItemList();
            int orderSize = orderList.size();
            for (int j = 0; j < orderSize; j++) {
                ViewIndex goodIndex = new ViewIndex();
                goodIndex.mainIndex = i;
                goodIndex.secondIndex = j;
                goodIndex.thirdIndex = ViewIndex.SUB_INDEX_GOOD;
                viewIndexList.add(goodIndex);
                List<CartModel.SupplierListBean.ItemListBean.SkuListBean> skus = orderList.get(j).getSkuList();
                int skuCount = skus.size();
                for (int k = 0; k < skuCount; k++) {
                    ViewIndex skuIndex = new ViewIndex();
                    skuIndex.mainIndex = i;
                    skuIndex.secondIndex = j;
                    skuIndex.thirdIndex = k;
                    // Only an exact "Y" marks a gift row.
                    if ("Y".equals(skus.get(k).getIsGift())) {
                        skuIndex.isGift = true;
                    }
                    viewIndexList.add(skuIndex);
                }
            }
            ViewIndex activityIndexTail = new ViewIndex();
            activityIndexTail.mainIndex = i;
            activityIndexTail.secondIndex = ViewIndex.SUB_INDEX_TAIL;
            viewIndexList.add(activityIndexTail);
        }
    }

    /**
     * 计算进货单统计信息
     */
    public void computeTotalMoney() {
        // Totals come straight from cartModel as the server sent them; nothing is summed from
        // checked SKUs here.
        mTotalCount.setText(cartModel.getTotalType() + "种" + cartModel.getTotalCount() + "件");
        // The amount is wrapped in a font tag so Html.fromHtml colors it.
        mTotalMoney.setText(Html.fromHtml("合计：<font color='#EF2635'>" + "¥" + cartModel.getTotalPrice() + "</font>"));
    }

    /**
     * 提交结算
     */
    private void submitOrder(String cartDetailIds) {
        // Stock is checked before the batch rules; each check stops at the first problem after
        // scrolling to and redrawing the offending row.
        if (!checkStorageEnough())
            return;
        //校验混批
        if (!checkMixLegal()) {
            return;
        }
        Intent intent;
        // The confirm screen depends on isWeiShang; both screens receive the comma-joined SKU ids
        // and the current action.
        if (MzdkApplicationLike.getInstance().isWeiShang()) {
            intent = new Intent(getActivity(), WxOrderConfirmActivity.class);
        } else {
            intent = new Intent(getActivity(), OrderConfirmActivity.class);
        }
        intent.putExtra("orderConfirmData", cartDetailIds);
        intent.putExtra("action", mAction);
        startActivity(intent);
    }

    /**
     * 校验混批
     */
    private boolean checkMixLegal() {
        // position starts at -1 and advances in the same order reconstructViewIndex adds rows, so
        // at each SKU it equals that SKU's adapter position: header 0, item 1, its SKUs 2 and 3,
        // tail 4, next header 5.
        int position = ViewIndex.SUB_INDEX_SUPPLIER;
        for (int i = 0; i < cartModel.getSupplierList().size(); i++) {
            List<CartModel.SupplierListBean.ItemListBean> orderDataList = cartModel.getSupplierList().get(i).getItemList();
            int orderCount = orderDataList.size();
            ++position;//title
            for (int j = 0; j < orderCount; j++) {
                // goodsIndex is taken before position moves onto the item row, so it is that item
                // row's position.
                int goodsIndex = position + 1;
                CartModel.SupplierListBean.ItemListBean orderDataItem = orderDataList.get(j);
                List<CartModel.SupplierListBean.ItemListBean.SkuListBean> skus = orderDataItem.getSkuList();
                int skuCount = skus.size();
                ++position;//goods title
                if ("Y".equals(orderDataItem.getIsMix())) {//允许混批
                    // For a mixed item the minimum applies to the sum of checked SKU counts. With
                    // a minimum of 10, checked counts 3 and 4 total 7 and fail, while 3 and 8
                    // total 11 and pass. An item with nothing checked sums to 0 and is not held to
                    // the minimum.
                    int buyNumber = 0;
                    for (int k = 0; k < skuCount; k++) {
                        ++position;//sku
                        CartModel.SupplierListBean.ItemListBean.SkuListBean skuItem = skus.get(k);
                        if (skuItem.isSkuChecked()) {
                            buyNumber += skuItem.getSkuCount();
                        }
                        // In reserve mode a checked SKU marked "N" stops checkout at its own row,
                        // before the item's total is compared.
                        if (skuItem.isSkuChecked() && mAction == Action.RESERVE && "N".equals(skuItem.getIsReserve())) {
                            //不允许订货的商品，但现在要拿去订货
                            scrollToView(position);
                            cartAdapter.notifyItemChanged(position);
                            Utils.showToast(skuItem.getSpecification() + "不支持订货", Utils.L2);
                            return false;
                        }

                    }
                    // The minimum check is skipped when isWeiShang is true; a failure points at
                    // the item row rather than a SKU.
                    if (!MzdkApplicationLike.getInstance().isWeiShang() && buyNumber > 0 && buyNumber < orderDataItem.getMininum()) {
                        Utils.showToast(orderDataItem.getTitle() + "可混批，起批量：" + orderDataItem.getMininum(), Utils.L2);
                        scrollToView(goodsIndex);
                        cartAdapter.notifyItemChanged(goodsIndex);
                        return false;
                    }
                } else {
                    // Without mixing, each checked SKU must reach the minimum by itself: with a
                    // minimum of 10, a SKU with count 7 fails even if another has 20. For the same
                    // SKU the minimum test comes before the reservation test.
                    for (int k = 0; k < skuCount; k++) {
                        ++position;//sku
                        CartModel.SupplierListBean.ItemListBean.SkuListBean skuItem = skus.get(k);
                        if (skuItem.isSkuChecked() && skuItem.getSkuCount() < orderDataItem.getMininum()) {
                            Utils.showToast(skuItem.getSpecification() + "起批量：" + orderDataItem.getMininum(), Utils.L2);
                            scrollToView(position);
                            cartAdapter.notifyItemChanged(position);
                            return false;
                        } else if (skuItem.isSkuChecked() && mAction == Action.RESERVE && "N".equals(skuItem.getIsReserve())) {
                            //不允许订货的商品，但现在要拿去订货
                            scrollToView(position);
                            cartAdapter.notifyItemChanged(position);
                            Utils.showToast(skuItem.getSpecification() + "不支持订货", Utils.L2);
                            return false;
                        }
                    }
                }
            }
            // Counts the tail row so the next supplier's header lands at the right position.
            ++position;//tail
        }
        return true;
    }

    /**
     * 检查库存是否足够
     */
    private boolean checkStorageEnough() {
        // Reserve orders skip the stock check entirely.
        if (mAction == Action.RESERVE) {
            return true;
        }
        // Positions advance as in checkMixLegal, so position names the SKU row being tested.
        int position = ViewIndex.SUB_INDEX_SUPPLIER;
        for (int i = 0; i < cartModel.getSupplierList().size(); i++) {
            ++position;
            List<CartModel.SupplierListBean.ItemListBean> orderDataList = cartModel.getSupplierList().get(i).getItemList();
            int orderCount = orderDataList.size();
            for (int j = 0; j < orderCount; j++) {
                ++position;
                List<CartModel.SupplierListBean.ItemListBean.SkuListBean> skus = orderDataList.get(j).getSkuList();
                int skuCount = skus.size();
                for (int k = 0; k < skuCount; k++) {
                    CartModel.SupplierListBean.ItemListBean.SkuListBean skuItem = skus.get(k);
                    ++position;
                    if (skuItem.isSkuChecked()) {
                        // Only checked SKUs are compared: storage 5 with count 6 fails, count 5
                        // passes.
                        if (skuItem.getStorage() < skuItem.getSkuCount()) {
                            scrollToView(position);
                            cartAdapter.notifyItemChanged(position);
                            Utils.showToast(skuItem.getSpecification() + "该商品库存不足（库存：" + skuItem.getStorage() + "件）", Utils.L2);
                            return false;
                        }
                    }
                }
            }
            ++position;//tail
        }
        return true;
    }

    /**
     * 滚动到指定位置
     */
    private void scrollToView(int position) {
        LinearLayoutManager manager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        manager.scrollToPosition(position);
    }

    private void doDeleteAction(String cartDetailIds) {
        // A progress dialog is shown before the delete request; the reply returns under
        // HTTP_TAG_DELETE.
        startProgressDialog();
        RequestParams params = new RequestParams();
        params.put("cartDetailIds", cartDetailIds);
        HttpRequestManager.sendRequestTask(mAction == Action.RESERVE ? "app/purchase/reserveCart/delete" : "app/purchase/cart/delete", params, true, HTTP_TAG_DELETE, this);
    }

    /**
     * 获取所有选中的Item ID集合
     */
    private String getCartDetailIds() {
        // Joins the cartDetailId of every checked SKU in display order with commas and no trailing
        // comma: checked ids 11 and 12 give "11,12", and none checked gives an empty string.
        StringBuilder sb = new StringBuilder();
        boolean isFirst = true;
        for (int i = 0; i < cartModel.getSupplierList().size(); i++) {
            List<CartModel.SupplierListBean.ItemListBean> orderDataList = cartModel.getSupplierList().get(i).getItemList();
            int orderCount = orderDataList.size();
            for (int j = 0; j < orderCount; j++) {
                List<CartModel.SupplierListBean.ItemListBean.SkuListBean> skus = orderDataList.get(j).getSkuList();
                int skuCount = skus.size();
                for (int k = 0; k < skuCount; k++) {
                    CartModel.SupplierListBean.ItemListBean.SkuListBean skuItem = skus.get(k);
                    if (skuItem.isSkuChecked()) {
                        if (!isFirst) {
                            sb.append(",");
                        }
                        isFirst = false;
                        sb.append(skuItem.getCartDetailId());
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * 根据选中的Item数量等信息来更改当前的布局
     */
    private void refreshBottomStatus() {
        // Shows or hides the bottom bar by whether the cart has any supplier, and in common mode
        // restores the compute label over the delete label set by calcTotalDelete.
        mAllCheckbox.setSelected(isAllSelected());
        if (cartModel.getSupplierList().size() == 0) {
            bottomShadowView.setVisibility(View.INVISIBLE);
            mBottomLayout.setVisibility(View.INVISIBLE);
            mBottomLayout.setEnabled(false);
        } else {
            bottomShadowView.setVisibility(View.VISIBLE);
            mBottomLayout.setVisibility(View.VISIBLE);
            mBottomLayout.setEnabled(true);
            if (editMode == EDIT_MODE_COMMON) {
                cartCountLayout.setVisibility(View.VISIBLE);
                mCompute.setText(R.string.action_compute);
            } else {
                cartCountLayout.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void callback(ResponseData data, int tag) {
        super.callback(data, tag);
        // A reply can land after the screen is gone; views are not touched then.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        switch (tag) {
            case HTTP_TAG_REFRESH:
                swipeRefreshLayout.setRefreshing(false);
                // The error_3045 message switches the empty view to login and clears the rows; if
                // a non-empty cart is already shown, only a toast appears and the rows stay;
                // otherwise the empty view offers a reload.
                if (data.isErrorCaught()) {
                    String errorMsg = data.getErrorMessage();
                    if (getString(R.string.error_3045).equals(errorMsg)) {
                        emptyView.setTag(EMPTY_ACTION_LOGIN);
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.bindError(errorMsg);
                        viewIndexList.clear();
                        cartAdapter.notifyDataSetChanged();
                    } else if (cartModel != null && cartModel.getSupplierList().size() > 0) {
                        Utils.showToast(errorMsg, Utils.L2);
                    } else {
                        emptyView.setTag(EMPTY_ACTION_REFRESH);
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.bindError(data.getErrorMessage());
                    }
                } else {
                    bindResultData(data.getJsonResult());
                    if (cartModel != null) {
                        onDataListPrepared();
                        // Only the list load updates the parent's indicator; the calculate reply
                        // below does not.
                        parentFragment.updateIndicator(mAction, cartModel);
                    }
                }
                break;
            case HTTP_TAG_DELETE:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage(), Utils.L2);
                } else {
                    Utils.showToast("删除成功", Utils.L2);
                    // After a successful delete the list is reloaded to show what remains.
                    netWorkRequest();
                }
                break;
            // The calculate reply is handled like the list load, including replacing cartModel and
            // rebuilding the rows, except that the parent's indicator is not updated.
            case HTTP_TAG_REFRESH2:
                swipeRefreshLayout.setRefreshing(false);
                if (data.isErrorCaught()) {
                    String errorMsg = data.getErrorMessage();
                    if (getString(R.string.error_3045).equals(errorMsg)) {
                        emptyView.setTag(EMPTY_ACTION_LOGIN);
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.bindError(errorMsg);
                        viewIndexList.clear();
                        cartAdapter.notifyDataSetChanged();
                    } else if (cartModel != null && cartModel.getSupplierList().size() > 0) {
                        Utils.showToast(errorMsg, Utils.L2);
                    } else {
                        emptyView.setTag(EMPTY_ACTION_REFRESH);
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.bindError(data.getErrorMessage());
                    }
                } else {
                    bindResultData(data.getJsonResult());
                    if (cartModel != null) {
                        onDataListPrepared();
                    }
                }
                break;
        }
    }

    private void onDataListPrepared() {

        // An empty supplier list shows the empty view with a reload action.
        if (cartModel.getSupplierList().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.bindEmpty();
            emptyView.setTag(EMPTY_ACTION_REFRESH);
        }
        // Order matters: reconstructViewIndex must finish before notifyDataSetChanged, and
        // refreshBottomStatus runs after calcTotalDelete so that its common-mode label wins.
        computeTotalMoney();
        calcTotalDelete();
        reconstructViewIndex();
        cartAdapter.notifyDataSetChanged();
        refreshMenuIcon();
        refreshBottomStatus();
    }

    /**
     * Protected hook returning the current action; onCreateView and bindResultData read the action
     * through it.
     */
    protected Action getAction() {
        return mAction;
    }

    public void setCartMenu(MenuItem cartMenu) {
        this.cartMenu = cartMenu;
    }

    /**
     * The holder classes let onBindViewHolder tell row kinds apart with instanceof; only the tail
     * holder caches child views.
     */
    class SkuViewHolder extends RecyclerView.ViewHolder {
        public SkuViewHolder(CartSkuItemView itemView) {
            super(itemView);
        }
    }

    class SkuGiftViewHolder extends RecyclerView.ViewHolder {
        public SkuGiftViewHolder(CartGiftSkuItemView itemView) {
            super(itemView);
        }
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {
        public GoodsViewHolder(CartItemView itemView) {
            super(itemView);
        }
    }

    class SupplierHolder extends RecyclerView.ViewHolder {
        public SupplierHolder(View itemView) {
            super(itemView);
        }
    }

    class TailViewHolder extends RecyclerView.ViewHolder {
        TextView cartTailTv1;
        TextView cartTailTv2;

        public TailViewHolder(View itemView) {
            super(itemView);
            cartTailTv1 = (TextView) itemView.findViewById(R.id.cart_tail_tv1);
            cartTailTv2 = (TextView) itemView.findViewById(R.id.cart_tail_tv2);
        }
    }

    /**
     * Implemented in initListener and passed to supplier, item and SKU row views, which give back
     * the ViewIndex they were bound with.
     */
    public interface CheckChangeListener {
        void onCheckChange(View view, ViewIndex viewIndex);
    }

    /**
     * Passed to SKU row views on creation; the adapter's implementation refreshes the bottom
     * totals.
     */
    public interface SkuCountChangeListener {
        void onSkuChange(ViewIndex viewIndex);
    }

    /**
     * SKU row views receive this listener through setEqualPriceListener.
     */
    public interface EqualPriceListener {
        void onSkuCountChange(ViewIndex viewIndex);
    }

    /**
     * Address of one RecyclerView row inside cartModel: mainIndex is the supplier, secondIndex the
     * item or a negative sentinel, thirdIndex the SKU or a negative sentinel. Equality is object
     * identity, which is what indexOf on viewIndexList uses.
     */
    public static class ViewIndex {
        public int mainIndex;
        public int secondIndex;
        public int thirdIndex;
        public boolean isGift;

        /**
         * The sentinels are negative so they never clash with real list indices. A header row has
         * secondIndex SUB_INDEX_SUPPLIER, a tail row SUB_INDEX_TAIL and an item row thirdIndex
         * SUB_INDEX_GOOD, while SUB_INDEX_DIVIDER maps to the divider view type.
         */
        static final int SUB_INDEX_SUPPLIER = -1;
        static final int SUB_INDEX_GOOD = -2;
        static final int SUB_INDEX_DIVIDER = -3;
        static final int SUB_INDEX_TAIL = -4;
    }
}

/*
 * Hosts two CartPurchaseFragment pages in a NoScrollViewPager under a custom tab layout, one for
 * spot-goods purchase and one for reserve orders (Action.RESERVE), all sharing one toolbar. A
 * toolbar menu click goes to the fragment of the current page, and selecting a page makes that
 * fragment refresh the menu icon. The child fragments call updateIndicator to write cart counts
 * into the tab titles. The host activity decides the layout: under MainActivity the back icon is
 * removed and a status-bar spacer is sized, while under CartActivity the tabs are indented.
 * cartMenu must be looked up after inflateMenu and before fillContent, because fillContent hands
 * it to both children.
 */
package com.talrania.app.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talrania.app.R;
import com.talrania.app.activity.CartActivity;
import com.talrania.app.activity.MainActivity;
import com.talrania.app.activity.MzdkFragmentViewPagerAdapter;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.CartModel;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.EnhanceTabLayout;
import com.talrania.app.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class CartFragment extends Fragment {
	/**
	 * The order of the titles matches the pager order: index 0 is purchase, index 1 is reserve.
	 */
	private String tab[] = new String[] {"现货", "订货" };
	private NoScrollViewPager viewPager;
	private EnhanceTabLayout tabLayout;
	private CartPurchaseFragment purchaseFragment ;
	private CartPurchaseFragment reserveFragment;
	private Toolbar toolbar;
	private View positionView;
	private MenuItem cartMenu;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_cart, container, false);
		viewPager = (NoScrollViewPager) view.findViewById(R.id.cart_viewpager);
		tabLayout = (EnhanceTabLayout) view.findViewById(R.id.category_tab);
		// Pushes the tabs 60dp to the right when the fragment is shown inside CartActivity.
		if (getActivity() instanceof CartActivity) {//如果是从外面跳转的，则适配一下tab样式
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tabLayout.getLayoutParams();
			lp.setMargins(Utils.dp2px(60.0F), 0, 0, 0);
			tabLayout.setLayoutParams(lp);
		}
		for (String s : tab) {
			tabLayout.addTab(s);
		}
		positionView = view.findViewById(R.id.position_view);
		adjustPositionView();

		toolbar = (Toolbar) view.findViewById(R.id.cart_toolbar);
		toolbar.setTitle("");
		toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// Page 0 is purchaseFragment; any other page goes to reserveFragment.
				if (viewPager.getCurrentItem() == 0) {
					purchaseFragment.onMenuClick();
				} else {
					reserveFragment.onMenuClick();
				}
				return true;
			}
		});
		final Activity activity = getActivity();
		if (activity instanceof MainActivity) {//如果之前是在主界面里面，则不用留返回按钮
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
		// fillContent passes this item to both child fragments, so it must be looked up first.
		cartMenu = toolbar.getMenu().findItem(R.id.cart_menu);
		fillContent();
		return view;
	}

	private void adjustPositionView() {
		// On KitKat and later under MainActivity, the spacer takes the status bar's height and is
		// passed to Utils.setDarkMode.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			if (getActivity() instanceof MainActivity) {//如果是在主界面，才展示状态栏的覆盖
				int statusBarHeight = Utils.getStatusBarHeight(getActivity());
				ViewGroup.LayoutParams lp = positionView.getLayoutParams();
				lp.height = statusBarHeight;
				positionView.setLayoutParams(lp);
				Utils.setDarkMode(getActivity(), true, positionView);
			}
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Applies setDarkMode again each time the fragment becomes visible.
		if (!hidden) Utils.setDarkMode(getActivity(), true, positionView);
	}

	public void onKeyboardPopup(boolean isShowing){
		if (toolbar != null){
		}
	}

	private void fillContent() {
		purchaseFragment = new CartPurchaseFragment();
		purchaseFragment.setCartMenu(cartMenu);
		purchaseFragment.setParentFragment(this);

		reserveFragment = new CartPurchaseFragment();
		reserveFragment.setCartMenu(cartMenu);
		reserveFragment.setParentFragment(this);
		// Only the reserve page is given an action; purchaseFragment keeps whatever action
		// CartPurchaseFragment defaults to.
		reserveFragment.setAction(Action.RESERVE);

		List<Fragment> fragments = new ArrayList<>();
		fragments.add(purchaseFragment);
		fragments.add(reserveFragment);
		FragmentPagerAdapter viewPagerAdapter = new MzdkFragmentViewPagerAdapter(
						getChildFragmentManager(), fragments);
		viewPager.setAdapter(viewPagerAdapter);
		// The tab listener moves the tab indicator with the pager, and the second listener
		// refreshes the menu icon.
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
		tabLayout.setupWithViewPager(viewPager);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				CartPurchaseFragment purchaseFragment = viewPager.getCurrentItem() == 0 ? CartFragment.this.purchaseFragment : CartFragment.this.reserveFragment;
				purchaseFragment.refreshMenuIcon();
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// The start page comes from the host activity's "orderPage" extra and defaults to 0, the
		// purchase page.
		int initPage = getActivity().getIntent().getIntExtra("orderPage", 0);
		viewPager.setCurrentItem(initPage);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Action.PURCHASE updates tab 0 with the cart count; any other action updates tab 1 with the
	 * reserve count. For example, a cart count of 3 gives the title "现货(3)".
	 */
	public void updateIndicator(Action mAction, CartModel cartModel) {
		if (mAction == Action.PURCHASE) {
			tabLayout.upDateTab(0, "现货(" + cartModel.getCartCount() + ")");
		} else {
			tabLayout.upDateTab(1, "订货(" + cartModel.getReserveCartCount() + ")");
		}
	}
}

/*
 * Shows a community home page with four parts: a banner carousel loaded from the server, a list of
 * clubs, campus tabs that each show that campus's classes, and a list of articles. Clubs, campuses
 * and articles are pushed in from outside through the three setters. Those setters use views and
 * the class adapter that onCreateView creates, so onCreateView must run first. Banners are
 * requested again on every onResume and each time the fragment is shown after being hidden. Layout
 * clicks go to one shared listener, and banner taps go through jumpOnClick, which picks a target
 * screen by banner type.
 */
package com.talrania.app.home.university;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.activity.WebViewActivity;
import com.talrania.app.adapter.ClubAdapter;
import com.talrania.app.adapter.ClubDetailAdapter;
import com.talrania.app.adapter.EssenceAdapter;
import com.talrania.app.api.RestClient;
import com.talrania.app.bean.ArticleModel;
import com.talrania.app.bean.BannerVOItem;
import com.talrania.app.bean.CampusVO;
import com.talrania.app.bean.ClubModel;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.category.NALAClassActivity;
import com.talrania.app.databinding.FragmentCommunityBinding;
import com.talrania.app.dialog.VipBuyDialog;
import com.talrania.app.util.NetworkImageHolderView;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.EnhanceTabLayout;
import com.talrania.app.widget.WrapLinearLayoutManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommunityFragment extends Fragment {

    private RecyclerView recyclerView;

    private RecyclerView campusList;

    private RecyclerView articleRecyclerView;

    private EnhanceTabLayout tabLayout;

    /**
     * Kept so the "more clubs" button can post the club count; it stays null until setClubModels
     * runs.
     */
    private List<ClubModel> clubModels;

    private ClubAdapter clubAdapter;

    private ClubDetailAdapter clubDetailAdapter;

    private EssenceAdapter essenceAdapter;

    /**
     * Campus list whose order matches the tab positions; it stays null until setCampusModels
     * receives a non-empty list.
     */
    private List<CampusVO> locationModelList;

    private FragmentCommunityBinding mBinding;

    private ConvenientBanner convenientBanner;

    /**
     * Created on the first tap on a paid banner and reused for later taps.
     */
    private VipBuyDialog vipBuyDialog;

    /**
     * Subscription of the latest banner request; it is disposed before a new request starts and
     * again in onDestroyView.
     */
    private Disposable bannerDisposable;

    /**
     * Tabs are built in list order, so tab position i always maps to models.get(i) in
     * onTabSelected. The first campus's classes are shown at once. On null or empty input the old
     * tabs, classes and stored list stay.
     */
    public void setCampusModels(List<CampusVO> models) {
        // Each campus name becomes one tab. With three campuses, the tabs are 0, 1 and 2, and tab
        // 0's classes are loaded right away.
        if (models != null && models.size() > 0) {
            this.locationModelList = models;
            clubDetailAdapter.setNewData(models.get(0).getClassListVOList());
            tabLayout.clear();
            for (CampusVO vo : models) {
                tabLayout.addTab(vo.getName());
            }
        }
    }

    /**
     * Each call builds a fresh adapter instead of updating the old one. The list is kept so its
     * size can be posted by the "more" button.
     */
    public void setClubModels(List<ClubModel> models) {
        this.clubModels = models;
        clubAdapter = new ClubAdapter(R.layout.item_college, models);
        clubAdapter.setContext(this.getContext());
        recyclerView.setAdapter(clubAdapter);
    }

    /**
     * Like setClubModels this builds a new adapter each time, but the article list itself is not
     * kept in a field.
     */
    public void setArticleModels(List<ArticleModel> models) {
        essenceAdapter = new EssenceAdapter(R.layout.item_essence, models);
        essenceAdapter.setContext(this.getContext());
        articleRecyclerView.setAdapter(essenceAdapter);
    }


    /**
     * One listener for every clickable view in the layout; initOnClick hands it to the binding.
     */
    private View.OnClickListener btnListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_community, container, false);
        recyclerView = mBinding.getRoot().findViewById(R.id.college_recycler);
        campusList = mBinding.getRoot().findViewById(R.id.campus_list);
        tabLayout = mBinding.getRoot().findViewById(R.id.campus_tab);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so it gets explicit
        // 10dp square bounds. The same instance is then reused for both "more" labels.
        Drawable rightDrawable = getResources().getDrawable(R.drawable.icon_right_new);
        rightDrawable.setBounds(0, 0, Utils.dp2px(10), Utils.dp2px(10));
        TextView textView = mBinding.getRoot().findViewById(R.id.college_more_btn);
        textView.setCompoundDrawables(null, null, rightDrawable, null);

        TextView essenceMore = mBinding.getRoot().findViewById(R.id.essence_more_btn);
        essenceMore.setCompoundDrawables(null, null, rightDrawable, null);


        articleRecyclerView = mBinding.getRoot().findViewById(R.id.essence_recycler);

        // The club list scrolls vertically, and each club item gets 8dp of right spacing from the
        // decoration added below.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        convenientBanner = mBinding.getRoot().findViewById(R.id.community_banner);
        // Adds a 4dp gap below every article row.
        articleRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = Utils.dp2px(4);
            }
        });
        WrapLinearLayoutManager articleLayoutManager = new WrapLinearLayoutManager(getActivity());
        articleLayoutManager.setOrientation(RecyclerView.VERTICAL);
        articleRecyclerView.setLayoutManager(articleLayoutManager);

        // The campus class list scrolls horizontally, with 15dp after each item.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = Utils.dp2px(8);
            }
        });
        campusList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = Utils.dp2px(15);
            }
        });
        campusList.setLayoutManager(layoutManager2);
        // This adapter is created once here and only gets new data afterwards. setCampusModels and
        // tab switches both depend on it already existing.
        clubDetailAdapter = new ClubDetailAdapter(R.layout.item_class);
        clubDetailAdapter.setContext(getContext());
        campusList.setAdapter(clubDetailAdapter);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab index reads the campus at the same index. This works only because
                // setCampusModels adds the tabs in list order.
                CampusVO vo = locationModelList.get(tab.getPosition());
                clubDetailAdapter.setNewData(vo.getClassListVOList());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // initOnClick writes to mBinding, so it has to run after the binding is inflated above.
        initOnClick();
        return mBinding.getRoot();
    }


    /**
     * Sends a banner request with an empty parameter map. A non-null list shows the banner and
     * rebuilds its pages, a null list hides it, and an error changes nothing.
     */
    private void initData() {
        RestClient client = RestClient.getInstanse(getActivity());
        if (client != null) {
            Observer observer = new Observer<List<BannerVOItem>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Stored so that the next initData call, or onDestroyView, can cancel this
                    // request.
                    bannerDisposable = d;
                }

                @Override
                public void onNext(List<BannerVOItem> bannerVOList) {
                    if (bannerVOList != null) {
                        convenientBanner.setVisibility(View.VISIBLE);
                        initBanner(bannerVOList);
                    } else {
                        convenientBanner.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };
            // Cancels the previous request before starting a new one, so two answers can't both
            // rebuild the banner. At this point the field still holds the old subscription,
            // because onSubscribe for the new request hasn't run yet.
            if (bannerDisposable != null) {
                bannerDisposable.dispose();
            }
            client.clubBanner(new HashMap<>(), observer);
        }
    }

    /**
     * Each page uses a NetworkImageHolderView sized to the banner's current width and height.
     * Pages turn every 5000 ms, with a centred two-drawable indicator for unselected and selected.
     * A tap at position p opens the item at index p of the same list.
     */
    private void initBanner(List<BannerVOItem> bannerVOList) {
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View view) {
                return new NetworkImageHolderView(view,convenientBanner.getWidth(),convenientBanner.getHeight());
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_community_banner;
            }
        }, bannerVOList)
                .setPointViewVisible(true)
                .setPageIndicator(new int[]{R.drawable.home_banner_unselect, R.drawable.home_banner_select}).startTurning(5000)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BannerVOItem bannerVO = bannerVOList.get(position);
                jumpOnClick(bannerVO);
            }
        });
    }

    /**
     * Disposing here stops a late banner answer from touching the views being torn down. Setting
     * the field to null keeps the next initData from disposing it a second time.
     */
    @Override
    public void onDestroyView() {
        if (bannerDisposable != null) {
            bannerDisposable.dispose();
            bannerDisposable = null;
        }
        super.onDestroyView();
    }

    /**
     * Each case either acts directly or prepares an intent, and only a non-null intent is started
     * at the end.
     */
    public void initOnClick() {
        btnListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击跳转
                Intent intent = null;
                switch (v.getId()) {
                    // Posts CLUBPOSTION with the club count as its position, then switches the
                    // parent's pager to page 1. With 5 clubs the position is 5. In
                    // CommunityRightFragment that index is the row right after the clubs, where
                    // the campus entry sits. Nothing happens if setClubModels never ran.
                    case R.id.college_more_btn:
                        if (clubModels != null) {
                            MessageEvent messageEvent = new MessageEvent("CLUBPOSTION");
                            messageEvent.setPosition(clubModels.size());
                            EventBus.getDefault().post(messageEvent);
                            CommunityMainFragment.viewPager.setCurrentItem(1);
                        }
                        break;
                    case R.id.head_icon1:
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", "https://api.campus-app.example/app/cms/view?mark=daxue-about-app");
                        intent.putExtra("name", "示例大学介绍");
                        break;
                    case R.id.head_icon2:
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", "https://api.campus-app.example/app/cms/view?mark=daxue-jiangshi-app");
                        intent.putExtra("name", "讲师合作");
                        break;
                    case R.id.head_icon3:
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", "https://api.campus-app.example/app/cms/view?mark=daxue-platform-app");
                        intent.putExtra("name", "平台合作");
                        break;
                    // Both views open the same membership promotion screen.
                    case R.id.zhaosheng:
                    case R.id.head_icon4:
                        intent = new Intent(getActivity(), UniversityPublicityActivity.class);
                        intent.putExtra("name", "成为会员");
                        break;
                    case R.id.essence_more_btn:
                    case R.id.head_icon5:
                        intent = new Intent(getActivity(), EssenceListActivity.class);
                        break;
                    // The personal invite poster opens only for a logged-in user; everyone else is
                    // sent to the login screen.
                    case R.id.invest_iv:
                        if (MzdkApplication.getInstance().isLogin()) {
                            intent = new Intent(getActivity(), ShareUniversityActivity.class);
                            intent.putExtra("url", "https://api.campus-app.example/app/cms/view?mark=daxue-invite-app");
                            intent.putExtra("name", "个人邀请海报");
                            break;
                        } else {
                            intent = new Intent(getActivity(), LoginActivity.class);
                        }
                        break;
                    // The shared invite poster opens with no login check.
                    case R.id.share_community_iv:
                        intent = new Intent(getActivity(), ShareUniversityActivity.class);
                        intent.putExtra("url", "https://api.campus-app.example/app/cms/view?mark=daxue-invite-common-app");
                        intent.putExtra("name", "邀请海报");
                        break;
                }
                if (intent != null) {
                    getActivity().startActivity(intent);
                }
            }
        };
        mBinding.setOnclick(btnListener);
    }


    /**
     * When the fragment becomes visible again, this reloads the banners and rebinds the club-user
     * flag. That flag may have changed while the fragment was hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initData();
            mBinding.setIsclubuser(MzdkApplication.getInstance().getClubUser());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
        mBinding.setIsclubuser(MzdkApplication.getInstance().getClubUser());
    }

    /**
     * Picks the target by banner type. CLUB_ARTICLES opens the article web page, using the banner
     * URL value as the article id plus share extras, unless payRead is 1 and the user is not a
     * club user, in which case only the membership dialog appears. H5 opens the banner URL as is.
     * CLUB opens the class screen with that value as its ID, or the login screen if the user is
     * logged out. Any other type does nothing.
     */
    public void jumpOnClick(BannerVOItem bannerVO) {
        Intent intent = null;
        if ("CLUB_ARTICLES".equals(bannerVO.getTypeEnum())) {
            if (bannerVO.getPayRead()==1 && !MzdkApplication.getInstance().getClubUser()) {
                if (vipBuyDialog == null) {
                    vipBuyDialog = new VipBuyDialog(getContext());
                }
                vipBuyDialog.show();
                return;
            }
            intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("url",
                    "https://api.campus-app.example/wap/club/article/h5detail?id=" + bannerVO.getBannerUrl());
            intent.putExtra("SHARETITLE", bannerVO.getClubTitle());
            intent.putExtra("SHAREURL", bannerVO.getSharePicUrl());
            intent.putExtra("name", "精华详情");
        } else if ("H5".equals(bannerVO.getTypeEnum())) {
            intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("url", bannerVO.getBannerUrl());
        } else if ("CLUB".equals(bannerVO.getTypeEnum())) {
            if (MzdkApplication.getInstance().isLogin()) {
                intent = new Intent(getContext(), NALAClassActivity.class);
                intent.putExtra(NALAClassActivity.ID, bannerVO.getBannerUrl());
            } else {
                intent = new Intent(getContext(), LoginActivity.class);
            }
        }
        if (intent != null) {
            getContext().startActivity(intent);
        }
    }

}

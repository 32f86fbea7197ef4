/*
 * Hosts a two-tab pager of CommunityFragment and CommunityRightFragment, and fills both with
 * campus, article and club lists fetched through RestClient. initView builds the pages and tabs,
 * then calls onHiddenChanged(false), which is also the path taken each time the fragment is shown
 * again, so every reveal re-runs initData. The campus request and the code-URL request each start
 * a club request when they complete, so one load can request clubs twice. Every result is pushed
 * straight into the page fragments, and the code URL is kept in beforeCode for the consult dialog.
 */
package com.talrania.app.home.university

import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.talrania.app.R
import com.talrania.app.api.RestClient
import com.talrania.app.bean.ArticleModel
import com.talrania.app.bean.CampusVO
import com.talrania.app.bean.ClubModel
import com.talrania.app.dialog.ClubConsultDialog
import com.talrania.app.util.Utils
import com.melrovan.commonlib.base.BaseCommonFragment
import com.melrovan.commonlib.helper.StatusBarUtils
import com.melrovan.commonlib.helper.ViewpagerFragmentAdapter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_community_main.*

class CommunityMainFragment : BaseCommonFragment() {
    lateinit var communityFragment : CommunityFragment
    lateinit var communityRightFragment : CommunityRightFragment
    // Set by the code-URL response, and null until that response arrives.
    var beforeCode : String? =null
    // Built on first access, which in initView comes after both pages are added. Index 0 and 1 of
    // fragments and titles must stay in step so each tab gets the right label.
    private val viewPagerAdapter: ViewpagerFragmentAdapter by lazy {
        ViewpagerFragmentAdapter(childFragmentManager, fragments, titles)
    }

    private val fragments =ArrayList<Fragment>()
    private val titles  = mutableListOf("娜拉大学","学院")

    // Because the dialog is lazy, beforeCode is read at the first tap on consult_tv. A tap before
    // the URL response arrives passes null, and later values of beforeCode do not reach this
    // dialog.
    private val dialog by lazy {
        ClubConsultDialog(context, beforeCode)
    }

    companion object{
        /**
         * A static field shared by every instance, reassigned to this fragment's pager on each
         * initView.
         */
        @JvmField
        var viewPager: ViewPager? =null
    }

    override fun initView() {
        StatusBarUtils.adjustStatusBar(activity, position_view)
        StatusBarUtils.setDarkMode(activity, true, position_view)

        // setCompoundDrawables draws nothing without bounds, unlike its WithIntrinsicBounds
        // variant, so the icon is sized here to 20dp square.
        val drawable = resources.getDrawable(R.drawable.ic_consult)
        drawable.setBounds(0, 0, Utils.dp2px(20F), Utils.dp2px(20F))
        consult_tv.setCompoundDrawables(drawable, null, null, null)
        consult_tv.setOnClickListener { dialog.show() }

        // initData touches both pages, so they must be assigned before the load at the end of this
        // method. After a recreate the pager shows the pages that the manager restored, so those are the ones filled.
        communityRightFragment = ViewpagerFragmentAdapter.restoredPage(childFragmentManager, R.id.community_viewpager, 1) as? CommunityRightFragment ?: CommunityRightFragment()
        communityFragment = ViewpagerFragmentAdapter.restoredPage(childFragmentManager, R.id.community_viewpager, 0) as? CommunityFragment ?: CommunityFragment()
        fragments.add(communityFragment)
        fragments.add(communityRightFragment)

        viewPager = community_viewpager
        viewPager?.adapter = viewPagerAdapter
        community_tab.setTabTextSize(18, 20)
                .setSlideIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_tab_line))
                .setTabTextColor(Color.parseColor("#666666"), Color.BLACK)
                .setTabBottomMargin(1)
                .setTitleBold(true)
                .setupWithViewPager(viewPager)

        // Triggers the dark status bar and the first data load through the same path used when the
        // fragment is revealed again.
        onHiddenChanged(false)
    }

    override fun getLayoutId(): Int = R.layout.fragment_community_main

    private fun initData() {
        // If getInstanse returns null, nothing is requested and the pages keep their current data.
        val api=RestClient.getInstanse(activity)
        api?.let {
            val clubObserver = object : Observer<List<ClubModel>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(clubModel: List<ClubModel>) {
                    communityRightFragment.setClubModels(clubModel)
                    communityFragment.setClubModels(clubModel)
                }

                // Errors are ignored, so the pages keep whatever data they already had.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            }
            val articleObserver = object : Observer<List<ArticleModel>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(articleModels: List<ArticleModel>) {
                    communityFragment.setArticleModels(articleModels)
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            }
            // Requests the first page of articles, with 10 articles per page.
            it.articleList(HashMap<String,Any>().also {
                it["currentPage"]=1
                it["pageSize"]=10
            }, articleObserver)
            val campusObserver = object : Observer<List<CampusVO>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(locationModels: List<CampusVO>) {
                    communityFragment.setCampusModels(locationModels)
                    communityRightFragment.setCampusModels(locationModels)
                }

                override fun onError(e: Throwable) {}
                // In RxJava an error ends the stream without onComplete, so a failed campus
                // request also skips this club request.
                override fun onComplete() {
                    it.clubList(HashMap(),clubObserver)
                }
            }

            val urlObserver = object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(url: String) {
                    beforeCode=url
                }

                override fun onError(e: Throwable) {}
                // This is the second trigger for the club request, so clubs still load if only one
                // of the campus or URL requests fails.
                override fun onComplete() {
                    it.clubList(HashMap(),clubObserver)
                }
            }
            // The same map is passed empty to campusList and then, after the type key is added, to
            // activeCodeUrl.
            val campusMap = HashMap<String, Any>()
            it.campusList(campusMap, campusObserver)

            campusMap.put("type","beforeCode")
            it.activeCodeUrl(campusMap,urlObserver)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only when the fragment becomes visible, so each return to this tab restores the
        // dark status bar and fetches all the lists again.
        if (!hidden) {
            StatusBarUtils.setDarkMode(activity, true, position_view)
            initData()
        }
    }
}

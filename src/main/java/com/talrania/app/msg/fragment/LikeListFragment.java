/*
 * Lists the likes of one circle page by page, like the comment list but with no click handling.
 * startLoad sets the no-more-data text, builds the adapter and views, then loads the first page.
 * loadMore and refresh both call getLikesDetailList, which builds a fresh parameter map for each
 * request. It hands the result or the error to the base list helpers together with the same
 * isRefresh flag.
 */
package com.talrania.app.msg.fragment;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.talrania.app.R;
import com.talrania.app.msg.adapter.LikeListAdapter;
import com.talrania.app.msg.base.BaseListFragment;
import com.talrania.app.msg.bean.CircleLikesVo;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.rxbus.XLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class LikeListFragment extends BaseListFragment<CircleLikesVo.ImCircleLikesVOListDTO, LikeListAdapter> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    /**
     * Sent as circleId in every likes request.
     */
    private String mParam2;
    private RelativeLayout emptyView;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LikeListFragment.
     */
    public static LikeListFragment newInstance(String param1, String param2) {
        LikeListFragment fragment = new LikeListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built through newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_comment_list;
    }

    @Override
    protected void startLoad() {
        // Set before initViews and the first request, so the text is in place before any page
        // arrives.
        noMoreData = "暂无赞数据";
        initViews();
        getLikesDetailList(true);
    }

    @Override
    protected void stopLoad() {

    }


    private void initViews() {
        emptyView = mView.findViewById(R.id.empty_view);
        // Reuses the comment list layout, which supplies the empty_view looked up above.
        adapter = new LikeListAdapter(R.layout.item_like_list, list);
        initRecyclerViews2(emptyView);
        // Pull-to-refresh is off, so refresh() runs only when it is called directly.
        smartRefreshLayout.setEnableRefresh(false);

    }

    @Override
    protected void loadMore() {
        // Sends the id of the last loaded like as lastLikesId, and isRefresh = false is handed to
        // showSuccessView2.
        getLikesDetailList(false);
    }

    @Override
    protected void refresh() {
        getLikesDetailList(true);
    }

    /**
     * isRefresh decides both the lastLikesId that is sent and the flag the callbacks pass on. With
     * false, the list must hold at least one like, or list.get(-1) throws.
     */
    public void getLikesDetailList(boolean isRefresh) {
        HttpCall httpCall = HttpCall.getInstance(mActivity);
        // A null HttpCall means no request and no callback, so the list stays unchanged.
        if (null != httpCall) {
            Observer<CircleLikesVo> observer0 = new Observer<CircleLikesVo>() {
                @Override
                public void onSubscribe(Disposable d) {
                    XLog.i("sss", "xxxx");

                }

                @Override
                public void onNext(CircleLikesVo circleLikesVo) {
                    showSuccessView2(isRefresh, circleLikesVo.getImCircleLikesVOList());
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss", "xxxx");
                    showErrorView2(isRefresh);
                }

                @Override
                public void onComplete() {

                }
            };
            // A new map is built for each call, so no values carry over from an earlier page.
            Map<String, Object> map = new HashMap<>();

            map.put("circleId", mParam2);
            // For example, a refresh sends "", while a later page with three likes already loaded
            // sends the third like's id.
            map.put("lastLikesId", isRefresh ? "" : list.get(list.size() - 1).getLikesId());
            map.put("pageSize", pageSize);
            httpCall.getLikesDetailList(map, observer0);
        }
    }


}

/*
 * Shows the first-level comments of one circle as a paged list, using the circle id taken from the
 * fragment arguments. startLoad builds the adapter and list views, then requests the first page.
 * loadMore asks for the next page, keyed by the last loaded comment's id. Each response or error
 * goes to the base list helpers together with the flag the request was made with. Tapping a
 * comment opens an operate dialog whose delete callback asks the hosting NoteDetailActivity to
 * reload; the more-comments link opens a detail dialog for that comment.
 */
package com.talrania.app.msg.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrania.app.R;
import com.talrania.app.msg.activity.NoteDetailActivity;
import com.talrania.app.msg.adapter.CommentAdapter;
import com.talrania.app.msg.base.BaseListFragment;
import com.talrania.app.msg.bean.CircleCommentVo;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.XUtils;
import com.talrania.app.msg.util.rxbus.XLog;
import com.talrania.app.msg.widget.dialog.CommentDetailDialog;
import com.talrania.app.msg.widget.dialog.CommentOperateDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class CommentListFragment extends BaseListFragment<CircleCommentVo.ImCircleCommentVOListDTO, CommentAdapter> {

    /**
     * Key under which newInstance stores the id and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Sent as circleId in every list request and passed to the detail dialog; stays null when the
     * fragment was created without arguments.
     */
    private String mParam1;

    /**
     * Request parameters shared by all page requests; each call overwrites the same four keys. It
     * is only created in startLoad, so no list request may run before startLoad.
     */
    private Map<String, Object> map;
    private RelativeLayout emptyView;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment CommentListFragment.
     */
    public static CommentListFragment newInstance(String param1) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built through newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_comment_list;
    }

    @Override
    protected void startLoad() {
        initViews();
        // The map must exist before the first request below writes into it.
        map = new HashMap<>();
        // An empty currentPageId with isRefresh true asks for the first page.
        getFirstLevelCommentList(true, "");
    }

    @Override
    protected void stopLoad() {
    }


    private void initViews() {
        emptyView = mView.findViewById(R.id.empty_view);
        // The adapter is built over the inherited list, the same list loadMore reads the last
        // comment id from.
        adapter = new CommentAdapter(R.layout.item_comment, list);
        adapter.setmActivity(mActivity);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CircleCommentVo.ImCircleCommentVOListDTO dto = (CircleCommentVo.ImCircleCommentVOListDTO) adapter.getData().get(position);
                int id = view.getId();
                // Only the more-comments view reacts among the child views; other child clicks are
                // ignored.
                if (id == R.id.tv_more_comment) {
                    showSecondCommentDialog(dto);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleCommentVo.ImCircleCommentVOListDTO dto = (CircleCommentVo.ImCircleCommentVOListDTO) adapter.getData().get(position);
                CommentOperateDialog commentOperateDialog = new CommentOperateDialog(mContext);
                commentOperateDialog.updateUI(dto);
                commentOperateDialog.show();

                // The delete callback casts mContext to NoteDetailActivity, so this fragment must
                // be hosted by that activity or the cast throws ClassCastException.
                commentOperateDialog.setOnDeleteListener(new CommentOperateDialog.OnDeleteListener() {
                    @Override
                    public void onDelete(CircleCommentVo.ImCircleCommentVOListDTO dto) {
                        ((NoteDetailActivity) mContext).refreshFirstComment();
                    }
                });
            }
        });

        initRecyclerViews2(emptyView);
        // Pull-to-refresh is turned off, so refresh() runs only when it is called directly.
        smartRefreshLayout.setEnableRefresh(false);

    }

    private void showSecondCommentDialog(CircleCommentVo.ImCircleCommentVOListDTO dto) {
        new CommentDetailDialog(mActivity).setDataAndShow(mParam1, dto);
    }

    /**
     * Needs at least one loaded comment: on an empty list, list.get(-1) throws.
     */
    @Override
    protected void loadMore() {
        // 加载更多时传最后一条评论的id
        getFirstLevelCommentList(false, list.get(list.size() - 1).getCommentId());
    }

    @Override
    protected void refresh() {
        getFirstLevelCommentList(true, "");

    }

    /**
     * isRefresh is not sent to the server; it is only carried into the callbacks. currentPageId is
     * "" for the first page, otherwise a comment id.
     */
    public void getFirstLevelCommentList(boolean isRefresh, String currentPageId) {
        HttpCall httpCall = HttpCall.getInstance(mActivity);
        // When getInstance returns null, no request is made and no callback runs, so the list
        // stays as it was.
        if (null != httpCall) {
            Observer<CircleCommentVo> observer0 = new Observer<CircleCommentVo>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(CircleCommentVo circleCommentVo) {
                    // The isRefresh captured from this call goes to showSuccessView2 along with
                    // the page's comment list.
                    showSuccessView2(isRefresh, circleCommentVo.getImCircleCommentVOList());
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss", "xxxx");
                    // Errors are passed on with the same flag, so the base class can tell a failed
                    // first page from a failed later page.
                    showErrorView2(isRefresh);
                }

                @Override
                public void onComplete() {

                }
            };

            // commentStatus is fixed at 1 for every page.
            map.put("commentStatus", 1);
            map.put("circleId", mParam1);
            map.put("currentPageId", currentPageId);
            // pageSize comes from the base list fragment.
            map.put("pageSize", pageSize);
            httpCall.getFirstLevelCommentList(map, observer0);
        }
    }

    /**
     * @param commentId 评论id
     */
    public void delComment(String commentId) {
        // Success only shows a toast and leaves the list unchanged. A false status or an error
        // produces nothing beyond a log line.
        HttpCall httpCall = HttpCall.getInstance(mContext);
        if (null != httpCall) {
            Observer<Boolean> observer0 = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean status) {
                    if (status) {
                        XUtils.showSuccessToast("删除成功");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss", "xxxx");
                }

                @Override
                public void onComplete() {

                }
            };
            httpCall.delComment(commentId, observer0);
        }
    }
}

/*
 * Displays one first-level comment as a header and its second-level replies as a paged list in a
 * bottom sheet. setDataAndShow stores the circle id and the parent comment, fills the header and
 * requests the first page. The dialog only appears when a response reaches showSuccessView, which
 * calls show(). Paging uses currentPageId as a cursor: empty for a refresh, otherwise the id of
 * the last loaded reply. Deleting a reply goes through CommentOperateDialog, and sending one goes
 * through SendCommentDialog, which passes the text to the host NoteDetailActivity.
 */
package com.talrania.app.msg.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrania.app.R;
import com.talrania.app.msg.activity.NoteDetailActivity;
import com.talrania.app.msg.adapter.CommentDetailAdapter;
import com.talrania.app.msg.bean.CircleCommentVo;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.GlideUtil;
import com.talrania.app.msg.util.rxbus.XLog;
import com.talrania.app.msg.widget.CircleImageView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentDetailDialog extends Dialog {

    /**
     * The constructor casts the context to Activity, and several listeners cast it to
     * NoteDetailActivity, so the dialog must be built with that activity.
     */
    private Activity mContext;
    private View rootView;
    private LinearLayout ll_head;
    private TextView tv_comment_num;
    private TextView tv_name;
    private TextView tv_comment;
    private TextView tv_time;
    private TextView tv_edit;
    private CircleImageView iv_avatar;
    private ImageView iv_close;
    /**
     * Created on first use and reused for every later reply.
     */
    private SendCommentDialog sendComment;
    private String circleId;
    private CircleCommentVo.ImCircleCommentVOListDTO bean;
    private RecyclerView recyclerView;
    protected SmartRefreshLayout smartRefreshLayout;
    /**
     * Threshold for load-more: with fewer loaded replies than this, paging ends without a request.
     */
    private int pageSize = 10;
    /**
     * The same list instance is passed to the adapter, so each change here must be followed by
     * notifyDataSetChanged.
     */
    private List<CircleCommentVo.ImCircleCommentVOListDTO> list = new ArrayList<>();
    private CommentDetailAdapter adapter;
    /**
     * An empty string asks for the first page, and a comment id asks for the replies after that
     * comment.
     */
    private String currentPageId = "";
    /**
     * Holds the latest subscription, captured in onSubscribe, so that dismiss can cancel it.
     */
    private Disposable request;

    public CommentDetailDialog(@NonNull Context context) {
        super(context);
        mContext = (Activity) context;
        initViews();
    }

    private void setFullScreenWidth() {
        Window window = getWindow();
        // 去掉对话框默认 Padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置宽高
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置对话框在底部
        window.setGravity(Gravity.BOTTOM);
        // 设置属性
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.drawable.bg_white_r8_top);
    }

    @Override
    public void show() {
        // The window layout is reapplied after super.show(), once the window exists, so the width,
        // gravity and background take effect.
        super.show();
        //重新设置弹框的宽和高
        setFullScreenWidth();
    }

    @Override
    public void dismiss() {
        // A request still on its way is dropped, so its late response cannot show the dialog again.
        if (request != null) {
            request.dispose();
        }
        super.dismiss();
    }

    private void initViews() {
        if (rootView==null)
        {
            rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_comment_detail, null);
        }
        ll_head = rootView.findViewById(R.id.ll_head);
        tv_comment_num = (TextView) rootView.findViewById(R.id.tv_comment_num);
        tv_name = (TextView) rootView.findViewById(R.id.tv_name);
        tv_comment = (TextView) rootView.findViewById(R.id.tv_comment);
        tv_time = (TextView) rootView.findViewById(R.id.tv_time);
        tv_edit = (TextView) rootView.findViewById(R.id.tv_edit);
        iv_close = (ImageView) rootView.findViewById(R.id.iv_close);
        iv_avatar = (CircleImageView) rootView.findViewById(R.id.iv_avatar);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Counts every reply loaded so far, not only the last page: 7 loaded ends paging
                // at once, 13 loaded sends a request, and an empty answer then ends paging in
                // showSuccessView.
                if (list.size() >= pageSize) {
                    loadMore();
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        adapter = new CommentDetailAdapter(R.layout.item_comment_detail, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Reads the tapped reply from the adapter's data, which is this same list.
                CircleCommentVo.ImCircleCommentVOListDTO bean = (CircleCommentVo.ImCircleCommentVOListDTO) adapter.getData().get(i);
                CommentOperateDialog dialog = new CommentOperateDialog(mContext);
                dialog.updateUI(bean);
                dialog.show();
                dialog.setOnDeleteListener(new CommentOperateDialog.OnDeleteListener() {
                    @Override
                    public void onDelete(CircleCommentVo.ImCircleCommentVOListDTO bean) {
                        // Removes the reply by equality, then sets the header count to the number
                        // of loaded replies instead of the server total.
                        list.remove(bean);
                        adapter.notifyDataSetChanged();
                        setCommentNum(list.size());
                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);
        setContentView(rootView);
    }

    private void refresh() {
        // Clearing the cursor makes the next request return the first page.
        currentPageId = "";
        getSecondLevelCommentList(true);
    }

    private void loadMore() {
        // The load-more listener only calls this when the list holds at least pageSize items, so
        // the list is never empty here.
        currentPageId = list.get(list.size() - 1).getCommentId();
        getSecondLevelCommentList(false);
    }

    /**
     * Public entry point: the header fills in at once, but the dialog stays hidden until the first
     * page arrives.
     */
    public void setDataAndShow(String circleId, CircleCommentVo.ImCircleCommentVOListDTO bean) {
        this.circleId = circleId;
        this.bean = bean;
        updateHeadUI();
        getSecondLevelCommentList(true);
    }

    private void getSecondLevelCommentList(boolean isRefresh) {
        HttpCall httpCall = HttpCall.getInstance(mContext);
        // When no HttpCall instance is returned, no request is made, no indicator finishes and the
        // dialog does not show.
        if (httpCall != null) {
            // Errors are logged, and the refresh or load-more indicator finishes as failed.
            Observer listener = new Observer<CircleCommentVo>() {
                @Override
                public void onError(Throwable e) {
                    XLog.i("sss", "xxxx");
                    if (isRefresh) {
                        smartRefreshLayout.finishRefresh(false);
                    } else {
                        smartRefreshLayout.finishLoadMore(false);
                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Disposable d) {
                    request = d;
                }

                @Override
                public void onNext(CircleCommentVo linkListVo) {
                    // The list may be null, and showSuccessView handles that case.
                    showSuccessView(isRefresh, linkListVo.getImCircleCommentVOList());
                }
            };
            Map<String, Object> map = new HashMap<>();
            // The page size is sent as the literal 10, which matches the default of the pageSize
            // field.
            map.put("commentStatus", 1);
            map.put("circleId", circleId);
            map.put("currentPageId", currentPageId);
            map.put("pageSize", 10);
            // Replies are fetched for the header comment, so setDataAndShow must have set bean
            // first.
            map.put("parentCommentId", bean.getCommentId());
            httpCall.getSecondLevelCommentList(map, listener);
        }
    }

    protected void showSuccessView(boolean isRefresh, List<CircleCommentVo.ImCircleCommentVOListDTO> data) {
        if (isRefresh) {
            // A refresh replaces the whole list, even when the new page is empty.
            smartRefreshLayout.finishRefresh();
            list.clear();
            if (data != null && data.size() != 0) {
                list.addAll(data);
            }
            adapter.notifyDataSetChanged();
        } else {//加载
            if (data == null || data.size() == 0) {
                // Finishes after 100 ms as a success and marks that no more data is left, so the
                // footer stops offering load-more.
                smartRefreshLayout.finishLoadMore(100, true, true);
            } else {
                smartRefreshLayout.finishLoadMore();
                list.addAll(data);
                adapter.notifyDataSetChanged();
            }
        }
        // Runs after every successful response, so the first page opens the dialog and later pages
        // reapply the window layout.
        show();
    }

    private void updateHeadUI() {
        // Starts from the server's total of second-level replies; a deletion later replaces it
        // with the loaded count.
        setCommentNum(bean.getSecondLevelCommentTotal());
        tv_name.setText(bean.getNickName());
        tv_comment.setText(bean.getCommentContent());
        tv_time.setText(bean.getReleaseTime());
        GlideUtil.setImage(bean.getAccountIcon(), iv_avatar, R.mipmap.icon_default_avatar);
        tv_edit.setText("回复@" + bean.getNickName());
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replying to the header comment passes its id both as the reply target and as the
                // parent.
                showSendComment(bean.getAccountId(), bean.getCommentId(), bean.getCommentId());
            }
        });
        ll_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommentOperateDialog dialog = new CommentOperateDialog(mContext);
                dialog.updateUI(bean);
                dialog.show();
                dialog.setOnDeleteListener(new CommentOperateDialog.OnDeleteListener() {
                    @Override
                    public void onDelete(CircleCommentVo.ImCircleCommentVOListDTO bean) {
                        // Deleting the header comment removes the whole thread, so this dialog
                        // closes and the activity reloads its first-level comments.
                        dismiss();
                        ((NoteDetailActivity) mContext).refreshFirstComment();
                    }
                });
            }
        });
    }

    private void setCommentNum(int size) {
        tv_comment_num.setText(size + "条回复");
    }

    public void showSendComment(String replyAccountId, String replyCommentId, String parentCommentId) {
        if (sendComment == null) {
            sendComment = new SendCommentDialog(mContext);
        }
        // The callback is replaced on every call, so it always carries the ids from the latest
        // reply request.
        sendComment.setSendDisCallBack(new SendCommentDialog.SendDisCallBack() {
            @Override
            public void sendDiscuss(EditText editText) {
                // The field is cleared after its text is read, so the reused dialog opens empty
                // next time.
                sendComment.dismiss();
                String content = editText.getText().toString();
                editText.setText("");
                ((NoteDetailActivity) mContext).addComment(content, replyAccountId, replyCommentId, parentCommentId);
            }
        });
        sendComment.show();
    }
}

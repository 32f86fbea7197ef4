/*
 * Shows one post, whose id comes from the launching intent, with its author header, text, image or
 * video grid, like and comment counters, and two list fragments that tabs switch inside one
 * container. onCreate reads the id, initViews binds views and commits the comment tab, and
 * getBeautyCircle fetches the post so updateUI can copy its fields into activity state (bean,
 * circleAccountId, counts, share fields). Liking, commenting, deleting and reporting each go
 * through HttpCall with an observer that adjusts the local counters or reloads a fragment. Until
 * the first fetch returns, bean and the author fields are null, so those actions see null values.
 */
package com.talrania.app.msg.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.talrania.app.R;
import com.talrania.app.msg.UserInfoManager;
import com.talrania.app.msg.adapter.SingleImageAdapter;
import com.talrania.app.msg.base.BaseActivity;
import com.talrania.app.msg.bean.BeautyCircleVo;
import com.talrania.app.msg.bean.CommentVo;
import com.talrania.app.msg.bean.LikeEnableVo;
import com.talrania.app.msg.fragment.CommentListFragment;
import com.talrania.app.msg.fragment.LikeListFragment;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.GlideUtil;
import com.talrania.app.msg.util.XUtils;
import com.talrania.app.msg.util.rxbus.XLog;
import com.talrania.app.msg.widget.CircleImageView;
import com.talrania.app.msg.widget.dialog.SendCommentDialog;
import com.netease.nim.uikit.business.session.extension.NoteAttachment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class NoteDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key. Both launchers write the post id under it, and onCreate reads it back into
     * circleId.
     */
    public static final String NOTE_ID = "note_id";
    private FragmentManager fm;
    private CommentListFragment commentListFragment;
    private LikeListFragment likeListFragment;

    private SendCommentDialog sendComment; //发送评论弹框


    private SmartRefreshLayout swipeRefreshLayout;


    private TextView tv_edit;
    private CircleImageView iv_avatar;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_liked;
    private TextView tv_comment;
    private TextView tv_share;

    private TextView tv_content;


    private ImageView iv_liked;
    private LinearLayout ll_liked;

    /**
     * Latest post returned by the server. It stays null until the first fetch succeeds, and the
     * like handler and the popup menu do nothing while it is null.
     */
    private BeautyCircleVo.BeautyCircle bean;

    /**
     * Thumbnail URLs shown by the grid adapter. The list is refilled in place on each fetch, and
     * the adapter built in updateUI holds this list.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Full resource URLs in the same order as imgList, so a tapped grid position picks the
     * matching full image for the photo viewer.
     */
    private ArrayList<String> resourceUrls = new ArrayList<>();
    private SingleImageAdapter singleImageAdapter;
    private RecyclerView recyclerView;
    /**
     * Post id from the intent. It is sent with every request and passed to both fragments.
     */
    private String circleId;
    /**
     * Text, id, picture and type of the post, kept only to build the share attachment. updateUI
     * fills them; before that they are null and type is 0.
     */
    private String content;
    private String id;
    private String avatar;
    /**
     * Content type from the server. updateUI reads 1 as hiding the grid, 2 as a three-column grid
     * and 3 as a one-column video cell.
     */
    private int type;
    /**
     * Account of the post's author, set from each fetch. It is the reply target for top-level
     * comments and the account handed to the like list.
     */
    private String circleAccountId;

    /**
     * Local counters, reset from the server on each fetch and then moved by one after a like
     * toggle or a new comment, so the labels change without a reload.
     */
    private int likesCount;
    private int commentCount;

    private TextView tab_comment;
    private TextView tab_like;

    /**
     * One underline drawable shared by both tabs. A tab switch moves it to the selected tab and
     * clears it from the other.
     */
    private Drawable line_bottom;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // circleId must be read before initViews, because initViews commits the comment fragment,
        // which is built with that id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_detail);
        circleId = getIntent().getStringExtra(NOTE_ID);
        initViews();
        getBeautyCircle();
    }

    private void initViews() {
        initHeadView("动态详情", this);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        iv_avatar = (CircleImageView) findViewById(R.id.iv_avatar);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_share = (TextView) findViewById(R.id.tv_share);
        tv_comment = (TextView) findViewById(R.id.tv_comment);
        tv_liked = (TextView) findViewById(R.id.tv_liked);
        iv_liked = (ImageView) findViewById(R.id.iv_liked);
        findViewById(R.id.tv_edit).setOnClickListener(this);
        findViewById(R.id.ll_share).setOnClickListener(this);
        findViewById(R.id.ll_comment).setOnClickListener(this);
        ll_liked = (LinearLayout) findViewById(R.id.ll_liked);
        // throttleFirst passes the first tap and drops any others in the next 200 ms. Taps at 0 ms
        // and 150 ms therefore send one toggle request, not two that would cancel each other.
        RxView.clicks(ll_liked).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (bean != null) {
                likeEnable(bean);
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        tab_comment = (TextView) findViewById(R.id.tab_comment);
        tab_like = (TextView) findViewById(R.id.tab_like);
        tab_comment.setOnClickListener(this);
        tab_like.setOnClickListener(this);

        line_bottom = getResources().getDrawable(R.drawable.orange_gradient_h3_w16);
        // Bounds are needed because setCompoundDrawables draws a drawable with the bounds it
        // already has; without them the underline would have zero size and not show.
        line_bottom.setBounds(0, 0, line_bottom.getMinimumWidth(), line_bottom.getMinimumHeight());

        fm = getSupportFragmentManager();
        // The comment tab is created here, so commentListFragment exists before the refresh listener below can run.
        // That is why onRefresh checks commentListFragment without a null test. circleId must already be read from
        // the intent, because it is passed to the fragment.
        setTabSelection(0);

        swipeRefreshLayout = (SmartRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getBeautyCircle();
                if (commentListFragment.isVisible()) {
                    commentListFragment.getFirstLevelCommentList(true, "");
                }
                // likeListFragment stays null until the like tab has been opened once, so it needs a null check
                // here.
                if (likeListFragment != null && likeListFragment.isVisible()) {
                    likeListFragment.getLikesDetailList(true);
                }
            }
        });

    }

    /**
     * Index 0 shows the comment list and 1 shows the like list; any other index only hides both.
     * Each fragment is created and added once, then hidden and shown, so its loaded state survives
     * tab switches.
     */
    private void setTabSelection(int index) {
        // 获取一个Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        // 先隐藏掉所有的
        hideFragment(transaction);
        switch (index) {
            case 0://评论
                // 如果commentListFragment为null，就new一个出来，并添加到Activity
                if (commentListFragment == null) {
                    commentListFragment = CommentListFragment.newInstance(circleId);
                    transaction.add(R.id.main_frame_layout, commentListFragment);
                } else {
                    transaction.show(commentListFragment);
                }
                break;
            case 1://点赞
                // 如果likeListFragment为null，就new一个出来，并添加到Activity
                if (likeListFragment == null) {
                    // The like fragment takes circleAccountId as it is at first open. If the tab
                    // is opened before the post has loaded, that value is null.
                    likeListFragment = LikeListFragment.newInstance(circleAccountId, circleId);
                    transaction.add(R.id.main_frame_layout, likeListFragment);
                }
                transaction.show(likeListFragment);
                break;
        }
        transaction.commit();
    }

    /**
     * Hides whichever fragments exist so the one shown next is the only visible child of the
     * container; fragments not yet created are skipped.
     */
    private void hideFragment(FragmentTransaction tran) {
        if (commentListFragment != null) {
            tran.hide(commentListFragment);
        }
        if (likeListFragment != null) {
            tran.hide(likeListFragment);
        }
    }


    /**
     * Launches the screen for one post; groupId becomes circleId in onCreate.
     */
    public static void start(Context context, String groupId) {
        Intent i = new Intent(context, NoteDetailActivity.class);
        i.putExtra(NOTE_ID, groupId);
        context.startActivity(i);
    }

    /**
     * Same launch, but the caller receives RESULT_OK when the post is deleted from this screen,
     * through setResult() after delCircleContent succeeds.
     */
    public static void startActForResult(Activity context, int requestCode, String groupId) {
        Intent i = new Intent(context, NoteDetailActivity.class);
        i.putExtra(NOTE_ID, groupId);
        context.startActivityForResult(i, requestCode);
    }

    /**
     * Reports success with an empty intent and closes the screen. Only the delete-post path calls
     * it.
     */
    private void setResult() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    /**
     * The dialog is created once and reused, but its callback is replaced on each call, so a send
     * uses the reply ids of the latest opening. Top-level comments pass circleAccountId with two
     * empty strings.
     */
    public void showSendComment(String replyAccountId, String replyCommentId, String parentCommentId) {
        if (sendComment == null) {
            sendComment = new SendCommentDialog(mContext);
        }
        sendComment.setSendDisCallBack(new SendCommentDialog.SendDisCallBack() {
            @Override
            public void sendDiscuss(EditText editText) {
                sendComment.dismiss();
                String replyDiscuss = editText.getText().toString();
                // The field is cleared before the request, so the reused dialog opens empty the
                // next time even if sending fails.
                editText.setText("");
                addComment(replyDiscuss, replyAccountId, replyCommentId, parentCommentId);
            }
        });
        sendComment.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // iv_right is not bound in initViews; it can reach this handler only through the
            // listener given to initHeadView. It opens the delete or report popup.
            case R.id.iv_right:
                showSelectDialog(v);
                break;
            case R.id.tv_edit:
                showSendComment(circleAccountId, "", "");
                break;
            case R.id.ll_comment:
                showSendComment(circleAccountId, "", "");
                break;
            case R.id.ll_share:
                // The attachment is built from fields that updateUI sets, so a share tapped before
                // the first fetch carries null values and type 0.
                NoteAttachment attachment = new NoteAttachment();
                attachment.setAvatar(avatar);
                attachment.setContent(content);
                attachment.setId(id);
                attachment.setContentType(type);
                Share2ChatActivity.start(mActivity, attachment);
                break;
            case R.id.tab_comment:
                // The selected tab gets the underline and the dark color, and the other tab loses
                // both, before the fragment switch is committed.
                tab_comment.setCompoundDrawables(null, null, null, line_bottom);
                tab_like.setCompoundDrawables(null, null, null, null);
                tab_like.setTextColor(getResources().getColor(R.color.color_999));
                tab_comment.setTextColor(getResources().getColor(R.color.color_333333));
                setTabSelection(0);
                break;
            case R.id.tab_like:
                tab_like.setCompoundDrawables(null, null, null, line_bottom);
                tab_comment.setCompoundDrawables(null, null, null, null);
                tab_comment.setTextColor(getResources().getColor(R.color.color_999));
                tab_like.setTextColor(getResources().getColor(R.color.color_333333));
                setTabSelection(1);
                break;
        }

    }

    /**
     * Toggles the like. An empty likesId means the post is not liked, so the server call likes it;
     * otherwise the request carries likeId and removes it. The like state is read from bean, which
     * getBeautyCircle replaces on each fetch.
     */
    private void likeEnable(BeautyCircleVo.BeautyCircle bean) {
        HttpCall call = HttpCall.getInstance(mActivity);
        if (call != null) {
            Observer<LikeEnableVo> observer = new Observer<LikeEnableVo>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(LikeEnableVo likeEnableVo) {
                    // Example: with likesCount 4 and no likesId, the count becomes 5 and the
                    // returned like id is stored, so the next tap sends that id and takes the
                    // count back to 4.
                    if (TextUtils.isEmpty(bean.getLikesId())) {
                        likesCount++;
                        bean.setLikesId(likeEnableVo.getLikeId());
                    } else {
                        likesCount--;
                        bean.setLikesId(null);
                    }
                    // The like list exists only once its tab has been opened; when it does, it
                    // reloads so it shows the change.
                    if (likeListFragment != null) {
                        likeListFragment.getLikesDetailList(true);
                    }
                    setLikeView(bean.getLikesId());
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss", "xxxx");
                }

                @Override
                public void onComplete() {
                }
            };
            Map<String, String> map = new HashMap<>();
            map.put("circleAccountId", bean.getAccountId());
            map.put("circleId", bean.getCircleId());
            // likeId is sent only when present, which is how the server tells an unlike request
            // from a like request.
            if (bean.getLikesId() != null) {
                map.put("likeId", bean.getLikesId());
            }
            call.likeEnable(map, observer);
        }
    }


    /**
     * 评论
     */
    public void addComment(String comment, String replyAccountId, String replyCommentId, String parentCommentId) {
        // Posts a comment or a reply. Top-level comments send empty reply ids, and replies send
        // the target comment and its parent. On success the local count goes up by one and the
        // first page of top-level comments reloads.
        HttpCall call = HttpCall.getInstance(mActivity);
        if (call != null) {
            Observer<CommentVo> observer = new Observer<CommentVo>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(CommentVo note) {
                    XUtils.showSuccessToast("评论成功");
                    commentCount++;
                    setCommentView();
                    // Safe without a null test here, since initViews always creates the comment
                    // fragment.
                    commentListFragment.getFirstLevelCommentList(true, "");
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss", "xxxx");
                    XUtils.showFailureToast("评论失败");
                }

                @Override
                public void onComplete() {

                }
            };
            Map<String, String> map = new HashMap<>();
            map.put("circleId", circleId);
            map.put("circleAccountId", circleAccountId);
            map.put("commentContent", comment);
            map.put("replyAccountId", replyAccountId);
            map.put("replyCommentId", replyCommentId);
            map.put("parentCommentId", parentCommentId);
            call.addComment(map, observer);
        }

    }

    /**
     * 动态详情
     */
    private void getBeautyCircle() {
        // Fetches the post by circleId. Both success and error stop the pull-to-refresh spinner,
        // so a failed reload does not leave it spinning.
        HttpCall call = HttpCall.getInstance(mActivity);
        if (call != null) {
            Observer<BeautyCircleVo.BeautyCircle> observer = new Observer<BeautyCircleVo.BeautyCircle>() {

                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(BeautyCircleVo.BeautyCircle note) {
                    // bean is stored before updateUI, so click handlers that read it see the same
                    // post the views show.
                    bean = note;
                    swipeRefreshLayout.finishRefresh();
                    updateUI(note);
                }

                @Override
                public void onError(Throwable e) {
                    swipeRefreshLayout.finishRefresh();
                }

                @Override
                public void onComplete() {

                }
            };
            call.getBeautyCircle(circleId, observer);
        }
    }


    /**
     * Copies one fetched post into the views and fields. Both URL lists are cleared first, so a
     * refresh replaces entries instead of appending them, and a new adapter is built on each call.
     */
    private void updateUI(BeautyCircleVo.BeautyCircle note) {
        swipeRefreshLayout.setEnableRefresh(true);
        imgList.clear();
        resourceUrls.clear();
        circleAccountId = note.getAccountId();
        GlideUtil.setImage(note.getAccountIcon(), iv_avatar, R.mipmap.icon_default_avatar);
        tv_name.setText(note.getNickName());
        tv_time.setText(note.getReleaseTime());
        // Display text is capped at 300 characters. A 450-character post shows its first 300 and
        // then "...", while content keeps the full text for sharing.
        if (note.getTextContent().length() > 300) {
            tv_content.setText(note.getTextContent().substring(0, 300) + "...");
        } else {
            tv_content.setText(note.getTextContent());
        }

        likesCount = note.getLikesCount();
        commentCount = note.getCommentCount();
        String thumbnailUrl = note.getThumbnailUrl();
        // URLs come as one string separated by ';'. "a.jpg;b.jpg;" gives two entries because
        // String.split drops trailing empty strings, and an empty string gives one empty entry.
        String[] split = thumbnailUrl.split(";");
        imgList.addAll(Arrays.asList(split));
        String reportUrls = note.getResourceUrl();
        String[] split1 = reportUrls.split(";");
        resourceUrls.addAll(Arrays.asList(split1));
        type = note.getContentType();
        singleImageAdapter = new SingleImageAdapter(R.layout.item_single_image, imgList);
        // A video shows as one full-width cell with a play marker, type 2 as a grid of three
        // columns, and type 1 as text only with the grid gone.
        if (type == 3) {//视频
            singleImageAdapter.setShowPlayer(true);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        }
        if (type == 1) {
            recyclerView.setVisibility(View.GONE);
        }
        if (type == 2) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
        singleImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_avatar) {
                    // The tapped thumbnail position is used as the index into resourceUrls, so
                    // both strings must list items in the same order.
                    PhotoViewActivity.startImageList(mContext, position, resourceUrls);
                } else if (view.getId() == R.id.iv_video_default) {
                    // The video player gets the post's whole resource URL string, not one split
                    // entry.
                    VideoActivity.start(mContext, bean.getResourceUrl());
                }

            }
        });
        recyclerView.setAdapter(singleImageAdapter);
        // The content type and video thumbnail size are handed to the adapter after it is
        // attached, and the following notify redraws the cells with them.
        singleImageAdapter.setViewType(note.getContentType(), note.getVideoThumbnailHigh(), note.getVideoThumbnailWidth());
        singleImageAdapter.notifyDataSetChanged();

        content = note.getTextContent();
        id = note.getCircleId();
        avatar = note.getMainPictureUrl();

        // The like icon follows the server's likesId, and both labels use the counts just copied
        // from the post.
        setLikeView(note.getLikesId());
        setCommentView();

    }

    /**
     * An empty likeId shows the not-liked icon. A positive count is shown as the number on the
     * button and as the label plus the number on the tab, so 5 gives "5" and label + "5". A count
     * of zero or below shows the label alone in both places.
     */
    private void setLikeView(String likeId) {
        String like = getString(R.string.dian_zan);
        if (TextUtils.isEmpty(likeId)) {
            iv_liked.setImageResource(R.mipmap.icon_unlike);
        } else {
            iv_liked.setImageResource(R.mipmap.icon_liked);
        }
        if (likesCount > 0) {
            tv_liked.setText(String.valueOf(likesCount));
            tab_like.setText(like + likesCount);
        } else {
            tv_liked.setText(like);
            tab_like.setText(like);
        }
    }

    /**
     * Same rule as the like labels: 3 comments give "3" on the button and label + "3" on the tab,
     * and 0 shows the label alone.
     */
    private void setCommentView() {
        String comment = getString(R.string.ping_lun);
        if (commentCount > 0) {
            tv_comment.setText(String.valueOf(commentCount));
            tab_comment.setText(comment + commentCount);
        } else {
            tv_comment.setText(comment);
            tab_comment.setText(comment);
        }
    }


    //举报
    private void addAccusation(String memo, String accountId, String groupId, String accusationType) {
        HttpCall call = HttpCall.getInstance(mActivity);
        if (call != null) {
            Observer<Boolean> observer = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean accusation) {
                    if (accusation) {
                        XUtils.showSuccessToast("举报成功");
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
            Map<String, Object> map = new HashMap<>();
            map.put("accusationAccountId", accountId);
            map.put("groupId", groupId);
            map.put("accusationType", accusationType);
            map.put("accusationContent", memo);
            map.put("circleId", circleId);
            call.addAccusation(map, observer);
        }
    }


    /**
     * Deletes one comment by id and, on a true answer, reloads the first page of top-level
     * comments. commentCount is not changed here; the next fetch resets it.
     */
    public void delComment(String commentId) {
        HttpCall call = HttpCall.getInstance(mActivity);
        if (call != null) {
            call.delComment(commentId, new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean b) {
                    if (b) {
                        XUtils.showSuccessToast("删除成功");
                        refreshFirstComment();
                    }

                }

                @Override
                public void onError(Throwable e) {

                    XLog.i("sss", "xxxx");
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Reloads the first page of top-level comments, with an empty second argument as every caller
     * in this class passes.
     */
    public void refreshFirstComment() {
        commentListFragment.getFirstLevelCommentList(true,"");
    }

    /**
     * Deletes the post by id. On a true answer the screen returns RESULT_OK and closes, so a
     * caller started with startActForResult can update.
     */
    private void delCircleContent(String circleId) {
        HttpCall call = HttpCall.getInstance(mActivity);
        if (call != null) {
            Observer<Boolean> observer = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean b) {
                    if (b) {
                        XUtils.showSuccessToast("删除成功");
                        setResult();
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
            Map<String, String> map = new HashMap<>();
            map.put("id", circleId);
            call.delCircleContent(map, observer);
        }
    }

    /**
     * Shows a popup under the clicked view that offers delete for the user's own post and report
     * for anyone else's. The window is dimmed to 0.7 while the popup is open, and the dismiss
     * listener sets it back to 1.
     */
    private void showSelectDialog(View tv_time) {
        if (bean == null) {
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_my_card3, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> XUtils.changeWindowAlpha(1f, NoteDetailActivity.this));
        TextView tv_ju_bao = contentView.findViewById(R.id.tv_ju_bao);

        // Ownership is checked once when the popup opens, and the click handler reuses that result
        // to choose between delete and report.
        boolean myAccount = UserInfoManager.getInstance().isMyAccount(bean.getAccountId());
        if (myAccount) {
            tv_ju_bao.setText("删除");
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_delete_trash);
            // Bounds are set for the same reason as the tab underline: setCompoundDrawables draws
            // with the bounds already given.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_ju_bao.setCompoundDrawables(drawable, null, null, null);
        } else {
            tv_ju_bao.setText("举报");
        }
        tv_ju_bao.setOnClickListener(v -> {
            popupWindow.dismiss();
            if (myAccount) {
                delCircleContent(circleId);
            } else {
                // Reports go through the text dialog first, carrying the author and post id from
                // bean.
                showDialog("举报", bean.getAccountId(), bean.getCircleId(), "2");
            }
        });
        contentView.findViewById(R.id.tv_cancel_attention).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.tv_cancel_attention).setOnClickListener(v -> {

        });
        XUtils.changeWindowAlpha(0.7f, this);
        popupWindow.showAsDropDown(tv_time, 0, 0, Gravity.END);
    }

    /**
     * Builds the report dialog. Accept closes it and sends the typed text with the given ids,
     * reject only closes it, and a counter below the field tracks the text length.
     */
    public void showDialog(String title, String accountId, String groupId, String accusationType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_apply_friend, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view, 0, 0, 0, 0);
        final EditText et_msg = (EditText) view.findViewById(R.id.et_msg);
        view.findViewById(R.id.tv_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                addAccusation(et_msg.getText().toString(), accountId, groupId, accusationType);
            }
        });
        view.findViewById(R.id.tv_reject).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        TextView tv_size = (TextView) view.findViewById(R.id.tv_size);
        // The counter starts at 0 because the field opens empty.
        tv_size.setText(getResources().getString(R.string.brief_size, 0));
        et_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_msg.setCursorVisible(true);
            }
        });
        et_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts the trimmed text, so "  hi " shows 2; leading and trailing
                // spaces are not counted.
                tv_size.setText(getResources().getString(R.string.brief_size, et_msg.getText().toString().trim().length()));
            }
        });

        // The keyboard is requested in onShow because the field is attached to a window only once
        // the dialog is showing.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et_msg, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        dialog.show();
    }
}

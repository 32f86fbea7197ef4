/*
 * Shows a shared group invitation and, when tapped, fetches the group's details to decide which
 * screen to open. bindContentView sets the group name, adds an icon after it when the mark is "1",
 * and loads the group icon. onItemClick passes the attachment's group id and mark to getGroupInfo,
 * which checks the id, requests the group detail through HttpCall and routes on the returned audit
 * status inside an RxJava Observer. Navigation happens only in onNext, and errors are just
 * printed.
 */
package com.talrania.app.msg.adapter.viewholder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.imtest_logic.ui.TeamMessageActivity;
import com.talrania.app.msg.activity.ShareGroupDetailActivity;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.GlideUtil;
import com.talrania.app.msg.util.GsonUtil;
import com.talrania.app.msg.util.SessionHelper;
import com.talrania.app.msg.util.XUtils;
import com.talrania.app.msg.widget.CenterImageSpan;
import com.netease.nim.uikit.business.session.extension.GroupShareAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.alnolio.app.bean.ImGroupDetailVo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 群分享消息
 */
public class MsgViewHolderGroupShare extends MsgViewHolderBase {

    private GroupShareAttachment attachment;

    private TextView tv_name;
    private TextView tv_group_flg;
    private CircleImageView img_avator;

    /**
     * Copied from the attachment on each bind; the click path reads the attachment directly, and
     * the getGroupInfo parameters with the same names shadow these fields.
     */
    private String groupId;
    private String groupMark;


    public MsgViewHolderGroupShare(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        tv_name = view.findViewById(R.id.tv_name);
        tv_group_flg = view.findViewById(R.id.tv_group_flg);
        img_avator = view.findViewById(R.id.iv_avatar);
    }

    @Override
    public void bindContentView() {
        attachment = (GroupShareAttachment) message.getAttachment();
        tv_name.setText(attachment.getGroupName());
        groupId = attachment.getGroupId();
        groupMark = attachment.getGroupMark();

        // Hidden on every bind, so a reused holder never shows the flag left over from an earlier
        // message.
        tv_group_flg.setVisibility(View.GONE);
        // A null mark keeps the plain name set above, and "1" (official) appends the official icon.
        // Any other mark shows the name alone.
        if (groupMark != null) {
            if (!groupMark.equals("1")) {
                SpannableString span = new SpannableString(attachment.getGroupName());
                tv_name.setText(span);

            } else {
                // append an icon after the group name
                SpannableStringBuilder ssb = new SpannableStringBuilder(attachment.getGroupName() + " ");
                CenterImageSpan span = new CenterImageSpan(context, R.drawable.ic_official);
                // The icon span covers only the trailing space: for a name "Abc", length1 is 3 and
                // length2 is 4, so the space at index 3 is drawn as ic_official.
                int length1 = attachment.getGroupName().length();
                int length2 = (attachment.getGroupName() + " ").length();
                ssb.setSpan(span, length1, length2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_name.setText(ssb);
            }
        }
        GlideUtil.setImage(attachment.getGroupIcon(), img_avator, R.mipmap.default_img);
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
        getGroupInfo(attachment.getGroupId(), attachment.getGroupMark());
    }

    private void getGroupInfo(String groupId, String groupMark) {
        // A null or empty id shows a failure toast and stops before any request is made.
        if (groupId == null || groupId.isEmpty()) {
            XUtils.showFailureToast("群信息无效");
            return;
        }
        HttpCall http = HttpCall.getInstance(context);
        // If no HttpCall instance is available, the click does nothing and the user sees no
        // message.
        if (http == null) return;
        Observer<ImGroupDetailVo> observer = new Observer<ImGroupDetailVo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ImGroupDetailVo vo) {
                // With audit status 0, the group detail screen opens when the message was sent
                // inside the shared group itself, for example session id "g1" with group id "g1".
                // Otherwise, mark "2" starts TeamMessageActivity, and any other mark, including
                // null, starts a team session through SessionHelper.
                int status = vo.getAuditStatus();
                switch (status) {
                    case 0:
                        if ("2".equals(groupMark)) {
                            if (message.getSessionId().equals(groupId)) {
                                ShareGroupDetailActivity.Companion.start(context, attachment.getGroupId(), 0, GsonUtil.Object2Json2(vo), attachment.getInvitationCode());
                            } else {
                                TeamMessageActivity.start(context, groupId);
                            }
                        } else {
                            if (message.getSessionId().equals(groupId)) {
                                ShareGroupDetailActivity.Companion.start(context, attachment.getGroupId(), 0, GsonUtil.Object2Json2(vo), attachment.getInvitationCode());
                            } else {
                                SessionHelper.startTeamSession(context, groupId);
                            }
                        }
                        break;
                    // Statuses 1, 2 and 3 open the detail screen whatever the session, passing the
                    // detail object serialized to JSON and the invitation code; unlisted statuses
                    // do nothing.
                    case 3:
                    case 1:
                    case 2:
                        ShareGroupDetailActivity.Companion.start(context, attachment.getGroupId(), 0, GsonUtil.Object2Json2(vo), attachment.getInvitationCode());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged, so the user gets no feedback and no screen opens.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        };

        // The request carries only the group id.
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        http.getImGroupDetail(map, observer);
    }

    @Override
    public int getContentResId() {
        return R.layout.item_message_group_share;
    }
}

/*
 * Shows a page of messages around an anchor message picked from a search result, lets the user
 * extend the page at either end, and lets them copy or delete a message. The anchor arrives as a
 * serializable extra, its getTo value becomes the session id, and the first page is fetched from
 * IMHelper.getMsgListLimit relative to the anchor. Refresh fetches relative to the first shown
 * message and prepends the result. Load-more fetches relative to the last shown message and
 * appends. Deletions go both to IMHelper and to the list the adapter shows.
 */
package com.talrania.app.imtest_logic.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrania.app.R;
import com.talrania.app.imtest_logic.bean.IMsg;
import com.talrania.app.imtest_logic.ui.widget.MsgOperateDialog;
import com.talrania.app.imtest_logic.util.IMHelper;
import com.talrania.app.msg.base.BaseListActivity;
import com.talrania.app.msg.util.XUtils;

import java.util.List;

/**
 *
 * desc:   显示搜索到的消息所在的上下消息内容的窗口，支持复制消息、删除消息等操作
 *
 */

public class IMDisplayMsgActivity extends BaseListActivity<IMsg, MsgAdapter> {

    private String sessionId;               // 会话ID
    /**
     * Extra key used by both start and onParseIntent.
     */
    private static String EXTRA_ANCHOR = "anchor";
    private IMsg anchor;
    /**
     * Page size passed to every getMsgListLimit call.
     */
    private int limit = 10;
    private IMHelper imHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_friends);
        imHelper = IMHelper.getInstance();
        onParseIntent();
        initViews();

    }

    private void initViews() {
        initHeadView("查找历史消息");
        emptyView = findViewById(R.id.empty_view);
        // The first page is fetched before the adapter is built, so the first bind already has
        // data; only this call passes true as the final flag, while refresh and loadMore pass
        // false.
        List<IMsg> msgList = imHelper.getMsgListLimit(sessionId, anchor, limit, false, true);
        list.addAll(msgList);
        adapter = new MsgAdapter(list);
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                IMsg msg = (IMsg) adapter.getData().get(position);
                int viewId = view.getId();
                // Only a long press on the message content view opens the operation dialog;
                // returning false leaves the event unconsumed.
                if (viewId == R.id.mv_chatcontent) {
                    showMsgOperate(msg);
                }
                return false;
            }
        });
        initRecyclerViews2(emptyView);

    }

    private void onParseIntent() {
        anchor = (IMsg) getIntent().getSerializableExtra(EXTRA_ANCHOR);
        // start always puts an anchor in, and it is read at once here to derive the session id.
        sessionId = String.valueOf(anchor.getTo());
    }

    private void showMsgOperate(IMsg msg) {
        MsgOperateDialog msgOperateDialog = new MsgOperateDialog(mActivity);
        // 复制：仅文本消息可复制
        if (msg.getMessageType().intValue() != 1) {
            msgOperateDialog.setCopyViewGone();
        }
        msgOperateDialog.setOnMsgOperateListener(new MsgOperateDialog.OnMsgOperateListener() {
            @Override
            public void onCopy() {
                XUtils.clipboardCopyText(mContext, msg.getMessageContent());
            }

            @Override
            public void onDelete() {
                // Deletes from storage by the message's app key, then removes the same object
                // taken from the adapter data from the shown list.
                imHelper.deleteGroupMsg(sessionId, msg.getAppKey());
                list.remove(msg);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRevoke() {
            }
        });
        msgOperateDialog.show();
    }

    public static void start(Context context, IMsg anchor) {
        Intent intent = new Intent(context, IMDisplayMsgActivity.class);
        // If an instance is already in the task, the activities above it are cleared and that
        // instance is reused instead of a new one being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_ANCHOR, anchor);
        context.startActivity(intent);

    }

    @Override
    protected void loadMore() {
        // The indicator is stopped first because the fetch below runs synchronously on this
        // thread.
        smartRefreshLayout.finishLoadMore();
        // The last shown message is the reference for the next page; for example, with ten
        // messages shown this is list.get(9).
        IMsg loadMsg = list.get(list.size() - 1);
        List<IMsg> olderList = imHelper.getMsgListLimit(sessionId, loadMsg, limit, false, false);
        list.addAll(olderList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void refresh() {
        smartRefreshLayout.finishRefresh();
        IMsg loadMsg = list.get(0);
        List<IMsg> newList = imHelper.getMsgListLimit(sessionId, loadMsg, limit, true, false);
        // The page is inserted at index 0 so it sits before the message that was shown first.
        list.addAll(0, newList);
        adapter.notifyDataSetChanged();
    }
}

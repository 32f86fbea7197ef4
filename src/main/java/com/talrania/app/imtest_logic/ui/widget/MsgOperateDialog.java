/*
 * Shows the long-press menu of a message as a system list dialog and sends the chosen action to
 * the listener. The caller sets the listener and, for messages that are not text, hides copy
 * before calling show. The menu is built when show runs, so settings made after that only affect
 * later calls.
 */
package com.talrania.app.imtest_logic.ui.widget;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The long-press menu of a chat message: copy (text only), delete, revoke.
 */
public class MsgOperateDialog {
    public interface OnMsgOperateListener {
        void onCopy();

        void onDelete();

        void onRevoke();
    }

    private final Context context;
    /**
     * When this is false, copy is left out of the list, so delete and revoke move up one position.
     */
    private boolean showCopy = true;
    private OnMsgOperateListener listener;

    public MsgOperateDialog(Context context) {
        this.context = context;
    }

    public void setCopyViewGone() {
        showCopy = false;
    }

    public void setOnMsgOperateListener(OnMsgOperateListener listener) {
        this.listener = listener;
    }

    public void show() {
        List<String> items = new ArrayList<>();
        // The action list runs parallel to the labels, one Runnable per item in the same order, so
        // the index the dialog reports selects the matching action.
        List<Runnable> actions = new ArrayList<>();
        if (showCopy) {
            items.add("复制");
            actions.add(() -> listener.onCopy());
        }
        items.add("删除");
        actions.add(() -> listener.onDelete());
        items.add("撤回");
        actions.add(() -> listener.onRevoke());
        new AlertDialog.Builder(context)
                .setItems(items.toArray(new String[0]), (d, which) -> {
                    // With no listener, a tap only closes the dialog.
                    if (listener != null) {
                        actions.get(which).run();
                    }
                })
                .show();
    }
}

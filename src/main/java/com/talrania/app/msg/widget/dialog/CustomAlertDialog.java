/*
 * Shows a list of actions. addItem appends a title and its listener to two parallel lists, and
 * onCreate turns each pair into a 260 dp wide text row in a vertical white layout. Items must be
 * added before the dialog is first shown, because onCreate builds the rows from the lists then.
 */
package com.talrania.app.msg.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrania.app.msg.util.XUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of actions (long press menu of sessions and messages); a tap runs the item's action and closes it.
 */
public class CustomAlertDialog extends Dialog {

    public interface onSeparateItemClickListener {
        void onClick();
    }

    /**
     * titles.get(i) and actions.get(i) belong together; addItem is the only writer, so both lists
     * keep the same length.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<onSeparateItemClickListener> actions = new ArrayList<>();

    public CustomAlertDialog(Context context) {
        super(context);
    }

    public void addItem(String title, onSeparateItemClickListener action) {
        titles.add(title);
        actions.add(action);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        for (int i = 0; i < titles.size(); i++) {
            // Copied into a local so each row's lambda captures its own listener.
            onSeparateItemClickListener action = actions.get(i);
            TextView item = new TextView(getContext());
            item.setText(titles.get(i));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(XUtils.dp2px(20), XUtils.dp2px(14), XUtils.dp2px(20), XUtils.dp2px(14));
            item.setOnClickListener(v -> {
                // The dialog closes first, and then the item's action runs.
                dismiss();
                action.onClick();
            });
            list.addView(item, new LinearLayout.LayoutParams(XUtils.dp2px(260), LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setContentView(list);
    }
}

/*
 * A bottom dialog that shows a title above a WheelView of strings. The constructor copies the list
 * and sets the window position. onCreate inflates the layout, wires the cancel and confirm
 * buttons, and fills the wheel. On confirm, the selected index and text go to the optional
 * OnSelectListener.
 */
package com.talrania.app.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.widget.WheelView;

import java.util.ArrayList;

public class WheelViewDialog extends Dialog implements View.OnClickListener {

    private WheelView mWheelView;

    private String mTitle;

    private ArrayList<String> mList;

    private int mDefaultPosition;

    private OnSelectListener mSelectListener;

    public WheelViewDialog(Context context, String title, ArrayList<String> list, int defaultPosition) {
        super(context, R.style.share_bottom_dialog_style);
        this.mTitle = title;
        this.mDefaultPosition = defaultPosition;
        // The copy is taken here so the caller's list is not changed when onClick clears the
        // dialog's list.
        this.mList = new ArrayList<>(list);
        initDialog();
    }

    private void initDialog() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = -1000;
        // The gravity and offsets are applied to the window from the constructor, before any
        // content exists.
        params.gravity = Gravity.BOTTOM;
        this.onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = View.inflate(getContext(), R.layout.dialog_wheel_view, null);
        // The very large minimum width makes the content stretch to the full width of the window.
        contentView.setMinimumWidth(10000);
        setContentView(contentView);

        contentView.findViewById(R.id.cancel).setOnClickListener(this);
        contentView.findViewById(R.id.confirm).setOnClickListener(this);

        TextView titleView = (TextView) contentView.findViewById(R.id.title);
        titleView.setText(mTitle);

        mWheelView = (WheelView) contentView.findViewById(R.id.wheel_view);
        mWheelView.setData(mList);
        // An out-of-range default, such as -1 or the list size, is ignored, so the wheel keeps its
        // own initial selection.
        if (mDefaultPosition >= 0 && mDefaultPosition < mList.size()) {
            mWheelView.setDefault(mDefaultPosition);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                // The list is the dialog's own copy, so clearing it leaves the caller's list as it
                // is. Touching outside only cancels and leaves the list as it is.
                mList.clear();
                break;

            case R.id.confirm:
                dismiss();
                // The selection is read after dismiss but before the list is cleared, so the wheel
                // still holds its data when the listener runs.
                if (mSelectListener != null) {
                    mSelectListener.select(mWheelView.getSelected(), mWheelView.getSelectedText());
                }
                mList.clear();
                break;

            default:
                break;
        }
    }

    /**
     * The listener is optional. Without one, confirm only dismisses the dialog and clears the
     * list.
     */
    public void setOnSelectListener(OnSelectListener listener) {
        mSelectListener = listener;
    }


    public interface OnSelectListener {
        /**
         * idx is the wheel position and text is the entry at that position, both read from the
         * wheel at confirm time.
         */
        void select(int idx, String text);
    }
}

/*
 * Shows a message with a picture above it for an empty list or an error, hiding the loading
 * indicator as it does so. bindEmpty and bindError choose the text and the drawable. An error
 * whose text equals the error_3045 string also shows a button that opens LoginActivity. The
 * drawable setters and setEmptyText change what later bind calls use.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talrania.app.R;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.util.Utils;

public class EmptyView extends FrameLayout implements View.OnClickListener {

    private Drawable mEmptyDrawable;
    private Drawable mErrorDrawable;
    private String mErrorText;
    private String mEmptyText;


    public EmptyView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_list_empty, this);
        findViewById(R.id.action_go_login).setOnClickListener(this);
        // Defaults used by bindEmpty() and bindError until the setters replace them.
        mEmptyText = getResources().getString(R.string.list_no_data);
        mEmptyDrawable = ContextCompat.getDrawable(getContext(), R.drawable.img_no_data);
        mErrorDrawable = ContextCompat.getDrawable(getContext(), R.drawable.img_error);

    }

    public void bindEmpty() {
        bindEmpty(mEmptyText);
    }

    /**
     * Hides the loading view and the login button so that only the empty message shows.
     */
    public void bindEmpty(String emptyTip) {
        showLoadingView(false);
        showEmptyText(true, emptyTip, mEmptyDrawable);
        findViewById(R.id.action_go_login).setVisibility(View.GONE);
    }

    public void bindError(String errorTip) {
        showLoadingView(false);
        showEmptyText(true, errorTip, mErrorDrawable);
        // Only this error text brings up the login button, and it swaps the error picture for the
        // cart_empty drawable; the second showEmptyText call replaces what the first one set.
        if(TextUtils.equals(errorTip, Utils.getString(R.string.error_3045))){
            findViewById(R.id.action_go_login).setVisibility(View.VISIBLE);
            showEmptyText(true, errorTip, ContextCompat.getDrawable(getContext(), R.drawable.cart_empty));
        }else{
            findViewById(R.id.action_go_login).setVisibility(View.GONE);
        }

    }

    private void showLoadingView(boolean show) {
        final View loadingView = findViewById(R.id.loading);
        if (null != loadingView) {
            loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The drawable must not be null, since setBounds is called on it. The bounds (dp_100 on each
     * side) are set on the instance passed in, so a shared drawable keeps them.
     */
    private void showEmptyText(boolean show, String emptyText, Drawable drawable) {
        final TextView emptyTv = (TextView) findViewById(R.id.empty_text);
        if (emptyTv != null) {
            emptyTv.setVisibility(show ? View.VISIBLE : View.GONE);
            emptyTv.setText(emptyText);
            drawable.setBounds(0, 0, (int) getContext().getResources().getDimension(R.dimen.dp_100),
                    (int) getContext().getResources().getDimension(R.dimen.dp_100));//必须设置图片大小，否则不显示
            emptyTv.setCompoundDrawables(null, drawable, null, null);
        }
    }

    public void setEmptyDrawable(Drawable emptyDrawable) {
        mEmptyDrawable = emptyDrawable;
    }

    public void setEmptyText(String emptyText) {
        mEmptyText = emptyText;
    }

    public void setErrorDrawable(Drawable errorDrawable) {
        mErrorDrawable = errorDrawable;
    }

    public void setErrorText(String errorText) {
        mErrorText = errorText;
    }


    /**
     * Returns the label's current text, or null when the layout has no empty_text view.
     */
    public String getText() {
        final TextView emptyTv = (TextView) findViewById(R.id.empty_text);
        return emptyTv == null ? null : emptyTv.getText().toString();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_go_login) {
            Intent intent  = new Intent(getContext(), LoginActivity.class);
            // If LoginActivity is already in the task, CLEAR_TOP finishes the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getContext().startActivity(intent);
        }
    }
}

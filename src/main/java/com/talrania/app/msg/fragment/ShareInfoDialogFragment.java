/*
 * Shows a dialog fixed to the bottom of the screen with two tappable labels. The texts come from
 * the arguments bundle written by getInstance and are read in onViewCreated. A tap closes the
 * dialog and then calls the matching method of the listener set with setOnShareInfoClick.
 */
package com.talrania.app.msg.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.talrania.app.R;

public class ShareInfoDialogFragment extends DialogFragment implements View.OnClickListener {

    private TextView chatInApp, chatInWX;
    private String chatInAppStr, chatInWxStr;
    private OnShareInfoCLick onShareInfoCLick;

    public interface OnShareInfoCLick {
        void OnAppClick();

        void OnWxClick();
    }

    public void setOnShareInfoClick(OnShareInfoCLick onShareInfoCLick) {
        this.onShareInfoCLick = onShareInfoCLick;
    }

    /**
     * Leaves the bundle empty, so onViewCreated finds neither key and the labels keep the layout's
     * own texts.
     */
    public static ShareInfoDialogFragment getInstance() {
        ShareInfoDialogFragment dialogFragment = new ShareInfoDialogFragment();
        Bundle bundle = new Bundle();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public static ShareInfoDialogFragment getInstance(String chatInAppStr, String chatInWxStr) {
        ShareInfoDialogFragment dialogFragment = new ShareInfoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("params_str1", chatInAppStr);
        bundle.putString("params_str2", chatInWxStr);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Window size and placement are set in onStart, once the dialog and its window exist.
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;

        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Window heights are in pixels, so the dialog is 400 px tall on any screen density.
        attributes.height = 400;//自定义高度
        window.setAttributes(attributes);

        Drawable drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_white_r8_top);
        window.setBackgroundDrawable(drawable);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //去除title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //点击周围可取消
        getDialog().setCanceledOnTouchOutside(true);
        return inflater.inflate(R.layout.dialog_brand_service, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        chatInApp = view.findViewById(R.id.tv_inApp);
        chatInWX = view.findViewById(R.id.tv_weChat);
        // Both keys must be present; if either is missing, neither label is changed.
        if (getArguments() != null && (getArguments().containsKey("params_str1"))
                && getArguments().containsKey("params_str2")) {
            chatInAppStr = getArguments().getString("params_str1");
            chatInWxStr = getArguments().getString("params_str2");
            chatInApp.setText(chatInAppStr);
            chatInWX.setText(chatInWxStr);
        }

        chatInApp.setOnClickListener(this);
        chatInWX.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_inApp) {
            // With no listener set, a tap does nothing and the dialog stays open; otherwise the
            // dialog closes before the callback runs.
            if (onShareInfoCLick != null) {
                dismiss();
                onShareInfoCLick.OnAppClick();
            }

        } else if (id == R.id.tv_weChat) {
            if (onShareInfoCLick != null) {
                dismiss();
                onShareInfoCLick.OnWxClick();
            }
        }
    }
}

/*
 * Photo button for a team chat input panel. A click does nothing unless the activity allows
 * sending. With file-manager permission granted, it opens a multi-select image picker that also
 * offers the camera; without it, it requests that permission. Each picked image goes through
 * SendImageHelper and is compressed. The compressed file is then wrapped as an image IMsg for the
 * stored session and passed to the activity's imFileUpload. A result on request code 458 prompts
 * for the permission again if it is still missing.
 */
package com.talrania.app.imtest_logic.actions;

import android.content.Intent;

import com.talrania.app.R;
import com.talrania.app.imtest_logic.bean.IMsg;
import com.talrania.app.imtest_logic.image.DefaultImagePickerOption;
import com.talrania.app.imtest_logic.image.ImagePickerLauncher;
import com.talrania.app.imtest_logic.image.ImagePickerOption;
import com.talrania.app.imtest_logic.image.SendImageHelper;
import com.talrania.app.imtest_logic.ui.TeamMessageActivity;
import com.talrania.app.imtest_logic.util.FileUtil;
import com.talrania.app.imtest_logic.util.MessageHelper;
import com.talrania.app.msg.util.ImageCompressUtil;

import java.io.File;

/**
 * 图片
 */

public class ImageAction extends BaseAction {
    /**
     * Upper limit on how many images one pick can return.
     */
    private final static int PICK_IMAGE_COUNT = 9;

    private TeamMessageActivity activity;
    private String sessionId;
    private int sessionType;

    public ImageAction(TeamMessageActivity activity,String sessionId,int sessionType) {
        super(R.drawable.icon_picture_chat, R.string.input_panel_photo);
        this.activity = activity;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
    }

    @Override
    public void onClick() {

        if (activity.isAllowSend()) {
            if (FileUtil.isHasManagerPermission()) {
                // The code is built from 4, and onActivityResult switches on the literal 4.
                final int REQ_CODE = makeRequestCode(4);
                showSelector(getTitleId(), REQ_CODE, true);
            } else {
                FileUtil.requestManagerPermission(activity);
            }
        }
    }

    /**
     * The resultCode parameter is passed to the launcher as its request code, and localResults
     * switches multi-select mode.
     */
    private void showSelector(int titleId, int resultCode, boolean localResults) {
        ImagePickerOption option = DefaultImagePickerOption.getInstance()
                .setShowCamera(true)
                .setPickType(ImagePickerOption.PickType.Image)
                .setMultiMode(localResults)
                .setSelectMax(PICK_IMAGE_COUNT);

        ImagePickerLauncher.selectImage(activity, resultCode, option, titleId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No branch checks resultCode; the outcome depends only on the request code and on whether
        // data is present.
        switch (requestCode) {
            case 4:
                onPickImageActivityResult(requestCode, data);
                break;
            // After the user returns from the permission screen, the permission is requested again
            // if it still was not granted.
            case 458:
                if (!FileUtil.isHasManagerPermission()) {
                    FileUtil.requestManagerPermission(activity);
                }
                break;
            default:
                break;
        }
    }

    private void onPickImageActivityResult(int requestCode, Intent data) {
        // Without a result intent there is nothing to send, so the flow stops here.
        if (data == null) {
            return;
        }

        // 【注意】<a>如果是自己的相册选择框，则使用如下代码发送</a>
         sendImageAfterSelfImagePicker(data);
    }

    private void sendImageAfterSelfImagePicker(Intent data) {
        SendImageHelper.sendImageAfterSelfImagePicker(activity, data, new SendImageHelper.Callback() {

            @Override
            public void sendImage(File file, boolean isOrig) {
                // isOrig is ignored, so every image is compressed before it is sent.
                compressImage(file.getAbsolutePath());
            }
        });
    }
    private void compressImage(String path) {
        // The compressed file from the callback is used for both the message body and the upload.
        new ImageCompressUtil().compress(path, file -> {
            IMsg imsg = MessageHelper.createImageIMsg(sessionId, sessionType, file);
            activity.imFileUpload(imsg, file);
        });
    }
}

/*
 * Video button for a team chat input panel. A click first requires that sending is allowed and
 * that file-manager permission is granted. It then checks the audio and camera permissions and
 * shows a VideoMessageHelper source chooser. A captured video comes back through the helper's
 * listener, which measures its length with MediaPlayer. An album video comes from the EasyPhotos
 * result list, which already carries its duration. Both paths end in sendVideoMsg, which filters
 * by size and duration, builds a video IMsg and uploads it through the activity. isAllSuccess ties
 * together the permission check, the permission callback and showVideoDialog.
 */
package com.talrania.app.imtest_logic.actions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.talrania.app.R;
import com.talrania.app.imtest_logic.bean.IMsg;
import com.talrania.app.imtest_logic.ui.TeamMessageActivity;
import com.talrania.app.imtest_logic.util.FileUtil;
import com.talrania.app.imtest_logic.util.MessageHelper;
import com.talrania.app.imtest_logic.video.VideoMessageHelper;
import com.talrania.app.msg.util.XUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 视频
 */

public class VideoAction extends BaseAction {
    /**
     * Starts true. It becomes false when either permission is missing and true again once all are
     * granted; showVideoDialog opens only while it is true.
     */
    private boolean isAllSuccess = true;
    /**
     * Used both for the runtime permission request and for launching the app settings screen.
     */
    private final int GET_VIDEO_CODE = 200;
    private TeamMessageActivity activity;
    private String sessionId;
    private int sessionType;
    public VideoAction(TeamMessageActivity activity,String sessionId,int sessionType) {
        super(R.drawable.icon_video_chat, R.string.input_panel_video);
        this.activity = activity;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picked or captured media is processed only on RESULT_OK, while the 458 check below runs
        // for any result.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The capture result goes to the helper, which ends in the listener's
                // onVideoPicked.
                case 1:
                    videoHelper().onCaptureVideoResult(data);
                    break;
                case 2:
                    // Only the first selected entry is used, and its duration is in milliseconds.
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    Photo selectVideo = resultPhotos.get(0);
                    long duration = selectVideo.duration; //视频时长，毫秒
                    String path = selectVideo.path;
                    sendVideoMsg(new File(path),duration);
                    break;
                default:
                    break;
            }
        }

        if (requestCode == 458 && !FileUtil.isHasManagerPermission()) {
            FileUtil.requestManagerPermission(activity);
        }

    }

    @Override
    public void onClick() {
        if (activity.isAllowSend()) {
            if (FileUtil.isHasManagerPermission()) {
                // checkPermission must run first. If it finds a missing permission, it clears
                // isAllSuccess so showVideoDialog does nothing, and the dialog is opened later
                // from onRequestPermissionsResult.
                checkPermission();
                showVideoDialog();
            } else {
                FileUtil.requestManagerPermission(activity);
            }
        }
    }

    /**
     * Created lazily; reach it through videoHelper() so it is never null.
     */
    protected transient VideoMessageHelper videoMessageHelper;

    private void initVideoMessageHelper() {
        videoMessageHelper = new VideoMessageHelper(activity, new VideoMessageHelper.VideoMessageHelperListener() {
            @Override
            public void onVideoPicked(File videoFile, String displayName) {
                MediaPlayer mp = getVideoMediaPlayer(videoFile);
                // If no player could be created, the duration is 0, and sendVideoMsg rejects that
                // as a failed recording.
                long duration = mp == null ? 0 : mp.getDuration();
                if (mp != null){
                     mp.getVideoHeight();
                }
                if (mp != null){
                     mp.getVideoWidth();
                     // The player exists only to read metadata, so it is released right after use.
                     mp.release();
                }

                sendVideoMsg(videoFile,duration);
            }
        });
    }

    private MediaPlayer getVideoMediaPlayer(File videoFile) {
        try {
            // Any exception during creation becomes null instead of propagating.
            return MediaPlayer.create(activity, Uri.fromFile(videoFile));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    private VideoMessageHelper videoHelper() {
        if (videoMessageHelper == null) {
            initVideoMessageHelper();
        }

        return videoMessageHelper;
    }

    private void sendVideoMsg(File fileVideo, long videoDuration) {
        // The limit is 100 × 1024 × 1024 = 104,857,600 bytes, and larger files are refused before
        // the duration is checked.
        if (fileVideo.length() > (100 * 1024 * 1024)) {
            XUtils.showFailureToast(R.string.choose_video_file_size_too_large);
            return;
        }

        if (videoDuration == 0) {
            XUtils.showFailureToast("视频录制失败");
            return;
        }

        // Clips shorter than one second are raised to 1000 ms so they count as 1 s, not 0; for
        // example, 450 ms becomes 1000 ms and then 1 s.
        if (videoDuration < 1000 && videoDuration > 0) {
            videoDuration = 1000;
        }
        // Integer division truncates the length to whole seconds, so 2999 ms becomes 2.
        IMsg imsg = MessageHelper.createVideoIMsg(sessionId, sessionType, fileVideo.getAbsolutePath(), (int)(videoDuration/1000));
        activity.imFileUpload(imsg, fileVideo);
    }

    private void checkPermission() {
        // Below API 23 nothing is checked, and isAllSuccess keeps its current value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] sendPermission = {
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA};
            for (String temp : sendPermission) {
                if (ContextCompat.checkSelfPermission(activity, temp) != PackageManager.PERMISSION_GRANTED) {
                    isAllSuccess = false;//被禁止的权利
                    // The first missing permission triggers one request for both permissions, and
                    // the loop stops there.
                    ActivityCompat.requestPermissions(activity, sendPermission, GET_VIDEO_CODE);
                    return;
                }
            }
            isAllSuccess = true;
        }
    }

    private void preLoadAlbums() {
        EasyPhotos.preLoad(activity);
    }

    private void showVideoDialog() {
        if (isAllSuccess) {
            preLoadAlbums();
            // The album source gets the code built from 2 and capture gets the code built from 1,
            // the same numbers onActivityResult switches on.
            videoHelper().showVideoSource(makeRequestCode(2), makeRequestCode(1));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //Android 6.0开始的动态权限，这里进行版本判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == GET_VIDEO_CODE) {
                for (int i = 0; i < permissions.length; i++) {
                    // Any denial clears the flag and opens this app's system settings page instead
                    // of the dialog.
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        isAllSuccess = false;
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        activity.startActivityForResult(intent, GET_VIDEO_CODE);
                        return;
                    }
                }
                // When every permission is granted, the dialog opens straight away without another
                // click.
                isAllSuccess = true;
                showVideoDialog();
            }
        }
    }
}

package com.talrania.app.imtest_logic.image;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Opens the system picker for the option's media type (with the camera offered beside it when
 * asked); the result comes back to the activity under requestCode.
 */
public class ImagePickerLauncher {
    /** Most items SendImageHelper takes from the last pick. */
    static int lastSelectMax = 1;

    public static void selectImage(Activity activity, int requestCode, ImagePickerOption option, int titleId) {
        boolean video = option.pickType == ImagePickerOption.PickType.Video;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType(video ? "video/*" : "image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, option.multiMode);
        Intent chooser = Intent.createChooser(pick, activity.getString(titleId));
        if (option.showCamera) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{
                    new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        lastSelectMax = option.multiMode ? option.selectMax : 1;
        activity.startActivityForResult(chooser, requestCode);
    }
}

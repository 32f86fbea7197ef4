package com.talrania.app.imtest_logic.image;

/**
 * What the image picker offers: images or videos, one or several (at most selectMax), and whether a
 * photo may be taken instead.
 */
public class ImagePickerOption {
    public enum PickType {
        Image, Video
    }

    PickType pickType = PickType.Image;
    boolean multiMode = false;
    int selectMax = 9;
    boolean showCamera = true;

    public ImagePickerOption setPickType(PickType pickType) {
        this.pickType = pickType;
        return this;
    }

    public ImagePickerOption setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
        return this;
    }

    public ImagePickerOption setSelectMax(int selectMax) {
        this.selectMax = selectMax;
        return this;
    }

    public ImagePickerOption setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }
}

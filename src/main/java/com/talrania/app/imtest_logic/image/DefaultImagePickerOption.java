package com.talrania.app.imtest_logic.image;

/**
 * A fresh option with the defaults: one image, camera offered.
 */
public class DefaultImagePickerOption {
    public static ImagePickerOption getInstance() {
        return new ImagePickerOption();
    }
}

// Stand-in for EasyPhotos (com.huantansheng.easyphotos): preLoad reads the device's images and videos from the
// MediaStore in the background, so the album is ready when it opens.
package com.huantansheng.easyphotos;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EasyPhotos {
    private static volatile List<Photo> album = Collections.emptyList();

    public static void preLoad(Context context) {
        Context app = context.getApplicationContext();
        new Thread(() -> album = query(app), "EasyPhotos-preLoad").start();
    }

    public static List<Photo> getAlbum() {
        return album;
    }

    private static List<Photo> query(Context context) {
        List<Photo> photos = new ArrayList<>();
        String[] columns = {MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.SIZE};
        try (Cursor c = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), columns,
                MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (?, ?)",
                new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                        String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)},
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                photos.add(new Photo(c.getString(0), c.getString(1), c.getString(2), c.getLong(3), c.getLong(4)));
            }
        } catch (RuntimeException e) {
            // no readable media store (no permission): the album stays empty
        }
        return photos;
    }
}

/*
 * Keeps up to five photo slots, each a thumbnail with a delete button, backed by an ordered list
 * of upload URLs and a map from URL to local file. Tapping any slot asks the listener to pick a
 * photo; the picker is expected to hand back the result through bindPhoto. Each add or delete
 * redraws all five slots from the list in order, so deleting a photo shifts the later ones one
 * slot left.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talrania.app.R;
import com.talrania.app.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PhotoUploadView extends LinearLayout implements View.OnClickListener {

    /**
     * Order decides the slot: entry i is drawn in slot i, and only the first five entries are
     * drawn.
     */
    private List<String> mPhotoUrlList;
    /**
     * Maps each URL to the local file decoded for its thumbnail.
     */
    private HashMap<String, String> mPhotoFileMap;

    /**
     * Photo and delete views are appended in pairs, so index i in both lists is the same slot.
     */
    private List<ImageView> mPhotoList;
    private List<ImageView> mDeleteList;

    private OnPhotoUploadListener mPhotoUploadListener;

    public PhotoUploadView(Context context) {
        this(context, null);
    }

    public PhotoUploadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoUploadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
        // Creating the data lists after initView works because initView touches only the view
        // lists.
        mPhotoUrlList = new ArrayList<>();
        mPhotoFileMap = new HashMap<>();
    }

    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);

        inflate(getContext(), R.layout.layout_photo_upload, this);

        mPhotoList = new ArrayList<>();
        mDeleteList = new ArrayList<>();

        initPhotoDeleteView((ImageView) findViewById(R.id.photo_1),(ImageView) findViewById(R.id.delete_1));
        initPhotoDeleteView((ImageView) findViewById(R.id.photo_2),(ImageView) findViewById(R.id.delete_2));
        initPhotoDeleteView((ImageView) findViewById(R.id.photo_3),(ImageView) findViewById(R.id.delete_3));
        initPhotoDeleteView((ImageView) findViewById(R.id.photo_4),(ImageView) findViewById(R.id.delete_4));
        initPhotoDeleteView((ImageView) findViewById(R.id.photo_5),(ImageView) findViewById(R.id.delete_5));
    }

    private void initPhotoDeleteView(ImageView photo, ImageView delete) {
        photo.setOnClickListener(this);
        delete.setOnClickListener(this);

        mPhotoList.add(photo);
        mDeleteList.add(delete);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photo_1:
                photoPick(0);
                break;
            case R.id.photo_2:
                photoPick(1);
                break;
            case R.id.photo_3:
                photoPick(2);
                break;
            case R.id.photo_4:
                photoPick(3);
                break;
            case R.id.photo_5:
                photoPick(4);
                break;
            case R.id.delete_1:
                photoDelete(0);
                break;
            case R.id.delete_2:
                photoDelete(1);
                break;
            case R.id.delete_3:
                photoDelete(2);
                break;
            case R.id.delete_4:
                photoDelete(3);
                break;
            case R.id.delete_5:
                photoDelete(4);
                break;
        }
    }

    /**
     * The tapped slot does not choose where the new photo goes; bindPhoto always appends it after
     * the existing ones.
     */
    private void photoPick(int index) {
        if(index < 5 && mPhotoUploadListener != null) {
            mPhotoUploadListener.photoPick();
        }
    }

    /**
     * Empty path or URL shows an error toast and stores nothing; a URL already in the list shows a
     * duplicate toast; otherwise it is appended and the slots redrawn.
     */
    public void bindPhoto(String filePath, String url) {
        int index = mPhotoUrlList.indexOf(url);
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(url)) {
            Utils.showToast(R.string.error_photo_empty);
            return;
        }
        if (index >= 0) {
            Utils.showToast(R.string.error_photo_exits);
        } else {
            mPhotoUrlList.add(url);
            mPhotoFileMap.put(url, filePath);
            notifyDataChanged();
        }
    }

    private void photoDelete(int index) {
        // A delete tap on a slot past the end of the list removes nothing and only redraws.
        if(index < mPhotoUrlList.size()) {
            String url = mPhotoUrlList.get(index);
            mPhotoFileMap.remove(url);
            mPhotoUrlList.remove(url);
        }
        notifyDataChanged();
    }

    /**
     * Example: list [a, b, c], deleting slot 1 leaves [a, c], so slot 1 now shows c and slot 2
     * falls back to the add placeholder with its delete button hidden.
     */
    private void notifyDataChanged() {
        for(int i = 0; i < 5; i++) {
            if(mPhotoUrlList.size() > i) {
                String url = mPhotoUrlList.get(i);
                String path = mPhotoFileMap.get(url);
                // An entry with no stored path is drawn as an empty slot.
                if(TextUtils.isEmpty(path)) {
                    mPhotoList.get(i).setImageResource(R.drawable.img_photo_add);
                    mDeleteList.get(i).setVisibility(View.GONE);
                } else {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    mPhotoList.get(i).setImageBitmap(bitmap);
                    mDeleteList.get(i).setVisibility(View.VISIBLE);
                }
            } else {
                mPhotoList.get(i).setImageResource(R.drawable.img_photo_add);
                mDeleteList.get(i).setVisibility(View.GONE);
            }
        }
    }

    public void setPhotoUploadListener(OnPhotoUploadListener listener) {
        mPhotoUploadListener = listener;
    }

    public List<String> getPhotoList() {
        // Returns the internal list itself, so changes by the caller change what the next redraw
        // shows.
        return mPhotoUrlList;
    }

    public interface OnPhotoUploadListener {
        void photoPick();
    }
}

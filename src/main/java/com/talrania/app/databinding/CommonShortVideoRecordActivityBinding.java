/*
 * Gives typed access to the common_short_video_record_activity layout under a FrameLayout root.
 * The layout's six required views are two ImageViews, a Button, a TextView, a SurfaceView and a
 * Chronometer. inflate creates the tree and passes its root to bind. bind resolves each view by id
 * in a fixed order and constructs the binding only after all six are found. The first missing id
 * ends binding with an exception naming it, so callers never receive a partly filled instance.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class CommonShortVideoRecordActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView commonShortVideoRecordAcRecordAnim;

    @NonNull
    public final Button commonShortVideoRecordAcRecordCloseBtn;

    @NonNull
    public final ImageView commonShortVideoRecordAcRecordControl;

    @NonNull
    public final TextView commonShortVideoRecordAcRecordMaxtime;

    @NonNull
    public final SurfaceView commonShortVideoRecordAcRecordSurfaceView;

    @NonNull
    public final Chronometer commonShortVideoRecordAcRecordTime;

    private CommonShortVideoRecordActivityBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView commonShortVideoRecordAcRecordAnim,
            @NonNull Button commonShortVideoRecordAcRecordCloseBtn,
            @NonNull ImageView commonShortVideoRecordAcRecordControl,
            @NonNull TextView commonShortVideoRecordAcRecordMaxtime,
            @NonNull SurfaceView commonShortVideoRecordAcRecordSurfaceView,
            @NonNull Chronometer commonShortVideoRecordAcRecordTime) {
        this.rootView = rootView;
        this.commonShortVideoRecordAcRecordAnim = commonShortVideoRecordAcRecordAnim;
        this.commonShortVideoRecordAcRecordCloseBtn = commonShortVideoRecordAcRecordCloseBtn;
        this.commonShortVideoRecordAcRecordControl = commonShortVideoRecordAcRecordControl;
        this.commonShortVideoRecordAcRecordMaxtime = commonShortVideoRecordAcRecordMaxtime;
        this.commonShortVideoRecordAcRecordSurfaceView = commonShortVideoRecordAcRecordSurfaceView;
        this.commonShortVideoRecordAcRecordTime = commonShortVideoRecordAcRecordTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout that bind received, typed as FrameLayout rather than View.
        return rootView;
    }

    @NonNull
    public static CommonShortVideoRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching. The root's layout params are then not
        // resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonShortVideoRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here, so LayoutInflater returns the layout root rather than
        // parent. When attachToParent is true, addView attaches the root afterwards, and parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.common_short_video_record_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonShortVideoRecordActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id before calling findViewById, so a null result breaks out with id
        // naming the view that failed. Lookups stop at the first failure: a layout missing both
        // the close button and the surface view reports only the close button.
        missingId: {
            id = R.id.common_short_video_record_ac_record_anim;
            ImageView commonShortVideoRecordAcRecordAnim = rootView.findViewById(id);
            if (commonShortVideoRecordAcRecordAnim == null) {
                break missingId;
            }

            // The second lookup; if it fails, id keeps the close button id for the message.
            id = R.id.common_short_video_record_ac_record_closeBtn;
            Button commonShortVideoRecordAcRecordCloseBtn = rootView.findViewById(id);
            if (commonShortVideoRecordAcRecordCloseBtn == null) {
                break missingId;
            }

            id = R.id.common_short_video_record_ac_record_control;
            ImageView commonShortVideoRecordAcRecordControl = rootView.findViewById(id);
            if (commonShortVideoRecordAcRecordControl == null) {
                break missingId;
            }

            id = R.id.common_short_video_record_ac_record_maxtime;
            TextView commonShortVideoRecordAcRecordMaxtime = rootView.findViewById(id);
            if (commonShortVideoRecordAcRecordMaxtime == null) {
                break missingId;
            }

            // findViewById returns the view with its static type taken from the variable. A view
            // with this id but of another class would fail with ClassCastException rather than the
            // missing-id error.
            id = R.id.common_short_video_record_ac_record_surfaceView;
            SurfaceView commonShortVideoRecordAcRecordSurfaceView = rootView.findViewById(id);
            if (commonShortVideoRecordAcRecordSurfaceView == null) {
                break missingId;
            }

            // This is the last of the six required lookups; passing it means all references are
            // non-null.
            id = R.id.common_short_video_record_ac_record_time;
            Chronometer commonShortVideoRecordAcRecordTime = rootView.findViewById(id);
            if (commonShortVideoRecordAcRecordTime == null) {
                break missingId;
            }

            // The root cast requires a FrameLayout; a different root type throws
            // ClassCastException.
            return new CommonShortVideoRecordActivityBinding((FrameLayout) rootView,
                    commonShortVideoRecordAcRecordAnim, commonShortVideoRecordAcRecordCloseBtn,
                    commonShortVideoRecordAcRecordControl, commonShortVideoRecordAcRecordMaxtime,
                    commonShortVideoRecordAcRecordSurfaceView, commonShortVideoRecordAcRecordTime);
        }
        // getResourceName gives the package:type/entry name of the failing id for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

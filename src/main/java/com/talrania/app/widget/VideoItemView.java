/*
 * Binds a training material into a card: cover image with a default drawable, bold title, a VIP
 * flag, the creation time cut to 10 characters, and a video flag shown only for the VIDEO type.
 * Both flags toggle between VISIBLE and INVISIBLE rather than GONE, so the card layout keeps their
 * space either way.
 */
package com.talrania.app.widget;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.bean.TrainingMaterial;
import com.talrania.app.util.ImageLoaderUtil;

public class VideoItemView extends FrameLayout {

    private ImageView imageView;

    private TextView titleTv;

    private TextView durationTv;

    private View videoFlagView;

    private View vipFlagView;

    private TextView createTimeTv;

    public VideoItemView(@NonNull Context context) {
        this(context, null);
    }

    public VideoItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.item_video, this);

        imageView = (ImageView) findViewById(R.id.video_image);
        titleTv = (TextView) findViewById(R.id.video_title_tv);
        durationTv = (TextView) findViewById(R.id.video_duration_tv);
        vipFlagView = findViewById(R.id.video_vip_flag_view);
        createTimeTv = (TextView) findViewById(R.id.video_create_time);
        videoFlagView = findViewById(R.id.video_flag);
    }

    public void bindInfo(TrainingMaterial trainingMaterial) {
        ImageLoaderUtil.displayImage(trainingMaterial.getPicUrl(), imageView, R.drawable.viedo_defute_icon);
        titleTv.setText(trainingMaterial.getTitle());
        // Fake bold is applied on the paint at each bind; repeating it has no further effect.
        titleTv.getPaint().setFakeBoldText(true);
        vipFlagView.setVisibility(trainingMaterial.isVip() ? VISIBLE : INVISIBLE);
        String createTime = trainingMaterial.getCreateTime();
        // For example, a 19-character timestamp keeps characters 0 to 9. Empty values and values
        // of 10 or fewer characters are shown unchanged.
        if (!TextUtils.isEmpty(createTime) && createTime.length() > 10) {
            createTime = createTime.substring(0, 10);
        }
        createTimeTv.setText(createTime);
        // Calling equals on the literal keeps a null type from throwing; null simply hides the
        // flag.
        boolean isVideo = "VIDEO".equals(trainingMaterial.getType());
        videoFlagView.setVisibility(isVideo ? VISIBLE : INVISIBLE);
    }
}

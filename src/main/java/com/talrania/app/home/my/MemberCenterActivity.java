/*
 * Shows the member center: the user's points, VIP level and avatar, plus a row of six level badges
 * whose selected badge decides which benefits image appears. onCreate reads points from the
 * application's current user, turns them into a level with Utils.getVipLevel and posts a
 * MessageEvent to EventBus. It then looks up the views in initView before any method that uses
 * them. The data binding gets points, user, level and a separately changeable selected level;
 * onClick moves that selection between badges or opens a web page for the growth link. Colors,
 * background and label drawables all come from Utils lookups keyed by the level.
 */
package com.talrania.app.home.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.activity.WebViewActivity;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.databinding.ActivityMemberCenterBinding;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MemberCenterActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityMemberCenterBinding mBinding;
    private RoundedImageView mProfileImage;
    private View positionView;
    private TextView profileName;
    private TextView growRateTv;
    private TextView getGrowRate;
    private TextView textGrowRate;

    private ImageView vipTag1;
    private ImageView vipTag2;
    private ImageView vipTag3;
    private ImageView vipTag4;
    private ImageView vipTag5;
    private ImageView vipTag6;
    private ImageView vipBg;
    private ImageView vipLabel;

    /**
     * Badge views in level order, with index 0 for level 1; filled by initView and walked by
     * initTag.
     */
    private List<ImageView> tagList = new ArrayList<>(6);
    /**
     * Benefit image URLs in the same order as tagList, so one index picks both a badge and its
     * image.
     */
    private List<String> equityList = new ArrayList<>(6);
    /**
     * Member points of the current user; stays 0 when the application has no user.
     */
    private int point;
    /**
     * Level derived from point once in onCreate; the binding's selectlevel starts equal to it.
     */
    private int vipLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_member_center);

        positionView = findViewById(R.id.position);

        findViewById(R.id.back).setOnClickListener(v -> finish());
        if (MzdkApplication.getInstance()
                .getUsr() != null) {
            point = MzdkApplication.getInstance()
                    .getUsr()
                    .getMemberPoints();
        }
        // Runs even with no user, in which case the level comes from 0 points.
        vipLevel = Utils.getVipLevel(point);
        EventBus.getDefault()
                .post(new MessageEvent("PLATFORMSTATISTICS", "MEMBER_CENTER", ""));

        // initView must run before initTag and initVipLevel, which use the views and the URL list
        // it fills.
        initView();
        mBinding.setPoint(point);
        mBinding.setUser(MzdkApplication.getInstance().getUsr());
        mBinding.setLevel(vipLevel);
        mBinding.setSelectlevel(vipLevel);
        // Levels are 1-based and badges 0-based, so level 3 selects index 2, the third badge.
        // initTag turns a negative index, from a level of 0, into the first badge.
        initTag(vipLevel - 1);


        initVipLevel(vipLevel);
        // The avatar is loaded only when a user exists; otherwise the image view keeps its layout
        // default.
        if (MzdkApplication.getInstance()
                .getUsr() != null) {
            GlideUtil.setImage(this , MzdkApplication.getInstance()
                    .getUsr()
                    .getLogoUrl() , mProfileImage);
        }
    }

    /**
     * Applies the level's background and label drawables, then sets the grow-rate text to the
     * application's price typeface. The same text color from Utils.getVipTextColor is resolved
     * once for each of the four text views.
     */
    private void initVipLevel(int vipLevel) {
        vipBg.setImageResource(Utils.getVipCenterBG(vipLevel));
        vipLabel.setImageResource(Utils.getVipCenterTag(vipLevel));

        growRateTv.setTypeface(MzdkApplication.getInstance().getPriceTextType());
        profileName.setTextColor(MzdkApplication.getInstance().getResources().getColor(Utils.getVipTextColor(vipLevel)));
        growRateTv.setTextColor(MzdkApplication.getInstance().getResources().getColor(Utils.getVipTextColor(vipLevel)));
        textGrowRate.setTextColor(MzdkApplication.getInstance().getResources().getColor(Utils.getVipTextColor(vipLevel)));
        getGrowRate.setTextColor(MzdkApplication.getInstance().getResources().getColor(Utils.getVipTextColor(vipLevel)));

    }

    /**
     * The order of the add calls ties each URL and badge to a level, from one to six.
     */
    private void initView() {
        equityList.add("https://img.shop.example/images/b2b/b2b-wechat/images/grade_right_v1@2x.png");
        equityList.add("https://img.shop.example/images/b2b/b2b-wechat/images/grade_right_v2@2x.png");
        equityList.add("https://img.shop.example/images/b2b/b2b-wechat/images/grade_right_v3@2x.png");
        equityList.add("https://img.shop.example/images/b2b/b2b-wechat/images/grade_right_v4@2x.png");
        equityList.add("https://img.shop.example/images/b2b/b2b-wechat/images/grade_right_v5@2x.png");
        equityList.add("https://img.shop.example/images/b2b/b2b-wechat/images/grade_right_v6@2x.png");
        vipTag1 = findViewById(R.id.vip_label_level1);
        vipTag2 = findViewById(R.id.vip_label_level2);
        vipTag3 = findViewById(R.id.vip_label_level3);
        vipTag4 = findViewById(R.id.vip_label_level4);
        vipTag5 = findViewById(R.id.vip_label_level5);
        vipTag6 = findViewById(R.id.vip_label_level6);

        tagList.add(vipTag1);
        tagList.add(vipTag2);
        tagList.add(vipTag3);
        tagList.add(vipTag4);
        tagList.add(vipTag5);
        tagList.add(vipTag6);
        vipBg = findViewById(R.id.member_bg);
        vipLabel = findViewById(R.id.member_level);

        profileName = findViewById(R.id.profile_name);
        textGrowRate = findViewById(R.id.text_growrate);
        growRateTv = findViewById(R.id.grow_rate);
        getGrowRate = findViewById(R.id.get_grow_rate);
        mProfileImage = findViewById(R.id.profile_image);
        // Draws the avatar as an oval.
        mProfileImage.setOval(true);
    }

    /**
     * Gives the chosen badge a 36dp minimum size and every other badge 24dp, then loads the
     * benefit image at that index with Glide. For example, i = 2 enlarges the third badge and
     * shows the third URL. A negative i is treated as 0.
     */
    private void initTag(int i) {
        if (i < 0) {
            i = 0;
        }
        for (int a = 0; a < tagList.size(); a++) {
            if (i == a) {
                tagList.get(a).setMinimumWidth(Utils.dp2px(36));
                tagList.get(a).setMinimumHeight(Utils.dp2px(36));
            } else {
                tagList.get(a).setMinimumWidth(Utils.dp2px(24));
                tagList.get(a).setMinimumHeight(Utils.dp2px(24));
            }
        }
        GlideUtil.setImage(this , equityList.get(i) , (ImageView)findViewById(R.id.equity_iv));
    }

    /**
     * Each badge passes its 0-based index to initTag and its 1-based level to the binding, so the
     * two values always differ by one. The growth link opens WebViewActivity on a fixed CMS page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vip_label_level1:
                initTag(0);
                mBinding.setSelectlevel(1);
                break;
            case R.id.vip_label_level2:
                initTag(1);
                mBinding.setSelectlevel(2);
                break;
            case R.id.vip_label_level3:
                initTag(2);
                mBinding.setSelectlevel(3);
                break;
            case R.id.vip_label_level4:
                initTag(3);
                mBinding.setSelectlevel(4);
                break;
            case R.id.vip_label_level5:
                initTag(4);
                mBinding.setSelectlevel(5);
                break;
            case R.id.vip_label_level6:
                initTag(5);
                mBinding.setSelectlevel(6);
                break;
            case R.id.get_grow_rate:
                Intent intent = new Intent(this , WebViewActivity.class);
                String url = "https://api.shop.example/app/cms/view?mark=app-membergrow";
                intent.putExtra("url" , url);
                startActivity(intent);
                break;
        }
    }
}

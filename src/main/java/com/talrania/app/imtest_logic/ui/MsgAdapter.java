/*
 * Binds a list of chat messages to recycler rows. Each message's item type picks a left, right or
 * middle layout, and convert fills the shared parts of the row (time label, avatar, name, send
 * state) before calling one per-kind display method. Image and video thumbnails are either sized
 * from a local file or downloaded into the cache directory. After a download, the local path is
 * written back into the message and handed to IMHelper, and the row is filled only if its view is
 * still tagged with that message. Voice bubbles get a width on an arctangent curve between
 * screen-based bounds, and taps on shared cards open detail screens.
 */
package com.talrania.app.imtest_logic.ui;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.talrania.app.R;
import com.talrania.app.imtest_logic.audio.MessageAudioControl;
import com.talrania.app.imtest_logic.bean.IMsg;
import com.talrania.app.imtest_logic.bean.UserInfo;
import com.talrania.app.imtest_logic.emoji.MoonUtil;
import com.talrania.app.imtest_logic.helper.VoiceHelper;
import com.talrania.app.imtest_logic.util.IMHelper;
import com.talrania.app.imtest_logic.util.TimeToolKit;
import com.talrania.app.msg.UserInfoManager;
import com.talrania.app.msg.activity.EventDetailActivity;
import com.talrania.app.msg.activity.ShareGroupDetailActivity;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.FlexBoxFillUtil;
import com.talrania.app.msg.util.GsonUtil;
import com.talrania.app.msg.util.SessionHelper;
import com.talrania.app.msg.util.XLog;
import com.talrania.app.msg.util.XUtils;
import com.talrania.app.util.DownloadUtil;
import com.talrania.app.util.GlideUtil;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nim.uikit.common.util.media.BitmapDecoder;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.alnolio.app.bean.ImGroupDetailVo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

public class MsgAdapter extends BaseMultiItemQuickAdapter<IMsg, BaseViewHolder> {
    /**
     * Gap, in the same unit as getMessageTime, above which a row shows its time label: 1000 * 60 *
     * 5 = 300000, five minutes if the times are milliseconds.
     */
    private long displayMsgTimeWithInterval = 1000 * 60 * 5;
    /**
     * Assigned from MessageAudioControl.getInstance each time a voice row is bound, then handed to
     * that row's VoiceHelper.
     */
    private MessageAudioControl audioControl;
    /**
     * Read once when the adapter is built, so every right-side row shows the avatar current at
     * construction time.
     */
    private String avatarUrl = UserInfoManager.getInstance().getAvatar();//用户中心的头像
    /**
     * Read once at construction; card clicks compare the card's account against it to skip opening
     * the user's own card.
     */
    private String myId = UserInfoManager.getInstance().getId();
    private IMHelper imHelper;



    /**
     * Registers every view type the switch in convert handles, each with its layout. The numbers
     * must match the values the messages report as their item type, or a row gets no layout of its
     * own. Left and right layouts come in pairs, and 13 is the only middle one.
     */
    public MsgAdapter(List<IMsg> data) {
        super(data);

        imHelper = IMHelper.getInstance();

        addItemType(1, R.layout.chatting_list_item_left_text);
        addItemType(2, R.layout.chatting_list_item_right_text);

        addItemType(3, R.layout.chatting_list_item_left_image);
        addItemType(4, R.layout.chatting_list_item_right_image);

        addItemType(5, R.layout.chatting_list_item_left_voice);
        addItemType(6, R.layout.chatting_list_item_right_voice);

        addItemType(7, R.layout.chatting_list_item_left_video);
        addItemType(8, R.layout.chatting_list_item_right_video);

        addItemType(13, R.layout.chatting_list_item_mid_text);

        addItemType(9, R.layout.chatting_list_item_left_card);
        addItemType(10, R.layout.chatting_list_item_right_card);

        addItemType(20, R.layout.chatting_list_item_left_circle);
        addItemType(21, R.layout.chatting_list_item_right_circle);

        addItemType(16, R.layout.chatting_list_item_left_event);
        addItemType(17, R.layout.chatting_list_item_right_event);

        addItemType(18, R.layout.chatting_list_item_left_live);
        addItemType(19, R.layout.chatting_list_item_right_live);


        addItemType(14, R.layout.chatting_list_item_left_brand);
        addItemType(15, R.layout.chatting_list_item_right_brand);

        addItemType(22, R.layout.chatting_list_item_left_group);
        addItemType(23, R.layout.chatting_list_item_right_group);
    }

    /**
     * Shows the label when there is no previous message, or when the gap is strictly greater than
     * the interval. Example: previous at 0 and current at 200000 hides it, current at 400000 shows
     * it, and a gap of exactly 300000 hides it. Only visibility is set here; the text comes from
     * the row setup methods.
     */
    private void setShowTimeFlag(IMsg item1, IMsg item2, TextView mv_sendtime) {
        if (item1 == null) {
            mv_sendtime.setVisibility(View.VISIBLE);
        } else {
            long lastTime = item1.getMessageTime();
            long currentTime = item2.getMessageTime();
            if (currentTime - lastTime > displayMsgTimeWithInterval) {
                mv_sendtime.setVisibility(View.VISIBLE);
            } else {
                mv_sendtime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs for every row. First the time label's visibility is decided against the message one
     * position earlier in mData, then the row is filled by its view type. The listeners registered
     * last apply to every type.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final IMsg item) {
        // The previous message is taken one adapter position back; at the top of the list this
        // gives -1, which passes null so the first row always shows its time.
        int position = helper.getAdapterPosition() - 1;
        if (position >= 0) {
            IMsg preIMsg = mData.get(position);
            setShowTimeFlag(preIMsg, item, (TextView) helper.getView(R.id.mv_sendtime2020));
        } else {
            setShowTimeFlag(null, item, (TextView) helper.getView(R.id.mv_sendtime2020));
        }

        switch (helper.getItemViewType()) {

            case 1://左文本
                setBaseLeftView(helper, item);
                //文本信息
                TextView mv_chatcontent = helper.getView(R.id.mv_chatcontent);
                MoonUtil.identifyFaceExpression(mContext, mv_chatcontent, item.getMessageContent(), ImageSpan.ALIGN_BOTTOM);
                break;


            case 2://右文本
                setBaseRightView(helper, item);
                //文本信息
                TextView mv_chatcontent2 = helper.getView(R.id.mv_chatcontent);
                MoonUtil.identifyFaceExpression(mContext, mv_chatcontent2, item.getMessageContent(), ImageSpan.ALIGN_BOTTOM);
                break;

            case 3://左图片
                setBaseLeftView(helper, item);
                String thImageUrl = item.getImageContent().getThImageUrl();
                displayImageView(helper, item);
                break;

            case 4://右图片
                setBaseRightView(helper, item);
                String imageUrl = item.getImageContent().getLocalImageUrl();
                displayImageView(helper, item);
                break;

            case 5://左语音
                setBaseLeftView(helper, item);
                displayVoiceView(helper, item);
                break;

            case 6://右语音
                setBaseRightView(helper, item);
                displayVoiceView(helper, item);
                break;

            case 7://左视频
                setBaseLeftView(helper, item);
                displayVideoView(helper, item);
                break;

            case 8://右视频
                setBaseRightView(helper, item);
                displayVideoView(helper, item);
                break;

            case 9://左名片
                setBaseLeftView(helper, item);
                displayCardView(helper, item);
                break;

            case 10://右名片
                setBaseRightView(helper, item);
                displayCardView(helper, item);
                break;

            case 14://左品牌
                setBaseLeftView(helper, item);
                displayBrandView(helper, item);
                break;

            case 15://右品牌
                setBaseRightView(helper, item);
                displayBrandView(helper, item);
                break;

            case 16:
                setBaseLeftView(helper, item);
                displayEventView(helper, item);
                break;
            case 17:
                setBaseRightView(helper, item);
                displayEventView(helper, item);
                break;

            case 18:
                setBaseLeftView(helper, item);
                displayLiveView(helper, item);
                break;
            case 19:
                setBaseRightView(helper, item);
                displayLiveView(helper, item);
                break;

            case 20:
                setBaseLeftView(helper, item);
                displayCircleView(helper, item);
                break;
            case 21:
                setBaseRightView(helper, item);
                displayCircleView(helper, item);
                break;

            case 22:
                setBaseLeftView(helper, item);
                displayGroupView(helper, item);
                break;
            case 23:
                setBaseRightView(helper, item);
                displayGroupView(helper, item);
                break;

            // The middle row has no avatar or name, so it sets its time text directly instead of
            // going through setBaseLeftView or setBaseRightView.
            case 13:
                helper.setText(R.id.mv_sendtime2020, TimeToolKit.getDateHuman(item.getMessageTime()));//时间
                //文本信息
                TextView mv_chatcontent3 = helper.getView(R.id.mv_chatcontent);
                MoonUtil.identifyFaceExpression(mContext, mv_chatcontent3, item.getMessageContent(), ImageSpan.ALIGN_BOTTOM);
                break;
            default:
                break;
        }
        // Long presses on the content and the avatar, and clicks on the avatar, are reported
        // through the adapter's child listeners; the content's own click handlers are set by the
        // display methods.
        helper.addOnLongClickListener(R.id.mv_chatcontent);
        helper.addOnLongClickListener(R.id.mv_userhead);


        helper.addOnClickListener(R.id.mv_userhead);
    }

    /**
     * Fills name and time from the shared live data; when getShareLive returns null the row keeps
     * whatever its recycled views last showed.
     */
    private void displayLiveView(BaseViewHolder helper, IMsg item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        IMsg.Live shareLive = item.getShareLive();
        if (shareLive != null) {
            tv_name.setText(shareLive.getLiveName());
            tv_time.setText(shareLive.getLiveTime());

            View mv_chatcontent = helper.getView(R.id.mv_chatcontent);
            mv_chatcontent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }


    }

    /**
     * Fills a shared-group card with name and icon, and hides the group flag on every bind. When
     * getShareGroup returns null nothing else is changed. groupMark is dereferenced without a
     * check, so a shared group is expected to carry one.
     */
    private void displayGroupView(BaseViewHolder helper, IMsg item) {
        TextView tv_group_flg = helper.getView(R.id.tv_group_flg);
        TextView tv_name = helper.getView(R.id.tv_name);
        CircleImageView iv_avatar = helper.getView(R.id.iv_avatar);
        IMsg.ShareGroup shareGroup = item.getShareGroup();
        tv_group_flg.setVisibility(View.GONE);
        if (shareGroup != null) {
            String groupMark = shareGroup.getGroupMark();
            // Mark "1" writes the group name as a span. Other marks write it as plain text.
            if (groupMark.equals("1")) {
                SpannableString s = new SpannableString(shareGroup.getGroupName());
                tv_name.setText(s);


            } else {
                tv_name.setText(shareGroup.getGroupName());
            }
            GlideUtil.setImage(shareGroup.getGroupIconUrl(), iv_avatar, R.mipmap.default_img);

            // A tap passes the group id, mark and invitation code to getGroupInfo, which chooses
            // which screen to open.
            View mv_chatcontent = helper.getView(R.id.mv_chatcontent);
            mv_chatcontent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String groupId = shareGroup.getGroupId();
                    getGroupInfo(mContext,groupId,shareGroup.getGroupMark(),shareGroup.getInvitationCode());


                }
            });

        }

    }

    /**
     * Shows the shared event's image, name and time, and opens EventDetailActivity with the event
     * id on tap; nothing is set when getShareActivity returns null.
     */
    private void displayEventView(BaseViewHolder helper, IMsg item) {
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        IMsg.Event event = item.getShareActivity();
        if (event != null) {
            GlideUtil.setImage(event.getActivityImgUrl(), iv_avatar, R.mipmap.icon_default_avatar);
            tv_name.setText(event.getActivityName());
            tv_time.setText(event.getActivityTime());

            View mv_chatcontent = helper.getView(R.id.mv_chatcontent);
            mv_chatcontent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventDetailActivity.start(mContext, event.getActivityId());

                }
            });
        }
    }

    /**
     * Content type 1 hides the picture view; any other type shows it and loads the main picture.
     * The text content is set in both cases.
     */
    private void displayCircleView(BaseViewHolder helper, IMsg item) {
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        TextView tv_content = helper.getView(R.id.tv_content);
        IMsg.Circle shareCircle = item.getShareCircle();
        if (shareCircle != null) {
            if (shareCircle.getContentType() == 1) {
                iv_avatar.setVisibility(View.GONE);
            } else {
                iv_avatar.setVisibility(View.VISIBLE);
                GlideUtil.setImage(shareCircle.getMainPictureUrl(), iv_avatar, R.mipmap.icon_default_avatar);

            }
            tv_content.setText(shareCircle.getTextContent());

            View mv_chatcontent = helper.getView(R.id.mv_chatcontent);
            mv_chatcontent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }
            });
        }


    }

    /**
     * Shows logo, name, price and country, then rebuilds the category chips. An empty or null
     * category list leaves the chip container empty.
     */
    private void displayBrandView(BaseViewHolder helper, IMsg item) {
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_country = helper.getView(R.id.tv_country);
        FlexboxLayout mv_flipper_layout = helper.getView(R.id.flexBox_tags);
        final IMsg.Brand shareBrand = item.getShareBrand();
        if (shareBrand != null) {
            GlideUtil.setImage(shareBrand.getLogoUrl(), iv_avatar, R.mipmap.icon_default_avatar);
            tv_name.setText(shareBrand.getBrandName());
            tv_price.setText(shareBrand.getBrandPrice());
            tv_country.setText(shareBrand.getBrandCountry());
            // Recycled rows still hold the previous brand's chips, so they are cleared before new
            // ones are added.
            mv_flipper_layout.removeAllViews();
            List<String> mainCategoryList = shareBrand.getMainCategoryList();
            if (mainCategoryList != null && mainCategoryList.size() > 0) {
                for (String s : mainCategoryList) {
                    TextView textView = FlexBoxFillUtil.createTextView(
                            s,
                            R.color.color_666,
                            R.drawable.bg_gary666_radius_20dp_nocontent,
                            mContext
                    );
                    mv_flipper_layout.addView(textView);

                }
            }
            View mv_chatcontent = helper.getView(R.id.mv_chatcontent);
            mv_chatcontent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }
            });
        }
    }

    /**
     * Unlike the other share views there is no null check, so card messages must carry card
     * content or binding throws.
     */
    private void displayCardView(BaseViewHolder helper, IMsg item) {
        CircleImageView mv_userhead = helper.getView(R.id.iv_avatar);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_company = helper.getView(R.id.tv_company);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        TextView tv_position = helper.getView(R.id.tv_position);
        IMsg.Card cardContent = item.getCardContent();
        GlideUtil.setImage(cardContent.getIconUrl(), mv_userhead, R.mipmap.icon_default_avatar);
        tv_name.setText(cardContent.getImNick());
        tv_position.setText(cardContent.getPosition());
        tv_desc.setText(cardContent.getSign());
        tv_company.setText(cardContent.getCompany());

        View mv_chatcontent = helper.getView(R.id.mv_chatcontent);
        mv_chatcontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String accountId = cardContent.getAccountId();
                String to = String.valueOf(item.getTo());
                // Tapping a card of another account opens that user's card screen with the
                // message's target id. Tapping the user's own card does nothing.
                if (!accountId.equals(myId)) {
                    IMOtherCardActivity.start(mContext, accountId, to);
                }


            }
        });

    }

    /**
     * Shows the duration followed by two apostrophes, for example 7 becomes "7''". It then hands
     * playback state to a VoiceHelper bound to this holder, and sizes the bubble from the same
     * length.
     */
    private void displayVoiceView(BaseViewHolder helper, IMsg item) {
        audioControl = MessageAudioControl.getInstance(mContext);

        int length = item.getVoiceContent().getLength();
        TextView mv_chatcontent = helper.getView(R.id.mv_chatcontent);
        mv_chatcontent.setText(length + "''");
        // The content view is tagged with the message's app key before VoiceHelper is created, so
        // the tag is in place when controlPlaying runs.
        mv_chatcontent.setTag(item.getAppKey());

        VoiceHelper voiceHelper = new VoiceHelper(helper, item, audioControl, MsgAdapter.this);//绑定view
        voiceHelper.controlPlaying();
        setAudioBubbleWidth(length, helper.getView(R.id.mv_chatcontent_main_layout));
    }

    /**
     * Loads the picture for image rows and, for the user's own messages, shows the progress bar
     * only while the send status is neither 1 nor 2.
     */
    private void displayImageView(BaseViewHolder helper, IMsg item) {
        ImageView iv_chatcontent = helper.getView(R.id.mv_chatcontent);
        String imageUrl = item.getImageContent().getLocalImageUrl();
        // With a local file the size is read from it before loading. Otherwise the thumbnail is
        // downloaded, and the view is sized and filled from its callback if it still shows this
        // message.
        iv_chatcontent.setTag(R.id.mv_chatcontent, item);
        if (imageUrl != null) {
            setImageSize(imageUrl, iv_chatcontent);
            GlideUtil.setImage(imageUrl, iv_chatcontent, R.mipmap.default_img);
        } else {
            downloadThumbImage(item, iv_chatcontent);
        }

        if (item.isMyMsg()) {
            ProgressBar progressBar = helper.getView(R.id.progressBar);
            int msgSendStatus = item.getMsgSendStatus();
            if (msgSendStatus == 1 || msgSendStatus == 2) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        // On tap, picks this image's local path or, when it has none, its thumbnail URL. It then
        // gathers the same kind of address from every message whose getMessageType is 3 and looks
        // this image up in that list.
        iv_chatcontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String localImageUrl = item.getImageContent().getLocalImageUrl();
                String uri = localImageUrl != null ? localImageUrl : item.getImageContent().getThImageUrl();
                ArrayList<String> imgUrlList = new ArrayList<>();
                for (IMsg in : mData) {
                    if (in.getMessageType() == 3) {
                        String sUri = in.getImageContent().getLocalImageUrl();
                        // In the list an empty local path also falls back to the thumbnail, while
                        // the lookup key above falls back only on null.
                        if (TextUtils.isEmpty(sUri)) sUri = in.getImageContent().getThImageUrl();
                        imgUrlList.add(sUri);
                    }
                }

                int currentIndex = imgUrlList.indexOf(uri);
            }
        });
    }


    /**
     * Shows the length with the same "''" suffix as voice rows. Own messages take the local video
     * path and a progress bar driven by send status, and received ones take the remote URL. The
     * thumbnail is loaded the same way as for images.
     */
    private void displayVideoView(BaseViewHolder helper, IMsg item) {
        IMsg.VideoDTO videoContent = item.getVideoContent();
        helper.setText(R.id.tv_time, videoContent.getLength() + "''");
        ImageView mv_chatcontent = helper.getView(R.id.mv_chatcontent);
        String videoUrl;
        if (item.isMyMsg()) {
            videoUrl = videoContent.getLocalVideoUrl();
            ProgressBar progressBar = helper.getView(R.id.progressBar);
            int msgSendStatus = item.getMsgSendStatus();
            if (msgSendStatus == 1 || msgSendStatus == 2) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }

        } else {
            videoUrl = videoContent.getVideoUrl();
        }

        // A local thumbnail path is sized and loaded directly; without one, the thumbnail is
        // downloaded and applied by the callback if the view is still tagged with this message.
        String localImageUrl = videoContent.getLocalImageUrl();
        mv_chatcontent.setTag(R.id.mv_chatcontent, item);
        if (localImageUrl != null) {
            setImageSize(localImageUrl, mv_chatcontent);
            GlideUtil.setImage(localImageUrl, mv_chatcontent, R.mipmap.default_img);
        } else {
            downloadVideoThumbImage(item, mv_chatcontent);
        }
        mv_chatcontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Registers an upload progress listener that shows the bar at 0 percent and hides it at 100.
     * Percentages in between leave the bar as it is, and errors are only printed.
     */
    private void setProgressListener(ProgressBar progressBar) {

        ProgressManager.getInstance().addRequestListener("https://api.chat.example/sm/file/upload", (new ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                XLog.e("上传进度", progressInfo.getPercent() + "");
                if (progressInfo.getPercent() == 0) {
                    progressBar.setVisibility(View.VISIBLE);
                } else if (progressInfo.getPercent() == 100) {
                    progressBar.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(long id, Exception e) {
                e.printStackTrace();
            }
        }));

    }


    /**
     * Sets the time text, then the sender's avatar and display name, looked up by the message's
     * from id. The to id is passed as the conversation so the name can depend on it.
     */
    private void setBaseLeftView(BaseViewHolder helper, IMsg item) {
        helper.setText(R.id.mv_sendtime2020, TimeToolKit.getDateHuman(item.getMessageTime()));//时间

        CircleImageView mv_userhead = helper.getView(R.id.mv_userhead);//头像
        String mConversionId = String.valueOf(item.getTo());
        String userId = String.valueOf(item.getFrom());
        UserInfo userInfo = imHelper.getUserInfo(userId);
        if (userInfo != null) {
            GlideUtil.setImage(userInfo.getIconUrl(), mv_userhead, R.mipmap.icon_default_avatar);
            //设置群消息的名称，自定义这部分
            String showName = imHelper.getShowNameForMe(userInfo, mConversionId);
            helper.setText(R.id.mv_username, showName);
        } else {
            // With no user info the default avatar is shown and the raw sender id stands in for
            // the name.
            GlideUtil.setImage(null, mv_userhead, R.mipmap.icon_default_avatar);
            helper.setText(R.id.mv_username, userId);
        }
    }

    /**
     * Sets time, the failure icon and the user's own avatar for outgoing rows. Only send status 2
     * shows the icon.
     */
    private void setBaseRightView(BaseViewHolder helper, IMsg item) {
        helper.setText(R.id.mv_sendtime2020, TimeToolKit.getDateHuman(item.getMessageTime()));//时间

        //发送失败
        ImageView mv_chat_send_faild = helper.getView(R.id.mv_chat_send_faild); //重发
        int msgSendStatus = item.getMsgSendStatus();
        if (msgSendStatus == 2) {
            mv_chat_send_faild.setVisibility(View.VISIBLE);
        } else {

            // INVISIBLE rather than GONE keeps the icon's space, so the bubble stays in place when
            // the status changes.
            mv_chat_send_faild.setVisibility(View.INVISIBLE);
        }


        CircleImageView mv_userhead = helper.getView(R.id.mv_userhead);
        GlideUtil.setImage(avatarUrl, mv_userhead, R.mipmap.icon_default_avatar);
    }

    /**
     * 计算语音条宽度 根据时长。
     */
    private void setAudioBubbleWidth(int voiceDuration, View oneView) {
        // Despite its name this limit is a duration compared with voiceDuration, not a width.
        int mMaxItemWidth = 120;// 超过该时长的语音条取最大宽度

        int audioBubbleMaxWidth = getAudioMaxEdge();

        int audioBubbleMinWidth = getAudioMinEdge();
        int bubbleWidth = 0;

        // Zero or negative durations get the minimum width, and durations above 120 get the
        // maximum.
        if (voiceDuration <= 0) {
            bubbleWidth = audioBubbleMinWidth;
        } else if (voiceDuration > 0 && voiceDuration <= mMaxItemWidth) {
            // The width grows fast for short clips and flattens for long ones. Example with
            // screenMin 1080: min 202 and max 648. A 10-unit clip gives atan(1) * k = 0.5, so 446
            // * 0.5 + 202 = 425. At 120 the curve gets close to 648 but stays below it.
            double k = 0.6366197723675814;
            bubbleWidth = (int) ((audioBubbleMaxWidth - audioBubbleMinWidth) * k * Math.atan((double) voiceDuration / 10) + audioBubbleMinWidth);
        } else {
            bubbleWidth = audioBubbleMaxWidth;
        }

        // Clamping keeps any rounding result inside the two bounds before the width is applied.
        if (bubbleWidth < audioBubbleMinWidth) {
            bubbleWidth = audioBubbleMinWidth;
        } else if (bubbleWidth > audioBubbleMaxWidth) {
            bubbleWidth = audioBubbleMaxWidth;
        }

        final int finalWidth = bubbleWidth;
        ViewGroup.LayoutParams layoutParams = oneView.getLayoutParams();
        layoutParams.width = finalWidth;
        oneView.setLayoutParams(layoutParams);
    }

    /**
     * Maximum voice bubble width from the shorter screen side; for 1080 this is 648.
     */
    public static int getAudioMaxEdge() {
        return (int) (ScreenUtil.screenMin * 0.6);
    }

    /**
     * Minimum voice bubble width from the shorter screen side; for 1080 this is (int) 202.5 = 202.
     */
    public static int getAudioMinEdge() {
        return (int) (ScreenUtil.screenMin * 0.1875);
    }


    /**
     * 下载缩略图到缓存目录并显示.
     */
    private void downloadThumbImage(final IMsg message, final ImageView imageView) {
        // The thumbnail URL is split without a null check, so image messages without a local path
        // must carry one.
        final IMsg.ImageDTO imageDTO = message.getImageContent();
        String path = mContext.getCacheDir().getPath();
        String thImageUrl = imageDTO.getThImageUrl();
        // The file name is the last path segment, for example ".../img/abc.jpg" gives "abc.jpg".
        // Two URLs ending in the same name share one cache file.
        String[] split = thImageUrl.split("/");
        String filename = split[split.length - 1];
        DownloadUtil.get().download(thImageUrl, path, filename, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                final String absolutePath = file.getAbsolutePath();
                // The local path is stored in the message and passed to imHelper.putGroupMsg, so
                // later binds of this message take the local branch instead of downloading again.
                imageDTO.setLocalImageUrl(absolutePath);
                imHelper.putGroupMsg(message);
                // The callback is not assumed to be on the main thread, so view work is posted
                // through the context. This requires mContext to be an Activity, or the cast
                // throws.
                if (absolutePath != null) {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The row may have been recycled for another message during the
                            // download; the tag check stops the image from landing in the wrong
                            // row.
                            if (imageView.getTag(R.id.mv_chatcontent) != message) return;
                            setImageSize(absolutePath, imageView);
                            GlideUtil.setImage(absolutePath, imageView, R.mipmap.default_img);
                        }
                    });
                }
            }


            @Override
            public void onDownloading(int progress) {
            }

            // A failed download leaves the view as it was and the message without a local path, so
            // the next bind tries again.
            @Override
            public void onDownloadFailed(Exception e) {
            }
        });

    }

    /**
     * Mirrors downloadThumbImage for video thumbnails. It returns early when there is no image URL
     * and stores the result through updateGroupMsg instead of putGroupMsg.
     */
    private void downloadVideoThumbImage(final IMsg message, final ImageView imageView) {
        final IMsg.VideoDTO videoDTO = message.getVideoContent();
        String path = mContext.getCacheDir().getPath();
        String thImageUrl = videoDTO.getImageUrl();
        if (thImageUrl == null) return;
        String[] split = thImageUrl.split("/");
        String filename = split[split.length - 1];
        DownloadUtil.get().download(thImageUrl, path, filename, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                final String absolutePath = file.getAbsolutePath();
                videoDTO.setLocalImageUrl(absolutePath);
                imHelper.updateGroupMsg(message);
                if (absolutePath != null) {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (imageView.getTag(R.id.mv_chatcontent) != message) return;
                            setImageSize(absolutePath, imageView);
                            GlideUtil.setImage(absolutePath, imageView, R.mipmap.default_img);
                        }
                    });
                }
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed(Exception e) {
            }
        });
    }

    /**
     * Reads only the image bounds, width then height, and resizes the view to the thumbnail size
     * that fits between the max and min edges. A null path or unreadable bounds leave the current
     * layout size untouched.
     */
    private void setImageSize(String path, ImageView imageView) {

        int[] bounds = null;
        if (path != null) {
            bounds = BitmapDecoder.decodeBound(new File(path));
        }
        if (bounds != null) {
            final int width = bounds[0];
            final int height = bounds[1];
            ImageUtil.ImageSize imageSize = ImageUtil.getThumbnailDisplaySize(width, height, MsgAdapter.getImageMaxEdge(), MsgAdapter.getImageMinEdge());
            setLayoutParams(imageSize.width, imageSize.height, imageView);
        }
    }

    /**
     * Largest image thumbnail edge from screen width; for 1080 this is (int) 556.875 = 556.
     */
    public static int getImageMaxEdge() {
        return (int) (ScreenUtil.screenWidth * 0.515625);
    }

    /**
     * Smallest image thumbnail edge from screen width; for 1080 this is (int) 256.5 = 256.
     */
    public static int getImageMinEdge() {
        return (int) (ScreenUtil.screenWidth * 0.2375);
    }

    /**
     * Gives each passed view the same width and height. Each view must already have layout params,
     * which holds for views inflated from a row layout.
     */
    protected void setLayoutParams(int width, int height, View... layoutViews) {
        for (View v : layoutViews) {
            ViewGroup.LayoutParams maskedPlayLayoutParams = v.getLayoutParams();
            maskedPlayLayoutParams.width = width;
            maskedPlayLayoutParams.height = height;
            v.setLayoutParams(maskedPlayLayoutParams);
        }
    }

    /**
     * An empty group id shows a failure toast and returns. A missing HttpCall instance returns
     * silently. groupId must be non-null because isEmpty is called on it directly.
     */
    private void getGroupInfo(Context context, String groupId,String groupMark,String invitationCode) {
        if (groupId.isEmpty()) {
            XUtils.showFailureToast("群信息无效");
            return;
        }
        if (HttpCall.getInstance(context) == null) {

            return;
        }
        Observer observer = new Observer<ImGroupDetailVo>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ImGroupDetailVo listBaseData) {
                // Audit status 0 leads to the group's own screen, and 1, 2 and 3 lead to the share
                // detail screen. Any other status opens nothing.
                int auditStatus = listBaseData.getAuditStatus();
                switch (auditStatus) {
                    case 0:
                        if (groupMark.equals("2")) {
                            // If the shared group is the one whose id TeamMessageActivity holds,
                            // its detail screen opens. Otherwise mark "2" starts
                            // TeamMessageActivity and any other mark starts a team session through
                            // SessionHelper.
                            if (TeamMessageActivity.groupId.equals(groupId)) {
                                ShareGroupDetailActivity.Companion.start(context, groupId,0,GsonUtil.Object2Json2(listBaseData),invitationCode);
                            } else {
                                TeamMessageActivity.start(context, groupId);
                            }
                        } else {

                            if (TeamMessageActivity.groupId.equals(groupId)) {
                                ShareGroupDetailActivity.Companion.start(context, groupId,0,GsonUtil.Object2Json2(listBaseData),invitationCode);
                            } else {
                                SessionHelper.startTeamSession(context, groupId);
                            }

                        }
                        break;
                    case 1:
                    case 2:
                    case 3:
                        ShareGroupDetailActivity.Companion.start(context, groupId,0,GsonUtil.Object2Json2(listBaseData),invitationCode);
                        break;
                }
            }

            // Request errors are only printed; the user sees no message and no screen opens.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }

        };
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("groupId", groupId);
    }
}

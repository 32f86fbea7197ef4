/*
 * Binds sample goods into rows in two modes. With type HOME_SAMPLE_TYPE the apply button is hidden
 * and only the title and image are set; otherwise stock, availability and the apply button state
 * are shown as well. Each row runs a countdown to the sample's end time. The timers are kept in
 * countDownCounters so a recycled row cancels its old one, and clearTimer cancels them all.
 * Tapping a row checks login and account state before opening the detail screen. Context and type
 * come from setters and must be set before binding.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.AccountVerifyActivity;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.activity.UserUnpassActivity;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.SampleVO;
import com.talrania.app.goods.SampleDetailActivity;
import com.talrania.app.util.DateUtils;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;

public class SampleListAdapter extends BaseQuickAdapter<SampleVO,BaseViewHolder> {
    private Context context;
    /**
     * Compared with HOME_SAMPLE_TYPE at bind time and again when a timer finishes; any other
     * value, including null, selects the full list mode.
     */
    private String type;

    public static final String HOME_SAMPLE_TYPE = "HOME_SAMPLE_TYPE";

    long msPerDay = 86400*1000; //一天的毫秒数
    long msPerHour = 3600*1000; //一小时的毫秒数
    long msPerMinute = 60*1000; //一分钟的毫秒数

    /**
     * Keyed by the hash code of a row's day_text view, so a reused view holder finds the timer
     * that was started for its previous item.
     */
    private SparseArray<CountDownTimer> countDownCounters = new SparseArray<>();


    public SampleListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper,  final SampleVO vo) {
        ImageView image =  helper.getView(R.id.image);
        final TextView apply = helper.getView(R.id.apply);
        if (StringUtils.equals(type, HOME_SAMPLE_TYPE)){
            apply.setVisibility(View.GONE);
            helper.setText(R.id.title,vo.getName());
            GlideUtil.setImage(context,vo.getPicUrl(),image);
        }else {
            // The not_apply marker follows priceToString, while the button style below follows
            // applyStatus; the two are checked separately.
            if ("NOT_ALLOW_APPLY".equals(vo.getPriceToString())) {
                helper.getView(R.id.not_apply).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.not_apply).setVisibility(View.GONE);
            }
            helper.setText(R.id.title,vo.getName());
            Glide.with(context).asBitmap().load(vo.getPicUrl()).into(image);
            helper.setText(R.id.storage,"样品数量:"+vo.getStorage()+"份");
            apply.setTextColor(context.getResources().getColor(R.color.white));
            // HAVE_APPLYED gives an "applied" label on a faded background, and NOT_ALLOW_APPLY
            // keeps the apply label on gray. Any other status gets the normal red apply button.
            if(StringUtils.equals("HAVE_APPLYED",vo.getApplyStatus())) {
                apply.setText("已申请");
                apply.setBackground(context.getResources().getDrawable(R.drawable.red40_conner_r4));
            }else if(StringUtils.equals("NOT_ALLOW_APPLY",vo.getApplyStatus())) {
                apply.setText("立即申请");
                apply.setBackground(context.getResources().getDrawable(R.drawable.grayc_conner8));
            }else {
                apply.setText("立即申请");
                apply.setBackground(context.getResources().getDrawable(R.drawable.red_conner_r4));
            }
        }
        // Cancelled before a new timer is made; otherwise the old timer would keep writing its
        // countdown into this reused row.
        CountDownTimer countDownTimer = countDownCounters.get(helper.getView(R.id.day_text).hashCode());
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        // Milliseconds left until endTime. Example: an end time two hours ahead gives 7,200,000,
        // and once the first moments pass the row shows 00 days, 01 hour and 59 min, updated each
        // second.
        long offsetTime = DateUtils.strToDateLong(vo.getEndTime()) - DateUtils.getDateTimeLong();
        if (offsetTime>0) {
            CountDownTimer timer = new CountDownTimer(offsetTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: millisUntilFinished = 90,061,000 gives day 1, hour 1, min 1. Seconds are dropped.
                    // Values under 10 get a leading zero, as in "01", and days of 100 or more show
                    // three digits.
                    long day = millisUntilFinished / msPerDay;
                    long hour = (millisUntilFinished%msPerDay)/msPerHour;
                    long min = (millisUntilFinished%msPerDay%msPerHour)/msPerMinute;
                    helper.setText(R.id.day_text, (day<10? "0": "")+day)
                            .setText(R.id.hour_text, (hour<10? "0": "")+hour)
                            .setText(R.id.min_text, (min<10? "0": "")+min);
                }


                @Override
                public void onFinish() {
                    // Same end state as the expired branch below: home rows reveal the apply
                    // button, and list rows show an ended label with no background.
                    if (StringUtils.equals(type, HOME_SAMPLE_TYPE)) {
                        apply.setVisibility(View.VISIBLE);
                    } else {
                        apply.setText("已结束");
                        apply.setTextColor(context.getResources().getColor(R.color.text_c10));
                        apply.setBackground(null);
                    }
                }
            }.start();
            countDownCounters.put(helper.getView(R.id.day_text).hashCode(),timer);
        }else {
            // At or past endTime, zeros are shown and the row goes straight to its ended state
            // without starting a timer.
            helper.setText(R.id.day_text, "00").setText(R.id.hour_text, "00").setText(R.id.min_text, "00");
            if (StringUtils.equals(type, HOME_SAMPLE_TYPE)){
                apply.setVisibility(View.VISIBLE);
            }else {
                apply.setText("已结束");
                apply.setTextColor(context.getResources().getColor(R.color.text_c10));
                apply.setBackground(null);
            }
        }
        final String id = vo.getNumId();
        helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Access order: a user who is not logged in is sent to login. A logged-in account
                // that has not passed goes to the submit-details screen for REGISTERED_NO_COMMOIT,
                // gets a toast for DISABLED, or goes to verification otherwise. Only a passed
                // account reaches SampleDetailActivity with the item's numId.
                if (!MzdkApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else if (!MzdkApplication.getInstance().isPass()) {
                    if ("REGISTERED_NO_COMMOIT".equals(MzdkApplication.getInstance().getUserStatus())) {// 未提交资料
                        Intent intent = new Intent(context, UserUnpassActivity.class);
                        intent.putExtra("action", Action.ADD);// 提交资料
                        context.startActivity(intent);
                    }  else if ("DISABLED".equals(MzdkApplication.getInstance().getUserStatus())) {// 失效
                        Utils.showToast("您的账号已被禁用");
                    } else {
                        Intent intent = new Intent(context, AccountVerifyActivity.class);
                        context.startActivity(intent);
                    }
                } else {

                    Intent intent = new Intent(context, SampleDetailActivity.class);
                    intent.putExtra("GOODS_ITEM_NUM_ID", id);
                    context.startActivity(intent);
                }
            }
        });

    }

    /**
     * Cancels every timer held in countDownCounters but keeps the entries; a later bind of the
     * same view cancels its entry again before replacing it.
     */
    public void clearTimer(){
        if (countDownCounters == null){
            return;
        }
        int size = countDownCounters.size();
        for (int i = 0;i < size;i++){
            CountDownTimer timer = countDownCounters.get(countDownCounters.keyAt(i));
            if (timer != null){
                timer.cancel();
            }
        }
    }

}

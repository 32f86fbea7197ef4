/*
 * Shows the consent text with tappable user-agreement and privacy-policy links, plus decline and
 * accept buttons. A tap on a link opens SimpleWebViewActivity with the page URL and title as the
 * "url" and "name" extras. Decline ends the process with System.exit(0). Accept stores true under
 * the preference key Privacy, dismisses the dialog and starts push setup on the application
 * instance. onCreate sets the layout again with setContentView and wires the fields, link spans
 * and buttons on those new views, adding a link colour.
 */
package com.talrania.app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.activity.SimpleWebViewActivity;
import com.talrania.app.util.Utils;
import com.melrovan.commonlib.component.PreferenceUtils;

public class PrivacyDialog extends AlertDialog {
    /**
     * Kept for starting activities from the link taps, which need a Context outside the dialog's
     * own methods.
     */
    private Context context;
    private TextView content, cancel, enter;

    public PrivacyDialog(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_privacy, null);
        // The content TextView is looked up with an id from the com.drake.brv library's R class,
        // not the app's.
        content = view.findViewById(com.drake.brv.R.id.content);
        cancel = view.findViewById(R.id.cancel);
        enter = view.findViewById(R.id.enter);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        SpannableString spannableString1 = new SpannableString("《用户协议》");
        // The span covers the whole bracketed title, so a tap anywhere on it opens the page.
        spannableString1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // getRealUrl is given a relative path here; the privacy link below passes a full
                // URL instead.
                String url = Utils.getRealUrl("app/cms/view?mark=agreement");
                Intent intent = new Intent(context, SimpleWebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("name","用户协议");
                context.startActivity(intent);
            }
        }, 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannableString2 = new SpannableString("《隐私政策》");
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = Utils.getRealUrl("https://pre-api.vendor.example/app/cms/view?mark=app-userlaw");
                Intent intent = new Intent(context, SimpleWebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("name","隐私政策");
                context.startActivity(intent);
            }
        }, 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append keeps the spans and adds the text after whatever text the layout gives the
        // TextView.
        content.append(spannableString1);
        content.append("与");
        content.append(spannableString2);
        content.append(spannableString1);
        // Without LinkMovementMethod, the ClickableSpans would get no taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        cancel.setOnClickListener(v->{
            // Decline stores no preference and terminates the whole app process, not just the
            // dialog.
            System.exit(0);
        });
        enter.setOnClickListener(v->{
            // The consent flag is saved before the dialog is dismissed and push setup starts.
            PreferenceUtils.saveBoolean("Privacy", true);
            dismiss();
            MzdkApplication.getInstance().initYouMengPush();
            Log.d("111111111111111111", "PrivacyDialog: ");
        });
        setView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the window content that super.onCreate installed, so the views looked up below
        // are the ones the user sees.
        setContentView(R.layout.dialog_privacy);
        content = findViewById(com.drake.brv.R.id.content);
        cancel = findViewById(R.id.cancel);
        enter = findViewById(R.id.enter);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        SpannableString spannableString1 = new SpannableString("《用户协议》");
        spannableString1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = Utils.getRealUrl("app/cms/view?mark=agreement");
                Intent intent = new Intent(context, SimpleWebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("name","用户协议");
                context.startActivity(intent);
            }
        }, 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour span covers the same range as the clickable span, so the whole link shows in
        // the link colour.
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#2A68AF")), 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannableString2 = new SpannableString("《隐私政策》");
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = Utils.getRealUrl("https://pre-api.vendor.example/app/cms/view?mark=app-userlaw");
                Intent intent = new Intent(context, SimpleWebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("name","隐私政策");
                context.startActivity(intent);
            }
        }, 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both bracketed titles are six characters long, so spannableString1.length() gives the
        // full range 0 to 6 of spannableString2 too.
        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#2A68AF")), 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.append(spannableString1);
        content.append("与");
        content.append(spannableString2);
        // Needed again here, because these spans sit on the new TextView from this layout.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        cancel.setOnClickListener(v->{
            System.exit(0);
        });
        enter.setOnClickListener(v->{
            PreferenceUtils.saveBoolean("Privacy", true);
            dismiss();
            MzdkApplication.getInstance().initYouMengPush();
            Log.d("2222222222222222222", "PrivacyDialog: ");
        });
    }
}

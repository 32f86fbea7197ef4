package com.talrania.app.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talrania.app.MzdkApplication;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.databinding.ActivitySplashBinding;
import com.talrania.app.dialog.PrivacyDialog;
import com.talrania.app.home.MainActivity;
import com.melrovan.commonlib.component.PreferenceUtils;

/**
 * Launcher. The first run asks for the privacy agreement (declining ends the app) and shows the
 * guide; later runs open the main screen when logged in, else the login screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySplashBinding.inflate(getLayoutInflater()).getRoot());
        if (!PreferenceUtils.getBoolean("Privacy", false)) {
            PrivacyDialog dialog = new PrivacyDialog(this);
            dialog.setCancelable(false);
            dialog.setOnDismissListener(d -> next(GuideActivity.class));
            dialog.show();
        } else if (MzdkApplication.getInstance().isLogin()) {
            next(MainActivity.class);
        } else {
            next(LoginActivity.class);
        }
    }

    private void next(Class<?> screen) {
        startActivity(new Intent(this, screen));
        finish();
    }
}

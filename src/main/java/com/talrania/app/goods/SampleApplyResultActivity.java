/*
 * Confirmation screen shown after a sample application: it shows the name passed in the "name"
 * extra and today's date, closes itself from one button and opens the sample application list from
 * the other.
 */
package com.talrania.app.goods;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talrania.app.R;
import com.talrania.app.home.my.serv.SampleApplyListActivity;
import com.talrania.app.util.DateUtils;

public class SampleApplyResultActivity extends AppCompatActivity {

    private TextView time;

    private TextView name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_apply_result);
        initView();
    }

    private void initView() {
        time = findViewById(R.id.time);
        name = findViewById(R.id.name);
        name.setText(getIntent().getStringExtra("name"));
        // The date is read when the screen is built; the caller does not pass it in.
        time.setText(DateUtils.getNowDate());
        findViewById(R.id.sample_apply_bt).setOnClickListener(v -> {
            finish();
        });
        findViewById(R.id.sample_center_bt).setOnClickListener(v -> {
            // This screen is not finished here, so pressing Back on the list returns to it.
            Intent intent = new Intent(this, SampleApplyListActivity.class);
            startActivity(intent);
        });
    }
}

// Stand-in for the Xiaoneng chat screen (not served): a status-bar spacer (id xiaoneng_position_view) and a note that the service is unavailable.
package cn.xiaoneng.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View statusBar = new View(this);
        statusBar.setId(getResources().getIdentifier("xiaoneng_position_view", "id", getPackageName()));
        root.addView(statusBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        TextView note = new TextView(this);
        note.setText("在线客服暂不可用");
        root.addView(note);
        setContentView(root);
    }
}

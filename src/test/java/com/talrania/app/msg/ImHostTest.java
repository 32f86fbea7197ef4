/*
 * Drives the message host screen under Robolectric. One test checks that the host's first fragment
 * is the chat fragment and that its pager holds two pages and rests on page 0. The other opens the
 * '+' bubble dialog, reads its two entries, taps the create-group entry, and checks which activity
 * starts and that the bubble closes. Each test builds its own activity through setup(), so no
 * state passes between them.
 */
package com.talrania.app.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.talrania.app.R;
import com.talrania.app.msg.activity.ChatMainActivity;
import com.talrania.app.msg.fragment.ChatFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job 52: the message entry opens the IM host with the sessions and the group square; job 54: its '+' bubble opens the group form. */
@RunWith(RobolectricTestRunner.class)
public class ImHostTest {

    @Test
    public void messageEntryShowsSessionsThenSquare() {
        ChatMainActivity host = Robolectric.buildActivity(ChatMainActivity.class).setup().get();
        Fragment chat = host.getSupportFragmentManager().getFragments().get(0);
        assertTrue(chat instanceof ChatFragment);
        ViewPager2 pager = host.findViewById(R.id.vp2_fragmentchat);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void plusBubbleShowsCreateGroupAndScanAndCreateGroupOpensTheGroupForm() {
        ChatMainActivity host = Robolectric.buildActivity(ChatMainActivity.class).setup().get();
        host.findViewById(R.id.iv_select).performClick();
        // Runs the tasks queued on the main looper, so any work the click posted, such as showing
        // the dialog, has happened before getLatestDialog is read.
        ShadowLooper.idleMainLooper();
        android.app.Dialog bubble = ShadowDialog.getLatestDialog();
        android.view.View create = bubble.findViewById(R.id.ll_create_group);
        assertEquals("创建群聊", Shadows.shadowOf(create).innerText().trim());
        assertEquals("扫一扫", Shadows.shadowOf((android.view.View) bubble.findViewById(R.id.ll_scan)).innerText().trim());
        // A zero width or height would mean the entry was never laid out. This check requires the
        // row to be measured in the shown dialog, not merely present in its view tree.
        assertTrue(create.getWidth() > 0 && create.getHeight() > 0);
        create.performClick();
        // Compared by fully qualified name as a string, so the spelling must match the target
        // activity's class name exactly.
        assertEquals("com.talrania.app.msg.activity.CreateCroupActivity", Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!bubble.isShowing());
    }
}

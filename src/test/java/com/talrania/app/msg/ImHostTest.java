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

/** Job 52: the message entry opens the IM host with the sessions and the group square. */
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
}

package com.talrania.app.home.university;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import com.talrania.app.home.my.Me;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The community tab lists the essence articles and the classes of the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    @Test
    public void communityTabShowsArticlesAndClasses() throws Exception {
        Me.signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CommunityMainFragment()).commitNow();
        Me.await(() -> Me.find(host.getWindow().getDecorView(), "如何提升门店复购率") != null
                && Me.find(host.getWindow().getDecorView(), "门店经营入门班") != null);
        assertNotNull(Me.find(host.getWindow().getDecorView(), "如何提升门店复购率"));
        assertNotNull(Me.find(host.getWindow().getDecorView(), "门店经营入门班"));
    }
}

/*
 * Drives the community screens under Robolectric and checks what each one shows or starts. A bare
 * FragmentActivity hosts CommunityMainFragment to check that an article title and a class title
 * appear, that a banner click starts an activity with a "url" extra, and that the article comes
 * back after the activity is recreated. EssenceListActivity's click must start a detail page. The
 * poster screen, reached from UserCodeActivity, must save a JPEG whose QR code decodes to the
 * invite address. NALAClassActivity, given class id "12", must list only that class's article.
 * Each test calls Me.signIn first and checks texts with Me.find once Me.await returns.
 */
package com.talrania.app.home.university;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.bean.User;
import com.talrania.app.home.my.Me;
import com.talrania.app.http.BaseJSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/** The community tab lists the essence articles and the classes of the stand-in; an article opens; a poster is saved. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    @Test
    public void communityTabShowsArticlesAndClasses() throws Exception {
        Me.signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views are in the decor view before
        // the lookups below start.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CommunityMainFragment()).commitNow();
        // The condition holds only when both the article title and the class title are found in
        // the same window.
        Me.await(() -> Me.find(host.getWindow().getDecorView(), "如何提升门店复购率") != null
                && Me.find(host.getWindow().getDecorView(), "门店经营入门班") != null);
        assertNotNull(Me.find(host.getWindow().getDecorView(), "如何提升门店复购率"));
        assertNotNull(Me.find(host.getWindow().getDecorView(), "门店经营入门班"));
        // The banner opens its page in the web view.
        android.view.ViewGroup banner = (android.view.ViewGroup) ((android.view.ViewGroup) host.findViewById(R.id.community_banner)).getChildAt(0);
        // The banner's first child is clicked only once the group has children; getChildAt(0)
        // returns null on an empty group.
        Me.await(() -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        // getNextStartedActivity returns the intent that the banner click started; its "url" extra
        // must name the banner's page.
        assertEquals("https://api.campus-app.example/app/cms/view?mark=daxue-buy-app", shadowOf(host).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void afterARotationTheCommunityTabShowsItsArticlesAgain() throws Exception {
        Me.signIn();
        org.robolectric.android.controller.ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CommunityMainFragment()).commitNow();
        Me.await(() -> Me.find(host.get().getWindow().getDecorView(), "如何提升门店复购率") != null);
        // recreate destroys and rebuilds the activity, so the fragment is not added again here;
        // the lookup must find the article in what the manager restored.
        host.recreate();   // the pager shows the pages that the manager restored
        Me.await(() -> Me.find(host.get().getWindow().getDecorView(), "如何提升门店复购率") != null);
        assertNotNull(Me.find(host.get().getWindow().getDecorView(), "如何提升门店复购率"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the saved poster's QR code is decoded
    public void essenceArticleOpensAndThePosterIsSavedAsALocalBitmap() throws Exception {
        Me.signIn();
        Me.nativeGraphics();
        User usr = new User();
        // The user comes from the "model" object of the infoV2 response and is stored in the
        // application, so the expected invite code below uses its id.
        usr.fillData(new BaseJSONObject(Me.call("app/user/infoV2", "").getJSONObject("model").toString()));
        MzdkApplication.getInstance().setUsr(usr);
        EssenceListActivity a = Robolectric.buildActivity(EssenceListActivity.class).setup().get();
        Me.await(() -> Me.find(a.getWindow().getDecorView(), "如何提升门店复购率") != null);
        // findViewById returns the first view with this id, and the intent its click starts must
        // carry a url ending in h5detail?id=101.
        a.findViewById(R.id.essence_layout).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").endsWith("h5detail?id=101"));

        android.app.Activity codes = Robolectric.buildActivity(com.talrania.app.home.my.UserCodeActivity.class).setup().get();
        codes.findViewById(R.id.invest_iv).performClick();
        // The poster activity is built from the intent UserCodeActivity started on the invest_iv
        // click, so it receives whatever extras that screen put in.
        ShareUniversityActivity poster = Robolectric.buildActivity(ShareUniversityActivity.class, shadowOf(codes).getNextStartedActivity()).setup().get();
        // The gallery has no provider here: the poster's JPEG goes to the stream of the next inserted row.
        Uri gallery = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The probe insert returns a row id, and the poster's own insert is expected to get the
        // next one; for example, a probe id of 4 registers the stream on id 5.
        long next = ContentUris.parseId(poster.getContentResolver().insert(gallery, new ContentValues())) + 1;
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shadowOf(poster.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(gallery, next), jpeg);
        // The save button is clicked only after erweima holds a BitmapDrawable, so the saved
        // poster can contain the QR code decoded below.
        Me.await(() -> ((ImageView) poster.findViewById(R.id.erweima)).getDrawable() instanceof BitmapDrawable);
        poster.findViewById(R.id.bottom_btn).performClick();
        assertNotNull(Me.find(ShadowToast.getLatestToast().getView(), "保存成功"));
        // The decoded text must end in inviteCode made of "I", the user id and "-1"; a user id of
        // 42 gives I42-1.
        assertEquals("https://api.app.example/app/cms/view?mark=daxue-invite-app&inviteCode=I" + usr.getId() + "-1",
                Me.qr(BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size())));
    }

    @Test
    public void classPageListsTheArticlesOfItsClass() throws Exception {
        Me.signIn();
        // Class id "12" is passed through the ID extra, and the null check below confirms that an
        // article from the community list is absent.
        android.app.Activity a = Robolectric.buildActivity(com.talrania.app.category.NALAClassActivity.class,
                new Intent().putExtra(com.talrania.app.category.NALAClassActivity.ID, "12")).setup().get();
        Me.await(() -> Me.find(a.getWindow().getDecorView(), "彩妆陈列的三个要点") != null);
        assertNotNull(Me.find(a.getWindow().getDecorView(), "彩妆陈列的三个要点"));
        assertNull(Me.find(a.getWindow().getDecorView(), "如何提升门店复购率"));
    }
}

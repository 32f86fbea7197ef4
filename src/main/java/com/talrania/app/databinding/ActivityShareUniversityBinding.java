/*
 * Gives typed access to the activity_share_university layout under a ConstraintLayout root. The
 * layout holds a back image, bottom bars, a QR image view named erweima, a scroll view, two share
 * rows, text labels, a plain View and an X5WebView. The inflate overloads build the tree and pass
 * it to bind. bind resolves all thirteen child IDs in order and throws on the first absent one, so
 * no field is ever null. Two IDs come from a third-party R class and the rest from the app's own
 * R.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.X5WebView;

public final class ActivityShareUniversityBinding implements ViewBinding {
  /**
   * The root passed to bind. It is separate from the public rootview field below, which is found
   * by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView erweima;

  /**
   * Found by the ID rootview, not taken from the root. It may be a child ConstraintLayout, or the
   * root itself if the root carries that ID.
   */
  @NonNull
  public final ConstraintLayout rootview;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout shareFriends;

  @NonNull
  public final LinearLayout shareFriendsCircle;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView title;

  /**
   * Typed only as View, so any widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * The app's own X5WebView widget. The view with this ID must be that class or a subclass, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final X5WebView webView;

  private ActivityShareUniversityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottomBtn, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView erweima, @NonNull ConstraintLayout rootview,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout shareFriends,
      @NonNull LinearLayout shareFriendsCircle, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView title, @NonNull View view,
      @NonNull X5WebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.bottomBtn = bottomBtn;
    this.bottomLayout = bottomLayout;
    this.erweima = erweima;
    this.rootview = rootview;
    this.scrollView = scrollView;
    this.shareFriends = shareFriends;
    this.shareFriendsCircle = shareFriendsCircle;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.title = title;
    this.view = view;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareUniversityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must add getRoot to a container or set it as
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareUniversityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes LayoutParams. Attaching happens in the branch below.
    View root = inflater.inflate(R.layout.activity_share_university, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareUniversityBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so a break leaves it naming the absent view.
    int id;
    missingId: {
      // This ID is taken from the R class of com.shuyu.gsyvideoplayer.lib, not the app's R. The
      // back image in this layout must carry that ID.
      id = com.shuyu.gsyvideoplayer.lib.R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_btn;
      LinearLayout bottomBtn = rootView.findViewById(id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.erweima;
      ImageView erweima = rootView.findViewById(id);
      if (erweima == null) {
        break missingId;
      }

      // findViewById also tests the view it is called on, so a root with this ID would match
      // itself here.
      id = R.id.rootview;
      ConstraintLayout rootview = rootView.findViewById(id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_friends;
      LinearLayout shareFriends = rootView.findViewById(id);
      if (shareFriends == null) {
        break missingId;
      }

      id = R.id.share_friends_circle;
      LinearLayout shareFriendsCircle = rootView.findViewById(id);
      if (shareFriendsCircle == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Typed as View, so only absence can fail this check, never the view's class.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.webView;
      X5WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds. A different root
      // type throws ClassCastException here.
      return new ActivityShareUniversityBinding((ConstraintLayout) rootView, back, bottomBtn,
          bottomLayout, erweima, rootview, scrollView, shareFriends, shareFriendsCircle, textView14,
          textView15, title, view, webView);
    }
    // The first missing ID in lookup order is reported. If title and webView are both absent, the
    // message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

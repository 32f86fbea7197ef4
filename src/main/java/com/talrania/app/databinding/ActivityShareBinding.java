/*
 * Gives typed access to the views of the activity_share layout, so callers do not repeat ID
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds each
 * required child by ID in a fixed order and stops at the first one that is absent. The constructor
 * only stores what bind resolved. The root is a RelativeLayout and is also exposed as shareLayout,
 * so both references point to one object.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityShareBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It holds the same object as the public shareLayout
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shareCopyurl;

  @NonNull
  public final TextView shareFriends;

  /**
   * Not looked up by ID: bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final TextView shareMoments;

  @NonNull
  public final LinearLayout sharePopLayout;

  @NonNull
  public final LinearLayout sharePopLayout2;

  @NonNull
  public final TextView shareQq;

  @NonNull
  public final TextView shareQqkj;

  @NonNull
  public final TextView shareWeibo;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityShareBinding(@NonNull RelativeLayout rootView, @NonNull TextView shareCopyurl,
      @NonNull TextView shareFriends, @NonNull RelativeLayout shareLayout,
      @NonNull TextView shareMoments, @NonNull LinearLayout sharePopLayout,
      @NonNull LinearLayout sharePopLayout2, @NonNull TextView shareQq, @NonNull TextView shareQqkj,
      @NonNull TextView shareWeibo) {
    this.rootView = rootView;
    this.shareCopyurl = shareCopyurl;
    this.shareFriends = shareFriends;
    this.shareLayout = shareLayout;
    this.shareMoments = shareMoments;
    this.sharePopLayout = sharePopLayout;
    this.sharePopLayout2 = sharePopLayout2;
    this.shareQq = shareQq;
    this.shareQqkj = shareQqkj;
    this.shareWeibo = shareWeibo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no LayoutParams from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so LayoutInflater can build LayoutParams from
    // it. Any adding to the parent is done separately just below.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the binding wraps the same root whether or not it was added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the view that was missing.
    int id;
    // The normal path returns inside this block. The code after it runs only when some break
    // leaves the block early. Java keeps label names apart from variable names, so the local
    // String below can share this name.
    missingId: {
      id = R.id.share_copyurl;
      TextView shareCopyurl = rootView.findViewById(id);
      if (shareCopyurl == null) {
        break missingId;
      }

      id = R.id.share_friends;
      TextView shareFriends = rootView.findViewById(id);
      if (shareFriends == null) {
        break missingId;
      }

      // A cast rather than a lookup. If the root is not a RelativeLayout, this throws
      // ClassCastException before the remaining IDs are checked.
      RelativeLayout shareLayout = (RelativeLayout) rootView;

      id = R.id.share_moments;
      TextView shareMoments = rootView.findViewById(id);
      if (shareMoments == null) {
        break missingId;
      }

      id = R.id.share_pop_layout;
      LinearLayout sharePopLayout = rootView.findViewById(id);
      if (sharePopLayout == null) {
        break missingId;
      }

      id = R.id.share_pop_layout2;
      LinearLayout sharePopLayout2 = rootView.findViewById(id);
      if (sharePopLayout2 == null) {
        break missingId;
      }

      id = R.id.share_qq;
      TextView shareQq = rootView.findViewById(id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qqkj;
      TextView shareQqkj = rootView.findViewById(id);
      if (shareQqkj == null) {
        break missingId;
      }

      id = R.id.share_weibo;
      TextView shareWeibo = rootView.findViewById(id);
      if (shareWeibo == null) {
        break missingId;
      }

      return new ActivityShareBinding((RelativeLayout) rootView, shareCopyurl, shareFriends,
          shareLayout, shareMoments, sharePopLayout, sharePopLayout2, shareQq, shareQqkj,
          shareWeibo);
    }
    // For example, if share_friends is missing, id still holds R.id.share_friends at the break.
    // getResourceName turns it into "package:id/share_friends" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

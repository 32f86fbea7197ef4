/*
 * Wraps one inflated layout whose root is a LinearLayout and exposes nine of its views as final
 * public fields, so callers need no lookups of their own. The static inflate methods build the
 * view tree and pass it to bind. bind resolves each ID in a fixed order and then either builds the
 * binding or throws, naming the first ID it could not find. The private constructor sets the view
 * references once, they never change, and the binding holds no other state.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityTeamMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutPlayAudio;

  @NonNull
  public final LinearLayout llAnnounce;

  @NonNull
  public final FrameLayout messageActivityListViewContainer;

  /**
   * This is the same object that getRoot returns, because bind takes it from the cast root rather
   * than from a lookup.
   */
  @NonNull
  public final LinearLayout teamMessageActivityLayout;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView timerTip;

  @NonNull
  public final LinearLayout timerTipContainer;

  @NonNull
  public final TextView tvAnnounce;

  @NonNull
  public final TextView tvAnnounceTime;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so no
   * field is ever null.
   */
  private ActivityTeamMessageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutPlayAudio, @NonNull LinearLayout llAnnounce,
      @NonNull FrameLayout messageActivityListViewContainer,
      @NonNull LinearLayout teamMessageActivityLayout, @NonNull Chronometer timer,
      @NonNull TextView timerTip, @NonNull LinearLayout timerTipContainer,
      @NonNull TextView tvAnnounce, @NonNull TextView tvAnnounceTime) {
    this.rootView = rootView;
    this.layoutPlayAudio = layoutPlayAudio;
    this.llAnnounce = llAnnounce;
    this.messageActivityListViewContainer = messageActivityListViewContainer;
    this.teamMessageActivityLayout = teamMessageActivityLayout;
    this.timer = timer;
    this.timerTip = timerTip;
    this.timerTipContainer = timerTipContainer;
    this.tvAnnounce = tvAnnounce;
    this.tvAnnounceTime = tvAnnounceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, and attachment is done by hand below, so bind sees the
    // same root either way. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_team_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Each step stores the ID before searching, so after a break id still holds the one that
    // failed. If both timer and tv_announce are missing, only timer is reported, because it is
    // checked first.
    missingId: {
      id = R.id.layoutPlayAudio;
      FrameLayout layoutPlayAudio = rootView.findViewById(id);
      if (layoutPlayAudio == null) {
        break missingId;
      }

      id = R.id.ll_announce;
      LinearLayout llAnnounce = rootView.findViewById(id);
      if (llAnnounce == null) {
        break missingId;
      }

      id = R.id.message_activity_list_view_container;
      FrameLayout messageActivityListViewContainer = rootView.findViewById(id);
      if (messageActivityListViewContainer == null) {
        break missingId;
      }

      // The root itself serves as this view with no lookup, so it can never be reported as
      // missing. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout teamMessageActivityLayout = (LinearLayout) rootView;

      id = R.id.timer;
      Chronometer timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timer_tip;
      TextView timerTip = rootView.findViewById(id);
      if (timerTip == null) {
        break missingId;
      }

      id = R.id.timer_tip_container;
      LinearLayout timerTipContainer = rootView.findViewById(id);
      if (timerTipContainer == null) {
        break missingId;
      }

      id = R.id.tv_announce;
      TextView tvAnnounce = rootView.findViewById(id);
      if (tvAnnounce == null) {
        break missingId;
      }

      id = R.id.tv_announce_time;
      TextView tvAnnounceTime = rootView.findViewById(id);
      if (tvAnnounceTime == null) {
        break missingId;
      }

      return new ActivityTeamMessageBinding((LinearLayout) rootView, layoutPlayAudio, llAnnounce,
          messageActivityListViewContainer, teamMessageActivityLayout, timer, timerTip,
          timerTipContainer, tvAnnounce, tvAnnounceTime);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, for
    // example one ending in id/timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

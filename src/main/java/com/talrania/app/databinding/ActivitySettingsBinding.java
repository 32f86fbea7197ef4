/*
 * Binds the activity_settings layout, rooted in a ScrollView, into typed references to its views.
 * inflate turns the layout into a view tree and hands the root to bind. bind resolves thirteen ids
 * below the root and reuses the root itself as scrollSetting. It then either returns the binding
 * or throws a NullPointerException naming the first id not found.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * This is the ScrollView that getRoot returns, and it is the same object as scrollSetting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView acceptPush;

  @NonNull
  public final TextView actionLogout;

  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final LinearLayout profilePassword;

  @NonNull
  public final LinearLayout profileUnregister;

  /**
   * It is filled with the root view itself rather than by an id lookup, so it is the same
   * ScrollView that getRoot returns.
   */
  @NonNull
  public final ScrollView scrollSetting;

  @NonNull
  public final LinearLayout settingsAccount;

  @NonNull
  public final LinearLayout settingsCache;

  @NonNull
  public final TextView settingsCacheText;

  @NonNull
  public final LinearLayout settingsFadeback;

  @NonNull
  public final LinearLayout settingsShare;

  @NonNull
  public final LinearLayout settingsXieyi;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout versionLin;

  private ActivitySettingsBinding(@NonNull ScrollView rootView, @NonNull ImageView acceptPush,
      @NonNull TextView actionLogout, @NonNull TextView currentVersion,
      @NonNull LinearLayout profilePassword, @NonNull LinearLayout profileUnregister,
      @NonNull ScrollView scrollSetting, @NonNull LinearLayout settingsAccount,
      @NonNull LinearLayout settingsCache, @NonNull TextView settingsCacheText,
      @NonNull LinearLayout settingsFadeback, @NonNull LinearLayout settingsShare,
      @NonNull LinearLayout settingsXieyi, @NonNull TextView textView,
      @NonNull LinearLayout versionLin) {
    this.rootView = rootView;
    this.acceptPush = acceptPush;
    this.actionLogout = actionLogout;
    this.currentVersion = currentVersion;
    this.profilePassword = profilePassword;
    this.profileUnregister = profileUnregister;
    this.scrollSetting = scrollSetting;
    this.settingsAccount = settingsAccount;
    this.settingsCache = settingsCache;
    this.settingsCacheText = settingsCacheText;
    this.settingsFadeback = settingsFadeback;
    this.settingsShare = settingsShare;
    this.settingsXieyi = settingsXieyi;
    this.textView = textView;
    this.versionLin = versionLin;
  }

  /**
   * Narrows the return type to ScrollView, so callers can use scrolling methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the returned view is the layout's ScrollView, which bind casts.
   * Attaching is done afterwards by addView, so parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. Each result is assigned to its
   * declared type, so a view of another class under a listed id throws ClassCastException instead
   * of the missing-view error.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    // Any null lookup breaks to the throw after this block. The lookups run in the order written,
    // so the earliest missing id is the one reported.
    missingId: {
      id = R.id.accept_push;
      ImageView acceptPush = rootView.findViewById(id);
      if (acceptPush == null) {
        break missingId;
      }

      id = R.id.action_logout;
      TextView actionLogout = rootView.findViewById(id);
      if (actionLogout == null) {
        break missingId;
      }

      id = R.id.current_version;
      TextView currentVersion = rootView.findViewById(id);
      if (currentVersion == null) {
        break missingId;
      }

      id = R.id.profile_password;
      LinearLayout profilePassword = rootView.findViewById(id);
      if (profilePassword == null) {
        break missingId;
      }

      id = R.id.profile_unregister;
      LinearLayout profileUnregister = rootView.findViewById(id);
      if (profileUnregister == null) {
        break missingId;
      }

      // The root must be a ScrollView, or ClassCastException is thrown here. That happens after
      // the first five ids were found and before settings_account is looked up.
      ScrollView scrollSetting = (ScrollView) rootView;

      id = R.id.settings_account;
      LinearLayout settingsAccount = rootView.findViewById(id);
      if (settingsAccount == null) {
        break missingId;
      }

      id = R.id.settings_cache;
      LinearLayout settingsCache = rootView.findViewById(id);
      if (settingsCache == null) {
        break missingId;
      }

      id = R.id.settings_cache_text;
      TextView settingsCacheText = rootView.findViewById(id);
      if (settingsCacheText == null) {
        break missingId;
      }

      id = R.id.settings_fadeback;
      LinearLayout settingsFadeback = rootView.findViewById(id);
      if (settingsFadeback == null) {
        break missingId;
      }

      id = R.id.settings_share;
      LinearLayout settingsShare = rootView.findViewById(id);
      if (settingsShare == null) {
        break missingId;
      }

      id = R.id.settings_xieyi;
      LinearLayout settingsXieyi = rootView.findViewById(id);
      if (settingsXieyi == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.version_lin;
      LinearLayout versionLin = rootView.findViewById(id);
      if (versionLin == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The same root reference fills both
      // rootView and scrollSetting.
      return new ActivitySettingsBinding((ScrollView) rootView, acceptPush, actionLogout,
          currentVersion, profilePassword, profileUnregister, scrollSetting, settingsAccount,
          settingsCache, settingsCacheText, settingsFadeback, settingsShare, settingsXieyi, textView,
          versionLin);
    }
    // id still holds the lookup that returned null, so the message names it, e.g.
    // "com.talrania.app:id/settings_cache".
    String missingId = rootView.getResources().getResourceName(id);
    // Because the throw ends bind, a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to five child views of the messge_item layout plus its RelativeLayout root.
 * Both inflate overloads lead into bind. bind searches the tree for each id in declaration order.
 * It either returns a fully populated holder or throws a NullPointerException carrying the
 * resource name of the first id with no view.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class MessgeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageContent;

  /**
   * Held as a plain View, so only its id is checked, not its class.
   */
  @NonNull
  public final View messageRedDot;

  @NonNull
  public final ImageView messageRightArrow;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final LinearLayout titleLin;

  private MessgeItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView messageContent,
      @NonNull View messageRedDot, @NonNull ImageView messageRightArrow,
      @NonNull TextView messageTitle, @NonNull LinearLayout titleLin) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageRedDot = messageRedDot;
    this.messageRightArrow = messageRightArrow;
    this.messageTitle = messageTitle;
    this.titleLin = titleLin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and the separate addView call does the attach.
    View root = inflater.inflate(R.layout.messge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessgeItemBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup means the error path after the block always knows which view
    // was missing.
    missingId: {
      id = R.id.message_content;
      TextView messageContent = rootView.findViewById(R.id.message_content);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_red_dot;
      View messageRedDot = rootView.findViewById(R.id.message_red_dot);
      if (messageRedDot == null) {
        break missingId;
      }

      id = R.id.message_right_arrow;
      ImageView messageRightArrow = rootView.findViewById(R.id.message_right_arrow);
      if (messageRightArrow == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = rootView.findViewById(R.id.message_title);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.title_lin;
      // findViewById also checks the view it is called on, so this lookup would match the root
      // itself if the root carried this id.
      LinearLayout titleLin = rootView.findViewById(R.id.title_lin);
      if (titleLin == null) {
        break missingId;
      }

      return new MessgeItemBinding((RelativeLayout) rootView, messageContent, messageRedDot,
          messageRightArrow, messageTitle, titleLin);
    }
    // Runs only after a break, so id is always one of the five ids tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

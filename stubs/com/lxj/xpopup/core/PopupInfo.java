// Stand-in for XPopup (com.lxj.xpopup): the options a Builder sets on a popup.
package com.lxj.xpopup.core;

import android.view.View;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public Boolean dismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss;
    public View atView;
    public SimpleCallback callback;
}

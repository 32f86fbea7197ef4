/*
 * Activity with two tabs, a session list and a chat square, shown as fragments in one frame
 * layout; tapping a tab label moves the underline drawable and text colors to it and switches the
 * visible fragment. A menu icon opens a popup whose three entries start other screens. getImToken
 * fetches an IM token and account, saves both in preferences and passes them to IMLogin, which
 * logs into the NIM SDK and rebuilds the views on success. addFragment and addFragments place
 * TFragments into their own containers only when those containers are empty.
 */
package com.talrania.app.home.chat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.api.RestClient;
import com.talrania.app.bean.req.ImTokenVo;
import com.talrania.app.util.Utils;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_chat_square, tv_my_session;

    private ImageView iv_select;

    private Drawable line_bottom;

    private MySessionFragment mySessionFragment;

    private ChatSquareFragment chatSquareFragment;

    private FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        hiddenActionbar();
        PreferenceUtils.getString("imToken", "");
        PreferenceUtils.getString("imAccid", "");
        initViews();
    }

    /**
     * Wires the tab labels and menu icon to onClick, selects the session tab and builds an
     * EasyPopup from the dialog_chat layout; it is also re-run after a successful IM login.
     */
    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        line_bottom = getResources().getDrawable(R.drawable.orange_gradient);
        tv_chat_square =  findViewById(R.id.tv_chat_square);
        tv_my_session = findViewById(R.id.tv_my_session);
        iv_select = findViewById(R.id.iv_select);
        tv_my_session.setOnClickListener(this);
        tv_chat_square.setOnClickListener(this);
        iv_select.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        fm = getSupportFragmentManager();
        setTabSelection(0);
        mCirclePop = EasyPopup.create()
                .setContentView(this, R.layout.dialog_chat)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.7f)
                .apply();
    }

    /**
     * Requests the IM credentials; only onNext acts, while errors and completion just log.
     */
    private void getImToken() {
        RestClient client = RestClient.getInstanse(this);
        if (client == null) return;
        Observer<ImTokenVo> observer = new Observer<ImTokenVo>() {
            @Override
            public void onSubscribe(Disposable d) {
                LogUtil.i("sss", "xxxx");
            }

            @Override
            public void onNext(ImTokenVo imTokenVo) {
                LogUtil.i("sss", "xxxx");
                String token = imTokenVo.getToken();
                String accid = imTokenVo.getAccid();
                // Saved under imToken and imAccid; showSelectDialog later reads imAccid for the
                // card screen.
                PreferenceUtils.saveString("imToken", token);
                PreferenceUtils.saveString("imAccid", accid);
                IMLogin(token, accid);
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.i("sss", "xxxx");
            }

            @Override
            public void onComplete() {
                LogUtil.i("sss", "xxxx");
            }
        };
        client.getImToken(observer);
    }

    private void IMLogin(String token, String accid){
        // LoginInfo takes the account first and the token second, the reverse of IMLogin's
        // parameter order.
        LoginInfo info = new LoginInfo(accid, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {

                    @Override
                    public void onSuccess(LoginInfo param) {
                        LogUtil.i("TAG", "login success");
                        // Re-running initViews re-registers the listeners and reselects tab 0,
                        // which shows the already created session fragment rather than adding
                        // another.
                        initViews();
                    }

                    @Override
                    public void onFailed(int code) {
                        // Only code 302 is logged; every other failure code passes without any
                        // output.
                        if (code == 302) {
                            LogUtil.i("TAG", "账号密码错误");
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LogUtil.i("TAG", exception.getMessage());
                    }
                };
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_chat_square:
                // setCompoundDrawables draws nothing without bounds, so the underline is sized to
                // its minimum width and height first; the one drawable instance is moved between
                // the two labels.
                line_bottom.setBounds(0,0, line_bottom.getMinimumWidth(), line_bottom.getMinimumHeight());
                tv_chat_square.setCompoundDrawables(null, null, null,
                        line_bottom);
                tv_my_session.setCompoundDrawables(null, null, null,
                        null);
                tv_my_session.setTextColor(getResources().getColor(R.color.color_666));
                tv_chat_square.setTextColor(getResources().getColor(R.color.color_333333));
                // Index 1 is the chat square; index 0, below, is the session list.
                setTabSelection(1);
                break;
            case R.id.tv_my_session:
                line_bottom.setBounds(0,0, line_bottom.getMinimumWidth(), line_bottom.getMinimumHeight());
                tv_my_session.setCompoundDrawables(null, null, null,
                        line_bottom);
                tv_chat_square.setCompoundDrawables(null, null, null,
                        null);
                tv_my_session.setTextColor(getResources().getColor(R.color.color_333333));
                tv_chat_square.setTextColor(getResources().getColor(R.color.color_666));
                setTabSelection(0);
                break;
            case R.id.iv_select:
                showSelectDialog(iv_select);
                break;
            default:break;
        }
    }


    /**
     * Shows the fragment for index 0 or 1 and hides the other in one transaction. Fragments are
     * looked up by tag first so that ones the FragmentManager restored after recreation are reused
     * instead of added twice; a missing one is created and added under its tag. Any other index
     * hides both and shows nothing.
     */
    private void setTabSelection(int index) {
        FragmentTransaction transaction = fm.beginTransaction();
        if (mySessionFragment == null) mySessionFragment = (MySessionFragment) fm.findFragmentByTag("tab_my_session");
        if (chatSquareFragment == null) chatSquareFragment = (ChatSquareFragment) fm.findFragmentByTag("tab_chat_square");
        hideFragment(transaction);
        switch (index){
            case 0:
                // A newly added fragment is visible without show, so only an existing one needs
                // it.
                if (mySessionFragment == null){
                    mySessionFragment = new MySessionFragment();
                    transaction.add(R.id.main_frame_layout, mySessionFragment, "tab_my_session");
                }else transaction.show(mySessionFragment);
                break;
            case 1:
                if (chatSquareFragment == null){
                    chatSquareFragment = new ChatSquareFragment();
                    transaction.add(R.id.main_frame_layout, chatSquareFragment, "tab_chat_square");
                }
                transaction.show(chatSquareFragment);
                break;
            default:break;
        }
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction){
        if (mySessionFragment != null) transaction.hide(mySessionFragment);
        if (chatSquareFragment != null) transaction.hide(chatSquareFragment);
    }

    private EasyPopup mCirclePop;
    /**
     * Builds a fresh PopupWindow for each tap, anchored below the given view, and changes the
     * window alpha while it is open.
     */
    private void showSelectDialog(View view){
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_chat, null);
        // measure(0, 0) passes an unspecified spec of size 0 for both axes, so the content reports
        // its natural size, which becomes the popup size.
        contentView.measure(0, 0);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        PopupWindow popupWindow = new PopupWindow(width, height);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);
        // Dismissal, by a menu entry or an outside touch, passes 1 to changeWindowAlfa, undoing
        // the 0.7 passed before showing.
        popupWindow.setOnDismissListener(() -> Utils.changeWindowAlfa(1f, this));
        TextView tv_cancel_code = contentView.findViewById(R.id.tv_cancel_code);
        TextView tv_invite_friend = contentView.findViewById(R.id.tv_invite_friend);
        TextView tv_my_card_code = contentView.findViewById(R.id.tv_my_card);
        tv_cancel_code.setOnClickListener(v -> {
            popupWindow.dismiss();
            startActivity(new Intent(this, CancelCodeActivity.class));
        });
        tv_invite_friend.setOnClickListener(v -> {
            popupWindow.dismiss();
            startActivity(new Intent(this, MyGroupActivity.class));
        });
        tv_my_card_code.setOnClickListener(v -> {
            popupWindow.dismiss();
            // The account id comes from preferences and is the empty string if none was saved.
            MyCardActivity.start(this, PreferenceUtils.getString("imAccid", ""), "from_chat_main");
        });
        Utils.changeWindowAlfa(0.7f, this);
        // Gravity.END aligns the popup with the anchor's end edge, with no extra offset.
        popupWindow.showAsDropDown(view, 0, 0, Gravity.END);
    }

    /**
     * Wraps one fragment in a list; the result may be a fragment already in its container rather
     * than the argument.
     */
    public TFragment addFragment(TFragment fragment) {
        List<TFragment> fragments = new ArrayList<>(1);
        fragments.add(fragment);
        return addFragments(fragments).get(0);
    }

    /**
     * For each fragment, whatever already sits in its container id is kept and the new one is
     * dropped; only empty containers get the new fragment. The returned list has the same size and
     * order as the input, holding the fragment actually in each container.
     */
    public List<TFragment> addFragments(List<TFragment> fragments) {
        List<TFragment> t = new ArrayList<>(fragments.size());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        boolean commit = false;
        for (int i = 0; i < fragments.size(); i++) {
            TFragment fragment = fragments.get(i);
            int container = fragment.getContainerId();
            TFragment fragmentImpl = (TFragment) fragmentManager.findFragmentById(container);
            if (fragmentImpl == null) {
                transaction.add(container, fragment);
                fragmentImpl = fragment;
                commit = true;
            }
            t.add(i, fragmentImpl);
        }
        // Commits only when something was added, and commitAllowingStateLoss avoids the exception
        // a plain commit throws after state is saved; any exception from the commit is caught and
        // the list is returned anyway.
        if (commit) {
            try {
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
            }
        }
        return t;
    }
}

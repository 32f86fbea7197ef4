/*
 * Fragment version of the two-tab chat screen: it hosts the session list and chat square as child
 * fragments tagged f1 and f2, switches them from the tab labels and opens the same three-entry
 * popup menu from the select icon. newInstance stores two string arguments in a Bundle that
 * onCreate reads back into mParam1 and mParam2. The views and tab state are built in onCreateView
 * through initViews.
 */
package com.talrania.app.home.chat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talrania.app.R;
import com.talrania.app.fragment.BaseFragment;
import com.talrania.app.util.Utils;
import com.melrovan.commonlib.component.PreferenceUtils;

public class ChatFragment extends BaseFragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ChatFragment.
     */
    public static ChatFragment newInstance(String param1, String param2) {
        // Arguments go in a Bundle so the framework keeps them when it recreates the fragment.
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built without newInstance, leaving both params
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private TextView tv_chat_square, tv_my_session;

    private ImageView iv_select;

    private Drawable line_bottom;

    /**
     * Binds the tab labels and menu icon, then shows the session tab through the child fragment
     * manager.
     */
    private void initViews(View view) {
        tv_chat_square = view.findViewById(R.id.tv_chat_square);
        tv_my_session = view.findViewById(R.id.tv_my_session);
        iv_select = view.findViewById(R.id.iv_select);
        tv_my_session.setOnClickListener(this);
        tv_chat_square.setOnClickListener(this);
        iv_select.setOnClickListener(this);
        // A child manager keeps the tab fragments inside this fragment's own view.
        fm = getChildFragmentManager();
        // Unlike the activity version, setTabSelection does not look fragments up itself, so
        // restored children must be found by tag here before the first selection, or a second copy
        // would be added.
        mySessionFragment = (MySessionFragment) fm.findFragmentByTag("f1");
        chatSquareFragment = (ChatSquareFragment) fm.findFragmentByTag("f2");
        setTabSelection(0);
        // Only onClick uses the underline, so loading it after the first tab selection is enough.
        line_bottom = getResources().getDrawable(R.drawable.orange_gradient);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_chat_square:
                // Bounds must be set before setCompoundDrawables or the underline is not drawn;
                // the same drawable moves between the labels.
                line_bottom.setBounds(0,0, line_bottom.getMinimumWidth(), line_bottom.getMinimumHeight());
                tv_chat_square.setCompoundDrawables(null, null, null,
                        line_bottom);
                tv_my_session.setCompoundDrawables(null, null, null,
                        null);
                tv_my_session.setTextColor(getResources().getColor(R.color.color_666));
                tv_chat_square.setTextColor(getResources().getColor(R.color.color_333333));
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

    private MySessionFragment mySessionFragment;

    private ChatSquareFragment chatSquareFragment;

    private FragmentManager fm;

    /**
     * Hides both tabs, then shows index 0 (sessions) or 1 (chat square), creating and adding it
     * under its tag if it does not exist yet; any other index leaves both hidden.
     */
    private void setTabSelection(int index) {
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);
        switch (index){
            case 0:
                // A newly added fragment is visible by default, so only an existing one needs
                // show.
                if (mySessionFragment == null){
                    mySessionFragment = new MySessionFragment();
                    transaction.add(R.id.main_frame_layout, mySessionFragment, "f1");
                }else transaction.show(mySessionFragment);
                break;
            case 1:
                if (chatSquareFragment == null){
                    chatSquareFragment = new ChatSquareFragment();
                    transaction.add(R.id.main_frame_layout, chatSquareFragment, "f2");
                }
                transaction.show(chatSquareFragment);
                break;
            default:break;
        }
        // commit is asynchronous, so a fragment added here is not attached yet when this method
        // returns.
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction){
        if (mySessionFragment != null) transaction.hide(mySessionFragment);
        if (chatSquareFragment != null) transaction.hide(chatSquareFragment);
    }

    /**
     * Builds a new PopupWindow per tap, sized by measuring the layout with unspecified specs, and
     * passes 0.7 to changeWindowAlfa while it shows and 1 when it is dismissed.
     */
    private void showSelectDialog(View view){
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_chat, null);
        contentView.measure(0, 0);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        PopupWindow popupWindow = new PopupWindow(width, height);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> Utils.changeWindowAlfa(1f, getContext()));
        TextView tv_cancel_code = contentView.findViewById(R.id.tv_cancel_code);
        TextView tv_invite_friend = contentView.findViewById(R.id.tv_invite_friend);
        TextView tv_my_card_code = contentView.findViewById(R.id.tv_my_card);
        tv_cancel_code.setOnClickListener(v -> {
            popupWindow.dismiss();
            getActivity().startActivity(new Intent(getActivity(), CancelCodeActivity.class));
        });
        tv_invite_friend.setOnClickListener(v -> {
            popupWindow.dismiss();
            getActivity().startActivity(new Intent(getActivity(), MyGroupActivity.class));
        });
        tv_my_card_code.setOnClickListener(v -> {
            popupWindow.dismiss();
            // Uses the host activity as context and the saved account id, or the empty string if
            // none was saved.
            MyCardActivity.start(getActivity(), PreferenceUtils.getString("imAccid", ""), "from_chat_main");
        });
        Utils.changeWindowAlfa(0.7f, getContext());
        // Drops down below the anchor, aligned to its end edge.
        popupWindow.showAsDropDown(view, 0, 0, Gravity.END);
    }
}

/*
 * Hosts the UI kit's RecentContactsFragment inside ChatActivity and adds a name search and
 * EventBus-driven updates on top of it. The search field is wired in onCreateView, while the child
 * list is created later in onActivityCreated, and the listeners reach it through the fragment
 * field. A search copies the matching entries of fragment.items into loadedRecents and hands that
 * subset to onRecentContactsLoaded, and clearing the field hands back the child's own
 * loadedRecents. MessageEvents trigger a refresh after a pin change, or delete the session and
 * chat history of a team the user left.
 */
package com.talrania.app.home.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.talrania.app.R;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.util.Utils;
import com.melrovan.commonlib.widget.ClearEditText;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.qiyukf.unicorn.ysfkit.unicorn.api.Unicorn;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MySessionFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MySessionFragment extends Fragment {
    /**
     * Argument keys used by newInstance; onCreate copies their values into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private ClearEditText search_view;

    private RecentContactsFragment fragment;
    /**
     * The last trimmed search text, set when the keyboard's search action fires.
     */
    private String searchKey = "";

    /**
     * Filtered subset shown in the child list; it is cleared and refilled on each search and is a
     * separate list from the child's own loadedRecents.
     */
    public List<RecentContact> loadedRecents = new ArrayList<>();

    public MySessionFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MySessionFragment.
     */
    public static MySessionFragment newInstance(String param1, String param2) {
        MySessionFragment fragment = new MySessionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_session, container, false);
        search_view = view.findViewById(R.id.et_search_key);
        searchKey();
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in onCreateView, so a view recreated from the back stack can
        // register again; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be ChatActivity, or the cast in addRecentContactsFragment throws
        // ClassCastException.
        addRecentContactsFragment();
    }

    private void searchKey() {
        // Filtering runs only on the keyboard's search action, not on every keystroke; returning
        // true consumes that action.
        search_view.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hindKeyBoard(getActivity());
                loadedRecents.clear();

                searchKey = search_view.getText().toString().trim();
                // The match is a case-sensitive substring test on the title from UserInfoHelper:
                // the key "dev" matches "Android devs" but not "Dev team". An empty key matches
                // every title, since contains("") is true.
                for (int i = 0; i < fragment.items.size(); i++) {
                    String sessionName = UserInfoHelper.getUserTitleName(fragment.items.get(i).getContactId(), fragment.items.get(i).getSessionType());
                    if (sessionName.contains(searchKey))
                        loadedRecents.add(fragment.items.get(i));
                }

                fragment.onRecentContactsLoaded(loadedRecents);
                return true;
            }
            return false;
        });

        search_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only an emptied field restores the full list; partial edits leave the filtered
                // list in place until the next search.
                if (TextUtils.isEmpty(charSequence.toString())) {
                    fragment.onRecentContactsLoaded(fragment.loadedRecents);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void addRecentContactsFragment() {
        fragment = new RecentContactsFragment();
        fragment.setContainerId(R.id.messages_fragment);
        // The field is reassigned from addFragment's return value, and all later code uses that
        // returned instance.
        fragment = (RecentContactsFragment) ((ChatActivity) getActivity()).addFragment(fragment);
        fragment.setCallback(new RecentContactsCallback() {
            @Override
            public void onRecentContactsLoaded() {
                // 最近联系人列表加载完毕
            }

            @Override
            public void onUnreadCountChange(int unreadCount) {

            }

            @Override
            public void onItemClick(RecentContact recent) {
                // 回调函数，以供打开会话窗口时传入定制化参数，或者做其他动作
                switch (recent.getSessionType()) {
                    case Team:
                        SessionHelper.startTeamSession(getActivity(), recent.getContactId());
                        break;
                    case SUPER_TEAM:
                        ToastHelper.showToast(getActivity(), "超大群开发者按需实现");
                        break;
                    case Ysf:
                        Unicorn.openServiceActivity(getContext(), "七鱼测试", null);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                // Looks up the recent message by uuid with a blocking query and returns the
                // "content" entry of its remote extension as the digest. It returns null when the
                // message is not found or its extension is null or empty.
                String msgId = recent.getRecentMessageId();
                List<String> uuids = new ArrayList<>(1);
                uuids.add(msgId);
                List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (msgs != null && !msgs.isEmpty()) {
                    IMMessage msg = msgs.get(0);
                    Map<String, Object> content = msg.getRemoteExtension();
                    if (content != null && !content.isEmpty()) {
                        String msgStr = (String) content.get("content");
                        return msgStr;
                    }
                }
                return null;
            }

            @Override
            public String getDigestOfAttachment(RecentContact recentContact, MsgAttachment attachment) {
                return null;
            }
        });
    }

    /**
     * EventBus 事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // "msg_stick_top" refreshes the list; "msg_exit_session" carries in its content the group
        // id whose session must be removed.
        if ("msg_stick_top".equals(event.getMsg())) {
            fragment.refreshMessages(false);
        } else if ("msg_exit_session".equals(event.getMsg())) {
            MsgService msgService = NIMClient.getService(MsgService.class);
            // 删除会话
            String groupId = event.getContent();
            for (int i = 0; i < fragment.items.size(); i++) {
                // For a matching entry, the SDK recent contact is deleted, the team's chat history
                // is cleared, the entry is removed from items, and the list is refreshed.
                if (fragment.items.get(i).getContactId().equals(groupId)) {
                    msgService.deleteRecentContact(fragment.items.get(i));
                    //清空和某个聊天对象的消息记录
                    msgService.clearChattingHistory(groupId, SessionTypeEnum.Team);
                    fragment.items.remove(i);
                    fragment.refreshMessages(true);
                }
            }
        }
    }
}

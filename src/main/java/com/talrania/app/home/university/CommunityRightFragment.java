/*
 * Shows a two-pane screen with club names on the left and matching club items on the right. The
 * right list holds every club followed by one last entry holding the campus list, and the left
 * list ends with a matching campus label. selectedIndex is shared by both panes: it decides which
 * left row is highlighted and where the right list scrolls. It changes when a left row is tapped,
 * when a CLUBPOSTION event arrives, or when the user scrolls the right list. setClubModels appends
 * whatever campus list is stored at that moment, so setCampusModels must be called first for the
 * last entry to be filled.
 */
package com.talrania.app.home.university;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrania.app.R;
import com.talrania.app.adapter.CollegeAdapter;
import com.talrania.app.bean.CampusVO;
import com.talrania.app.bean.ClubModel;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityRightFragment extends BaseFragment {

    /**
     * A mixed list in which index i lines up with clubNames index i: one ClubModel per club, then
     * the campus list as a single final element.
     */
    private List<Object> colleges;

    private List<String> clubNames = new ArrayList<>();

    private List<CampusVO> locationModels;

    /**
     * Starts at 0, the first club row.
     */
    private int selectedIndex;

    private RecyclerView clubRecycler;

    private RecyclerView.Adapter listAdapter;

    private CollegeAdapter collegeAdapter;

    public CommunityRightFragment() {
        colleges = new ArrayList<>();
    }

    public void setClubModels(List<ClubModel> models) {
        // The list is rebuilt only while selectedIndex is 0, so data that arrives after another
        // row was picked is ignored. With 3 clubs, clubNames gets 3 names plus the campus label (4
        // rows), and colleges gets 3 models plus the campus list (4 items).
        if (models != null&&selectedIndex ==0) {
            clubNames.clear();
            for (int i = 0; i < models.size(); i++) {
                ClubModel model = models.get(i);
                clubNames.add(model.getAcademyName());
            }
            clubNames.add("热门校区");
            colleges.clear();
            colleges.addAll(models);
            colleges.add(locationModels);
            collegeAdapter.setNewData(colleges);
            listAdapter.notifyDataSetChanged();
            initRecycler();

        }
    }

    public void setCampusModels(List<CampusVO> models) {
        // Only stored here; it shows up on screen at the next setClubModels call.
        locationModels = models;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_right, null);
        // Registering here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initView(view);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if ("CLUBPOSTION".equals(event.getMsg())) {
            // CommunityFragment sends the club count as the position, which selects the campus row
            // that follows the clubs.
            selectedIndex = event.getPosition();
            listAdapter.notifyDataSetChanged();
            initRecycler();
        }
    }

    /**
     * Scrolls the right list so the selected item sits at the top with zero offset. The cast holds
     * because initView sets a LinearLayoutManager on it.
     */
    private void initRecycler() {
        LinearLayoutManager manager = (LinearLayoutManager) clubRecycler.getLayoutManager();
        manager.scrollToPositionWithOffset(selectedIndex, 0);
    }

    private void initView(View view) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        RecyclerView roomList = view.findViewById(R.id.cate_recycler);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        roomList.setLayoutManager(layoutManager);
        // The left adapter reads clubNames and selectedIndex directly, so calling
        // notifyDataSetChanged after either one changes redraws the highlight.
        listAdapter = new RecyclerView.Adapter() {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = inflater.inflate(R.layout.item_community_left, parent, false);
                return new LeftViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                LeftViewHolder leftViewHolder = (LeftViewHolder) holder;
                leftViewHolder.bindPosition(position);
            }

            @Override
            public int getItemCount() {
                return clubNames.size();
            }
        };
        roomList.setAdapter(listAdapter);

        clubRecycler = view.findViewById(R.id.club_recycler);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        clubRecycler.setLayoutManager(layoutManager2);
        collegeAdapter = new CollegeAdapter(R.layout.item_college_recycler_view);
        collegeAdapter.setContext(getContext());
        clubRecycler.setAdapter(collegeAdapter);
        // Keeps the left highlight on the first visible right item while the user scrolls. The
        // scroll made by initRecycler is ignored. Each event rebinds the whole left list.
        clubRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                selectedIndex = layoutManager2.findFirstVisibleItemPosition();
                listAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The row's position travels in the view tag written by bindPosition. A tap reads it back,
     * makes that row selected and scrolls the right list to it.
     */
    class LeftViewHolder extends RecyclerView.ViewHolder {

        View flagView;
        TextView textView;

        public LeftViewHolder(@NonNull View itemView) {
            super(itemView);
            flagView = itemView.findViewById(R.id.select_flag);
            textView = itemView.findViewById(R.id.name_tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the Integer set in bindPosition; toString followed by parseInt
                    // recovers it.
                    int position = Integer.parseInt(v.getTag().toString());
                    selectedIndex = position;
                    listAdapter.notifyDataSetChanged();
                    initRecycler();
                }
            });
        }

        public void bindPosition(int position) {
            itemView.setTag(position);
            textView.setText(clubNames.get(position));
            // The selected row gets a white background and a visible flag. Other rows get the
            // recyclerground colour and an INVISIBLE flag, which still keeps the flag's space in
            // the layout.
            if (position == selectedIndex) {
                flagView.setVisibility(View.VISIBLE);
                itemView.setBackgroundColor(0xffffffff);
            } else {
                flagView.setVisibility(View.INVISIBLE);
                itemView.setBackgroundColor(getResources().getColor(R.color.recyclerground));
            }
        }
    }
}

/*
 * Hosts the address list screen. It puts an AddressListFragment in address_frame and passes it
 * every extra of the launching intent as its arguments. It asks the fragment to reload each time
 * the screen resumes. In PICK2 mode, a right-side title text opens the address editor in ADD mode.
 */
package com.talrania.app.home.my.serv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talrania.app.R;
import com.talrania.app.activity.AddressEditActivity;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.bean.Action;

public class AddressListActivity extends BaseActivity {

    private Action mAction;
    private AddressListFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        // After recreation the fragment manager has already restored the fragment into
        // address_frame, so it is looked up first rather than adding a second list.
        mFragment = (AddressListFragment) getSupportFragmentManager().findFragmentById(R.id.address_frame);
        boolean isNewFragment = mFragment == null;
        if (isNewFragment) {
            mFragment = new AddressListFragment();
        }

        Bundle mBundle = new Bundle();
        if (getIntent().getExtras()!=null) {
            mAction = (Action) getIntent().getExtras().getSerializable("action");
            mBundle.putAll(getIntent().getExtras());
        }

        if(mAction == Action.PICK2) {
            setRightText("新增");
            setRightTextOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(AddressListActivity.this, AddressEditActivity.class);
                    intent.putExtra("action", Action.ADD);
                    startActivity(intent);
                }
            });
        }

        // Arguments are set and the fragment added only when it is new; a restored fragment keeps
        // the arguments it was first given.
        if (isNewFragment) {
            mFragment.setArguments(mBundle);
            getSupportFragmentManager().beginTransaction().add(R.id.address_frame, mFragment).commit();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume makes an address added or edited in AddressEditActivity show
        // when the user returns.
        mFragment.startRefresh();
    }
}

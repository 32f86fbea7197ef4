/*
 * Shows one guide image per page, and on the page flagged last it reveals a button that opens
 * LoginActivity and finishes the host activity. imageId and isLast are written to saved state and
 * read back in onCreate. This lets a fragment rebuilt through the no-arg constructor show the same
 * page.
 */
package com.talrania.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talrania.app.R;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.widget.ResizableImageView;

public class GuideFragment extends Fragment {

    private int imageId;

    private boolean isLast = false;

    /**
     * On recreation this constructor leaves imageId at 0, and onCreate then restores the real
     * values from the bundle.
     */
    public GuideFragment(){
    }

    public GuideFragment(int imageId){
        this.imageId = imageId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null){
            // The current field value serves as the default when a key is absent.
            imageId = savedInstanceState.getInt("imageId", imageId);
            isLast = savedInstanceState.getBoolean("isLast", isLast);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("imageId", imageId);
        outState.putBoolean("isLast", isLast);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_guide, null);
        ((ResizableImageView)view.findViewById(R.id.guide_imageview)).setImageResource(imageId);
        // setIsLast must be called before the view is created, because the button is wired and
        // shown only here.
        if(isLast){
            view.findViewById(R.id.guide_go).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GuideFragment.this.gotLoginActivity();
                }
            });
            view.findViewById(R.id.guide_go).setVisibility(View.VISIBLE);
        }
        return view;
    }

    private void gotLoginActivity(){

        // Skips navigation when the fragment is detached or the host is already closing.
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        getActivity().startActivity(intent);
        // Finishing the host removes the guide, so back from login does not return to it.
        getActivity().finish();
    }

    public void setIsLast(boolean isLast){
        this.isLast = isLast;
    }
}

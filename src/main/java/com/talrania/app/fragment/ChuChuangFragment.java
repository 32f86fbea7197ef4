/*
 * Inflates the layout and fills its single text view with HTML-formatted text.
 */
package com.talrania.app.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrania.app.R;

public class ChuChuangFragment extends Fragment {

    private TextView text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chu_chuang, container, false);
        text = (TextView) view.findViewById(R.id.text_chuchang);
        // fromHtml turns the font tag into a color span, so only the middle segment is drawn in
        // #F74040.
        text.setText(Html.fromHtml("享约" + "<font color='#F74040'>" + "95折" + "</font>" + "优惠"));
        return view;
    }
}

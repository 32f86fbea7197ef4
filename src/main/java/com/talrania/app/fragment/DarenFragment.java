/*
 * Inflates a static screen of three text labels and fills each one with fixed text that carries
 * HTML styling.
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

public class DarenFragment extends Fragment {

    private TextView text1,text2,text3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daren, container, false);
        text1 = (TextView) view.findViewById(R.id.text_daren);
        text2 = (TextView) view.findViewById(R.id.text_daren_gift);
        text3 = (TextView) view.findViewById(R.id.text_daren_reserve);
        // Html.fromHtml converts the font and strong tags into spans, so only the wrapped part of
        // each label is colored, and bold where strong is used.
        text1.setText(Html.fromHtml("享约" + "<font color='#F74040'>" + "85折" + "</font>" + "优惠"));
        text2.setText(Html.fromHtml("购买任意一款"+"<strong><font color='#C50000'>"+"达人礼包"+"</font></strong>"));
        text3.setText(Html.fromHtml("30天内累计订货满"+"<strong><font color='#C50000'>"+"1000"+"</font></strong>元"));
        return view;
    }
}

/*
 * Inflates a static screen of five text labels and fills each one with fixed text that carries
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

public class DacaFragment extends Fragment {

    /**
     * The five labels are only written once, in onCreateView.
     */
    private TextView text,text1,text2,text3,text4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daca, container, false);
        text = (TextView) view.findViewById(R.id.text_daca);
        text1 = (TextView) view.findViewById(R.id.daca_text1);
        text2 = (TextView) view.findViewById(R.id.daca_text2);
        text3 = (TextView) view.findViewById(R.id.daca_text3);
        text4 = (TextView) view.findViewById(R.id.daca_text4);
        // Html.fromHtml turns the font and strong tags into styled spans, so only the wrapped
        // figures appear colored, and also bold in the labels that use strong.
        text.setText(Html.fromHtml("享约" + "<font color='#F74040'>" + "6折" + "</font>" + "优惠"));
        text1.setText(Html.fromHtml("钱包余额达到" + "<strong><font color='#C50000'>"+"20000"+"</font></strong>"+"元"));
        text2.setText(Html.fromHtml("即可升级为大咖会员"));
        text3.setText(Html.fromHtml("至少拥有<strong><font color='#C50000'>"+"20"+"</font></strong>个直属达人和"+"<strong><font color='#C50000'>"+"40"+"</font></strong>"));
        text4.setText(Html.fromHtml("计订货满"+"<strong><font color='#C50000'>"+"30000"+"</font></strong>元"));
        return view;
    }
}

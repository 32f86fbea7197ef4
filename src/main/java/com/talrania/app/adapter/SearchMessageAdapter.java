/*
 * Lists IMMessage search hits. getView reuses the row binding kept as the view tag and fills in
 * the sender account, the time and the text. highlight colours each match of the keyword from
 * setKeyword. A new keyword shows only when rows are redrawn.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.talrania.app.databinding.MessageSearchListViewItemBinding;

import java.util.List;

/**
 * Chat-history search results: sender, time and the message text with the keyword marked.
 */
public class SearchMessageAdapter extends BaseAdapter {

    private static final int KEYWORD_COLOR = Color.parseColor("#EF2635");

    private final Context context;
    private final List<IMMessage> messages;
    /**
     * Null or empty turns highlighting off.
     */
    private String keyword;

    public SearchMessageAdapter(Context context, List<IMMessage> messages) {
        this.context = context;
        this.messages = messages;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageSearchListViewItemBinding binding;
        // The binding is stored in the tag so recycled rows skip the view lookups.
        if (convertView == null) {
            binding = MessageSearchListViewItemBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (MessageSearchListViewItemBinding) convertView.getTag();
        }
        IMMessage message = messages.get(position);
        binding.tvNickName.setText(message.getFromAccount());
        // getTime is in milliseconds; HH gives a 24-hour clock.
        binding.tvDateTime.setText(DateFormat.format("yyyy-MM-dd HH:mm", message.getTime()));
        binding.tvMessage.setText(highlight(message.getContent()));
        return convertView;
    }

    private CharSequence highlight(String text) {
        // Null content shows as empty text.
        if (text == null) return "";
        if (TextUtils.isEmpty(keyword)) return text;
        SpannableString span = new SpannableString(text);
        int from = 0;
        int index;
        // The match is case-sensitive and non-overlapping: "aa" in "aaaa" marks 0–2 and 2–4.
        while ((index = text.indexOf(keyword, from)) >= 0) {
            span.setSpan(new ForegroundColorSpan(KEYWORD_COLOR), index, index + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Moving past the match ends the loop. An empty keyword would never move forward,
            // which the isEmpty check above rules out.
            from = index + keyword.length();
        }
        return span;
    }
}

/*
 * Feeds one page of an emoji grid, starting at startIndex in EmojiManager's display list; a page
 * shows up to 27 emojis plus a delete button. Each cell comes from a fresh inflate of item_emoji.
 * The cell right after the last emoji, or the 28th cell, gets the delete icon.
 */
package com.talrania.app.imtest_logic.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.talrania.app.R;

public class EmojiAdapter extends BaseAdapter {
    private Context context;
    private int startIndex;

    public EmojiAdapter(Context context, int startIndex) {
        this.context = context;
        this.startIndex = startIndex;
    }

    /**
     * 这里需要计算每页表情数
     *
     * @return 剩余表情数加1个删除按钮，每页最多28项
     */
    @Override
    public int getCount() {
        //多出的1项是删除按钮
        return Math.min(EmojiManager.getDisplayCount() - startIndex + 1, 28);
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; the absolute emoji index comes from getItemId instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute emoji index, so ids stay unique across pages.
        return startIndex + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Ignores convertView and inflates a new view each call, so a view never keeps a
        // background from an earlier position.
        View view = LayoutInflater.from(context).inflate(R.layout.item_emoji, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imgEmoji);
        int displayCount = EmojiManager.getDisplayCount();
        int emojiCount = startIndex + position;
        //该页的最后一项或紧跟最后一个表情的一项显示删除按钮
        if (position == 27 || emojiCount == displayCount) {
            // With 30 emojis and startIndex 27, getCount gives min(4, 28) = 4. Positions 0–2 show
            // emojis 27–29, and position 3 reaches emojiCount 30, which shows delete.
            imageView.setBackgroundResource(R.drawable.nim_emoji_del);
        } else if (emojiCount < displayCount) {//不是删除按钮则需要判断是不是真的含有表情
            Drawable img = EmojiManager.getDisplayDrawable(context, emojiCount);
            imageView.setBackgroundDrawable(img);
        }
        return view;
    }
}

/*
 * Shows the emoji and sticker picker under the chat input and reports each pick to one listener.
 * The first call to show inflates the layout and builds one tab for the emoji plus one per sticker
 * category from StickerManager, then opens the emoji tab. Each tab click rebuilds that tab's
 * pages, which are grids, and gives the pager a new adapter. Grid clicks turn the item id into an
 * index and pass the matching emoji text, "/DEL" or the sticker's category and name to whichever
 * listener was passed in last.
 */
package com.talrania.app.imtest_logic.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talrania.app.R;
import com.talrania.app.imtest_logic.sticker.StickerAdapter;
import com.talrania.app.imtest_logic.sticker.StickerCategory;
import com.talrania.app.imtest_logic.sticker.StickerItem;
import com.talrania.app.imtest_logic.sticker.StickerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji panel under the chat input: a tab for the emoji and one per sticker set, each a pager
 * of grids (28 emoji or 8 stickers a page).
 */
public class EmoticonPickerView extends LinearLayout {
    /**
     * Each emoji page takes 27 emoji, and a click at grid position 27 is treated as delete. With
     * 60 emoji, pages start at 0, 27 and 54, so the last page holds 6.
     */
    private static final int EMOJI_PER_PAGE = 27;
    private static final int STICKER_PER_PAGE = 8;

    private IEmoticonSelectedListener listener;
    private ViewPager pager;
    private LinearLayout tabView;
    /**
     * This flag makes inflating and building the tabs happen once, however often show is called.
     */
    private boolean loaded;

    public EmoticonPickerView(Context context) {
        super(context);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(IEmoticonSelectedListener listener) {
        // The listener is stored before the loaded check, so a later call still swaps in a new
        // listener without rebuilding the tabs.
        this.listener = listener;
        if (loaded) {
            return;
        }
        loaded = true;
        LayoutInflater.from(getContext()).inflate(R.layout.layout_emoji, this, true);
        pager = findViewById(R.id.scrPlugin);
        tabView = findViewById(R.id.emoj_tab_view);
        addTab("\uD83D\uDE00", this::showEmoji);
        for (StickerCategory category : StickerManager.getInstance().getCategories(getContext())) {
            addTab(category.getName(), () -> showStickers(category));
        }
        showEmoji();
    }

    private void addTab(String title, Runnable onClick) {
        Button tab = new Button(getContext());
        tab.setText(title);
        tab.setOnClickListener(v -> onClick.run());
        tabView.addView(tab);
    }

    private void showEmoji() {
        List<View> pages = new ArrayList<>();
        for (int start = 0; start < EmojiManager.getDisplayCount(); start += EMOJI_PER_PAGE) {
            GridView grid = grid(7);
            grid.setAdapter(new EmojiAdapter(getContext(), start));
            grid.setOnItemClickListener((parent, view, position, id) -> {
                // The item id is used as an index into the whole emoji list, so EmojiAdapter must
                // return ids that count from the start of the list, not from this page.
                int index = (int) id;
                // Ids at 60 or above, which are padding cells on the last page, are also sent as
                // delete.
                boolean delete = position == EMOJI_PER_PAGE || index >= EmojiManager.getDisplayCount();
                if (listener != null) {
                    listener.onEmojiSelected(delete ? "/DEL" : EmojiManager.getDisplayText(index));
                }
            });
            pages.add(grid);
        }
        setPages(pages);
    }

    private void showStickers(StickerCategory category) {
        List<View> pages = new ArrayList<>();
        for (int start = 0; start < category.getStickers().size(); start += STICKER_PER_PAGE) {
            GridView grid = grid(4);
            grid.setAdapter(new StickerAdapter(getContext(), category, start));
            grid.setOnItemClickListener((parent, view, position, id) -> {
                // As with emoji, the id must be the sticker's index within the whole category
                // list.
                StickerItem item = category.getStickers().get((int) id);
                if (listener != null) {
                    listener.onStickerSelected(item.getCategory(), item.getName());
                }
            });
            pages.add(grid);
        }
        setPages(pages);
    }

    private GridView grid(int columns) {
        GridView grid = new GridView(getContext());
        grid.setNumColumns(columns);
        return grid;
    }

    private void setPages(List<View> pages) {
        // A new adapter on each tab switch throws away the previous tab's pages. The view objects
        // for this tab are built once here and reused by instantiateItem.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // This works because instantiateItem returns the page view itself as its key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}

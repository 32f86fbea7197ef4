/*
 * Adapts one page of a sticker category for an AdapterView, where each instance shows at most
 * eight stickers starting at a fixed offset into the category's sticker list. getView reuses
 * inflated rows through a view holder kept in the row's tag. It then loads each sticker image with
 * Glide from the URI that StickerManager builds from the item's category and name.
 */
package com.talrania.app.imtest_logic.sticker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.talrania.app.R;

public class StickerAdapter extends BaseAdapter {

    /**
     * Caches the row's child views so recycled rows skip findViewById.
     */
    class StickerViewHolder {
        public ImageView imageView;
        public TextView descLabel;
    }

    private Context context;
    private StickerCategory category;
    /**
     * Absolute index of this page's first sticker in the category list.
     */
    private int startIndex;

    public StickerAdapter(Context context, StickerCategory category, int start) {
        this.context = context;
        this.category = category;
        this.startIndex = start;
    }

    @Override
    public int getCount() {
        // Remaining stickers after the offset, capped at eight per page; for example, 20 stickers
        // from offset 16 gives 4.
        return Math.min((category.getStickers().size() - startIndex), 8);
    }

    @Override
    public Object getItem(int position) {
        // Position is page-relative, so it is shifted by the start offset.
        return category.getStickers().get(startIndex + position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are absolute category indexes, so they stay distinct across pages.
        return startIndex + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StickerViewHolder holder;

        // Inflate and bind the holder only for a new row; a recycled row already carries its
        // holder in the tag.
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.nim_sticker_picker_view, null);

            holder = new StickerViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.sticker_thumb_image);
            holder.descLabel = (TextView) convertView.findViewById(R.id.sticker_desc_label);

            convertView.setTag(holder);
        } else {
            holder = (StickerViewHolder) convertView.getTag();
        }

        int index = startIndex + position;
        // An index past the list end returns the row without loading an image.
        if (index >= category.getStickers().size()) {
            return convertView;
        }

        StickerItem item = category.getStickers().get(index);
        // A null entry also leaves the row as it is.
        if (item == null) {
            return convertView;
        }

        // Load failures show the default failed image; disk caching and animation are turned off.
        Glide.with(this.context)
                .load(StickerManager.getInstance().getStickerUri(item.getCategory(), item.getName()))
                .apply(new RequestOptions().error(R.drawable.nim_default_img_failed).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .dontAnimate())
                .into(holder.imageView);
        // The description label is hidden on every bound row.
        holder.descLabel.setVisibility(View.GONE);


        return convertView;
    }
}

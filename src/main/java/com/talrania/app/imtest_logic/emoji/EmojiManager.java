/*
 * Holds a fixed list of 60 Unicode emoji that the picker shows by index. From the list it builds
 * one regex that finds any of them in text. It also hands out a square drawable per emoji, sized
 * from screen density, so MoonUtil can put the same image into text that the picker shows. Indexes
 * are positions in the array, and an index outside 0 to 59 throws ArrayIndexOutOfBoundsException.
 */
package com.talrania.app.imtest_logic.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.regex.Pattern;

/**
 * The emoji the picker offers: Unicode emoji, drawn as drawables so text and picker show them at
 * one size.
 */
public class EmojiManager {
    /**
     * Each entry is matched as an exact string. The heart carries its variation selector U+FE0F,
     * so a bare U+2764 heart in text is not matched.
     */
    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE01", "\uD83D\uDE02", "\uD83D\uDE03", "\uD83D\uDE04", "\uD83D\uDE05",
            "\uD83D\uDE06", "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE0B", "\uD83D\uDE0E", "\uD83D\uDE0D",
            "\uD83D\uDE18", "\uD83D\uDE17", "\uD83D\uDE10", "\uD83D\uDE11", "\uD83D\uDE36", "\uD83D\uDE0F",
            "\uD83D\uDE23", "\uD83D\uDE25", "\uD83D\uDE2E", "\uD83D\uDE2F", "\uD83D\uDE2A", "\uD83D\uDE2B",
            "\uD83D\uDE34", "\uD83D\uDE0C", "\uD83D\uDE1B", "\uD83D\uDE1C", "\uD83D\uDE1D", "\uD83D\uDE12",
            "\uD83D\uDE13", "\uD83D\uDE14", "\uD83D\uDE15", "\uD83D\uDE32", "\uD83D\uDE37", "\uD83D\uDE16",
            "\uD83D\uDE1E", "\uD83D\uDE1F", "\uD83D\uDE24", "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE26",
            "\uD83D\uDE27", "\uD83D\uDE28", "\uD83D\uDE29", "\uD83D\uDE2C", "\uD83D\uDE30", "\uD83D\uDE31",
            "\uD83D\uDE33", "\uD83D\uDE35", "\uD83D\uDE21", "\uD83D\uDE20", "\uD83D\uDC4D", "\uD83D\uDC4E",
            "\uD83D\uDC4C", "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDCAA", "\u2764\uFE0F", "\uD83C\uDF39"};
    private static final Pattern PATTERN;

    static {
        StringBuilder sb = new StringBuilder();
        for (String e : EMOJI) {
            // The loop joins the entries as quoted literal alternatives separated by "|", with no
            // "|" before the first. Pattern.quote keeps any character from being read as regex
            // syntax.
            sb.append(sb.length() == 0 ? "" : "|").append(Pattern.quote(e));
        }
        PATTERN = Pattern.compile(sb.toString());
    }

    public static int getDisplayCount() {
        return EMOJI.length;
    }

    public static String getDisplayText(int index) {
        return EMOJI[index];
    }

    public static Drawable getDisplayDrawable(Context context, int index) {
        // Each call returns a new drawable 28 dp wide. At density 2.0 that is 56 px, with text at
        // 44.8 px.
        return new EmojiDrawable(EMOJI[index], context.getResources().getDisplayMetrics().density * 28);
    }

    static Pattern getPattern() {
        return PATTERN;
    }

    /** Draws one emoji character in a square of the given size. */
    private static class EmojiDrawable extends Drawable {
        private final String text;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        EmojiDrawable(String text, float size) {
            this.text = text;
            this.size = Math.round(size);
            // The text is drawn at 80% of the box size so the glyph keeps some margin inside the
            // square.
            paint.setTextSize(size * 0.8f);
            paint.setTextAlign(Paint.Align.CENTER);
            // The bounds are set here so the drawable has a size even when the span using it never
            // sets one.
            setBounds(0, 0, this.size, this.size);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            Paint.FontMetrics fm = paint.getFontMetrics();
            // With centre alignment, x is the box centre. Subtracting (ascent + descent) / 2 moves
            // the baseline so the glyph is centred vertically. For example, ascent -40 and descent
            // 10 put the baseline 15 px below the centre.
            canvas.drawText(text, b.exactCenterX(), b.exactCenterY() - (fm.ascent + fm.descent) / 2, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

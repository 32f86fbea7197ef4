/*
 * Robolectric tests of RefreshRecyclerView's paging: setUp builds a 400×1000 px list of ten 300 px
 * rows, hooks a counter to the next-page listener and lays the view out, and each test then drives
 * scrolling through getRecyclerView().scrollBy. The counter pagesAsked is the only shared state,
 * and JUnit makes a fresh instance per test, so it starts at zero in each. Each test sets
 * load-more before scrolling, and refreshComplete() is the step that lets a second request
 * through.
 */
package com.talrania.app.refresh;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The paging rule of every refreshable list: scrolling to the end asks for the next page once,
 * and again only after refreshComplete(); with load-more off it never asks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefreshRecyclerViewTest {

    private RefreshRecyclerView list;
    /**
     * Incremented by the next-page listener; every assertion compares against it.
     */
    private int pagesAsked;

    @Before
    public void setUp() {
        list = new RefreshRecyclerView(RuntimeEnvironment.getApplication());
        list.setAdapter(new TallRows(10));
        list.setOnNextPageListener(() -> pagesAsked++);
        // Measure and layout are done by hand because the view is never attached to a window;
        // without them the list has no size and no rows to scroll past.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 1000);
    }

    /**
     * Reaches the end twice with a scroll up in between. Ten rows of 300 px are 3000 px of
     * content, so 10000 px overshoots in both directions. The second arrival is what shows the
     * request is not repeated before refreshComplete().
     */
    private void scrollToEndAndBack() {
        list.getRecyclerView().scrollBy(0, 10000);
        list.getRecyclerView().scrollBy(0, -10000);
        list.getRecyclerView().scrollBy(0, 10000);
    }

    @Test
    public void endOfListAsksForNextPageOnceUntilRefreshCompletes() {
        list.setLoadMoreEnable(true);
        scrollToEndAndBack();
        assertEquals(1, pagesAsked);

        // Releases the pending request, so the following scroll up and back down reaches the end
        // once more and must raise the count to 2.
        list.refreshComplete();
        list.getRecyclerView().scrollBy(0, -10000);
        list.getRecyclerView().scrollBy(0, 10000);
        assertEquals(2, pagesAsked);
    }

    @Test
    public void loadMoreOffNeverAsks() {
        // Same double visit to the end as the first test, so the flag is the only difference.
        list.setLoadMoreEnable(false);
        scrollToEndAndBack();
        assertEquals(0, pagesAsked);
    }

    @Test
    public void aListThatFitsAsksForNoPageOnLayout() {
        list.setLoadMoreEnable(true);
        // Two rows are 600 px, under the 1000 px height, so the last row is visible without any
        // scrolling; the new layout checks that merely showing it asks for no page.
        list.setAdapter(new TallRows(2));
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 1000);
        assertEquals(0, pagesAsked);
    }

    /** Rows of 300 px, so ten of them overflow the 1000 px list. */
    private static class TallRows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int count;

        TallRows(int count) {
            this.count = count;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            // The fixed 300 px height is what makes the overflow arithmetic in the tests hold.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
            // Anonymous subclass because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        /**
         * Rows carry no content; only their count and height matter.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}

package com.garvoria.stdlib.components.bkcomponentscollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.StickyItemsAdapter;

/** A leading sticky item stays pinned at the top once scrolled past, until the next one pushes it out. */
// A plain Application: the list needs no app start (which would leave the native loader set up).
@RunWith(RobolectricTestRunner.class)
public class StickyItemsLinearLayoutManagerTest {

    /** 20 rows of 100 px; rows 0 and 10 stick to the leading edge. */
    static final class Rows extends StickyItemsAdapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(view) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return 20;
        }

        @Override
        public boolean isStickyLeading(int position) {
            return position == 0 || position == 10;
        }
    }

    private static View pinned(RecyclerView list, StickyItemsLinearLayoutManager manager, int count, int index) {
        assertEquals(count, manager.leadingViews.size());
        View view = manager.leadingViews.get(index).view;
        assertTrue(view.getParent() == list);
        return view;
    }

    @Test
    public void stickyRowIsPinnedAndPushedOutByTheNext() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        StickyItemsLinearLayoutManager manager = new StickyItemsLinearLayoutManager(RecyclerView.VERTICAL);
        list.setLayoutManager(manager);
        Rows rows = new Rows();
        list.setAdapter(rows);
        StickyItemsLinearLayoutManager.setAdapter(rows, manager);
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 500);

        list.scrollBy(0, 250);
        View first = pinned(list, manager, 1, 0);
        assertEquals("row 0", ((TextView) first).getText().toString());
        assertEquals(0f, first.getTranslationY(), 0f);

        // Row 10 now starts 50 px below the top and pushes the pinned row 0 half out.
        list.scrollBy(0, 700);
        View pushed = pinned(list, manager, 1, 0);
        assertEquals("row 0", ((TextView) pushed).getText().toString());
        assertEquals(-50f, pushed.getTranslationY(), 0f);

        // Past row 10, row 10 is pinned at the top and row 0 stays pinned above it, pushed out.
        list.scrollBy(0, 100);
        View next = pinned(list, manager, 2, 1);
        assertEquals("row 10", ((TextView) next).getText().toString());
        assertEquals(0f, next.getTranslationY(), 0f);
        assertEquals(-100f, pinned(list, manager, 2, 0).getTranslationY(), 0f);
    }
}

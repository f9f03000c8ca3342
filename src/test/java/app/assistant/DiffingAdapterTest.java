package app.assistant;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The adapter's diff, replayed on the old list, must give the new one. */
@RunWith(RobolectricTestRunner.class)
public class DiffingAdapterTest {
    private static final class Adapter extends TrackingAdapter {
        Adapter() {
            super(new AdapterConfig(0));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    }

    /** Applies the notifications to a list of labels: inserted items show as "+", changed as "*". */
    private static final class Replay extends RecyclerView.AdapterDataObserver {
        final List<String> labels;

        Replay(List<String> labels) {
            this.labels = labels;
        }

        @Override
        public void onChanged() {
            labels.clear();
            labels.add("all");
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            for (int i = start; i < start + count; i++) {
                labels.set(i, "*");
            }
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            for (int i = 0; i < count; i++) {
                labels.add(start, "+");
            }
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            for (int i = 0; i < count; i++) {
                labels.remove(start);
            }
        }
    }

    private static AdapterItem item(int id, String text) {
        GarvoriaFunctionNode node = new GarvoriaFunctionNode(id, 13337, 0, 0);
        node.put(1, text);
        return new AdapterItem(node);
    }

    @Test
    public void removedInsertedAndChangedItemsAreReportedAtTheirPositions() {
        Adapter adapter = new Adapter();
        adapter.applyDiffResult(new LayoutSnapshot(100, 100, new ArrayList(Arrays.asList(item(1, "a"), item(2, "b"), item(3, "c")))));
        List<String> labels = new ArrayList<>(Arrays.asList("1", "2", "3"));
        adapter.registerAdapterDataObserver(new Replay(labels));

        adapter.applyDiffResult(new LayoutSnapshot(100, 100, new ArrayList(Arrays.asList(item(1, "a"), item(3, "c2"), item(4, "d")))));

        assertEquals(Arrays.asList("1", "*", "+"), labels);
        assertEquals(3, adapter.getItemCount());
        assertEquals(4L, adapter.getItemId(2));
    }
}

/*
 * Checks ItemDragAndSwipeCallback both on a DragAdapter and on a bare listener. Each test gets
 * fresh fields: an activity, a DragAdapter of a, b and c, a Recorder, and the callback and helper.
 * showWithHeader adds a header, sets the Recorder as the adapter's listener and attaches the
 * helper, so adapter positions 1 to 3 hold a to c. The tests call the callback in the order
 * ItemTouchHelper would: select, then move or swipe, then clearView, and compare the data and the
 * recorded steps.
 */
package com.meta.android.mpg.foundation.adapter;

import static androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_DRAG;
import static androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_SWIPE;
import static com.meta.android.mpg.foundation.adapter.AdapterExample.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.meta.android.mpg.R;
import com.meta.android.mpg.foundation.adapter.AdapterExample.DragAdapter;
import com.meta.android.mpg.foundation.adapter.callback.ItemDragAndSwipeCallback;
import com.meta.android.mpg.foundation.adapter.listener.a4Dgsas;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemDragAndSwipeCallbackTest {
  private final Activity activity = Robolectric.setupActivity(Activity.class);
  /**
   * The immutable List.of is copied by DragAdapter's addAll into its own list, so moves and
   * removals work.
   */
  private final DragAdapter adapter = new DragAdapter(List.of("a", "b", "c"));
  private final Recorder recorder = new Recorder();
  private final ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(adapter);
  private final ItemTouchHelper helper = new ItemTouchHelper(callback);

  /** Says drag and swipe are on as its fields say, and records each step it is told. */
  static class Recorder implements a4Dgsas {
    boolean drag;
    boolean toggle;
    boolean swipe;
    final List<String> steps = new ArrayList<>();

    /**
     * The three answers the callback consults when it is built on a Recorder rather than an
     * adapter.
     */
    @Override public boolean a4Dgsas() { return drag; }
    @Override public boolean fa() { return toggle; }
    @Override public boolean gafsgg() { return swipe; }
    @Override public void a4Dgsas(ViewHolder source, ViewHolder target) { steps.add("move"); }
    @Override public void fsasGG(ViewHolder viewHolder) { steps.add("swiped"); }
    @Override public void gafsgg(ViewHolder viewHolder) { steps.add("drag start"); }
    @Override public void a4Dgsas(ViewHolder viewHolder) { steps.add("swipe start"); }
    @Override public void a4Dgsas(Canvas c, ViewHolder viewHolder, float dX, float dY, boolean active) { steps.add("swiping " + dX); }
    @Override public void fGa(ViewHolder viewHolder) { steps.add("drag end"); }
    @Override public void fa(ViewHolder viewHolder) { steps.add("swipe clear"); }
  }

  private RecyclerView showWithHeader() {
    adapter.addHeaderView(new TextView(activity));
    adapter.setOnItemDragAndSwipeListener(recorder);
    RecyclerView list = show(activity, adapter);
    // The helper is attached after the list is shown and laid out.
    helper.attachToRecyclerView(list);
    return list;
  }

  @Test public void dragMovesAnItemAmongRowsOfItsTypeAndReportsStartAndEndOnce() {
    RecyclerView list = showWithHeader();
    adapter.enableDragItem(helper);
    assertTrue(callback.isLongPressDragEnabled());
    ViewHolder header = list.findViewHolderForAdapterPosition(0);
    ViewHolder a = list.findViewHolderForAdapterPosition(1);
    ViewHolder c = list.findViewHolderForAdapterPosition(3);
    // The header cannot be a move target.
    assertFalse(callback.onMove(list, a, header));
    callback.onSelectedChanged(a, ACTION_STATE_DRAG);
    // The dragging tag stays true until clearView sets it back to false.
    assertEquals(true, a.itemView.getTag(R.id.BaseQuickAdapter_dragging_support));
    assertTrue(callback.onMove(list, a, c));
    // Adapter positions 1 and 3 map to data indexes 0 and 2: a is removed and inserted last,
    // giving b, c, a.
    callback.onMoved(list, a, 1, c, 3, 0, 0);
    callback.clearView(list, a);
    // The second clearView adds no second "drag end".
    callback.clearView(list, a);
    assertEquals(List.of("b", "c", "a"), adapter.sf4aGasfg);
    assertEquals(List.of("drag start", "move", "drag end"), recorder.steps);
    assertEquals(false, a.itemView.getTag(R.id.BaseQuickAdapter_dragging_support));
  }

  @Test public void touchingTheToggleViewStartsTheDrag() {
    // Enabled before showing, because the toggle's touch listener is attached only when a holder
    // is created.
    adapter.enableDragItem(helper, android.R.id.text1);
    RecyclerView list = showWithHeader();
    assertFalse(callback.isLongPressDragEnabled());
    // The row at child 1 holds a; its root TextView has id text1, so it is its own toggle view and
    // ACTION_DOWN on it starts the drag.
    list.getChildAt(1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    assertEquals(List.of("drag start"), recorder.steps);
  }

  @Test public void swipeRemovesTheItemAndHeaderRowsNeverMove() {
    RecyclerView list = showWithHeader();
    adapter.enableSwipeItem();
    assertTrue(callback.isItemViewSwipeEnabled());
    // The header row gets no movement flags.
    assertEquals(0, callback.getMovementFlags(list, list.findViewHolderForAdapterPosition(0)));
    ViewHolder b = list.findViewHolderForAdapterPosition(2);
    // 15 is UP, DOWN, LEFT and RIGHT (1, 2, 4, 8) for drag, with swipe to END.
    assertEquals(ItemTouchHelper.Callback.makeMovementFlags(15, ItemTouchHelper.END), callback.getMovementFlags(list, b));
    callback.onSelectedChanged(b, ACTION_STATE_SWIPE);
    // dX is passed to the listener unchanged, so the step reads "swiping 120.0".
    callback.onChildDrawOver(new Canvas(), list, b, 120f, 0f, ACTION_STATE_SWIPE, true);
    callback.onSwiped(b, ItemTouchHelper.END);
    callback.clearView(list, b);
    // b sits at adapter position 2, which is data index 1 under the header.
    assertEquals(List.of("a", "c"), adapter.sf4aGasfg);
    assertEquals(List.of("swipe start", "swiping 120.0", "swiped", "swipe clear"), recorder.steps);
  }

  @Test public void listenerSaysWhetherDragAndSwipeAreOnAndIsToldEachStep() {
    // The callback asks the Recorder, not the adapter, so the adapter's data stays a, b, c
    // throughout.
    ItemDragAndSwipeCallback byListener = new ItemDragAndSwipeCallback(recorder);
    // No header here: positions 0 and 1 hold a and b.
    RecyclerView list = show(activity, adapter);
    assertFalse(byListener.isLongPressDragEnabled());
    assertFalse(byListener.isItemViewSwipeEnabled());
    recorder.drag = recorder.swipe = true;
    assertTrue(byListener.isLongPressDragEnabled());
    assertTrue(byListener.isItemViewSwipeEnabled());
    // Drag starting from a toggle view turns long-press drag off.
    recorder.toggle = true;
    assertFalse(byListener.isLongPressDragEnabled());

    ViewHolder a = list.findViewHolderForAdapterPosition(0);
    ViewHolder b = list.findViewHolderForAdapterPosition(1);
    byListener.onSelectedChanged(a, ACTION_STATE_DRAG);
    byListener.onMoved(list, a, 0, b, 1, 0, 0);
    byListener.clearView(list, a);
    byListener.onSelectedChanged(b, ACTION_STATE_SWIPE);
    byListener.onChildDrawOver(new Canvas(), list, b, -40f, 0f, ACTION_STATE_SWIPE, true);
    byListener.onSwiped(b, ItemTouchHelper.END);
    byListener.clearView(list, b);
    assertEquals(List.of("drag start", "move", "drag end", "swipe start", "swiping -40.0", "swiped", "swipe clear"),
        recorder.steps);
    assertEquals(List.of("a", "b", "c"), adapter.sf4aGasfg);
  }
}

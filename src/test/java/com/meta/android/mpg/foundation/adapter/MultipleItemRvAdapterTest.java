/*
 * Checks MultipleItemRvAdapter through a WordAdapter holding "apple" and "two words". It covers a
 * layout and provider for each type, the payload bind, clicks reaching the row's provider or the
 * adapter's own listeners, the header offset, and the error raised without a delegate.
 */
package com.meta.android.mpg.foundation.adapter;

import static com.meta.android.mpg.foundation.adapter.AdapterExample.layOut;
import static com.meta.android.mpg.foundation.adapter.AdapterExample.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meta.android.mpg.foundation.adapter.AdapterExample.WordAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultipleItemRvAdapterTest {
  private final Activity activity = Robolectric.setupActivity(Activity.class);
  private final WordAdapter adapter = new WordAdapter(List.of("apple", "two words"));

  @Test public void eachTypeInflatesItsLayoutAndIsBoundByItsProvider() {
    RecyclerView list = show(activity, adapter);
    // "apple" is a one-line row, so its layout has no text2.
    assertNull(list.getChildAt(0).findViewById(android.R.id.text2));
    // "two words" splits into "two" and "words", and the second part goes into text2.
    assertEquals("words", ((TextView) list.getChildAt(1).findViewById(android.R.id.text2)).getText().toString());
    // A payload update reaches the provider's partial bind once a layout runs it, and is logged as
    // [price].
    adapter.notifyItemChanged(1, "price");
    layOut(list);
    assertEquals(List.of("one-line bound apple at 0", "two-line bound two words at 1",
        "two-line updated two words at 1 with [price]"), adapter.log);
  }

  @Test public void clicksReachTheRowsProviderUnlessTheAdapterHasListeners() {
    RecyclerView list = show(activity, adapter);
    list.getChildAt(1).performClick();
    list.getChildAt(0).performLongClick();
    // subList(2, 4) skips the two bind lines.
    assertEquals(List.of("two-line clicked two words at 1", "one-line long-clicked apple at 0"),
        adapter.log.subList(2, 4));

    WordAdapter withListeners = new WordAdapter(List.of("apple", "two words"));
    // With adapter-level listeners set, clicks go to them instead of the providers, still as data
    // indexes.
    withListeners.setOnItemClickListener((a, view, position) -> withListeners.log.add("adapter clicked " + position));
    withListeners.setOnItemLongClickListener((a, view, position) -> withListeners.log.add("adapter long-clicked " + position));
    list = show(activity, withListeners);
    list.getChildAt(1).performClick();
    list.getChildAt(0).performLongClick();
    assertEquals(List.of("adapter clicked 1", "adapter long-clicked 0"), withListeners.log.subList(2, 4));
  }

  @Test public void headerRowShiftsEveryDataIndexByOne() {
    adapter.addHeaderView(new TextView(activity));
    RecyclerView list = show(activity, adapter);
    assertEquals(1, adapter.fsasGG());
    assertEquals(BaseQuickAdapter.HEADER_VIEW, adapter.getItemViewType(0));
    // Under the header, child 2 is "two words" at data index 1.
    list.getChildAt(2).performClick();
    assertEquals(List.of("one-line bound apple at 0", "two-line bound two words at 1",
        "two-line clicked two words at 1"), adapter.log);
  }

  @Test public void missingDelegateThrowsItsOwnMessage() {
    // With no delegate, asking for a view type throws this message.
    adapter.setMultiTypeDelegate(null);
    IllegalStateException e = assertThrows(IllegalStateException.class, () -> adapter.getItemViewType(0));
    assertEquals("please use setMultiTypeDelegate first!", e.getMessage());
  }
}

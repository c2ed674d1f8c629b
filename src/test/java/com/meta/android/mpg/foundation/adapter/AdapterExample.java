/*
 * Runs under Robolectric as a JUnit test started from main, which passes the command-line
 * arguments in through a system property and exits with 0 on success. Run shows a WordAdapter with
 * a "Words" header, prints each laid-out row and clicks the first item. It then shows a
 * DragAdapter wired to an ItemDragAndSwipeCallback and ItemTouchHelper, and calls the callback by
 * hand as a gesture would. It drags the first row to the end and then swipes the new first row
 * away, printing the data after each step. The tests reuse WordAdapter, DragAdapter, show and
 * layOut.
 */
package com.meta.android.mpg.foundation.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meta.android.mpg.foundation.adapter.callback.ItemDragAndSwipeCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The adapter library's example, under Robolectric: a multi-type list of the words given, with a
 * header, and a list whose rows are dragged and swiped.
 */
public class AdapterExample {
  /**
   * View types chosen by the delegate; both differ from HEADER_VIEW.
   */
  static final int ONE_WORD = 1;
  static final int MORE_WORDS = 2;

  public static void main(String[] args) {
    System.setProperty("robolectric.usePreinstrumentedJars", "false");
    // Arguments are joined with newlines so that one with spaces stays one item: "apple" and "two
    // words" become "apple\ntwo words", split back in Run.
    System.setProperty("example.items", String.join("\n", args));
    Result result = JUnitCore.runClasses(Run.class);
    result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  /** One-word items show on one line, the others on two; each type has its own provider. */
  static class WordAdapter extends MultipleItemRvAdapter<String, BaseViewHolder> {
    /**
     * Each provider call appends a line here; the tests compare these lines exactly.
     */
    final List<String> log = new ArrayList<>();

    WordAdapter(List<String> items) {
      sf4aGasfg.addAll(items);
      setMultiTypeDelegate(new com.meta.android.mpg.mix.Df.a4Dgsas<String>() {
        @Override protected int getItemType(String item) {
          // "two words" has a space and gets MORE_WORDS; "apple" gets ONE_WORD.
          return item.contains(" ") ? MORE_WORDS : ONE_WORD;
        }
      }.registerItemType(ONE_WORD, android.R.layout.simple_list_item_1)
          .registerItemType(MORE_WORDS, android.R.layout.simple_list_item_2));
      registerItemProvider(ONE_WORD, new WordProvider("one-line"));
      registerItemProvider(MORE_WORDS, new WordProvider("two-line"));
    }

    class WordProvider extends com.meta.android.mpg.mix.Dgsa.a4Dgsas<String, BaseViewHolder> {
      final String name;

      WordProvider(String name) {
        this.name = name;
      }

      @Override public void a4Dgsas(BaseViewHolder helper, String item, int position) {
        // The limit of 2 keeps the rest together: "a b c" gives "a" and "b c".
        String[] words = item.split(" ", 2);
        ((TextView) helper.itemView.findViewById(android.R.id.text1)).setText(words[0]);
        // One-word items have no space and leave a single part, so only two-line rows set text2.
        if (words.length > 1) {
          ((TextView) helper.itemView.findViewById(android.R.id.text2)).setText(words[1]);
        }
        log.add(name + " bound " + item + " at " + position);
      }

      /**
       * The payload bind only logs, leaving the row's views as they are.
       */
      @Override public void a4Dgsas(BaseViewHolder helper, String item, int position, List<Object> payloads) {
        log.add(name + " updated " + item + " at " + position + " with " + payloads);
      }

      @Override public void gafsgg(BaseViewHolder helper, String item, int position) {
        log.add(name + " clicked " + item + " at " + position);
      }

      @Override public boolean fa(BaseViewHolder helper, String item, int position) {
        log.add(name + " long-clicked " + item + " at " + position);
        // Returning true consumes the long click.
        return true;
      }
    }
  }

  static class DragAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {
    DragAdapter(List<String> items) {
      super(android.R.layout.simple_list_item_1);
      sf4aGasfg.addAll(items);
    }

    /**
     * The root of simple_list_item_1 is the TextView itself, so itemView is cast directly.
     */
    @Override protected void a4Dgsas(BaseViewHolder helper, String item) {
      ((TextView) helper.itemView).setText(item);
    }
  }

  /** Shows the adapter in a RecyclerView that fills the activity, laid out. */
  static RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter) {
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    list.setAdapter(adapter);
    activity.setContentView(list);
    // Laying out creates the child rows that getChildAt and findViewHolderForAdapterPosition need.
    layOut(list);
    return list;
  }

  static void layOut(RecyclerView list) {
    // A fixed 480 by 800 size is used, because nothing else measures the list here.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);
  }

  static String text(View row) {
    // Two-line rows print as "first | second"; the header and one-line rows are TextViews.
    return row instanceof TextView ? ((TextView) row).getText().toString()
        : text(row.findViewById(android.R.id.text1)) + " | " + text(row.findViewById(android.R.id.text2));
  }

  @RunWith(RobolectricTestRunner.class)
  public static class Run {
    @Test public void run() {
      List<String> items = Arrays.asList(System.getProperty("example.items").split("\n"));
      Activity activity = Robolectric.setupActivity(Activity.class);
      WordAdapter words = new WordAdapter(items);
      TextView header = new TextView(activity);
      header.setText("Words");
      // The header is added before showing, so row 0 prints "Words" and row 1 is the first item.
      words.addHeaderView(header);
      RecyclerView list = show(activity, words);
      for (int i = 0; i < list.getChildCount(); i++) {
        System.out.println("row " + i + ": " + text(list.getChildAt(i)));
      }
      // Child 1 is the first item, at data index 0; the last log line shows how its provider saw
      // the click.
      list.getChildAt(1).performClick();
      System.out.println(words.log.get(words.log.size() - 1));

      // DragAdapter has no header, so its adapter positions equal data indexes.
      DragAdapter drag = new DragAdapter(items);
      ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(drag);
      ItemTouchHelper helper = new ItemTouchHelper(callback);
      drag.enableDragItem(helper);
      drag.enableSwipeItem();
      RecyclerView dragList = show(activity, drag);
      helper.attachToRecyclerView(dragList);
      System.out.println("drag list: " + drag.sf4aGasfg);
      int last = items.size() - 1;
      RecyclerView.ViewHolder first = dragList.findViewHolderForAdapterPosition(0);
      RecyclerView.ViewHolder target = dragList.findViewHolderForAdapterPosition(last);
      // Drag select, move if allowed, then clear, in ItemTouchHelper's own order: items a, b, c
      // become b, c, a.
      callback.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG);
      if (callback.onMove(dragList, first, target)) {
        callback.onMoved(dragList, first, 0, target, last, 0, 0);
      }
      callback.clearView(dragList, first);
      // A fresh layout lets position 0 resolve to the row now holding the second item.
      layOut(dragList);
      System.out.println("first row dragged to the end: " + drag.sf4aGasfg);
      RecyclerView.ViewHolder swiped = dragList.findViewHolderForAdapterPosition(0);
      callback.onSelectedChanged(swiped, ItemTouchHelper.ACTION_STATE_SWIPE);
      // Swiping the new first row removes it: b, c, a becomes c, a.
      callback.onSwiped(swiped, ItemTouchHelper.END);
      callback.clearView(dragList, swiped);
      System.out.println("first row swiped away: " + drag.sf4aGasfg);
    }
  }
}

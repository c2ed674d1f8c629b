/*
 * Adapts RecyclerView drag and swipe gestures from ItemTouchHelper to either a
 * BaseItemDraggableAdapter or a listener, whichever the constructor received. Every hook checks
 * the adapter first and falls back to the listener, so an instance built with neither only answers
 * false or does nothing. The selection hook tags the item view with a dragging or swiping flag,
 * and clearView reads that tag to send the matching end call and reset it. Header views and three
 * other fixed view types are excluded from every gesture through isSpecialType.
 */
package com.meta.android.mpg.foundation.adapter.callback;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.meta.android.mpg.R;
import com.meta.android.mpg.foundation.adapter.BaseItemDraggableAdapter;
import com.meta.android.mpg.foundation.adapter.BaseQuickAdapter;
import com.meta.android.mpg.foundation.adapter.listener.a4Dgsas;

public class ItemDragAndSwipeCallback extends ItemTouchHelper.Callback {
  private BaseItemDraggableAdapter mAdapter;
  /**
   * Drag may go in all four directions, but swipe uses END only, so items can be swiped out in one
   * horizontal direction.
   */
  private int dragMoveFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
  private int swipeMoveFlags = ItemTouchHelper.END;
  private a4Dgsas mItemDragAndSwipeListener;
  /**
   * Both thresholds are fractions of the item's size: a drag crosses to a neighbour after 10% of
   * its height or width, and a swipe counts only past 70%.
   */
  private float mMoveThreshold = 0.1f;
  private float mSwipeThreshold = 0.7f;

  public ItemDragAndSwipeCallback(BaseItemDraggableAdapter adapter) {
    mAdapter = adapter;
  }
  public ItemDragAndSwipeCallback(a4Dgsas listener) {
    mItemDragAndSwipeListener = listener;
  }

  @Override public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
    return mMoveThreshold;
  }
  @Override public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
    return mSwipeThreshold;
  }
  @Override public boolean isLongPressDragEnabled() {
    // Drag by long press needs the first adapter (or listener) check to be true and the second to
    // be false.
    if (mAdapter != null) return mAdapter.gsga4a() && !mAdapter.aGga4();
    if (mItemDragAndSwipeListener != null) return mItemDragAndSwipeListener.a4Dgsas() && !mItemDragAndSwipeListener.fa();
    return false;
  }
  @Override public boolean isItemViewSwipeEnabled() {
    if (mAdapter != null) return mAdapter.g4aD();
    if (mItemDragAndSwipeListener != null) return mItemDragAndSwipeListener.gafsgg();
    return false;
  }
  @Override public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // Zero flags for both drag and swipe stop ItemTouchHelper from starting any gesture on these
    // holders.
    if (isSpecialType(viewHolder)) return makeMovementFlags(0,0);
    return makeMovementFlags(dragMoveFlags, swipeMoveFlags);
  }
  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
    // Swaps are allowed only between holders of the same view type; returning true is what makes
    // ItemTouchHelper call onMoved.
    if (source.getItemViewType() != target.getItemViewType()) return false;
    return true;
  }
  @Override public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
    super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
    if (mAdapter != null) mAdapter.a4Dgsas(viewHolder, target);
    else if (mItemDragAndSwipeListener != null) mItemDragAndSwipeListener.a4Dgsas(viewHolder, target);
  }
  @Override public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    if (isSpecialType(viewHolder)) return;
    if (mAdapter != null) mAdapter.sg4s4(viewHolder);
    else if (mItemDragAndSwipeListener != null) mItemDragAndSwipeListener.fsasGG(viewHolder);
  }
  @Override public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
      if (!isSpecialType(viewHolder)) {
        if (mAdapter != null) mAdapter.fGa(viewHolder);
        else if (mItemDragAndSwipeListener != null) mItemDragAndSwipeListener.gafsgg(viewHolder);
        // The tag records that a drag began on this view, so clearView knows to send the drag-end
        // call.
        viewHolder.itemView.setTag(R.id.BaseQuickAdapter_dragging_support, true);
      }
    } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
      if (!isSpecialType(viewHolder)) {
        if (mAdapter != null) mAdapter.GasssgGs(viewHolder);
        else if (mItemDragAndSwipeListener != null) mItemDragAndSwipeListener.a4Dgsas(viewHolder);
        viewHolder.itemView.setTag(R.id.BaseQuickAdapter_swiping_support, true);
      }
    }
    super.onSelectedChanged(viewHolder, actionState);
  }
  @Override public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    // Only swipes get custom drawing; drags use the default drawing done by the super call.
    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
      if (isSpecialType(viewHolder)) return;
      View itemView = viewHolder.itemView;
      float target;
      c.save();
      // Example for a view from 0 to 1080: dX = 200 clips 0..200 with the origin at 0, while dX =
      // -300 clips 780..1080 with the origin at 780. When dX is 0 the else branch yields an empty
      // clip.
      if (dX > 0) {   // right
        c.clipRect(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + dX, itemView.getBottom());
        target = itemView.getLeft();
      } else { // left
        c.clipRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        target = itemView.getRight() + dX;
      }
      // Moving the origin to the revealed strip lets the adapter or listener draw in coordinates
      // local to that strip.
      c.translate(target, itemView.getTop());
      if (mAdapter != null) mAdapter.a4Dgsas(c, viewHolder, dX, dY, isCurrentlyActive);
      else if (mItemDragAndSwipeListener != null) mItemDragAndSwipeListener.a4Dgsas(c, viewHolder, dX, dY, isCurrentlyActive);
      // Restore pairs with save above, so the clip and translation don't leak into later drawing.
      c.restore();
    }
  }
  @Override public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    super.clearView(recyclerView, viewHolder);
    if (isSpecialType(viewHolder)) return;
    // The tag is Boolean-valued; the null check is needed because unboxing an unset tag would
    // throw.
    if (viewHolder.itemView.getTag(R.id.BaseQuickAdapter_dragging_support) != null && (boolean) viewHolder.itemView.getTag(R.id.BaseQuickAdapter_dragging_support)) {
      if (mAdapter != null) mAdapter.fsasGG(viewHolder);
      else if (mItemDragAndSwipeListener != null) mItemDragAndSwipeListener.fGa(viewHolder);
      viewHolder.itemView.setTag(R.id.BaseQuickAdapter_dragging_support, false);
    }
    if (viewHolder.itemView.getTag(R.id.BaseQuickAdapter_swiping_support) != null && (boolean) viewHolder.itemView.getTag(R.id.BaseQuickAdapter_swiping_support)) {
      if (mAdapter != null) mAdapter.gsgaf(viewHolder);
      else if (mItemDragAndSwipeListener != null) mItemDragAndSwipeListener.fa(viewHolder);
      viewHolder.itemView.setTag(R.id.BaseQuickAdapter_swiping_support, false);
    }
  }
  // view types that are never dragged or swiped
  private boolean isSpecialType(RecyclerView.ViewHolder viewHolder) {
    final int viewType = viewHolder.getItemViewType();
    return viewType == BaseQuickAdapter.HEADER_VIEW || viewType == 546 || viewType == 819 || viewType == 1365;
  }
}

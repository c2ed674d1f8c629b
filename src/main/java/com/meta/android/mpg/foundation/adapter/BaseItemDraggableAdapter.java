package com.meta.android.mpg.foundation.adapter;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.meta.android.mpg.foundation.adapter.listener.a4Dgsas;

/**
 * Adapter whose items can be dragged to reorder and swiped away through an ItemTouchHelper built
 * on ItemDragAndSwipeCallback. Each step is reported to the listener, when one is set.
 */
public abstract class BaseItemDraggableAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
  private static final int NO_TOGGLE_VIEW = 0;

  private ItemTouchHelper mItemTouchHelper;
  private int mToggleViewId = NO_TOGGLE_VIEW;
  private boolean itemDragEnabled;
  private boolean itemSwipeEnabled;
  private a4Dgsas mOnItemDragAndSwipeListener;

  public BaseItemDraggableAdapter(int layoutResId) {
    super(layoutResId);
  }

  /** Drag on, started by a long press. */
  public void enableDragItem(ItemTouchHelper itemTouchHelper) {
    enableDragItem(itemTouchHelper, NO_TOGGLE_VIEW);
  }

  /** Drag on, started by touching the view with this id in the item (long press is then off). */
  public void enableDragItem(ItemTouchHelper itemTouchHelper, int toggleViewId) {
    itemDragEnabled = true;
    mItemTouchHelper = itemTouchHelper;
    mToggleViewId = toggleViewId;
  }

  public void enableSwipeItem() {
    itemSwipeEnabled = true;
  }

  public void setOnItemDragAndSwipeListener(a4Dgsas listener) {
    mOnItemDragAndSwipeListener = listener;
  }

  @Override protected void a4Dgsas(final V holder) {
    super.a4Dgsas(holder);
    View toggleView = aGga4() ? holder.itemView.findViewById(mToggleViewId) : null;
    if (toggleView != null) {
      toggleView.setOnTouchListener(new View.OnTouchListener() {
        @Override public boolean onTouch(View v, MotionEvent event) {
          if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mItemTouchHelper.startDrag(holder);
          }
          return false;
        }
      });
    }
  }

  /** @return whether drag is on. */
  public boolean gsga4a() {
    return itemDragEnabled;
  }

  /** @return whether drag starts from a toggle view. */
  public boolean aGga4() {
    return mToggleViewId != NO_TOGGLE_VIEW;
  }

  /** @return whether swipe is on. */
  public boolean g4aD() {
    return itemSwipeEnabled;
  }

  /** Moves the source item to the target's place in the data and in the list. */
  public void a4Dgsas(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
    int from = source.getAdapterPosition();
    int to = target.getAdapterPosition();
    sf4aGasfg.add(to - fsasGG(), sf4aGasfg.remove(from - fsasGG()));
    notifyItemMoved(from, to);
    if (mOnItemDragAndSwipeListener != null) mOnItemDragAndSwipeListener.a4Dgsas(source, target);
  }

  /** Removes the swiped item. */
  public void sg4s4(RecyclerView.ViewHolder viewHolder) {
    int position = viewHolder.getAdapterPosition();
    sf4aGasfg.remove(position - fsasGG());
    notifyItemRemoved(position);
    if (mOnItemDragAndSwipeListener != null) mOnItemDragAndSwipeListener.fsasGG(viewHolder);
  }

  /** Drag start. */
  public void fGa(RecyclerView.ViewHolder viewHolder) {
    if (mOnItemDragAndSwipeListener != null) mOnItemDragAndSwipeListener.gafsgg(viewHolder);
  }

  /** Drag end. */
  public void fsasGG(RecyclerView.ViewHolder viewHolder) {
    if (mOnItemDragAndSwipeListener != null) mOnItemDragAndSwipeListener.fGa(viewHolder);
  }

  /** Swipe start. */
  public void GasssgGs(RecyclerView.ViewHolder viewHolder) {
    if (mOnItemDragAndSwipeListener != null) mOnItemDragAndSwipeListener.a4Dgsas(viewHolder);
  }

  /** Swipe cleared. */
  public void gsgaf(RecyclerView.ViewHolder viewHolder) {
    if (mOnItemDragAndSwipeListener != null) mOnItemDragAndSwipeListener.fa(viewHolder);
  }

  /** Swiping: the canvas is clipped to the uncovered strip, its origin at the strip's left. */
  public void a4Dgsas(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY,
      boolean isCurrentlyActive) {
    if (mOnItemDragAndSwipeListener != null) {
      mOnItemDragAndSwipeListener.a4Dgsas(canvas, viewHolder, dX, dY, isCurrentlyActive);
    }
  }
}

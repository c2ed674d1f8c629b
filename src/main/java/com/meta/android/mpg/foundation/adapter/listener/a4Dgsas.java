package com.meta.android.mpg.foundation.adapter.listener;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/** Drag and swipe listener: whether each gesture is on, and each step of it. */
public interface a4Dgsas {
  /** @return whether drag is on. */
  boolean a4Dgsas();

  /** @return whether a drag starts only from the toggle view, not from a long press. */
  boolean fa();

  /** @return whether swipe is on. */
  boolean gafsgg();

  /** The source item is moving to the target's place. */
  void a4Dgsas(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

  /** The item was swiped away. */
  void fsasGG(RecyclerView.ViewHolder viewHolder);

  /** Drag start. */
  void gafsgg(RecyclerView.ViewHolder viewHolder);

  /** Swipe start. */
  void a4Dgsas(RecyclerView.ViewHolder viewHolder);

  /** Swiping: draws on the strip the item has uncovered. */
  void a4Dgsas(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY,
      boolean isCurrentlyActive);

  /** Drag end. */
  void fGa(RecyclerView.ViewHolder viewHolder);

  /** Swipe cleared. */
  void fa(RecyclerView.ViewHolder viewHolder);
}

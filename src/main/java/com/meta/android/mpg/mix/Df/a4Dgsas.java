package com.meta.android.mpg.mix.Df;

import android.util.SparseIntArray;

import java.util.List;

/** The multi type delegate: gives each item its view type and each view type its layout. */
public abstract class a4Dgsas<T> {
  private final SparseIntArray layouts = new SparseIntArray();

  /** @return the view type of this item. */
  protected abstract int getItemType(T item);

  public a4Dgsas<T> registerItemType(int viewType, int layoutResId) {
    layouts.put(viewType, layoutResId);
    return this;
  }

  public final int a4Dgsas(List<T> data, int position) {
    return getItemType(data.get(position));
  }

  /** @return the layout registered for this view type. */
  public final int a4Dgsas(int viewType) {
    return layouts.get(viewType);
  }
}

package com.meta.android.mpg.mix.Dgsa;

import android.content.Context;

import com.meta.android.mpg.foundation.adapter.BaseViewHolder;

import java.util.List;

/** Binds and handles the clicks of the items of one view type in a MultipleItemRvAdapter. */
public abstract class a4Dgsas<T, V extends BaseViewHolder> {
  public Context a4Dgsas;

  public abstract void a4Dgsas(V helper, T data, int position);

  /** Partial bind for an update with payloads. */
  public void a4Dgsas(V helper, T data, int position, List<Object> payloads) {
  }

  /** Click on the item. */
  public void gafsgg(V helper, T data, int position) {
  }

  /** Long click on the item. */
  public boolean fa(V helper, T data, int position) {
    return false;
  }
}

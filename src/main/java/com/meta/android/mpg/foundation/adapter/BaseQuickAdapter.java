/*
 * Maps a RecyclerView onto a data list with at most one header view in front of it, at adapter
 * position 0. Every adapter position past the header is turned into a data index by subtracting
 * fsasGG(), for view types, binding and click callbacks alike. onCreateViewHolder wraps the header
 * view for HEADER_VIEW; for other types it inflates mLayoutResId through gafsgg and
 * a4Dgsas(ViewGroup, int), then attaches the adapter's listeners with a4Dgsas(holder). Subclasses
 * bind one item, and may override the per-index view type and the payload bind.
 */
package com.meta.android.mpg.foundation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a data list with an optional header row in front of it. Subclasses bind each item.
 */
public abstract class BaseQuickAdapter<T, V extends BaseViewHolder> extends RecyclerView.Adapter<V> {
  /**
   * View type of the header row; a type returned by a4Dgsas(int) must differ from 273, or that
   * item would be created and skipped as a header.
   */
  public static final int HEADER_VIEW = 273;

  private final int mLayoutResId;
  /**
   * Only one header: a later addHeaderView replaces it.
   */
  private View mHeaderView;
  private GasssgGs mOnItemClickListener;
  private sg4s4 mOnItemLongClickListener;

  /** The data, indexed without the header. */
  protected List<T> sf4aGasfg = new ArrayList<>();

  public interface GasssgGs {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
  }

  public interface sg4s4 {
    boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
  }

  public BaseQuickAdapter(int layoutResId) {
    mLayoutResId = layoutResId;
  }

  public void addHeaderView(View header) {
    mHeaderView = header;
    // Adding a header shifts every item down by one position, so the whole list is rebound.
    notifyDataSetChanged();
  }

  /** @return the number of header rows, 0 or 1. */
  public int fsasGG() {
    return mHeaderView == null ? 0 : 1;
  }

  public void setOnItemClickListener(GasssgGs listener) {
    mOnItemClickListener = listener;
  }

  public GasssgGs sg4s4() {
    return mOnItemClickListener;
  }

  public void setOnItemLongClickListener(sg4s4 listener) {
    mOnItemLongClickListener = listener;
  }

  public sg4s4 a4af4() {
    return mOnItemLongClickListener;
  }

  @Override public int getItemCount() {
    // For example, a header plus 3 items gives 4 rows.
    return fsasGG() + sf4aGasfg.size();
  }

  @Override public int getItemViewType(int position) {
    // With a header, position 2 asks for the type of data index 1.
    return position < fsasGG() ? HEADER_VIEW : a4Dgsas(position - fsasGG());
  }

  /** @return the view type of the item at this data index. */
  protected int a4Dgsas(int position) {
    return 0;
  }

  @SuppressWarnings("unchecked")
  @Override public V onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == HEADER_VIEW) {
      // The header holder is returned before a4Dgsas(holder), so the header never gets click
      // listeners.
      return (V) new BaseViewHolder(mHeaderView);
    }
    V holder = gafsgg(parent, viewType);
    // Listeners are attached once, when the holder is created; a listener set later reaches only
    // holders created after it.
    a4Dgsas(holder);
    return holder;
  }

  protected V gafsgg(ViewGroup parent, int viewType) {
    return a4Dgsas(parent, mLayoutResId);
  }

  @SuppressWarnings("unchecked")
  protected V a4Dgsas(ViewGroup parent, int layoutResId) {
    return (V) new BaseViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
  }

  /** Binds the adapter-level click and long-click listeners, where set, to a new holder. */
  protected void a4Dgsas(final V holder) {
    if (mOnItemClickListener != null) {
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // The position is read at click time, because the row may have moved since binding;
          // NO_POSITION, as during a pending removal, is ignored.
          int position = holder.getAdapterPosition();
          if (position != RecyclerView.NO_POSITION) {
            // Reports the data index: adapter position 2 under a header becomes 1.
            mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - fsasGG());
          }
        }
      });
    }
    if (mOnItemLongClickListener != null) {
      holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override public boolean onLongClick(View v) {
          int position = holder.getAdapterPosition();
          // Without a position it returns false, so the long press is not consumed.
          return position != RecyclerView.NO_POSITION && mOnItemLongClickListener.onItemLongClick(
              BaseQuickAdapter.this, v, position - fsasGG());
        }
      });
    }
  }

  @Override public void onBindViewHolder(V holder, int position) {
    // The header row is not bound; its view shows as it was given.
    if (holder.getItemViewType() != HEADER_VIEW) {
      a4Dgsas(holder, sf4aGasfg.get(position - fsasGG()));
    }
  }

  @Override public void onBindViewHolder(V holder, int position, List<Object> payloads) {
    // An empty payload list means a full rebind.
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position);
    } else if (holder.getItemViewType() != HEADER_VIEW) {
      a4Dgsas(holder, sf4aGasfg.get(position - fsasGG()), payloads);
    }
  }

  protected abstract void a4Dgsas(V helper, T item);

  /** Partial bind for an update with payloads; by default the item is bound whole. */
  protected void a4Dgsas(V helper, T item, List<Object> payloads) {
    a4Dgsas(helper, item);
  }
}

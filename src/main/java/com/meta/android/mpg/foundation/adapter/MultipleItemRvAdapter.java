package com.meta.android.mpg.foundation.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meta.android.mpg.mix.Dgsa.a4Dgsas;

import java.util.List;

/**
 * Adapter whose items are rendered by one of several providers, picked by view type
 * through the multi type delegate.
 */
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {


  private com.meta.android.mpg.mix.Df.a4Dgsas<T> multiTypeDelegate;

  private SparseArray<a4Dgsas> itemProviders = new SparseArray<>();

  protected MultipleItemRvAdapter() {
    // The base is given 0; each view holder is instead built from what the multi type delegate
    // returns for its view type in gafsgg.
    super(0);
  }

  /**
   * The view type comes from the delegate, which is given the whole data list and the
   * item's data index (the position less the header). It throws if no delegate has been set.
   */
  @Override protected int a4Dgsas(int position) {
    if (aGga4() == null) {
      throw new IllegalStateException("please use setMultiTypeDelegate first!");
    }
    return aGga4().a4Dgsas(sf4aGasfg, position);
  }

  /**
   * @return returns the multi type delegate for this adapter.
   */
  public com.meta.android.mpg.mix.Df.a4Dgsas<T> aGga4() {
    return multiTypeDelegate;
  }

  public void setMultiTypeDelegate(com.meta.android.mpg.mix.Df.a4Dgsas<T> multiTypeDelegate) {
    this.multiTypeDelegate = multiTypeDelegate;
  }

  /** Registers the provider that binds and handles the items of this view type. */
  public void registerItemProvider(int viewType, a4Dgsas<T, V> provider) {
    itemProviders.put(viewType, provider);
  }



  /**
   * create default viewHolder
   */
  @Override protected V gafsgg(ViewGroup parent, int viewType) {
    if (aGga4() == null) {
      throw new IllegalStateException("please use setMultiTypeDelegate first!");
    }
    return a4Dgsas(parent, aGga4().a4Dgsas(viewType));
  }

  @Override protected void a4Dgsas(V holder) {
    if (holder == null) {
      return;
    }
    bindClickListeners(holder);
    super.a4Dgsas(holder);
  }

  private void bindClickListeners(final V holder) {
    final BaseQuickAdapter.GasssgGs onItemClickListener = sg4s4();
    final sg4s4 onItemLongClickListener = a4af4();
    // When both adapter-level listeners are set, nothing is bound here. The provider handles only
    // the gestures that have no adapter-level listener.
    if (onItemClickListener != null && onItemLongClickListener != null) {
      return;
    }
    if (onItemClickListener == null) {
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          final int position = holder.getAdapterPosition();
          // NO_POSITION means the holder was removed or its position is pending layout, so the
          // click is dropped.
          if (position == RecyclerView.NO_POSITION) {
            return;
          }
          // The adapter position is shifted by fsasGG() to index the data list. For example,
          // position 3 with fsasGG() of 1 gives item index 2.
          int dataIndex = position - fsasGG();
          int viewType = holder.getItemViewType();
          // itemProviders must hold a provider for every view type in use. A missing entry
          // returns null and the call below throws.
          a4Dgsas provider = itemProviders.get(viewType);
          provider.gafsgg(holder, sf4aGasfg.get(dataIndex), dataIndex);
        }
      });
    }
    if (onItemLongClickListener == null) {
      holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override public boolean onLongClick(View v) {
          final int position = holder.getAdapterPosition();
          if (position == RecyclerView.NO_POSITION) {
            return false;
          }
          final int dataIndex = position - fsasGG();
          int viewType = holder.getItemViewType();
          a4Dgsas provider = itemProviders.get(viewType);
          return provider.fa(holder, sf4aGasfg.get(dataIndex), dataIndex);
        }
      });
    }
  }

  @Override protected void a4Dgsas(V helper, T item) {
    int itemViewType = helper.getItemViewType();

    a4Dgsas provider = itemProviders.get(itemViewType);
    // The provider's context is refreshed from the item view on every bind, before the provider
    // runs.
    provider.a4Dgsas = helper.itemView.getContext();
    // Binding uses the layout position, while the click handlers use the adapter position. Both
    // are shifted by fsasGG().
    int position = helper.getLayoutPosition() - fsasGG();
    provider.a4Dgsas(helper, item, position);
  }

  @Override protected void a4Dgsas(V viewHolder, T item, List<Object> payloads) {
    int viewType = viewHolder.getItemViewType();
    a4Dgsas provider = itemProviders.get(viewType);
    int position = viewHolder.getLayoutPosition() - fsasGG();
    provider.a4Dgsas(viewHolder, item, position, payloads);
  }

}

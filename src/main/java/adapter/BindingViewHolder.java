/*
 * Adapts a ViewBinding to a RecyclerView view holder: the binding's root becomes the item view,
 * and the binding stays reachable for binding calls.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import androidx.viewbinding.ViewBinding;

public final class BindingViewHolder extends ViewHolder {
    public final ViewBinding binding;

    public BindingViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

package adapter2;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import bindings.ItemBinder;

/**
 * View holder whose root view comes from the binder it keeps.
 */
public final class BindingViewHolder extends ViewHolder {
    public final ItemBinder binding;

    public BindingViewHolder(ItemBinder binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

package adapter2;

import recycler.ViewHolderBase;

import binding.ItemBinder;

/**
 * View holder whose root view comes from the binder it keeps.
 */
public final class BindingViewHolder extends ViewHolderBase {
    public final ItemBinder binding;

    public BindingViewHolder(ItemBinder binding) {
        super(binding.getRootView());
        this.binding = binding;
    }
}

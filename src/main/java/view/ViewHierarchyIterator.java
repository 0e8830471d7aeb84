/*
 * Walks a view tree in pre-order, keeping a stack of suspended parent iterators so that a group's
 * children come right after the group and its later siblings come after them. next pushes the
 * current iterator when it enters a group and pops when the current one runs dry, so hasNext only
 * has to ask the current iterator.
 */
package view;

import android.view.View;
import android.view.ViewGroup;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Depth-first iterator over views: descends into every non-empty ViewGroup it returns
 * and resumes with the parent's remaining children once a group is exhausted.
 */
public final class ViewHierarchyIterator implements Iterator {
    public Iterator current;

    /**
     * Stack of parent-level iterators; the last element is resumed first.
     */
    public final ArrayList pendingParents = new ArrayList<>();

    public ViewHierarchyIterator(ViewChildIterator viewChildIterator) {
        this.current = viewChildIterator;
    }

    @Override
    public final boolean hasNext() {
        return this.current.hasNext();
    }

    @Override
    public final Object next() {
        Object next = this.current.next();
        View view = (View) next;
        ViewChildIterator viewChildIterator = null;
        ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (viewGroup != null) {
            viewChildIterator = new ViewChildIterator(0, viewGroup);
        }
        if (viewChildIterator == null || !viewChildIterator.hasNext()) {
            // Pops eagerly until an iterator has more or the stack is empty. For a root [A(a1,
            // a2), B], the child iterator is empty after a2, the root iterator is restored, and
            // hasNext sees B.
            while (!this.current.hasNext() && !this.pendingParents.isEmpty()) {
                if (this.pendingParents.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                this.current = (Iterator) this.pendingParents.get(CollectionsKt.getLastIndex(this.pendingParents));
                if (this.pendingParents.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                this.pendingParents.remove(CollectionsKt.getLastIndex(this.pendingParents));
            }
        } else {
            this.pendingParents.add(this.current);
            this.current = viewChildIterator;
        }
        return next;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

/*
 * Walks a ViewGroup's direct children by position, reading the child count on every hasNext so
 * children added or removed during iteration are seen.
 */
package view;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

/**
 * Iterator over a ViewGroup's direct children from index on (core-ktx ViewGroup.iterator()).
 */
public final class ViewChildIterator implements Iterator {
    public int index;
    public final ViewGroup group;

    public ViewChildIterator(int index, ViewGroup group) {
        this.index = index;
        this.group = group;
    }

    @Override
    public boolean hasNext() {
        return index < group.getChildCount();
    }

    @Override
    public View next() {
        View child = group.getChildAt(index++);
        // getChildAt gives null past the last child, so next() after the end throws instead of
        // returning null.
        if (child == null) {
            throw new IndexOutOfBoundsException();
        }
        return child;
    }

    @Override
    public void remove() {
        // Steps index back first so the removed child is the one next() just returned, and the
        // child that shifts into its slot comes next.
        group.removeViewAt(--index);
    }
}

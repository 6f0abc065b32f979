// Stand-in for libGDX's Array (obfuscated b.b.a.l.a_2): a growable list with a public size.
package b.b.a.l;

import java.util.Arrays;
import java.util.Iterator;

public class a_2<T> implements Iterable<T> {
    public Object[] items = new Object[16];
    public int b_4; // size

    public void add(T value) {
        if (b_4 == items.length) items = Arrays.copyOf(items, b_4 * 2);
        items[b_4++] = value;
    }

    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index >= b_4) throw new IndexOutOfBoundsException("index " + index + ", size " + b_4);
        return (T) items[index];
    }

    @SuppressWarnings("unchecked")
    public Iterator<T> iterator() {
        return Arrays.asList((T[]) items).subList(0, b_4).iterator();
    }
}

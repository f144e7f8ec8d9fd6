/** Stand-in for RxCache's Reply (shortened name m): the data a cache provider answers with; a() returns it. */
package io.rx_cache2;

public class m<T> {

    private final T data;

    public m(T data) {
        this.data = data;
    }

    public T a() {
        return data;
    }
}

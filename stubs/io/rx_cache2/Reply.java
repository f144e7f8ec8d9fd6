/** Stand-in for RxCache's Reply: the data a cache provider answers with; getData() returns it. */
package io.rx_cache2;

public class Reply<T> {

    private final T data;

    /**
     * Keeps only the data, while RxCache's Reply also carries its source and an encryption flag.
     */
    public Reply(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}

/** Stand-in for RxCache's Reply under its real name; it is an m (the shortened name), whose a() returns the data. */
package io.rx_cache2;

public class Reply<T> extends m<T> {

    public Reply(T data) {
        super(data);
    }
}

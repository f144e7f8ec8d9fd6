/** Stand-in for RxCache's DynamicKey (shortened name b): the key one cached entry is kept under. */
package io.rx_cache2;

public class b {

    private final Object dynamicKey;

    public b(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}

/** Stand-in for RxCache's DynamicKeyGroup (shortened name c_2): a key plus a group within that key. */
package io.rx_cache2;

public class c_2 {

    private final Object dynamicKey;
    private final Object group;

    public c_2(Object dynamicKey, Object group) {
        this.dynamicKey = dynamicKey;
        this.group = group;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }

    public Object getGroup() {
        return group;
    }
}

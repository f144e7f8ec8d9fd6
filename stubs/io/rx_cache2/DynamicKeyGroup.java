/**
 * Stand-in for RxCache's DynamicKeyGroup under its real name; it is a c_2 (the shortened name) so
 * it fits where the cache interfaces take a c_2.
 */
package io.rx_cache2;

public class DynamicKeyGroup extends c_2 {

    public DynamicKeyGroup(Object dynamicKey, Object group) {
        super(dynamicKey, group);
    }
}

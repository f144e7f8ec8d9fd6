/** Stand-in for RxCache's EvictDynamicKey: when true, the entries under the call's key are reloaded. */
package io.rx_cache2;

public class EvictDynamicKey extends EvictProvider {

    public EvictDynamicKey(boolean evict) {
        super(evict);
    }
}

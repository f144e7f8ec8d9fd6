/** Stand-in for RxCache's EvictProvider (shortened name g_2): when true, every entry of the provider is reloaded. */
package io.rx_cache2;

public class g_2 {

    private final boolean evict;

    public g_2(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}

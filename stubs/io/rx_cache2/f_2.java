/** Stand-in for RxCache's EvictDynamicKey (shortened name f_2): when true, the entries under the call's key are reloaded. */
package io.rx_cache2;

public class f_2 extends g_2 {

    public f_2(boolean evict) {
        super(evict);
    }
}

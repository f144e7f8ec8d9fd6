/** Stand-in for Diooto's DiootoConfig: the media type constants (shortened name i = PHOTO). */
package net.moyokoo.diooto.config;

public class DiootoConfig {

    /** PHOTO */
    public static final int i = 1;
}

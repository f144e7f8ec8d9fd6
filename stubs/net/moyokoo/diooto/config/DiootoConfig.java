/** Stand-in for Diooto's DiootoConfig: the media type constants. */
package net.moyokoo.diooto.config;

public class DiootoConfig {

    public static final int PHOTO = 1;
}

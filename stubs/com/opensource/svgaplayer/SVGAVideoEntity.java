/** Stand-in for SVGAPlayer's SVGAVideoEntity: the bytes of one decoded animation file. */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    private final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}

/**
 * Stand-in for Agora RTM's RtmChannelAttribute: the element type of RtmChannelListener.onAttributesUpdated. The
 * stand-in network keeps no channel attributes, so it never makes one.
 */
package io.agora.rtm;

public class RtmChannelAttribute {

    RtmChannelAttribute() {
    }
}

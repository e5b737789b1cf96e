/*
 * Carries each ad event to Unity with its log text and placement.
 */
package com.up.ads.unity;

/** What a Unity game hands in to get the ad SDK's messages. */
public interface PolyProxyCallback {
    void invokeUnitySendMessage(String event, String log, String placement);
}

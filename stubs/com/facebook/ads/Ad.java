// Stand-in for Facebook Audience Network com.facebook.ads.Ad (no registry serves the SDK):
// the type of the ad handed to the listeners.
package com.facebook.ads;

public interface Ad {
}

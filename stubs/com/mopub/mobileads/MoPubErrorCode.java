// Stand-in for MoPub's MoPubErrorCode: why an ad failed to load.
package com.mopub.mobileads;

/**
 * No constants, unlike MoPub's.
 */
public enum MoPubErrorCode {
}

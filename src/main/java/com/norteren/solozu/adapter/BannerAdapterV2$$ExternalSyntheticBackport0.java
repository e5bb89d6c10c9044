/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.norteren.solozu.adapter;

public final class BannerAdapterV2$$ExternalSyntheticBackport0 {
}

/*
 * Single callback that DistrictManager fires when region data is ready, whether cached or fetched.
 */
package com.zenreren.shopingphone.utils;

public interface DistrictManagerListener {
    void onLoadCompleted();
}

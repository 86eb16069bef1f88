package com.zenreren.shopingphone.moments;

import java.io.Serializable;

/**
 * Filter for the photo picker (sent as extra "image_config"): pictures smaller than these are left out.
 */
public class ImageConfig implements Serializable {
    public int minWidth;
    public int minHeight;
    /** Smallest file size in bytes. */
    public long minSize;
    /** Accepted mime types, e.g. "image/jpeg"; null accepts all. */
    public String[] mimeType;
}

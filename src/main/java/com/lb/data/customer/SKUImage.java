/*
 * Pairs a SKU with its image URL; both are final and set once, with no checks on null or empty
 * values.
 */
package com.lb.data.customer;

import java.io.Serializable;

public class SKUImage implements Serializable {
    private final String sku;
    private final String imageUrl;

    public SKUImage(String sku, String imageUrl) {
        this.sku = sku;
        this.imageUrl = imageUrl;
    }

    public String getSku() {
        return sku;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

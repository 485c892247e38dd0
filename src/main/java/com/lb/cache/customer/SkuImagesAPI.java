/*
 * Reads single SKU images from the "skuimages" map and bulk-loads them into it. A null or empty
 * key returns null without a lookup, and a null or empty map is skipped.
 */
package com.lb.cache.customer;

import com.lb.cache.customer.base.Connection;
import com.lb.data.customer.SKUImage;

import java.util.Map;

public class SkuImagesAPI extends Connection {

    public SKUImage getSkuImage(String key) {

        if (key == null || key.isEmpty())
            return null;

        return (SKUImage) getClient().getMap("skuimages").get(key);

    }

    public void insertSkuImage(Map map) {
        if (map != null && map.size() > 0) {
            getClient().getMap("skuimages").putAll(map);
        }
    }

}

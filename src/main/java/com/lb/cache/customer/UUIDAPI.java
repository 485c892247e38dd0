/*
 * Maps a uid to a customer id in the "uuid" map. A get returns null when no entry exists.
 */
package com.lb.cache.customer;

import com.lb.cache.customer.base.Connection;

public class UUIDAPI extends Connection {

    public void saveByUID(String uid, String customerId) {
        getClient().getMap("uuid").set(uid, customerId);
    }

    public String getByUID(String uid) {
        return (String) getClient().getMap("uuid").get(uid);
    }

    public void deleteByUID(String uid) {
        getClient().getMap("uuid").delete(uid);
    }
}

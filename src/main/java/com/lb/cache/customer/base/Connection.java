/*
 * Base for the cache API classes: each instance takes the "account" Hazelcast client from
 * Client.get once at construction and passes it to subclasses through getClient.
 */
package com.lb.cache.customer.base;

import com.hazelcast.core.HazelcastInstance;
import com.lb.service.Client;

public class Connection {
    private HazelcastInstance client;

    public Connection() {
        client = Client.get("account");
    }

    protected HazelcastInstance getClient() {
        return client;
    }
}

package com.lb.service;

import com.hazelcast.client.HazelcastClient;
import com.hazelcast.client.config.ClientConfig;
import com.hazelcast.core.HazelcastInstance;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One Hazelcast client per cluster name, made on first use and shared by every later caller.
 * The members' addresses come from the system property "lb.cache.members" (comma separated),
 * by default this machine's loopback address.
 */
public class Client {
    private static final Map<String, HazelcastInstance> clients = new ConcurrentHashMap<>();

    public static HazelcastInstance get(String clusterName) {
        return clients.computeIfAbsent(clusterName, name -> {
            ClientConfig config = new ClientConfig();
            config.setClusterName(name);
            config.getNetworkConfig().addAddress(System.getProperty("lb.cache.members", "127.0.0.1").split(","));
            return HazelcastClient.newHazelcastClient(config);
        });
    }
}

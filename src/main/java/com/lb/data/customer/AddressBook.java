/*
 * One postal address entry (name, street address, city, state and zip) held as mutable strings
 * with plain getters and setters, and serializable so it can be cached alone or inside a
 * Customer's address list.
 */
package com.lb.data.customer;

import java.io.Serializable;

public class AddressBook implements Serializable {
    /**
     * Every field starts null, and the setters store values as given with no trimming or checks.
     */
    private String name;
    private String address;
    private String city;
    private String state;
    private String zip;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}

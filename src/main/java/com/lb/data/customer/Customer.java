/*
 * Mutable, serializable customer record holding an id, an email, a last name, an express-account
 * flag, a list of address entries, three card strings and a chosen ship method. Records are built
 * through the no-argument constructor and setters, or duplicated with the copy constructor.
 */
package com.lb.data.customer;

import java.io.Serializable;
import java.util.List;

public class Customer implements Serializable {
    private String customerId;
    private String emailAddr;
    private String lastName;
    /**
     * Primitive, so an unset record reads as false rather than null.
     */
    private boolean expressAccount;
    /**
     * May be null; nothing here swaps in an empty list.
     */
    private List<AddressBook> addressBook;
    private String ccType;
    /**
     * Held as a String, so leading zeros are kept.
     */
    private String ccNbrLastFour;
    private String ccExpiration;
    private String selectedShipMethod;

    public Customer() {
    }

    /**
     * Copies field by field, but the address list is shared rather than cloned, so edits to it
     * through either record show in both; a null argument throws NullPointerException.
     */
    public Customer(Customer other) {
        customerId = other.customerId;
        emailAddr = other.emailAddr;
        lastName = other.lastName;
        expressAccount = other.expressAccount;
        addressBook = other.addressBook;
        ccType = other.ccType;
        ccNbrLastFour = other.ccNbrLastFour;
        ccExpiration = other.ccExpiration;
        selectedShipMethod = other.selectedShipMethod;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public boolean isExpressAccount() {
        return expressAccount;
    }

    public void setExpressAccount(boolean expressAccount) {
        this.expressAccount = expressAccount;
    }

    /**
     * Returns the stored list itself, so callers can change the record's addresses through it.
     */
    public List<AddressBook> getAddressBook() {
        return addressBook;
    }

    public void setAddressBook(List<AddressBook> addressBook) {
        this.addressBook = addressBook;
    }

    public String getCcType() {
        return ccType;
    }

    public void setCcType(String ccType) {
        this.ccType = ccType;
    }

    public String getCcNbrLastFour() {
        return ccNbrLastFour;
    }

    public void setCcNbrLastFour(String ccNbrLastFour) {
        this.ccNbrLastFour = ccNbrLastFour;
    }

    public String getCcExpiration() {
        return ccExpiration;
    }

    public void setCcExpiration(String ccExpiration) {
        this.ccExpiration = ccExpiration;
    }

    public String getSelectedShipMethod() {
        return selectedShipMethod;
    }

    public void setSelectedShipMethod(String selectedShipMethod) {
        this.selectedShipMethod = selectedShipMethod;
    }
}

/*
 * Holds a customer id, an expiry Date and a token string, all final and set once; the Date is kept
 * by reference, so changing it elsewhere changes what getTokenExpiryDate returns.
 */
package com.lb.data.customer;

import java.io.Serializable;
import java.util.Date;

public class CustomerToken implements Serializable {
    private final String customerId;
    private final Date tokenExpiryDate;
    private final String tokenString;

    public CustomerToken(String customerId, Date tokenExpiryDate, String tokenString) {
        this.customerId = customerId;
        this.tokenExpiryDate = tokenExpiryDate;
        this.tokenString = tokenString;
    }

    public String getCustomerId() {
        return customerId;
    }

    public Date getTokenExpiryDate() {
        return tokenExpiryDate;
    }

    public String getTokenString() {
        return tokenString;
    }
}

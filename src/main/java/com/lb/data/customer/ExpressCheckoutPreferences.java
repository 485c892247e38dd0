/*
 * Fixed snapshot of a customer's card type, card-number and expiration strings and ship method,
 * all final and set once in the constructor.
 */
package com.lb.data.customer;

import java.io.Serializable;

public class ExpressCheckoutPreferences implements Serializable {
    private final String customerId;
    private final String ccType;
    private final String ccNbrLastFour;
    private final String ccExpiration;
    private final String selectedShipMethod;

    /**
     * Takes five String arguments with no checks: nulls are accepted, and swapping two of them
     * compiles without warning, so argument order must match the field order.
     */
    public ExpressCheckoutPreferences(String customerId, String ccType, String ccNbrLastFour, String ccExpiration, String selectedShipMethod) {
        this.customerId = customerId;
        this.ccType = ccType;
        this.ccNbrLastFour = ccNbrLastFour;
        this.ccExpiration = ccExpiration;
        this.selectedShipMethod = selectedShipMethod;
    }

    public String getCcType() {
        return ccType;
    }

    public String getCcNbrLastFour() {
        return ccNbrLastFour;
    }

    public String getCcExpiration() {
        return ccExpiration;
    }

    public String getSelectedShipMethod() {
        return selectedShipMethod;
    }
}

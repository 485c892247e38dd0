/*
 * Stores customer data in Hazelcast maps and reads it back. A save writes the full record under
 * "customer", the email-to-id lookup under "customer-byemail", and then splits the rest: card and
 * ship-method details go to "customer-expressprefs", the address book to "customer-addressbook",
 * and the remaining record to "customer-billing". A read tries "customer" first. On a miss it
 * rebuilds the record from the split maps and writes the result back under "customer". Tokens,
 * preferences and app-user entries are plain key-value calls on their own maps.
 */
package com.lb.cache.customer;

import com.lb.cache.customer.base.Connection;
import com.lb.data.cache.CustomerConstants;
import com.lb.data.customer.AddressBook;
import com.lb.data.customer.Customer;
import com.lb.data.customer.CustomerPreferences;
import com.lb.data.customer.CustomerToken;
import com.lb.data.customer.ExpressCheckoutPreferences;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@SuppressWarnings("unused")
public class CustomerAPI extends Connection implements Serializable {


    /**
     * Returns the record from "customer", or the rebuilt one when it is missing there; null when
     * neither map has the id.
     */
    public Customer getCustomer(String customerId) {

        Customer customer = (Customer) getClient().getMap("customer").get(customerId);

        if (customer != null)
            return customer;

        return buildCustomer(customerId);
    }

    /**
     * Reassembles a customer from the billing record. Nothing is looked up or cached when the
     * billing record is absent.
     */
    private Customer buildCustomer(String customerId) {
        Customer customer = (Customer) getClient().getMap("customer-billing").get(customerId);

        if (customer != null) {
            // A null or empty last name marks an express account, e.g. lastName "" gives true.
            customer.setExpressAccount(customer.getLastName() == null || customer.getLastName().isEmpty());

            List<AddressBook> addressBook = (List<AddressBook>) getClient().getMap("customer-addressbook").get(customerId);

            // An empty stored list is not attached, so the billing record keeps whatever address
            // book it already has.
            if (addressBook != null && !addressBook.isEmpty()) {
                customer.setAddressBook(addressBook);
            }

            ExpressCheckoutPreferences expressPrefs = (ExpressCheckoutPreferences) getClient().getMap("customer-expressprefs").get(customerId);

            if (expressPrefs != null) {

                // Don't serve the express prefs if only some of the key elements are set.
                if (isValidExpressCheckoutParams(expressPrefs.getCcType(), expressPrefs.getCcNbrLastFour(), expressPrefs.getCcExpiration())) {
                    customer.setCcType(expressPrefs.getCcType());
                    customer.setCcExpiration(expressPrefs.getCcExpiration());
                    customer.setSelectedShipMethod(expressPrefs.getSelectedShipMethod());
                    customer.setCcNbrLastFour(expressPrefs.getCcNbrLastFour());
                }
            }


            // Caching the assembled record lets the next getCustomer call return it directly from
            // "customer".
            getClient().getMap("customer").set(customerId, customer);
        }

        return customer;
    }

    public Customer getCustomerByEmail(String email) {

        if (email == null || email.isEmpty())
            return null;

        // The key is uppercased to match the uppercased email that saveCustomer stores as the
        // lookup key.
        Object customerId = getClient().getMap("customer-byemail").get(email.toUpperCase());

        if (customerId != null)
            return getCustomer(customerId.toString());

        return null;
    }

    public void saveCustomer(Customer customer) {
        // The field clearing below acts on this new object rather than on the caller's argument;
        // the email address must not be null.
        Customer tmpCustomer = new Customer(customer);

        tmpCustomer.setEmailAddr(customer.getEmailAddr().toUpperCase()); // to uppercase since the getCustomerByEmail is also input to uppercase
        // put returns the record it replaced, which shows whether the email address changed.
        Customer prevVal = (Customer) getClient().getMap("customer").put(tmpCustomer.getCustomerId(), tmpCustomer);

        // in case if email address has been modified remove previous customer email lookup entry
        if (prevVal != null && !prevVal.getEmailAddr().equalsIgnoreCase(tmpCustomer.getEmailAddr())) {
            removeCustomerByEmail(prevVal.getEmailAddr());
        }

        getClient().getMap("customer-byemail").set(tmpCustomer.getEmailAddr(), tmpCustomer.getCustomerId());

        // Runs when the three card fields are all set or all empty. For example, type "VISA" and
        // last four "1234" with an empty expiration fails, so no prefs are written and the card
        // fields stay on the billing record.
        if (isValidExpressCheckoutParams(tmpCustomer.getCcType(), tmpCustomer.getCcNbrLastFour(), tmpCustomer.getCcExpiration())) {

            ExpressCheckoutPreferences expressPrefs = new ExpressCheckoutPreferences(tmpCustomer.getCustomerId(),
                    tmpCustomer.getCcType(), tmpCustomer.getCcNbrLastFour(), tmpCustomer.getCcExpiration(), tmpCustomer.getSelectedShipMethod());

            getClient().getMap("customer-expressprefs").set(tmpCustomer.getCustomerId(), expressPrefs);

            tmpCustomer.setCcNbrLastFour(null);
            tmpCustomer.setCcExpiration(null);
            tmpCustomer.setCcType(null);
            tmpCustomer.setSelectedShipMethod(null);
        }

        // A null address book deletes the stored one. Otherwise the book is stored on its own and
        // cleared from the billing record.
        if (tmpCustomer.getAddressBook() == null) {
            getClient().getMap("customer-addressbook").delete(tmpCustomer.getCustomerId());
        } else {
            getClient().getMap("customer-addressbook").set(tmpCustomer.getCustomerId(), tmpCustomer.getAddressBook());
            tmpCustomer.setAddressBook(null);
        }

        // The billing record is written last, after the card fields and address book have been
        // split out of it.
        getClient().getMap("customer-billing").set(tmpCustomer.getCustomerId(), tmpCustomer);
    }

    public void removeCustomerByEmail(String email) {
        getClient().getMap("customer-byemail").remove(email);
    }

    public CustomerToken getToken(String customerId) {
        return (CustomerToken) getClient().getMap("customer-token").get(customerId);
    }

    public void saveToken(String customerId, Date tokenExpiryDate, String tokenString) {
        getClient().getMap("customer-token").set(customerId, new CustomerToken(customerId, tokenExpiryDate, tokenString));
    }

    public void removeToken(String customerId) {
        getClient().getMap("customer-token").remove(customerId);
    }

    public void saveCustomerPreferences(CustomerPreferences customerPreferences) {
        getClient().getMap("customer-prefs").set(customerPreferences.getKey(), customerPreferences);
    }

    public CustomerPreferences getCustomerPreferences(String key) {
        return (CustomerPreferences) getClient().getMap("customer-prefs").get(key);
    }

    public void deleteCustomerPreferences(String key) {
        getClient().getMap("customer-prefs").delete(key);
    }


    /**
     * Checks that the three card fields are all-or-nothing: true when all are non-empty or all are
     * empty, where null counts as empty.
     */
    private boolean isValidExpressCheckoutParams(String ccType, String ccNbrLastFour, String ccExpiration) {
        if (StringUtils.isNotEmpty(ccType) && StringUtils.isNotEmpty(ccNbrLastFour) && StringUtils.isNotEmpty(ccExpiration)) {
            return true;
        } else if (StringUtils.isEmpty(ccType) && StringUtils.isEmpty(ccNbrLastFour) && StringUtils.isEmpty(ccExpiration)) {
            return true;
        } else {
            return false;
        }
    }


    public AddressBook getDefaultShipTo() {
        return CustomerConstants.DEFAULT_SHIPTO;
    }

    /**
     * Blank uids are ignored, and a uid is stored as both key and value.
     */
    public void flagCustomerAsAppUser(String uid) {
        if (StringUtils.isNotBlank(uid)) {
            getClient().getMap("customer-vsmasigninnotifier").set(uid, uid);
        }
    }

    /**
     * Returns null for a blank uid or when no date is stored.
     */
    public Date getVSMARegisteredDate(String uid) {
        if (StringUtils.isNotBlank(uid)) {
            return (Date) getClient().getMap("customer-vsmaregistered").get(uid);
        }
        return null;
    }

}

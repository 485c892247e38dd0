/*
 * Holds one shared default ship-to AddressBook; final fixes only the reference, so its setters
 * still change it for every user.
 */
package com.lb.data.cache;

import com.lb.data.customer.AddressBook;

public class CustomerConstants {
    public static final AddressBook DEFAULT_SHIPTO = new AddressBook();
}

/*
 * Runs the customer, email, SKU image and UID API classes against a real member in this JVM,
 * checking results both through the APIs and by reading or seeding the member's maps by name. The
 * member and its maps live for the whole class, so each test uses keys no other test writes to the
 * same map. The map-level checks pin down how a saved customer is split across separate maps and
 * rebuilt from them.
 */
package com.lb.cache.customer;

import com.hazelcast.client.HazelcastClient;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;
import com.lb.data.cache.CustomerConstants;
import com.lb.data.customer.*;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

/** The API classes against one member started from ./hazelcast.xml and the client of Client.get("account"). */
class CustomerCacheTest {
    /**
     * Kept so tests can read and write cluster maps directly, bypassing the API classes.
     */
    static HazelcastInstance member;

    @BeforeAll
    static void startMember() {
        // Started once before any test, so every API call made in the tests finds a running
        // member.
        member = Hazelcast.newHazelcastInstance();
    }

    @AfterAll
    static void stopAll() {
        // Clients are shut down before the member; together these calls stop every Hazelcast
        // instance this JVM started.
        HazelcastClient.shutdownAll();
        Hazelcast.shutdownAll();
    }

    /**
     * JUnit creates a fresh test instance per method by default, so this API object is new in each
     * test and only the cluster maps carry state across tests.
     */
    final CustomerAPI api = new CustomerAPI();

    /**
     * The ship method is always GROUND and the express flag is left false, so tests of those
     * values see only what the API itself derives.
     */
    static Customer customer(String id, String email, String lastName, String ccType, String ccNbrLastFour, String ccExpiration, List<AddressBook> addressBook) {
        Customer customer = new Customer();
        customer.setCustomerId(id);
        customer.setEmailAddr(email);
        customer.setLastName(lastName);
        customer.setCcType(ccType);
        customer.setCcNbrLastFour(ccNbrLastFour);
        customer.setCcExpiration(ccExpiration);
        customer.setSelectedShipMethod("GROUND");
        customer.setAddressBook(addressBook);
        return customer;
    }

    static List<AddressBook> addressBook(String city) {
        AddressBook entry = new AddressBook();
        entry.setCity(city);
        return List.of(entry);
    }

    @Test
    void savedCustomerComesBackWhole() {
        api.saveCustomer(customer("c1", "ann@example.com", "Lee", "VISA", "1234", "12/29", addressBook("Boston")));
        Customer got = api.getCustomer("c1");
        // Expects the email upper-cased on the way back, while the last name keeps its case.
        assertEquals("ANN@EXAMPLE.COM", got.getEmailAddr());
        assertEquals("Lee", got.getLastName());
        // Joins the four card and shipping fields so one assertion checks them all in order.
        assertEquals("VISA 1234 12/29 GROUND", got.getCcType() + " " + got.getCcNbrLastFour() + " " + got.getCcExpiration() + " " + got.getSelectedShipMethod());
        assertEquals("Boston", got.getAddressBook().get(0).getCity());
    }

    @Test
    void customerByEmailIgnoresCase() {
        api.saveCustomer(customer("c2", "Bo@Example.com", "Ray", null, null, null, null));
        // The saved and looked-up emails use different case mixes, so the lookup must normalize
        // both sides.
        assertEquals("c2", api.getCustomerByEmail("bO@eXAMPLE.COM").getCustomerId());
    }

    @Test
    void removeCustomerByEmailEndsLookup() {
        api.saveCustomer(customer("c3", "cy@example.com", "Ray", null, null, null, null));
        // Removing by the upper-case form still ends the lower-case lookup.
        api.removeCustomerByEmail("CY@EXAMPLE.COM");
        assertNull(api.getCustomerByEmail("cy@example.com"));
    }

    @Test
    void tokens() {
        // A fixed instant in milliseconds, so the equality check compares an exact value rather
        // than the current time.
        Date expiry = new Date(1_900_000_000_000L);
        api.saveToken("t1", expiry, "secret");
        assertEquals(expiry, api.getToken("t1").getTokenExpiryDate());
        api.removeToken("t1");
        // After removal, getToken returns null rather than throwing.
        assertNull(api.getToken("t1"));
    }

    @Test
    void preferences() {
        api.saveCustomerPreferences(new CustomerPreferences("p1", Map.of("sort", "price")));
        assertEquals("price", api.getCustomerPreferences("p1").getPreferences().get("sort"));
        api.deleteCustomerPreferences("p1");
        assertNull(api.getCustomerPreferences("p1"));
    }

    @Test
    void defaultShipTo() {
        // assertSame checks that the API hands back the shared constant itself, not a copy.
        assertSame(CustomerConstants.DEFAULT_SHIPTO, api.getDefaultShipTo());
    }

    @Test
    void appUserFlagIsWrittenForTheNotifier() {
        api.flagCustomerAsAppUser("u7");
        // Read straight from the member map: the value stored is the same id as the key.
        assertEquals("u7", member.getMap("customer-vsmasigninnotifier").get("u7"));
    }

    @Test
    void registeredDateWrittenByAnotherService() {
        Date registered = new Date(1_700_000_000_000L);
        // Written directly on the member, as another service would; here the API only reads this
        // map.
        member.getMap("customer-vsmaregistered").set("u8", registered);
        assertEquals(registered, api.getVSMARegisteredDate("u8"));
    }

    @Test
    void forgotPasswordEmail() {
        EmailAPI emails = new EmailAPI();
        emails.saveByEmail(new ForgotPasswordEmail("dee@example.com", "reset-1", new Date()));
        assertEquals("reset-1", emails.getByEmail("dee@example.com").getResetToken());
        emails.deleteByEmail("dee@example.com");
        assertNull(emails.getByEmail("dee@example.com"));
    }

    @Test
    void skuImages() {
        SkuImagesAPI images = new SkuImagesAPI();
        // Two entries are inserted in one call, and each must then be readable by its own key.
        images.insertSkuImage(Map.of("s1", new SKUImage("s1", "/img/1.jpg"), "s2", new SKUImage("s2", "/img/2.jpg")));
        assertEquals("/img/1.jpg", images.getSkuImage("s1").getImageUrl());
        assertEquals("/img/2.jpg", images.getSkuImage("s2").getImageUrl());
    }

    @Test
    void uidToCustomerId() {
        UUIDAPI uids = new UUIDAPI();
        uids.saveByUID("u1", "c1");
        // A second save under the same UID replaces the first, so the read returns the later id.
        uids.saveByUID("u1", "c9");
        assertEquals("c9", uids.getByUID("u1"));
        uids.deleteByUID("u1");
        assertNull(uids.getByUID("u1"));
    }

    @Test
    void missingCustomerEntryIsRebuiltFromItsParts() {
        // r1 has a null last name, r2 an empty one and r3 a real one, with an empty, a null and a
        // one-entry address book respectively.
        api.saveCustomer(customer("r1", "r1@example.com", null, "VISA", "1234", "12/29", List.of()));
        api.saveCustomer(customer("r2", "r2@example.com", "", null, null, null, null));
        api.saveCustomer(customer("r3", "r3@example.com", "Lee", null, null, null, addressBook("Salem")));
        // Clears only the whole-customer map, leaving the part maps the API rebuilds from.
        member.getMap("customer").clear();

        Customer r1 = api.getCustomer("r1");
        assertEquals("VISA 1234 12/29 GROUND", r1.getCcType() + " " + r1.getCcNbrLastFour() + " " + r1.getCcExpiration() + " " + r1.getSelectedShipMethod());
        // The rebuild sets the express flag for a null or empty last name (r1, r2) and clears it
        // for a real one (r3).
        assertTrue(r1.isExpressAccount());
        // An address book saved as an empty list comes back null after the rebuild.
        assertNull(r1.getAddressBook());
        assertTrue(api.getCustomer("r2").isExpressAccount());
        Customer r3 = api.getCustomer("r3");
        assertFalse(r3.isExpressAccount());
        assertEquals("Salem", r3.getAddressBook().get(0).getCity());
        // The rebuilt customer is written back into the cleared map.
        assertTrue(member.getMap("customer").containsKey("r1"));
    }

    @Test
    void saveCustomerSplitsAndReplacesParts() {
        api.saveCustomer(customer("s1", "old@example.com", "Lee", "VISA", "1234", "12/29", addressBook("Boston")));
        // The second save changes the email and card, and drops the expiration and the address
        // book.
        api.saveCustomer(customer("s1", "new@example.com", "Lee", "MC", "9999", null, null));

        ExpressCheckoutPreferences prefs = (ExpressCheckoutPreferences) member.getMap("customer-expressprefs").get("s1");
        // The express-checkout part still holds the first save's card, while billing holds the
        // second's.
        assertEquals("VISA 1234", prefs.getCcType() + " " + prefs.getCcNbrLastFour());
        Customer billing = (Customer) member.getMap("customer-billing").get("s1");
        assertEquals("MC 9999", billing.getCcType() + " " + billing.getCcNbrLastFour());
        // A null address book removes the earlier address entry rather than keeping it.
        assertFalse(member.getMap("customer-addressbook").containsKey("s1"));
        // The old email no longer resolves; only the new one points to s1.
        assertNull(api.getCustomerByEmail("old@example.com"));
        assertEquals("s1", api.getCustomerByEmail("new@example.com").getCustomerId());
    }

    @Test
    void checkedInputsWriteAndReadNothing() {
        api.saveCustomer(customer("i1", "i1@example.com", "Lee", null, null, null, null));
        // The index is seeded by hand, so an empty email would find i1 if the API looked it up.
        member.getMap("customer-byemail").set("", "i1");
        assertNull(api.getCustomerByEmail(""));
        // A blank UID is refused, and no notifier entry is written.
        api.flagCustomerAsAppUser(" ");
        assertFalse(member.getMap("customer-vsmasigninnotifier").containsKey(" "));
        member.getMap("customer-vsmaregistered").set(" ", new Date());
        // Even with an entry present under a blank key, the read returns null.
        assertNull(api.getVSMARegisteredDate(" "));

        SkuImagesAPI images = new SkuImagesAPI();
        member.getMap("skuimages").set("", new SKUImage("", "/img/none.jpg"));
        assertNull(images.getSkuImage(""));
        // The size is taken here so the check holds whatever earlier tests left in the map.
        int size = member.getMap("skuimages").size();
        images.insertSkuImage(Map.of());
        // Both an empty map and null must leave the map unchanged without throwing.
        images.insertSkuImage(null);
        assertEquals(size, member.getMap("skuimages").size());
    }
}

/*
 * Keeps forgot-password email records in the "forgot-password-email" map, keyed by the email
 * exactly as given. With no case change, a lookup must use the same spelling used when saving.
 */
package com.lb.cache.customer;

import com.lb.cache.customer.base.Connection;
import com.lb.data.customer.ForgotPasswordEmail;

public class EmailAPI extends Connection {

    public void saveByEmail(ForgotPasswordEmail forgotPasswordEmail) {
        getClient().getMap("forgot-password-email").set(forgotPasswordEmail.getEmail(), forgotPasswordEmail);
    }

    public ForgotPasswordEmail getByEmail(String email) {
        return (ForgotPasswordEmail) getClient().getMap("forgot-password-email").get(email);
    }

    public void deleteByEmail(String email) {
        getClient().getMap("forgot-password-email").delete(email);
    }
}

/*
 * Records a password-reset message: the address it went to, its reset token and when it was sent;
 * the fields are final, and sentDate shares its Date object with the caller.
 */
package com.lb.data.customer;

import java.io.Serializable;
import java.util.Date;

public class ForgotPasswordEmail implements Serializable {
    private final String email;
    private final String resetToken;
    private final Date sentDate;

    public ForgotPasswordEmail(String email, String resetToken, Date sentDate) {
        this.email = email;
        this.resetToken = resetToken;
        this.sentDate = sentDate;
    }

    public String getEmail() {
        return email;
    }

    public String getResetToken() {
        return resetToken;
    }

    public Date getSentDate() {
        return sentDate;
    }
}

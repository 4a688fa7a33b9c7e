/*
 * Holds the details a user enters during registration as one Serializable object, so screens can
 * pass it in Intent extras under "account_data". The constructor and update set the same seven
 * core fields. The nickname, both phone numbers and the verification code are set later through
 * their own setters and are left unchanged by update. getEmail derives the full address from login
 * and domain.
 */
package ru.pelraro.registration.ui;

import java.io.Serializable;
import java.util.Calendar;

import ru.pelraro.util.log.LogTag;
import ru.pelraro.util.log.Log;

@LogTag(logTag = "AccountData")
public class AccountData implements Serializable {
    private static final Log LOG = Log.getLog(AccountData.class);
    /**
     * A fixed serialVersionUID lets instances written into extras or saved state be read back
     * after compatible changes to the class.
     */
    private static final long serialVersionUID = -8562120781241903460L;

    private String firstName;
    private String middleName;
    private String lastName;
    /**
     * getBirthDate returns this same Calendar instance, so changes made through it change this
     * account's data.
     */
    private Calendar birthDate;
    private Sex sex;
    private String login;
    private String password;
    private String domain;
    private String recoveryPhone;
    private String smsPhone;
    private String nickname;
    private String verificationCode;

    private boolean confirmed;

    public AccountData(String firstName, String lastName, Calendar birthDate, Sex sex, String login, String domain, String password) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthDate = birthDate;
        this.sex = sex;
        this.login = login;
        this.domain = domain;
        this.password = password;
    }

    /**
     * Replaces only the fields the constructor takes, keeping nickname, phones and verification
     * code entered at later steps.
     */
    public void update(String firstName, String lastName, Calendar birthDate, Sex sex, String login, String domain, String password) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthDate = birthDate;
        this.sex = sex;
        this.login = login;
        this.domain = domain;
        this.password = password;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRecoveryPhone(String recoveryPhone) {
        this.recoveryPhone = recoveryPhone;
    }

    public void setSmsPhone(String smsPhone) {
        this.smsPhone = smsPhone;
    }

    public String getNickname() {
        return nickname;
    }

    public Calendar getBirthDate() {
        return birthDate;
    }

    public String getEmail() {
        return getLogin() + "@" + getDomain();
    }

    public String getRecoveryPhone() {
        return recoveryPhone;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public String getSmsPhone() {
        return smsPhone;
    }

    public String getDomain() {
        return domain;
    }

    public Sex getSex() {
        return sex;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public boolean isConfirmed() { return confirmed; }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    /**
     * Each value carries the lowercase label returned by getLabel, "male" or "female", rather than
     * its enum name.
     */
    public enum Sex {
        MAN("male"),
        WOMAN("female");

        private final String label;

        Sex(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }
}

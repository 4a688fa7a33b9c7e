/*
 * Mutable holder for the settings of one mail account's incoming and outgoing servers. The
 * constructor sets only the incoming host and login, and every other field stays at its Java
 * default until its setter is called. This means null strings, a null server type, port 0 and SSL
 * off. The class does no validation, so callers must fill in and check the values themselves.
 */
package ru.pelraro.auth.request;

import ru.pelraro.util.log.Log;

public class MailServerParameters {

    private static final Log LOG = Log.getLog(MailServerParameters.class);

    /**
     * Null until setIncomingServerType is called, so callers that read it must handle null.
     */
    private INCOMING_SERVER_TYPE incomingServerType;

    private String incomingHost;
    private String incomingDomain;
    private String incomingLogin;
    private String outgoingHost;
    /**
     * Only the outgoing side has its own password field; the incoming side keeps just a login.
     */
    private String outgoingPassword;
    private String outgoingLogin;
    private String outgoingDomain;
    /**
     * Defaults to 0, which is not a usable port, until setIncomingPort is called. outgoingPort
     * behaves the same way.
     */
    private int incomingPort;
    private int outgoingPort;
    private boolean incomingSsl;
    private boolean outgoingSsl;

    /**
     * Both values can be replaced later through setIncomingHost and setIncomingLogin.
     */
    public MailServerParameters(String host, String login) {
        this.incomingHost = host;
        this.incomingLogin = login;
    }

    public String getOutgoingPassword() {
        return outgoingPassword;
    }

    public String getIncomingHost() {
        return incomingHost;
    }

    public String getIncomingDomain() {
        return incomingDomain;
    }

    public int getIncomingPort() {
        return incomingPort;
    }

    public void setOutgoingDomain(String outgoingDomain) {
        this.outgoingDomain = outgoingDomain;
    }

    public void setOutgoingHost(String outgoingHost) {
        this.outgoingHost = outgoingHost;
    }

    public String getOutgoingDomain() {
        return outgoingDomain;
    }

    public String getOutgoingHost() {
        return outgoingHost;
    }

    public int getOutgoingPort() {
        return outgoingPort;
    }

    public String getIncomingLogin() {
        return incomingLogin;
    }

    public boolean isIncomingSsl() {
        return incomingSsl;
    }

    public boolean isOutgoingSsl() {
        return outgoingSsl;
    }

    public void setOutgoingPassword(String outgoingPassword) {
        this.outgoingPassword = outgoingPassword;
    }

    public void setIncomingHost(String incomingHost) {
        this.incomingHost = incomingHost;
    }

    public void setIncomingDomain(String incomingDomain) {
        this.incomingDomain = incomingDomain;
    }

    public void setOutgoingLogin(String outgoingLogin) {
        this.outgoingLogin = outgoingLogin;
    }

    public INCOMING_SERVER_TYPE getIncomingServerType() {
        return incomingServerType;
    }

    public String getOutgoingLogin() {
        return outgoingLogin;
    }

    public void setIncomingLogin(String incomingLogin) {
        this.incomingLogin = incomingLogin;
    }

    public void setIncomingServerType(INCOMING_SERVER_TYPE incomingServerType) {
        this.incomingServerType = incomingServerType;
    }

    public void setOutgoingPort(int outgoingPort) {
        this.outgoingPort = outgoingPort;
    }

    public void setIncomingPort(int incomingPort) {
        this.incomingPort = incomingPort;
    }

    public void setOutgoingSsl(boolean outgoingSsl) {
        this.outgoingSsl = outgoingSsl;
    }

    public void setIncomingSsl(boolean incomingSsl) {
        this.incomingSsl = incomingSsl;
    }

    /**
     * Kinds of incoming server. Each constant carries a lower-case string that is exposed by
     * getValue.
     */
    public enum INCOMING_SERVER_TYPE {
        IMAP("imap"),
        POP3("pop3"),
        EXCHANGE("exchange");

        private final String value;

        /**
         * The argument is stored as value and is separate from Enum.name(). For example,
         * IMAP.name() is "IMAP", but IMAP.getValue() is "imap".
         */
        INCOMING_SERVER_TYPE(String name) {
            this.value = name;
        }

        public String getValue() {
            return value;
        }
    }
}

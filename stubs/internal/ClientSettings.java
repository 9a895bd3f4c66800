// Stand-in for Play services' ClientSettings (Play services are not served here).
package internal;

public final class ClientSettings {
    private final String accountName;

    public ClientSettings(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountName() {
        return accountName;
    }
}

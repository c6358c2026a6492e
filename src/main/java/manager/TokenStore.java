package manager;

/** The token the server gave this device; ApiClient sends it with every request. */
public class TokenStore {
    public static String token;
}

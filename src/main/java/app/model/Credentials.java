/*
 * Holds a username and a password as two public, mutable string fields.
 */
package app.model;

public final class Credentials {
    public String username;
    public String password;
}

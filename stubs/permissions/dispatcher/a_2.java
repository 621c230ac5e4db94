// A small replacement for the permissions dispatcher's GrantableRequest, under the obfuscated name the
// code calls: an action held until the user grants the permissions it needs.
package permissions.dispatcher;

public interface a_2 {
    void a();
}

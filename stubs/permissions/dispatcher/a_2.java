// A small replacement for the permissions dispatcher's GrantableRequest: an action held until the
// user grants the permissions it needs.
package permissions.dispatcher;

public interface GrantableRequest {
    void grant();
}

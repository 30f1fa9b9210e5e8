/*
 * Holds a shared Messages constant built with the provider-name key.
 */
package welsara;

final class MessageKeys {
    static final Messages PROVIDER_NAME = new Messages("provider-name");

    private MessageKeys() {
    }
}

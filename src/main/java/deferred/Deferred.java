/*
 * Holds a Handler callback that receives a Provider.
 */
package deferred;

public interface Deferred {

    interface Handler {
        void handle(Provider provider);
    }
}

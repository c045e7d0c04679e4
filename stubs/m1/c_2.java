// Stand-in for the Google Mobile Ads SDK's obfuscated load listener.
package m1;

/** Stand-in for the listener of one ad load; each does nothing unless overridden. */
public class c_2 {

    /** The ad failed to load. */
    public void e(k_2 adError) {
    }

    /** The ad loaded. */
    public void g() {
    }
}

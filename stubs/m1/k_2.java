// Stand-in for the Google Mobile Ads SDK's obfuscated load error.
package m1;

/** Stand-in for the error of a failed ad load. */
public class k_2 {
    private final String message;

    public k_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}

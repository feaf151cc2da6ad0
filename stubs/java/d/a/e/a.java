// Stand-in for the HTTP client's error; a() is its detail text.
package d.a.e;

public class a extends Exception {
    public a(String detail) {
        super(detail);
    }

    public String a() {
        return getMessage();
    }
}

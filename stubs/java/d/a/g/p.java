// Stand-in for the HTTP client's string listener.
package d.a.g;

public interface p {
    void b(String response);

    void a(d.a.e.a error);
}

// Stand-in for the HTML parser's entry point; hands on to jsoup.
package g.a;

import g.a.f.h;
import org.jsoup.Jsoup;

public class a {
    public static h a(String html) {
        return new h(Jsoup.parse(html));
    }
}

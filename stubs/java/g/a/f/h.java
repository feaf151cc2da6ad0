// Stand-in for the HTML parser's element; hands on to jsoup.
package g.a.f;

import java.util.ArrayList;
import java.util.List;
import org.jsoup.nodes.Element;

public class h {
    private final Element element;

    public h(Element element) {
        this.element = element;
    }

    public boolean s0(String className) {
        return element.hasClass(className);
    }

    public List<h> r0(String className) {
        List<h> found = new ArrayList<>();
        for (Element e : element.getElementsByClass(className)) found.add(new h(e));
        return found;
    }

    public String M0() {
        return element.text();
    }
}

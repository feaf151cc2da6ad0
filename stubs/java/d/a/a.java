// Stand-in for the HTTP client: a GET run off the main thread, answered on the main thread.
package d.a;

import android.os.Handler;
import android.os.Looper;
import d.a.g.p;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class a {
    private final String url;

    private a(String url) {
        this.url = url;
    }

    public static a a(String url) {
        return new a(url);
    }

    public a p() {
        return this;
    }

    public void p(p listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = new URL(url).openStream()) {
                    in.transferTo(body);
                }
                String text = body.toString("UTF-8");
                main.post(() -> listener.b(text));
            } catch (Exception e) {
                main.post(() -> listener.a(new d.a.e.a(e.toString())));
            }
        }).start();
    }
}

package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

/**
 * Stands in for the app's servers, which can't be had here: one HTTPS server on 127.0.0.1:443 for
 * every host in stubs/hosts (the JVM reads it through -Djdk.net.hosts.file). It speaks the three
 * protocols that the app's requests and parsers show:
 *  - the MR API (*.asmx): a SOAP 1.2 envelope whose body element names the method and whose
 *    sRequest holds the URL-encoded <MRREQ>; the answer is {"MRRESP":{"STCODE","STMSG",...}};
 *  - the NPWA methods (*.asmx, method names NPWA_*): the same envelope around <WAREQ>; the answer
 *    is {"STCODE","STMSG",...} with no wrapper;
 *  - AEPS1Service.ashx?Method=N with the form field CData (or, sent raw, the whole body), Base64 of
 *    a JSON object.
 * The state lives in {@link Bank}, seeded from stubs/server/data.json.
 */
public final class StubServer {
    private static HttpsServer server;
    public static Bank bank;

    public static synchronized void start() throws Exception {
        bank = Bank.load();
        if (server != null) {
            return;
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("target/stub.p12")) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/", StubServer::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        String answer;
        try {
            if (path.endsWith(".ashx")) {
                Map<String, String> form = form(exchange.getRequestURI().getRawQuery());
                boolean fields = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded");
                if (fields) {
                    form.putAll(form(body));
                }
                String cdata = fields ? form.getOrDefault("CData", "") : body;
                JSONObject data = new JSONObject(new String(Base64.getMimeDecoder().decode(cdata.isEmpty() ? "e30=" : cdata), StandardCharsets.UTF_8));
                answer = bank.aeps(form.get("Method"), data).toString();
            } else {
                Matcher method = Pattern.compile("<soap:Body>\\s*<(\\w+)").matcher(body);
                Matcher request = Pattern.compile("<sRequest>(.*?)</sRequest>", Pattern.DOTALL).matcher(body);
                if (!method.find() || !request.find()) {
                    throw new IllegalArgumentException("not a SOAP request");
                }
                Xml fields = new Xml(URLDecoder.decode(request.group(1), "UTF-8"));
                answer = method.group(1).startsWith("NPWA_")
                        ? bank.npwa(method.group(1), fields, header(body)).toString()
                        : new JSONObject().put("MRRESP", bank.mr(method.group(1), fields)).toString();
            }
        } catch (Exception e) {
            answer = e.toString();
            exchange.sendResponseHeaders(500, 0);
            exchange.getResponseBody().write(answer.getBytes(StandardCharsets.UTF_8));
            exchange.close();
            return;
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static Xml header(String body) {
        Matcher header = Pattern.compile("<soap:Header>(.*?)</soap:Header>", Pattern.DOTALL).matcher(body);
        return new Xml(header.find() ? header.group(1) : "");
    }

    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        if (text == null) {
            return out;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return out;
    }

    /** The tags of a flat XML request such as <MRREQ><REQTYPE>..</REQTYPE>..</MRREQ>. */
    public static final class Xml {
        private final String text;

        Xml(String text) {
            this.text = text;
        }

        /** The tag's text, its character entities decoded as an XML reader does. */
        public String get(String tag) {
            Matcher m = Pattern.compile("<" + tag + ">(.*?)</" + tag + ">", Pattern.DOTALL).matcher(text);
            return m.find() ? m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                    .replace("&apos;", "'").replace("&#39;", "'").replace("&amp;", "&") : "";
        }

        @Override
        public String toString() {
            return text;
        }
    }
}

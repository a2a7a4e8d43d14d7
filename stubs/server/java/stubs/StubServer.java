package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * Stand-in for the servers the app talks to, on this machine only (loopback): one HTTP server with
 * one path prefix per host. Tests start it in-process on a free port; the README's start runs it as
 * a process. Base URLs of the app point at {@link #url()} through the setting "sleeptic.server".
 *   /ares/     the ares SDK server (init, static keys, referrals, landing)           -> AresServer
 *   /desk360/  the desk360 support-ticket server                                    -> Desk360Server
 *   /hermes/   the hermes push-token server                                          -> HermesServer
 *   /pulpo/    the pulpo ad-mediation configuration server                          -> PulpoServer
 *   /          the app's own REST backend (HttpService, SslService, PrivacyService; some of
 *              their paths are root-relative, so it takes every path the others leave) -> AppBackend
 */
public final class StubServer {
    private final HttpServer http;
    /** "METHOD /path" of every request received, in order. */
    public final List<String> log = new CopyOnWriteArrayList<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        mount("/ares", new AresServer());
        mount("/desk360", new Desk360Server());
        mount("/hermes", new HermesServer());
        mount("/pulpo", new PulpoServer());
        mount("", new AppBackend());
        http.start();
    }

    private void mount(String prefix, Host host) {
        http.createContext(prefix + "/", exchange -> {
            Exchange ex = new Exchange(exchange, prefix);
            log.add(ex.method + " " + exchange.getRequestURI());
            System.out.println("[stub-server] " + ex.method + " " + exchange.getRequestURI());
            try {
                host.handle(ex);
                if (!ex.answered()) ex.send(404, "{\"message\":\"no route " + ex.path + "\"}");
            } catch (Exception e) {
                e.printStackTrace();
                if (!ex.answered()) ex.send(500, "{\"message\":\"" + e + "\"}");
            }
        });
    }

    /** Starts the stand-in on the given port; 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** One host behind a path prefix. */
    public interface Host {
        void handle(Exchange ex) throws Exception;
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + server.url());
        Thread.currentThread().join();
    }
}

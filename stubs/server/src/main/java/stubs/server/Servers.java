package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement servers (the app's own servers are not served): one process, one port on this
 * machine. The app reaches it through com.cydetec.env.ServerSetting (system property
 * cydetec.server = {@link #baseUrl()}), which turns "scheme://host/rest" into "base/host/rest";
 * the first path segment (the original host) picks the service. A first segment without a dot is
 * no host: the path is a root path ("/api/...") of the app backend, whose host Retrofit drops.
 */
public class Servers {

    public static final int DEFAULT_PORT = 18080;

    /** Seed users and records, read afresh at each start; "{server}" in it stands for the base URL. */
    static final File DATA = new File("stubs/server/data.json");

    private final HttpServer mServer;
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final Map<String, Service> mByHost = new HashMap<>();
    private final Service mRootService;
    private final PushServer mPushServer;
    private final CollectorServer mCollector;
    private final ImServer mImServer;
    /** path -> delay of its answers in ms */
    private final Map<String, Long> mDelays = new ConcurrentHashMap<>();

    private Servers(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String text = new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8);
        JsonObject data = new JsonParser().parse(text.replace("{server}", baseUrl())).getAsJsonObject();

        // The services, each under the hosts it stands for.
        AppBackend appBackend = new AppBackend(data);
        add(appBackend);
        mRootService = appBackend;
        mImServer = new ImServer(data, appBackend, baseUrl());
        add(mImServer);
        mPushServer = new PushServer(appBackend);
        add(mPushServer);
        mCollector = new CollectorServer();
        add(mCollector);
        add(new PluginServer(data, baseUrl()));

        mServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                route(exchange);
            }
        });
        mServer.setExecutor(mExecutor);
    }

    private void add(Service service) {
        for (String host : service.hosts()) {
            mByHost.put(host, service);
        }
    }

    /**
     * Starts the servers on the port (0: a free one).
     */
    public static Servers start(int port) throws IOException {
        Servers servers = new Servers(port);
        servers.mServer.start();
        return servers;
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdown();
    }

    /** An area of the app backend (e.g. BusinessArea), for what no app endpoint does, such as a new lead. */
    public <T> T area(Class<T> type) {
        return ((AppBackend) mRootService).area(type);
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    /** The push server, whose send pushes a payload to a user's devices. */
    public PushServer push() {
        return mPushServer;
    }

    /** The analytics and dig collector, which keeps the events the app uploaded. */
    public CollectorServer collector() {
        return mCollector;
    }

    /** The IM server, which tells how often a user's IM synced. */
    public ImServer im() {
        return mImServer;
    }

    /** From now on the app backend offers this version (common/version.json), as a release would. */
    public void release(JsonObject version) {
        ((AppBackend) mRootService).release(version);
    }

    /** Answers of the path (without its host, e.g. "api/user/app/tabs") come that much later. */
    public void delay(String path, long millis) {
        mDelays.put(path, millis);
    }

    /** The value for the setting cydetec.server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    private void route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        int slash = path.indexOf('/');
        String host = slash < 0 ? "" : path.substring(0, slash);
        Service service = mByHost.get(host);
        String rest = path.substring(slash + 1);
        if (service == null && !host.contains(".")) {
            service = mRootService;
            rest = path;
        }
        Call call = new Call(exchange, rest);
        try {
            Long delay = mDelays.get(rest);
            if (delay != null) {
                Thread.sleep(delay);
            }
            if (service == null) {
                call.reply(404, "text/plain; charset=utf-8", "no replacement server for host " + host);
            } else {
                service.answer(call);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            e.printStackTrace();
            call.reply(500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    public static void main(String[] args) throws IOException {
        Servers servers = start(DEFAULT_PORT);
        System.out.println("Replacement servers at " + servers.baseUrl()
                + " (the app's setting: -Dcydetec.server=" + servers.baseUrl() + ")");
    }
}

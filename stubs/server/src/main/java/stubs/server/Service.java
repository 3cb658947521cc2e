package stubs.server;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Replacement servers (the app's own are not served): one service inside {@link Servers}, with
 * the original hosts it stands for. A subclass answers a {@link Call} by its path (the part after
 * the host), with a switch that names each endpoint.
 */
public abstract class Service {

    private final List<String> mHosts;

    protected Service(String... hosts) {
        mHosts = Arrays.asList(hosts);
    }

    /** The hosts ("host" or "host:port") as the code names them in its base URLs. */
    public List<String> hosts() {
        return mHosts;
    }

    protected abstract void answer(Call call) throws IOException;
}

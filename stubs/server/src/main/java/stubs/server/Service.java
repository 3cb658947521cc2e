package stubs.server;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * One replacement server inside {@link Servers}: the original hosts it stands for, and its
 * endpoints. A subclass answers a {@link Call} by its path (the part after the host), typically
 * with a switch that names each endpoint.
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

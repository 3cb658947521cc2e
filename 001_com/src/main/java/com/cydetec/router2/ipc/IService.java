package com.cydetec.router2.ipc;

import android.os.Bundle;

/**
 * The service behind an IpcProvider: it answers a query, the decoded route URI, with a Bundle.
 * IpcProvider creates it by name through its no-arg constructor on each query.
 */
public interface IService {

    Bundle getBundle(String query);
}

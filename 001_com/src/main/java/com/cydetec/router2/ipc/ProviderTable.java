package com.cydetec.router2.ipc;

import java.util.Map;

/**
 * A module's IPC providers. Module "m_im" has com.cydetec.router2.ipc.M_imIpcProvider, created
 * through its public no-arg constructor.
 */
public interface ProviderTable {

    /**
     * Puts the module's providers, keyed by the route URI each one answers.
     */
    void getProviderMapping(Map<String, Class<? extends IpcProvider>> providerTable);
}

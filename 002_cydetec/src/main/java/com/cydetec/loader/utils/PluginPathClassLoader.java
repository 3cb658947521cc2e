package com.cydetec.loader.utils;

import dalvik.system.PathClassLoader;

/**
 * Loads a plug-in's classes from its file. A class the plug-in does not hold is taken from the
 * host's (main) class loader, so a plug-in shares the host's framework classes. The router reads
 * mMainClassLoader by name to reach the host's route tables.
 */
public class PluginPathClassLoader extends PathClassLoader {

    private final ClassLoader mMainClassLoader;

    public PluginPathClassLoader(String dexPath, String librarySearchPath, ClassLoader parent, ClassLoader mainClassLoader) {
        super(dexPath, librarySearchPath, parent);
        mMainClassLoader = mainClassLoader;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        try {
            return super.loadClass(name, resolve);
        } catch (ClassNotFoundException e) {
            return mMainClassLoader.loadClass(name);
        }
    }
}

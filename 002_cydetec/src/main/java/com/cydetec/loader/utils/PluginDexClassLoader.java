package com.cydetec.loader.utils;

import dalvik.system.DexClassLoader;

/**
 * Like PluginPathClassLoader, for a plug-in file whose optimized dex goes to a directory of its
 * own: the plug-in's classes first, then the host's (main) class loader.
 */
public class PluginDexClassLoader extends DexClassLoader {

    private final ClassLoader mMainClassLoader;

    public PluginDexClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent, ClassLoader mainClassLoader) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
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

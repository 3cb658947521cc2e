package com.cydetec.router2;

/**
 * Fills a target's {@link com.cydetec.router2.annotation.InjectParam} fields from the extras it
 * was started with. The injector of class X is named X$$Router$$ParamInjector and needs a public
 * no-arg constructor.
 */
public interface ParamInjector {

    void inject(Object object);
}

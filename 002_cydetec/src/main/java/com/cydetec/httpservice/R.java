package com.cydetec.httpservice;

public final class R {
}

/*
 * Static entry point that forwards log and status reports to one pluggable IReport implementation.
 * Callers install it with set and then call init, reportLog and reportStatus. Each forwarding
 * method does nothing while no implementation is set.
 */
package com.cydetec.common.api.runtime;

public final class Report {
	public static final String ACTION_MEMORY = "com.cydetec.api.runtime.report.TO_MEMORY";
	public static final String ACTION_FILE = "com.cydetec.api.runtime.report.TO_FILE";
	public static final String KEY_SAVE_TO = "key_saveTo";

	public interface IReport {
		void init();
		void reportLog(int priority, String message);
		void reportStatus(int type, String state);
		void release();
	}

	/**
	 * Package-private, so code in this package can also read or replace it directly; null means
	 * reports are dropped.
	 */
	static IReport sImpl;

	public static final void set(IReport report) {
		sImpl = report;
	}

	public static final void init() {
		if (sImpl != null) {
			sImpl.init();
		}
	}

	/**
	 * 上传日志信息
	 * @param priority 信息类型
	 * @param message 日志信息
	 */
	public static final void reportLog(int priority, String message) {
		if (sImpl != null) {
			sImpl.reportLog(priority, message);
		}
	}

	/**
	 * 上传状态信息
	 * @param type 信息类别
	 * @param state 状态信息
	 */
	public static final void reportStatus(int type, String state) {
		if (sImpl != null) {
			sImpl.reportStatus(type, state);
		}
	}

}

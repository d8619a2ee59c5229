/*
 * Resolves host names for OkHttp on a background thread and waits at most the configured time for
 * the answer. The caller is never blocked past the timeout, and every failure reaches OkHttp as
 * UnknownHostException.
 */
package com.avast.android.utils.okhttp3;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.Dns;

public final class TimeoutDns implements Dns {

	private final ExecutorService executor;
	private final long timeout;
	private final TimeUnit timeUnit;

	public TimeoutDns(long timeout, TimeUnit timeUnit) {
		// The cached pool starts threads on demand and reuses idle ones, and each lookup holds one
		// thread while it runs.
		executor = Executors.newCachedThreadPool();
		this.timeout = timeout;
		this.timeUnit = timeUnit;
	}

	@Override
	public List<InetAddress> lookup(String hostname) throws UnknownHostException {
		// Rejecting null here keeps a null hostname from reaching the worker thread.
		if (hostname == null) {
			throw new UnknownHostException("hostname == null");
		}

		Callable<List<InetAddress>> lookup = new Callable<List<InetAddress>>() {
			@Override
			public List<InetAddress> call() throws UnknownHostException {
				return Arrays.asList(InetAddress.getAllByName(hostname));
			}
		};
		final Future<List<InetAddress>> submit = executor.submit(lookup);
		try {
			// Blocks the calling thread for at most timeout units of timeUnit.
			return submit.get(timeout, timeUnit);
		} catch (TimeoutException | InterruptedException | ExecutionException e) {
			// A timeout, an interrupt and a lookup failure all map to the same exception and
			// message, and the cause is not attached.
			if (e instanceof InterruptedException) {
				Thread.currentThread().interrupt();
			}
			throw new UnknownHostException("Broken dns service");
		} finally {
			// Cancelling a lookup that has finished does nothing. After a timeout it interrupts
			// the worker thread running getAllByName.
			submit.cancel(true);
		}
	}
}

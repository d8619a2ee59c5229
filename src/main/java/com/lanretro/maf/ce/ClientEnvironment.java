package com.lanretro.maf.ce;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A client environment node: a bound service (named MAFCENode_&lt;visibility&gt;&lt;App&gt;_&lt;type&gt;, action
 * "com.lanretro.maf.ce") that hosts element bridges, tracks the nodes of the same type in other trusted
 * packages and passes element messages between them through {@link Messenger}s. {@link MAFCEMonitor}
 * announces its start, bus-stable and stop states to observers registered for the node class.
 */
public abstract class ClientEnvironment extends Service {
	static final String ACTION = "com.lanretro.maf.ce";
	/** Bundle key of the PendingIntent that tells the receiver which package sent a message. */
	static final String TRUST_KEY = "maf.ce.pi";
	private static final String TAG = "MAFCENode";
	private static final String NODE_PREFIX = "MAFCENode_";

	final MAFCEMonitor monitor = MAFCEMonitor.getInstance();
	/** 0 stopped, 1 created, 2 started (bus refreshing), 3 bus stable, 4 shutting down. */
	volatile int state;
	final AtomicInteger pendingRefreshes = new AtomicInteger(0);
	PackageTrustChecker trustChecker;
	StateHandler stateHandler;
	private Messenger messenger;
	private String[] ownDetails;
	private final ArrayList<NodeTracker> trackers = new ArrayList<NodeTracker>();
	private final ArrayList<NodeBridge> bridges = new ArrayList<NodeBridge>();
	private final ArrayList<String> bridgeNames = new ArrayList<String>();
	private boolean paused;

	@Override
	public void onCreate() {
		super.onCreate();
		ownDetails = describeComponent(new ComponentName(this, getClass()), "");
		if (ownDetails == null) ownDetails = new String[] {getPackageName(), getClass().getName(), "private", "", ""};
		trustChecker = new PackageTrustChecker(getApplicationContext(), TRUST_KEY);
		stateHandler = new StateHandler(this);
		messenger = new Messenger(new MessagingHandler(this));
		state = 1;
		stateHandler.sendEmptyMessage(2);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return messenger.getBinder();
	}

	@Override
	public void onDestroy() {
		shutdownClient();
		super.onDestroy();
	}

	/** Called once the node has started, before observers hear of it; subclasses add their elements here. */
	public void onStart() {
	}

	// ----- element side -----

	/** Properties of an element: its name and version. */
	public static NodeProperties createProperties(String name, int version) {
		NodeProperties properties = new NodeProperties();
		properties.put("maf.ce.name", name);
		properties.put("maf.ce.version", Integer.toString(version));
		return properties;
	}

	/** This node's own attributes: package, class, type and location. */
	public NodeAttributes getAttributes() {
		NodeAttributes attributes = new NodeAttributes();
		attributes.put("maf.ce.package", ownDetails[0]);
		attributes.put("maf.ce.class", ownDetails[1]);
		attributes.put("maf.ce.type", ownDetails[4]);
		attributes.put("maf.ce.location", location(ownDetails));
		return attributes;
	}

	/** Adds an element bridge; peers learn of it at the next {@link #start()}. */
	public void registerBridge(NodeBridge bridge) {
		synchronized (bridges) {
			bridges.add(bridge);
			bridgeNames.add(bridge.getProperties(this).get("maf.ce.name"));
		}
	}

	/** Publishes the registered elements to every connected peer. */
	public void start() {
		refreshState(this, true, false, false);
	}

	/** The elements on the bus (this node's and its peers') whose properties hold every given pair. */
	public List<NodeInfo> queryNodes(NodeProperties query) {
		ArrayList<NodeInfo> all = new ArrayList<NodeInfo>();
		synchronized (bridges) {
			for (NodeBridge bridge : bridges) {
				NodeInfo info = elementInfo(ownDetails, null);
				info.putAll(bridge.getProperties(this));
				all.add(info);
			}
		}
		for (NodeTracker tracker : trackers) {
			if (tracker.dead) continue;
			for (String name : tracker.names) all.add(elementInfo(tracker.details, name));
		}
		ArrayList<NodeInfo> result = new ArrayList<NodeInfo>();
		for (NodeInfo info : all) {
			boolean matches = true;
			for (Map.Entry<String, String> entry : query.entrySet()) {
				if (!info.containsKey(entry.getKey())) matches = false;
				else if (entry.getValue() != null && !entry.getValue().equals(info.get(entry.getKey()))) matches = false;
			}
			if (matches) result.add(info);
		}
		return result;
	}

	/** Sends the answer to a request received through connectWithExtras back to the requesting element. */
	public void reply(CeAttributes addressing, NodeAttributes data) {
		Bundle bundle = new Bundle();
		bundle.putString("l", location(ownDetails));
		bundle.putStringArray("m", flatten(data));
		bundle.putString("s", addressing.get("d"));
		bundle.putString("d", addressing.get("s"));
		bundle.putString("a", addressing.get("a"));
		send(messengerFor(addressing.get("l")), 4, bundle, this);
	}

	// ----- incoming messages (MessagingHandler) -----

	/** A peer announces itself and its elements: x is its component details followed by its element names. */
	static void handleRegister(ClientEnvironment node, String[] x, Messenger replyTo) {
		if (x == null || x.length < 5) return;
		String[] details = Arrays.copyOf(x, 5);
		NodeTracker tracker = findTracker(node, details);
		if (tracker == null) tracker = addTracker(node, details, true);
		if (tracker == null) return;
		if (tracker.replyMessenger == null) tracker.replyMessenger = replyTo;
		tracker.names.clear();
		tracker.names.addAll(Arrays.asList(x).subList(5, x.length));
		tracker.ready = true;
		// a peer that registered first hears our elements once in return
		if (!tracker.registered) sendRegister(node, tracker);
		refreshState(node, false, true, true);
	}

	static void handleUnregister(ClientEnvironment node, String location, String[] names) {
		NodeTracker tracker = trackerAt(node, location);
		if (tracker != null && names != null) tracker.names.removeAll(Arrays.asList(names));
	}

	/** A peer asks to be tracked: b is its component details. */
	static void handleBind(ClientEnvironment node, String location, String[] b) {
		if (b == null || b.length < 5 || !location(b).equals(location)) return;
		if (findTracker(node, b) == null) addTracker(node, b, false);
	}

	/** An element message without addressing (a reply or an update) for local element d. */
	static void handleConnect(ClientEnvironment node, String location, String[] m, String s, String d) {
		NodeBridge bridge = node.bridgeNamed(d);
		if (bridge != null) bridge.connect(node, unflatten(m), node.senderInfo(location, s), node.ownInfo(d));
	}

	/** An addressed request for local element d; the element answers with {@link #reply}. */
	final void connectWithExtras(String location, String[] m, String s, String d, String a) {
		NodeBridge bridge = bridgeNamed(d);
		if (bridge == null) return;
		CeAttributes addressing = new CeAttributes();
		addressing.put("l", location);
		addressing.put("s", s);
		addressing.put("d", d);
		addressing.put("a", a);
		bridge.connectWithExtras(this, unflatten(m), senderInfo(location, s), ownInfo(d), addressing);
	}

	/** 6 pauses, 7 resumes and 8 disconnects the local elements named in m. */
	static void handleSetPaused(ClientEnvironment node, String location, String[] m, String a, int what) {
		if (m == null) return;
		for (String name : m) {
			NodeBridge bridge = node.bridgeNamed(name);
			if (bridge == null) continue;
			if (what == 8) bridge.disconnect(node);
			else bridge.setPaused(node, what == 6);
		}
	}

	static ArrayList<String> dumpState(ClientEnvironment node, ArrayList<String> out, String title) {
		out.add(title + " state=" + node.state + " paused=" + node.paused);
		synchronized (node.bridges) {
			for (String name : node.bridgeNames) out.add("element " + name);
		}
		for (NodeTracker tracker : node.trackers) {
			out.add("peer " + location(tracker.details) + " connected=" + tracker.connected + " ready=" + tracker.ready
				+ " dead=" + tracker.dead + " elements=" + tracker.names);
		}
		return out;
	}

	// ----- bus (RefreshBusTask, NodeTracker, StateHandler) -----

	/**
	 * Details of a node component from its class name MAFCENode_&lt;private|public&gt;&lt;App&gt;_&lt;type&gt;:
	 * package, class, visibility, app, type (+ suffix); null for any other name.
	 */
	static String[] describeComponent(ComponentName component, String suffix) {
		String className = component.getClassName();
		String simple = className.substring(className.lastIndexOf('.') + 1);
		if (!simple.startsWith(NODE_PREFIX)) return null;
		String rest = simple.substring(NODE_PREFIX.length());
		int split = rest.lastIndexOf('_');
		if (split <= 0) return null;
		String visibility = rest.startsWith("private") ? "private" : rest.startsWith("public") ? "public" : null;
		if (visibility == null) return null;
		return new String[] {component.getPackageName(), className, visibility,
			rest.substring(visibility.length(), split), rest.substring(split + 1) + suffix};
	}

	static NodeTracker findTracker(ClientEnvironment node, String[] details) {
		return trackerAt(node, location(details));
	}

	/** Tracks a peer node; with bindLater the peer is reached through its reply messenger until bound. */
	static NodeTracker addTracker(ClientEnvironment node, String[] details, boolean bindLater) {
		if (location(details).equals(location(node.ownDetails))) return null;
		NodeTracker tracker = new NodeTracker(node);
		tracker.details = details;
		tracker.serviceInfo = new String[] {details[0], details[1]};
		node.trackers.add(tracker);
		if (!bindLater || tracker.replyMessenger == null) {
			tracker.connection = new ServiceBinder(node.getApplicationContext(), details[0], details[1], tracker);
			tracker.bound = true;
		}
		return tracker;
	}

	static void trackerConnected(ClientEnvironment node, NodeTracker tracker, IBinder service) {
		tracker.messenger = new Messenger(service);
		tracker.connected = true;
		try {
			service.linkToDeath(tracker, 0);
		} catch (RemoteException e) {
			Log.d(TAG, "trackerConnected() linkToDeath()=" + e);
		}
		sendRegister(node, tracker);
		refreshState(node, false, true, true);
	}

	static void trackerFailed(ClientEnvironment node, NodeTracker tracker) {
		tracker.dead = true;
		refreshState(node, false, true, true);
	}

	static void removeTracker(ClientEnvironment node, NodeTracker tracker) {
		if (!node.trackers.remove(tracker)) return;
		tracker.dead = true;
		if (tracker.connection != null) tracker.connection.destroy();
		if (tracker.messenger != null) tracker.messenger.getBinder().unlinkToDeath(tracker, 0);
		refreshState(node, false, true, true);
	}

	/**
	 * republish sends this node's elements to every connected peer; checkStable moves a started node to
	 * bus stable once every peer has told its elements or is gone, and announce tells the observers.
	 */
	static void refreshState(ClientEnvironment node, boolean republish, boolean checkStable, boolean announce) {
		if (republish) {
			for (NodeTracker tracker : node.trackers) {
				if (!tracker.dead && (tracker.messenger != null || tracker.replyMessenger != null)) sendRegister(node, tracker);
			}
		}
		if (checkStable && node.state == 2) {
			for (NodeTracker tracker : node.trackers) {
				if (!tracker.ready && !tracker.dead) return;
			}
			node.state = 3;
			if (announce) node.monitor.announce(node, MAFCEMonitor.Announcement.BusStable, false);
		}
	}

	/** Looks for node services of this type again; requests made while a look-up runs are folded into one. */
	final void requestRefresh() {
		if (pendingRefreshes.incrementAndGet() == 1) {
			new RefreshBusTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getApplicationContext(), ownDetails[4]);
		}
	}

	/** Drops the peers that are gone before the bus settles again. */
	final void reset() {
		for (NodeTracker tracker : new ArrayList<NodeTracker>(trackers)) {
			if (tracker.dead) removeTracker(this, tracker);
		}
	}

	/** After a look-up: the bus is stable now if no peer is still connecting. */
	final void scheduleNext() {
		refreshState(this, false, true, true);
	}

	/** Tells observers not yet told of the current state (Start, or BusStable once stable). */
	final void notifyObservers() {
		stateHandler.sendEmptyMessage(0);
	}

	final void startMonitoring() {
		if (state != 1) return;
		state = 2;
		onStart();
		monitor.announce(this, MAFCEMonitor.Announcement.Start, false);
		requestRefresh();
	}

	final void stopMonitoring() {
		pendingRefreshes.set(0);
		for (NodeTracker tracker : new ArrayList<NodeTracker>(trackers)) removeTracker(this, tracker);
		if (state == 3) state = 2;
	}

	final void pauseClient() {
		setPaused(true);
	}

	final void resumeClient() {
		setPaused(false);
	}

	final void shutdownClient() {
		if (state == 0 || state == 4) return;
		state = 4;
		stopMonitoring();
		synchronized (bridges) {
			for (NodeBridge bridge : bridges) bridge.disconnect(this);
		}
		trustChecker.release();
		monitor.announce(this, MAFCEMonitor.Announcement.Stop, false);
		state = 0;
	}

	// ----- helpers -----

	private void setPaused(boolean pause) {
		if (paused == pause) return;
		paused = pause;
		synchronized (bridges) {
			for (NodeBridge bridge : bridges) bridge.setPaused(this, pause);
		}
	}

	private static void sendRegister(ClientEnvironment node, NodeTracker tracker) {
		ArrayList<String> x = new ArrayList<String>(Arrays.asList(node.ownDetails));
		synchronized (node.bridges) {
			x.addAll(node.bridgeNames);
		}
		Bundle bundle = new Bundle();
		bundle.putStringArray("x", x.toArray(new String[0]));
		tracker.registered = send(tracker.messenger != null ? tracker.messenger : tracker.replyMessenger, 1, bundle, node);
	}

	private static boolean send(Messenger target, int what, Bundle bundle, ClientEnvironment from) {
		if (target == null) return false;
		Message message = Message.obtain(null, what);
		bundle.putParcelable(TRUST_KEY, trustToken(from));
		message.setData(bundle);
		message.replyTo = from.messenger;
		try {
			target.send(message);
			return true;
		} catch (RemoteException e) {
			Log.d(TAG, "send()=" + e);
			return false;
		}
	}

	/** A PendingIntent of the sending package; the receiver's trust check reads its target package. */
	private static PendingIntent trustToken(ClientEnvironment node) {
		Intent intent = new Intent(ACTION).setPackage(node.getPackageName());
		return PendingIntent.getBroadcast(node.getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
	}

	private Messenger messengerFor(String location) {
		if (location(ownDetails).equals(location)) return messenger;
		NodeTracker tracker = trackerAt(this, location);
		if (tracker == null) return null;
		return tracker.messenger != null ? tracker.messenger : tracker.replyMessenger;
	}

	private static NodeTracker trackerAt(ClientEnvironment node, String location) {
		for (NodeTracker tracker : node.trackers) {
			if (location(tracker.details).equals(location)) return tracker;
		}
		return null;
	}

	private NodeBridge bridgeNamed(String name) {
		synchronized (bridges) {
			int index = bridgeNames.indexOf(name);
			return index < 0 ? null : bridges.get(index);
		}
	}

	private NodeInfo ownInfo(String element) {
		return elementInfo(ownDetails, element);
	}

	private NodeInfo senderInfo(String location, String element) {
		NodeTracker tracker = trackerAt(this, location);
		return elementInfo(tracker != null ? tracker.details : ownDetails, element);
	}

	private static NodeInfo elementInfo(String[] details, String name) {
		NodeInfo info = new NodeInfo();
		if (name != null) info.put("maf.ce.name", name);
		info.put("maf.ce.package", details[0]);
		info.put("maf.ce.type", details[4]);
		info.put("maf.ce.location", location(details));
		return info;
	}

	private static String location(String[] details) {
		return details[0] + "/" + details[1];
	}

	private static String[] flatten(Map<String, String> data) {
		String[] out = new String[data.size() * 2];
		int i = 0;
		for (Map.Entry<String, String> entry : data.entrySet()) {
			out[i++] = entry.getKey();
			out[i++] = entry.getValue();
		}
		return out;
	}

	private static NodeAttributes unflatten(String[] m) {
		NodeAttributes attributes = new NodeAttributes();
		if (m != null) {
			for (int i = 0; i + 1 < m.length; i += 2) attributes.put(m[i], m[i + 1]);
		}
		return attributes;
	}
}

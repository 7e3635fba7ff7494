/*
 * Root of a logger tree, plus the shared state its components use: string properties, a
 * named-object map, a status component set, reset listeners and a lazily created scheduled
 * executor. getLogger walks a name segment by segment, creates missing nodes under the parent's
 * lock and caches each node in loggerMap. reset stops and clears components, properties, objects
 * and futures, then puts back the three empty maps the constructor registers. stop runs reset and
 * also shuts down the listeners and the executor. setName accepts a new name only while none, or
 * "default", is set.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class LoggerContext implements ContextView, ServiceControl, LoggerSource {
    public boolean started;
    public final HashMap properties = new HashMap();
    public final StatusRegistry loggerRepository = new StatusRegistry();
    public final HashMap objectMap = new HashMap();
    public final ComponentKind lock = new ComponentKind(22);
    /**
     * Each logger created so far, keyed by its full name prefix and seeded with "ROOT"; getLogger
     * checks it first before walking the tree.
     */
    public final ConcurrentHashMap loggerMap;
    public final int threadPoolSize;
    public ScheduledThreadPoolExecutor scheduledExecutor;
    public String name;
    public LoggerContextSnapshot loggerContextListener;
    public final LoggerNode root;
    public int count;
    public final ArrayList resetListeners;
    public final ListenerList frameworkListeners;
    public final ArrayList scheduledFutures = new ArrayList(1);
    public final long birthTime = System.currentTimeMillis();
    public ComponentSet statusManager;
    public final ArrayList listenerList;

    /**
     * Registers the per-context maps that reset later restores. ROOT gets the default root level
     * before it goes into loggerMap, so getLogger finds it ready.
     */
    public LoggerContext() {
        this.putObject(new HashMap(), "FA_FILENAME_COLLISION_MAP");
        this.putObject(new HashMap(), "RFA_FILENAME_PATTERN_COLLISION_MAP");
        this.count = 0;
        this.resetListeners = new ArrayList();
        this.frameworkListeners = new ListenerList();
        this.threadPoolSize = 8;
        this.loggerMap = new ConcurrentHashMap();
        this.loggerContextListener = new LoggerContextSnapshot(this);
        this.root = new LoggerNode("ROOT", null, this);
        this.root.setLevel(LogLevel.ROOT_DEFAULT);
        this.loggerMap.put("ROOT", this.root);
        this.putObject(new HashMap(), "EVALUATOR_MAP");
        this.listenerList = new ArrayList();
    }

    @Override
    public final String getProperty(String str) {
        // The context name comes from the field, not the property map, and matches
        // case-sensitively, unlike HOSTNAME below.
        if ("CONTEXT_NAME".equals(str)) {
            return this.name;
        }
        if ("HOSTNAME".equalsIgnoreCase(str)) {
            String str2 = (String) this.properties.get("HOSTNAME");
            if (str2 == null) {
                // The host name is resolved once and then cached. A failure is recorded as an
                // error, and "UNKNOWN_LOCALHOST" is cached in its place, so later calls don't
                // retry.
                ContextAwareHelper helper = new ContextAwareHelper(this);
                try {
                    str2 = ContextAwareHelper.getLocalHostName();
                } catch (SecurityException e) {
                    helper.addError("Failed to get local hostname", e);
                    str2 = "UNKNOWN_LOCALHOST";
                } catch (SocketException e2) {
                    helper.addError("Failed to get local hostname", e2);
                    str2 = "UNKNOWN_LOCALHOST";
                } catch (UnknownHostException e3) {
                    helper.addError("Failed to get local hostname", e3);
                    str2 = "UNKNOWN_LOCALHOST";
                }
                // Stores the value only if the key is still unset, so an existing value is kept.
                // The upper-case key is used whatever case the caller passed.
                if (((String) this.properties.get("HOSTNAME")) == null) {
                    this.properties.put("HOSTNAME", str2);
                }
            }
            return str2;
        }
        return (String) this.properties.get(str);
    }

    public final void addResetListener(ContextListener listener) {
        this.resetListeners.add(listener);
    }

    public final ArrayList getResetListeners() {
        // Returns a copy, so callers can iterate or change it without touching the live list.
        return new ArrayList(this.resetListeners);
    }

    @Override
    public final boolean isRunning() {
        return this.started;
    }

    /**
     * Created lazily under this object's monitor, so concurrent callers share one instance.
     */
    public final synchronized ComponentSet getStatusManager() {
        if (this.statusManager == null) {
            this.statusManager = new ComponentSet(2);
        }
        return this.statusManager;
    }

    @Override
    public final LoggerNode getLogger(String str) {
        int iIndexOf;
        if (str == null) {
            throw new IllegalArgumentException("name argument cannot be null");
        }
        // ROOT matches in any letter case; all other names are matched exactly.
        if ("ROOT".equalsIgnoreCase(str)) {
            return this.root;
        }
        LoggerNode parent = this.root;
        LoggerNode child = (LoggerNode) this.loggerMap.get(str);
        if (child != null) {
            return child;
        }
        // Scans left to right; at each step the next '.' or '$', whichever comes first, ends the
        // current prefix. For "a.b$c" the prefixes are "a", "a.b" and "a.b$c", each a child of the
        // one before. Once no separator is left, iIndexOf is -1, the whole name is the last
        // segment and the loop returns.
        int iIndexOf2 = 0;
        while (true) {
            int iIndexOf3 = str.indexOf(46, iIndexOf2);
            int iIndexOf4 = str.indexOf(36, iIndexOf2);
            if (iIndexOf3 != -1 || iIndexOf4 != -1) {
                iIndexOf = (iIndexOf3 == -1 || (iIndexOf4 != -1 && iIndexOf3 >= iIndexOf4)) ? iIndexOf4 : iIndexOf3;
            } else {
                iIndexOf = -1;
            }
            String strSubstring = iIndexOf == -1 ? str : str.substring(0, iIndexOf);
            iIndexOf2 = iIndexOf + 1;
            // Locking the parent makes find-or-create atomic, so two threads asking for the same
            // new name get one node.
            synchronized (parent) {
                CopyOnWriteArrayList children = parent.childList;
                child = null;
                if (children != null) {
                    int size = children.size();
                    for (int i = 0; i < size; i++) {
                        LoggerNode candidate = (LoggerNode) parent.childList.get(i);
                        if (strSubstring.equals(candidate.name)) {
                            child = candidate;
                            break;
                        }
                    }
                }
                if (child == null) {
                    LoggerNode created = parent.createChild(strSubstring);
                    this.loggerMap.put(strSubstring, created);
                    child = created;
                }
            }
            if (iIndexOf == -1) {
                return child;
            }
            parent = child;
        }
    }

    public final String getName() {
        return this.name;
    }

    public final synchronized ScheduledExecutorService getScheduledExecutorService() {
        if (this.scheduledExecutor == null) {
            DaemonThreadFactory threadFactory = ThreadFactories.DEFAULT;
            // Eight core threads from ThreadFactories.DEFAULT, created on first use; stop discards
            // the executor so the next call builds a new one.
            this.scheduledExecutor = new ScheduledThreadPoolExecutor(8, ThreadFactories.DEFAULT);
        }
        return this.scheduledExecutor;
    }

    public final void putObject(Object obj, String str) {
        this.objectMap.put(str, obj);
    }

    public final void reset() {
        // A registered shutdown hook is removed first. removeShutdownHook throws
        // IllegalStateException once the JVM is already shutting down, and that case is ignored.
        Thread thread = (Thread) this.objectMap.get("SHUTDOWN_HOOK");
        HashMap map = this.objectMap;
        if (thread != null) {
            map.remove("SHUTDOWN_HOOK");
            try {
                Runtime.getRuntime().removeShutdownHook(thread);
            } catch (IllegalStateException unused) {
            }
        }
        // Only running components get stop(); afterwards the set is emptied whatever their state.
        HashSet hashSet = getStatusManager().components;
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            ServiceControl serviceControl = (ServiceControl) it.next();
            if (serviceControl.isRunning()) {
                serviceControl.stop();
            }
        }
        hashSet.clear();
        this.properties.clear();
        map.clear();
        // The three maps go back in after the clear, so code that expects them finds them just as
        // after construction.
        putObject(new HashMap(), "EVALUATOR_MAP");
        putObject(new HashMap(), "FA_FILENAME_COLLISION_MAP");
        putObject(new HashMap(), "RFA_FILENAME_PATTERN_COLLISION_MAP");
        this.root.recursiveReset();
        // The framework listener list must be empty here: any element makes reset throw before
        // futures are cancelled or listeners are handled.
        Iterator it2 = this.frameworkListeners.iterator();
        if (it2.hasNext()) {
            throw IteratorErrors.unexpectedElement(it2);
        }
        this.frameworkListeners.clear();
        Iterator it3 = this.scheduledFutures.iterator();
        // cancel(false) lets a task that is already running finish instead of interrupting it.
        while (it3.hasNext()) {
            ((ScheduledFuture) it3.next()).cancel(false);
        }
        this.scheduledFutures.clear();
        Iterator it4 = this.resetListeners.iterator();
        while (it4.hasNext()) {
            // Each reset listener is cast to JmxActivator, so a listener of another type ends
            // reset with a ClassCastException.
            JmxActivator activator = (JmxActivator) ((ContextListener) it4.next());
            activator.addInfo("onReset() method called JMXActivator [" + activator.target + "]");
        }
        ArrayList arrayList = new ArrayList();
        Iterator it5 = this.resetListeners.iterator();
        while (it5.hasNext()) {
            ContextListener listener = (ContextListener) it5.next();
            listener.getClass();
            arrayList.add(listener);
        }
        this.resetListeners.retainAll(arrayList);
        StatusRegistry registry = this.loggerRepository;
        // Detaches each status observer from the registry, taking the registry's listener lock for
        // each removal.
        Iterator it6 = registry.getListeners().iterator();
        while (it6.hasNext()) {
            StatusObserver observer = (StatusObserver) it6.next();
            synchronized ((ComponentKind) registry.listenerLock) {
                ((ArrayList) registry.listeners).remove(observer);
            }
        }
    }

    public final void setName(String str) {
        // Setting the current name again changes nothing. Otherwise a change is allowed only while
        // the name is null or "default": "default" to "app" succeeds, then "app" to "other"
        // throws. The snapshot is rebuilt whenever no exception is thrown.
        if (str == null || !str.equals(this.name)) {
            String str2 = this.name;
            if (str2 != null && !"default".equals(str2)) {
                throw new IllegalStateException("Context has been already given a name");
            }
            this.name = str;
        }
        this.loggerContextListener = new LoggerContextSnapshot(this);
    }

    @Override
    public final void start() {
        this.started = true;
        Iterator it = this.resetListeners.iterator();
        while (it.hasNext()) {
            ((ContextListener) it.next()).getClass();
        }
    }

    @Override
    public final void stop() {
        // reset runs while listeners are still registered; only afterwards is each listener shut
        // down and the list emptied.
        reset();
        Iterator it = this.resetListeners.iterator();
        while (it.hasNext()) {
            ((JmxActivator) ((ContextListener) it.next())).shutdown();
        }
        this.resetListeners.clear();
        // Uses the same lock as getScheduledExecutorService. shutdownNow interrupts running tasks,
        // and nulling the field allows a fresh executor later.
        synchronized (this) {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = this.scheduledExecutor;
            if (scheduledThreadPoolExecutor != null) {
                DaemonThreadFactory threadFactory = ThreadFactories.DEFAULT;
                scheduledThreadPoolExecutor.shutdownNow();
                this.scheduledExecutor = null;
            }
        }
        this.started = false;
    }

    @Override
    public final String toString() {
        return StringUtils.concat(new StringBuilder().append(LoggerContext.class.getName()).append("["), this.name, "]");
    }
}

/*
 * Runs Work objects on a pool of daemon threads that all share one FIFO queue, whose monitor
 * guards the queue and the idle-thread count. Callers go through add, which queues the item,
 * signals listeners and wakes or creates a worker. The blocking forms then wait on the item's own
 * lock until a worker notifies it. A monitor thread fails queued items whose start deadline has
 * passed, calls release on work that runs past its execution deadline, and replaces dead workers
 * while the pool is below the minimum. Each transaction Xid may belong to only one queued or
 * running item at a time.
 */
package org.objectweb.orchestra.bindingframework;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Vector;

import javax.resource.spi.work.ExecutionContext;
import javax.resource.spi.work.Work;
import javax.resource.spi.work.WorkCompletedException;
import javax.resource.spi.work.WorkEvent;
import javax.resource.spi.work.WorkException;
import javax.resource.spi.work.WorkListener;
import javax.resource.spi.work.WorkManager;
import javax.resource.spi.work.WorkRejectedException;

import org.objectweb.orchestra.util.BPELTrace;
import org.objectweb.transaction.jta.TransactionManager;

/**
 * Work Manager
 * 
 * 
 */
public class BFWorkManager implements WorkManager {

    /**
     * Lower bound on worker threads: idle workers stop only while at least this many others are
     * also idle, and the monitor refills the pool up to this count.
     */
    int minThreads;

    /**
     * Idle wait for a worker, in milliseconds; zero makes Object.wait block until notified.
     */
    long waitTimeout;

    /**
     * Per-item execution limit in milliseconds; zero or less disables the monitor's release call.
     */
    long execTimeout;

    /**
     * All started workers, including ones that have exited until the monitor prunes them.
     */
    Vector vThreads;

    /**
     * FIFO of pending WorkObjects; its monitor also guards freeThreads and serves as the wake-up
     * signal for workers.
     */
    LinkedList workObjs;

    /**
     * Number of workers currently blocked in workObjs.wait; add creates a thread when this is zero
     * or less.
     */
    int freeThreads;

    /**
     * Static, so Xid exclusivity holds across every BFWorkManager instance; entries are removed
     * when the item finishes or times out in the queue.
     */
    static Map wrkXids = Collections.synchronizedMap(new HashMap());

    /**
     * idleT and execT are in seconds, so 60 becomes a 60000 ms idle wait.
     */
    public BFWorkManager(TransactionManager tmgr, int minT, int maxT,
            int idleT, int execT) {
        minThreads = minT;
        waitTimeout = idleT * 1000;
        execTimeout = execT * 1000;
        vThreads = new Vector();
        workObjs = new LinkedList();
        WorkerPool wp;
        for (int i = 0; i < minT; i++) {
            wp = new WorkerPool();
            vThreads.add(wp);
            wp.start();
        }
        // Without this thread, start deadlines are only checked when a worker dequeues an item,
        // and dead workers are never replaced.
        BFManagerMonitor bfMon = new BFManagerMonitor();
        bfMon.start();
    }

    public void doWork(Work work) throws WorkException {
        doWork(work, WorkManager.INDEFINITE, null, null);
    }

    /**
     * Blocks until the work has finished or been rejected, then rethrows any failure recorded by
     * the worker or the monitor.
     */
    public void doWork(Work work, long timeout, ExecutionContext eCtx,
            WorkListener wListen) throws WorkException {
        if (BPELTrace.isBFDebugEnabled()) {
            BPELTrace.traceBF("work=" + work + " timeout=" + timeout
                    + " execCtx=" + eCtx + " wrkListen=" + wListen);
        }
        int rStat = WorkEvent.WORK_COMPLETED;
        WorkObject wo = new WorkObject(work, timeout, eCtx, wListen, rStat);
        // The lock is held from before queuing until wait releases it, so a worker cannot send its
        // notify before this thread is waiting.
        synchronized (wo.lock) {
            add(wo, rStat);
            try {
                wo.lock.wait();
            } catch (InterruptedException ie) {
                Thread.currentThread().interrupt();
                throw new WorkException("Interrupted while waiting for work", ie);
            }
        }
        // A WorkException from the work, a WorkCompletedException wrapping any other Throwable, or
        // a start timeout.
        if (wo.wException != null) {
            if (BPELTrace.isBFDebugEnabled()) {
                BPELTrace.traceBF("" + wo.wException);
            }
            throw wo.wException;
        }
        return;
    }

    public long startWork(Work work) throws WorkException {
        return startWork(work, WorkManager.INDEFINITE, null, null);
    }

    /**
     * Returns once a worker has taken the item and passed the start-deadline check, without
     * waiting for run to finish.
     */
    public long startWork(Work work, long timeout, ExecutionContext eCtx,
            WorkListener wListen) throws WorkException {
        if (BPELTrace.isBFDebugEnabled()) {
            BPELTrace.traceBF("work=" + work + " timeout=" + timeout
                    + " execCtx=" + eCtx + " wrkListen=" + wListen);
        }
        int rStat = WorkEvent.WORK_STARTED;
        WorkObject wo = new WorkObject(work, timeout, eCtx, wListen, rStat);
        synchronized (wo.lock) {
            add(wo, rStat);
            try {
                wo.lock.wait();
            } catch (InterruptedException ie) {
                Thread.currentThread().interrupt();
                throw new WorkException("Interrupted while waiting for work", ie);
            }
        }
        if (wo.wException != null) {
            throw wo.wException;
        }
        // Queue delay in ms; accepted at 1000 and started at 1250 gives 250.
        return wo.startTime - wo.acceptTime;
    }

    public void scheduleWork(Work work) throws WorkException {
        scheduleWork(work, WorkManager.INDEFINITE, null, null);
    }

    /**
     * Returns right after queuing; failures reach the caller only through the listener.
     */
    public void scheduleWork(Work work, long timeout, ExecutionContext eCtx,
            WorkListener wListen) throws WorkException {
        if (BPELTrace.isBFDebugEnabled()) {
            BPELTrace.traceBF("work=" + work + " timeout=" + timeout
                    + " execCtx=" + eCtx + " wrkListen=" + wListen);
        }
        int rStat = WorkEvent.WORK_ACCEPTED;
        WorkObject wo = new WorkObject(work, timeout, eCtx, wListen, rStat);
        add(wo, rStat);
        return;
    }

    /**
     * Workers drain any queued items first, since a worker checks shutdown only when it finds the
     * queue empty; threads created later by add are not flagged.
     */
    public void releasePool() {
        for (int i = 0; i < vThreads.size(); i++) {
            WorkerPool wp = (WorkerPool) vThreads.get(i);
            wp.shutdown = true;
        }
        // Wakes every idle worker so each sees the flag instead of sleeping out its idle timeout.
        synchronized (workObjs) {
            workObjs.notifyAll();
        }
    }

    /**
     * Throws WorkRejectedException before queuing when the Xid is taken; in that case nothing is
     * queued and no thread is woken.
     */
    private void add(WorkObject wo, int rStat) throws WorkException {
        if (BPELTrace.isBFDebugEnabled()) {
            BPELTrace.traceBF("workobj=" + wo + " rStat=" + rStat);
        }
        synchronized (workObjs) {
            if (wo.eCtx != null && wo.eCtx.getXid() != null) {
                if (wrkXids.containsKey(wo.eCtx.getXid())) {
                    // Xid is already in use by another work object
                    WorkRejectedException wex = new WorkRejectedException(
                            "Xid is already being processed by another work object",
                            WorkRejectedException.TX_CONCURRENT_WORK_DISALLOWED);
                    WorkEvent we = new WorkEvent(wo.work,
                            WorkEvent.WORK_REJECTED, wo.work, wex);
                    if (wo.wListen != null)
                        wo.wListen.workRejected(we);
                    if (BPELTrace.isBFDebugEnabled()) {
                        BPELTrace.traceBF("" + wex);
                    }
                    throw wex;
                }
                // Reserve the Xid before queuing so a second submission with the same Xid is
                // rejected until a worker or the monitor removes it.
                wrkXids.put(wo.eCtx.getXid(), wo.work);
            }
            workObjs.addLast(wo);
            // Stamped after queuing; startWork subtracts it from startTime.
            wo.acceptTime = System.currentTimeMillis();
            if (wo.wListen != null) {
                WorkEvent we = new WorkEvent(wo.work, WorkEvent.WORK_ACCEPTED,
                        wo.work, null);
                wo.wListen.workAccepted(we);
            }
            // See if there are any available worker pools
            // If not, make another thread
            if (freeThreads <= 0) {
                // Grows the pool whenever no worker is idle, so each submission made while all are
                // busy adds a thread.
                WorkerPool wp = new WorkerPool();
                vThreads.add(wp);
                wp.start();
            }
            // Wakes a single idle worker, since only one item was added.
            workObjs.notify();
        }
    }

    /**
     * Per-submission state shared by the caller, the worker running it and the monitor.
     */
    private class WorkObject {
        Work work;

        ExecutionContext eCtx;

        WorkListener wListen;

        WorkException wException;

        long acceptTime;

        /**
         * Absolute time in ms after which the monitor calls release; zero means no limit.
         */
        long executionTimeout;

        long startTime;

        /**
         * Absolute start deadline; submitted with timeout 5000 at time T it becomes T+5000, while
         * INDEFINITE is kept so the deadline comparisons never succeed.
         */
        long timeout;

        /**
         * Private monitor the blocking caller waits on and the worker or monitor notifies.
         */
        Object lock;

        /**
         * Which event the caller waits for: COMPLETED for doWork, STARTED for startWork, ACCEPTED
         * for scheduleWork, which never waits.
         */
        int rState;

        int cState;

        /**
         * Set by checkTime; suppresses the completed event and forces the caller to be woken.
         */
        boolean rejected;

        public WorkObject(Work work, long timeout, ExecutionContext eCtx,
                WorkListener wListen, int rState) {
            this.eCtx = eCtx;
            this.work = work;
            this.wException = null;
            this.wListen = wListen;
            this.executionTimeout = 0;
            this.acceptTime = 0;
            this.startTime = 0;
            long curTime = System.currentTimeMillis();
            // Deadlines are measured from creation, so time spent before add also counts.
            if (timeout == WorkManager.INDEFINITE) {
                this.timeout = timeout;
            } else {
                this.timeout = curTime + timeout;
            }
            if (execTimeout > 0) {
                executionTimeout = curTime + execTimeout;
            }
            this.lock = new Object();
            this.rState = rState;
            this.cState = -1;
            this.rejected = false;
        }
    }

    /**
     * Worker thread; wo keeps the last item it took so the monitor can inspect it.
     */
    private class WorkerPool extends Thread {
        WorkObject wo;

        /**
         * Read by the run loop only while the queue is empty.
         */
        boolean shutdown;

        public WorkerPool() {
            wo = null;
            shutdown = false;
            // Daemon status keeps idle workers from holding the JVM open.
            setDaemon(true);
            if (BPELTrace.isBFDebugEnabled()) {
                BPELTrace.traceBF(getName() + " " + "constructor");
            }
        }

        public void run() {
            while (true) {
                synchronized (workObjs) {
                    boolean waited = false;
                    while (workObjs.isEmpty()) {
                        // Exit after at least one wait if enough other workers are idle; with
                        // minThreads 1 and two idle workers, the first to time out sees 1 >= 1 and
                        // ends, while the last sees 0 and waits again.
                        if ((waited && freeThreads >= minThreads) || shutdown) {
                            if (BPELTrace.isBFDebugEnabled()) {
                                BPELTrace.traceBF(getName() + " "
                                        + "ending");
                            }
                            return;
                        }
                        try {
                            // Counted as free only while blocked, so add knows whether a waiter
                            // exists.
                            freeThreads++;
                            workObjs.wait(waitTimeout);
                            freeThreads--;
                            waited = true;
                        } catch (InterruptedException ie) {
                            freeThreads--;
                            return;
                        }
                    }
                    // Dequeued under the lock so that no two workers take the same item.
                    wo = (WorkObject) workObjs.removeFirst();
                }
                if (wo != null) {
                    try {
                        // Throws START_TIMED_OUT if the deadline passed while queued, skipping
                        // run.
                        checkTime();
                        // startWork callers are released here, before run, once startTime is set.
                        if (wo.rState == WorkEvent.WORK_STARTED) {
                            if (BPELTrace.isBFDebugEnabled()) {
                                BPELTrace.traceBF("Start notification for "
                                        + wo);
                            }
                            synchronized (wo.lock) {
                                wo.lock.notify();
                            }
                        }
                        if (wo.wListen != null) {
                            WorkEvent we = new WorkEvent(wo.work,
                                    WorkEvent.WORK_STARTED, wo.work, null,
                                    wo.startTime);
                            wo.wListen.workStarted(we);
                        }
                        if (wo.eCtx != null) {
                        }
                        if (BPELTrace.isBFDebugEnabled()) {
                            BPELTrace.traceBF("Thread: " + this.getName()
                                    + " " + "Running " + wo.work);
                        }
                        wo.work.run();
                        if (BPELTrace.isBFDebugEnabled()) {
                            BPELTrace.traceBF("Completed " + wo.work);
                        }
                        wo.wException = null;
                    } catch (WorkException wex) {
                        wo.wException = wex;
                    } catch (Throwable th) {
                        // Any non-WorkException failure from run is wrapped so the caller still
                        // gets a WorkException.
                        WorkCompletedException wex = new WorkCompletedException(
                                "Error from work object", th);
                        wo.wException = wex;
                        if (BPELTrace.isBFDebugEnabled()) {
                            BPELTrace.traceBF("" + wex);
                        }
                    } finally {
                        // Release the Xid
                        if (wo.eCtx != null && wo.eCtx.getXid() != null) {
                            // Frees the Xid whether the work succeeded, failed or was rejected.
                            wrkXids.remove(wo.eCtx.getXid());
                        }
                        // A rejected item already got workRejected from checkTime, so no completed
                        // event follows.
                        if (wo.wListen != null && !wo.rejected) {
                            WorkEvent we = new WorkEvent(wo.work,
                                    WorkEvent.WORK_COMPLETED, wo.work,
                                    wo.wException, wo.startTime);
                            wo.wListen.workCompleted(we);
                        }
                        // doWork callers wait for completion; a rejected startWork caller was not
                        // notified earlier, so it is woken here.
                        if (wo.rState == WorkEvent.WORK_COMPLETED || wo.rejected) {
                            synchronized (wo.lock) {
                                wo.lock.notify();
                            }
                        }
                        // Marks the item finished so the monitor no longer calls release on it.
                        wo.work = null;
                    }
                }
            }
        }

        /**
         * Sets startTime only when the item is accepted for running.
         */
        private void checkTime() throws WorkException {
            long curTime = System.currentTimeMillis();
            if (curTime > wo.timeout) {
                WorkException wex = new WorkException(
                        "Error starting work in specified time",
                        WorkException.START_TIMED_OUT);
                if (wo.wListen != null) {
                    WorkEvent we = new WorkEvent(wo.work,
                            WorkEvent.WORK_REJECTED, wo.work, wex);
                    wo.wListen.workRejected(we);
                }
                wo.rejected = true;
                if (BPELTrace.isBFDebugEnabled()) {
                    BPELTrace.traceBF("" + wex);
                }
                throw wex;
            }
            wo.startTime = curTime;
        }
    }

    /**
     * Scans the queue every 100 ms for start timeouts and checks the workers on every tenth pass.
     */
    private class BFManagerMonitor extends Thread {
        public BFManagerMonitor() {
            super("BFWorkManagerMonitor");
            setDaemon(true);
        }

        public void run() {
            long curTime;
            int cnt = 0;
            while (true) {
                try {
                    sleep(100); // .1 second sleep
                    cnt++;
                    if (!workObjs.isEmpty()) {
                        for (int i = 0; i < workObjs.size(); i++) {
                            WorkObject wo = (WorkObject) workObjs.get(i);
                            curTime = System.currentTimeMillis();
                            if (curTime > wo.timeout) {
                                synchronized (workObjs) {
                                    // remove returns false if a worker dequeued the item in the
                                    // meantime, so it is not failed twice.
                                    if (workObjs.remove(wo)) {
                                        if (wo.eCtx != null && wo.eCtx.getXid() != null) {
                                            wrkXids.remove(wo.eCtx.getXid());
                                        }
                                        WorkException wex = new WorkException(
                                                "Error starting work in specified time",
                                                WorkException.START_TIMED_OUT);
                                        if (wo.wListen != null) {
                                            WorkEvent we = new WorkEvent(
                                                    wo.work,
                                                    WorkEvent.WORK_REJECTED,
                                                    wo.work, wex);
                                            wo.wListen.workRejected(we);
                                        }
                                        wo.wException = wex;
                                        synchronized (wo.lock) {
                                            wo.lock.notify();
                                        }
                                        // Caught by the outer handler and traced, which ends the
                                        // current scan pass.
                                        throw wex;
                                    }
                                }
                            }
                        }
                    }
                    // Counter reaches 10 after about one second of 100 ms sleeps.
                    if (cnt >= 10) {
                        cnt = 0;
                        curTime = System.currentTimeMillis();
                        // Let's check if worker threads are OK
                        for (int i = 0; i < vThreads.size(); i++) {
                            WorkerPool wp = (WorkerPool) vThreads.get(i);
                            // Shut-down workers stay in the list and are never replaced.
                            if (wp.isAlive() || wp.shutdown) {
                                if (wp.wo != null
                                        && wp.wo.executionTimeout > 0
                                        && curTime > wp.wo.executionTimeout
                                        && wp.wo.work != null) {
                                    // Release work
                                    wp.wo.work.release();
                                }
                            } else {
                                // Prunes a worker that ended on its own, for example after an idle
                                // exit, and starts a new one only if the list falls below
                                // minThreads.
                                vThreads.remove(i);
                                if (vThreads.size() < minThreads) {
                                    WorkerPool nwp = new WorkerPool();
                                    vThreads.add(nwp);
                                    nwp.start();
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    if (BPELTrace.isBFDebugEnabled()) {
                        BPELTrace.traceBF(ex.toString());
                    }
                }
            }
        }
    }
}

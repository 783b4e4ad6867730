package org.objectweb.zenflow.interpreter;

import java.util.Vector;

import org.objectweb.zenflow.bpelGraphicObjects.CFlowActivity;
import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;

public class Flow extends Interpreter {

	CFlowActivity cflow;

	public Flow(CFlowActivity cf) {
		cflow = cf;
	}

	/**
	 * Runs each activity of the flow in a thread of its own, listed in l_thread while it runs, and
	 * waits for all of them. The links of the flow are not waited on. Any negative result, or an
	 * interrupt while waiting, gives -1.
	 */
	public int interpret() {
		CGraphObject[] lobjects = cflow.getTheListObject();
		// Vector's methods are synchronized, so the flow's threads can add their results at the
		// same time.
		final Vector results = new Vector();
		Vector threads = new Vector();
		for (int i = 0; lobjects[i] != null; i++) {
			// Links are skipped and get no thread.
			if (lobjects[i].isLine()) {
				continue;
			}
			final Interpreter activity = getActivity(lobjects[i]);
			Thread t = new Thread(new Runnable() {
				public void run() {
					results.addElement(Integer.valueOf(activity.interpret()));
				}
			}, Thread.currentThread().getName() + " flow");
			// The thread is registered before it starts, so Terminate can interrupt it from its
			// first moment.
			l_thread.addThread(t);
			threads.addElement(t);
			t.start();
		}
		int result = 1;
		for (int i = 0; i < threads.size(); i++) {
			Thread t = (Thread) threads.elementAt(i);
			try {
				t.join();
			} catch (InterruptedException e) {
				// The interrupt clears the thread's interrupted status, so the loop still joins
				// the remaining threads and erases each one.
				result = -1;
			}
			l_thread.eraseThread(t);
		}
		// The results are read only after every thread has been joined.
		for (int i = 0; i < results.size(); i++) {
			if (((Integer) results.elementAt(i)).intValue() < 0) {
				result = -1;
			}
		}
		return result;
	}
}

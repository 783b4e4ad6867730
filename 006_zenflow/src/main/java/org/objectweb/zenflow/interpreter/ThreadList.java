package org.objectweb.zenflow.interpreter;

public class ThreadList {

	/**
	 * Threads fill a prefix of the array, followed by null. Lookup and removal stop at the first
	 * null.
	 */
	protected Thread[] l_thread = null;

	/**
	 * Adds a new thread in the list of threads started.
	 * 
	 * @param p_thread
	 *            The thread that must be added.
	 */
	synchronized void addThread(Thread p_thread) {
		int index = 0;
		if (l_thread == null) {
			l_thread = new Thread[2];
		}
		while (l_thread[index] != null) {
			index++;
		}
		// the last slot stays null, so the array grows when the thread would fill it
		if (index == l_thread.length - 1) {
			l_thread = java.util.Arrays.copyOf(l_thread, l_thread.length * 2);
		}
		l_thread[index] = p_thread;
	}

	/**
	 * Return the thread at a specific index of the thread list
	 * 
	 * @param index
	 *            The index in the thread list.
	 * @return The thread with the specified index in the thread list param
	 *         index.
	 */
	synchronized Thread getThreadAt(int index) {
		return l_thread[index];
	}

	/**
	 * Remove a thread in the list.
	 * 
	 * @param p_thread
	 *            The reference of the thread that must be removed, compared
	 *            by reference.
	 */
	synchronized void eraseThread(Thread p_thread) {
		boolean l_equals = false;
		int index = 0;

		// After this loop, index points one past the match, so the shift below moves every later
		// thread down one slot.
		while (l_thread[index] != null && l_equals == false) {
			if (l_thread[index] == p_thread) {
				l_equals = true;
			}
			index++;
		}
		if (l_equals) {
			int jndex;
			for (jndex = index; l_thread[jndex] != null; jndex++) {
				l_thread[jndex - 1] = l_thread[jndex];//删除该结点
			}
			l_thread[jndex - 1] = null;//将最后一个结点置为null
		}
	}
}

package org.objectweb.orchestra.bindingframework;

import javax.resource.spi.work.Work;

/**
 * A call of a partner service by one binding component, as a work the BFWorkManager runs. Its
 * outcome reaches the caller's ServiceListener.
 */
public interface BCBaseWork extends Work {
}

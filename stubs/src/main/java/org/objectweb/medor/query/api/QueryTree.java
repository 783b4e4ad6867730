// Stand-in for the query framework's (medor) query tree.
package org.objectweb.medor.query.api;

public interface QueryTree {
}

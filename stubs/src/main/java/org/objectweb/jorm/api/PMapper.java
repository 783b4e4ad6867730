// Stand-in for the persistence framework's (jorm) mapper: the registry of class mappings of one
// data store, with its type space, meta information and prefetch cache.
package org.objectweb.jorm.api;

import org.objectweb.jorm.metainfo.api.MetaInfoManager;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.eval.prefetch.api.PrefetchCache;

public interface PMapper {
    String getMapperName();

    MetaInfoManager getMetaInfoManager();

    PMappingStructuresManager getPMappingStructuresManager();

    PTypeSpace getPTypeSpace();

    PrefetchCache getPrefetchCache();

    PClassMapping lookup(String jormClassName);
}

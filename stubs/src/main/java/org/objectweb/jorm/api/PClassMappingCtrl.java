// Stand-in for the persistence framework's (jorm) class mapping control: what a mapper sets on a
// class mapping before its init (the generated jorm.rdb.*Mapping classes implement it).
package org.objectweb.jorm.api;

import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PNameCoder;

public interface PClassMappingCtrl {
    /** The binder that names, binds and exports the objects of the class. */
    void setPBinder(PBinder binder) throws PException;

    /** The coder that decodes the names read from result rows. */
    void setClassPNameCoder(PNameCoder pnc) throws PException;

    /** Asks the configurator for the coders and mappings of the reference and relation fields. */
    void configureRefFields(PClassMapping.ReferenceConfigurator rc) throws PException;
}

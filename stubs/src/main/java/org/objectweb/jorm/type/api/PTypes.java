// Stand-in helper of the persistence framework's (jorm) type space: the primitive types behind
// the PTypeSpace constants.
package org.objectweb.jorm.type.api;

final class PTypes {

    private PTypes() {
    }

    static PType primitive(final int code, final String name) {
        return new PType() {
            public String getJormName() {
                return name;
            }

            public PType[] getSubTypes() {
                return new PType[0];
            }

            public int getTypeCode() {
                return code;
            }

            public String toString() {
                return name;
            }
        };
    }
}

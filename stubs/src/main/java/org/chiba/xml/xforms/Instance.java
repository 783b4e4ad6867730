// Stand-in for the XForms processor's instance: the instance data of one xforms:instance of a
// model, kept as its own DOM document that the form's controls read and write.
package org.chiba.xml.xforms;

import org.w3c.dom.Document;

public class Instance {

    private final String id;

    private final Document document;

    Instance(String id, Document document) {
        this.id = id;
        this.document = document;
    }

    public String getId() {
        return id;
    }

    /**
     * @return the live instance data (changes made through the form show in it)
     */
    public Document getInstanceDocument() {
        return document;
    }
}

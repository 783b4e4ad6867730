// Stand-in for the query framework's (medor) query parameter: a typed value under a name ("?1",
// "?2"...), which the generated finders hand to the query evaluation.
package org.objectweb.medor.expression.lib;

import org.objectweb.jorm.type.api.PType;
import org.objectweb.medor.expression.api.ParameterOperand;

public class BasicParameterOperand implements ParameterOperand {
    private final PType type;
    private final String name;
    private final Object value;

    public BasicParameterOperand(PType type, String name, Object value) {
        this.type = type;
        this.name = name;
        this.value = value;
    }

    public PType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}

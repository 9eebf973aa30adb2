/*
 * Holds one remote-config value of a single kind: each value constructor sets type to the matching
 * ParameterDeserializer constant and fills only that field, leaving the others at 0, 0.0 or null.
 */
package com.evmevo.android.remoteconfig.model;

/**
 * A typed config value; type is one of ParameterDeserializer's TYPE_* names.
 */
public class Parameter {
    public String type;
    public int intValue;
    public double doubleValue;
    public String stringValue;
    public int[] intArrayValue;
    public String[] stringArrayValue;

    /**
     * Leaves type null and every value unset; the caller has to fill them in.
     */
    public Parameter() {
    }

    public Parameter(int value) {
        type = ParameterDeserializer.TYPE_INTEGER;
        intValue = value;
    }

    public Parameter(double value) {
        type = ParameterDeserializer.TYPE_DOUBLE;
        doubleValue = value;
    }

    public Parameter(String value) {
        type = ParameterDeserializer.TYPE_STRING;
        stringValue = value;
    }

    public Parameter(int[] value) {
        type = ParameterDeserializer.TYPE_INTEGER_ARRAY;
        intArrayValue = value;
    }

    public Parameter(String[] value) {
        type = ParameterDeserializer.TYPE_STRING_ARRAY;
        stringArrayValue = value;
    }
}

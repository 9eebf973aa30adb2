package com.evmevo.android.remoteconfig.api.model;

import com.evmevo.android.remoteconfig.model.Parameter;

import java.util.HashMap;

/**
 * A named set of feature switches and typed parameters.
 */
public class ApiConfigs {
    public String name;
    public HashMap<String, Boolean> features;
    public HashMap<String, Parameter> parameters;
    public String[] immediatelyEffectiveFeatures;
    public String[] immediatelyEffectiveParameters;
}

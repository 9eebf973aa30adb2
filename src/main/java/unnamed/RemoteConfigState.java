/*
 * Holds the current remote configuration and keeps it in a usable shape: setConfigs swaps in a
 * default when given null, fills missing maps and arrays with empty ones, then builds lookup sets
 * of the names marked immediately effective.
 */
package unnamed;

import com.evmevo.android.remoteconfig.api.model.ApiConfigs;
import com.evmevo.android.remoteconfig.model.Parameter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class RemoteConfigState {

    ApiConfigs configs;
    Parameter parameter;

    HashSet<String> immediatelyEffectiveFeatureSet;
    HashSet<String> immediatelyEffectiveParameterSet;

    /**
     * Needs non-null arrays in configs, which setConfigs ensures by running its null checks first.
     */
    protected void buildImmediateEffectiveSets() {
        immediatelyEffectiveFeatureSet = new HashSet<String>(Arrays.asList(this.configs.immediatelyEffectiveFeatures));
        immediatelyEffectiveParameterSet = new HashSet<String>(Arrays.asList(this.configs.immediatelyEffectiveParameters));
    }

    public void setConfigs(ApiConfigs configs) {
        this.configs = configs;
        parameter = new Parameter();

        // Null input becomes a config named __DEFAULT__ with empty maps; its arrays are still null
        // here and are filled below.
        if (configs == null) {
            resetToDefaultConfigs();
        }

        if (this.configs.features == null) {
            this.configs.features = new HashMap<>();
        }
        if (this.configs.parameters == null) {
            this.configs.parameters = new HashMap<>();
        }

        if (this.configs.immediatelyEffectiveFeatures == null) {
            this.configs.immediatelyEffectiveFeatures = new String[0];
        }
        if (this.configs.immediatelyEffectiveParameters == null) {
            this.configs.immediatelyEffectiveParameters = new String[0];
        }
        buildImmediateEffectiveSets();
    }

    public void resetToDefaultConfigs() {
        configs = new ApiConfigs();
        configs.name = "__DEFAULT__";
        configs.features = new HashMap<>();
        configs.parameters = new HashMap<>();
    }
}

package unnamed;

import com.evmevo.android.feedback.model.ReportType;

import java.util.ArrayList;

/**
 * Spinner rows for the report types, shown by name.
 */
public class ReportTypeAdapter extends TextRowAdapter<ReportType> {

    public ReportTypeAdapter(ArrayList<ReportType> items) {
        super(items);
    }
}

package unnamed;

import java.util.ArrayList;

/**
 * Spinner rows for the account e-mails.
 */
public class EmailAdapter extends TextRowAdapter<String> {

    public EmailAdapter(ArrayList<String> items) {
        super(items);
    }
}

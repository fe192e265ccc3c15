package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries entered in search views during this run, offered as suggestions in the next search.
 */
public class SearchHistory {
    private static final List<String> queries = new ArrayList<>();

    /**
     * Returns the shared list itself; adding to it stores a query.
     */
    public static List<String> getQueries() {
        return queries;
    }
}

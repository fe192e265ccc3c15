// Stand-in for io.paperdb.Paper (PaperDB, not served by any registry): the entry point of a small
// key-value store kept in the app's files dir. Only init(Context) and book() are called.
package io.paperdb;

import android.content.Context;

import java.io.File;

public class Paper {

    private static File root;

    private static Book defaultBook;

    /** Remembers where the books live: files/io.paperdb under the app's files dir. */
    public static synchronized void init(Context context) {
        root = new File(context.getApplicationContext().getFilesDir(), "io.paperdb");
        defaultBook = null;
    }

    /** The default book; init(Context) must have run first. */
    public static synchronized Book book() {
        if (root == null) {
            throw new IllegalStateException("Paper.init(context) must be called first");
        }
        if (defaultBook == null) {
            defaultBook = new Book(root);
        }
        return defaultBook;
    }
}

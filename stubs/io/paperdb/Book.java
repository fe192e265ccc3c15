// Stand-in for io.paperdb.Book (PaperDB, not served by any registry): one folder of values, one
// file per key, written with Java serialization. Values are Serializable (boxed primitives,
// strings, collections such as HashMap). Called: read(key, default), write, delete.
package io.paperdb;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Book {

    private final File dir;

    Book(File dir) {
        this.dir = dir;
    }

    /** The stored value, or defaultValue when the key was never written or cannot be read. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T read(String key, T defaultValue) {
        File file = fileFor(key);
        if (!file.isFile()) {
            return defaultValue;
        }
        try (ObjectInputStream in = new ObjectInputStream(
                new BufferedInputStream(new FileInputStream(file)))) {
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return defaultValue;
        }
    }

    /**
     * Writes to a temporary file first and renames it over the old one, so a crash mid-write
     * leaves the previous value in place.
     */
    public synchronized <T> Book write(String key, T value) {
        if (value == null) {
            throw new IllegalArgumentException("Paper does not store null; use delete(key)");
        }
        if (!(value instanceof Serializable)) {
            throw new IllegalArgumentException("Value for key " + key + " is not Serializable");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("Cannot create " + dir);
        }
        File file = fileFor(key);
        File tmp = new File(dir, file.getName() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(
                new BufferedOutputStream(new FileOutputStream(tmp)))) {
            out.writeObject(value);
        } catch (IOException e) {
            tmp.delete();
            throw new IllegalStateException("Cannot write key " + key, e);
        }
        if (!tmp.renameTo(file)) {
            file.delete();
            if (!tmp.renameTo(file)) {
                throw new IllegalStateException("Cannot write key " + key);
            }
        }
        return this;
    }

    public synchronized void delete(String key) {
        fileFor(key).delete();
    }

    private File fileFor(String key) {
        // Keys are used as file names; a path separator would leave the book's folder.
        return new File(dir, key.replace(File.separatorChar, '_') + ".pt");
    }
}

package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileUtils {

    /**
     * Files and folders directly inside the folder at path. A missing or unreadable folder gives
     * an empty list.
     */
    public static List<File> listFiles(String path) {
        List<File> result = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files != null) {
            result.addAll(Arrays.asList(files));
        }
        return result;
    }
}

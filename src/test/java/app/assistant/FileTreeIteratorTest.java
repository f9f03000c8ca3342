package app.assistant;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileTreeIteratorTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void walksSubdirectoriesDepthFirstAndSkipsTopLevelFiles() throws Exception {
        File root = tmp.getRoot();
        new File(root, "a").mkdir();
        new File(root, "a/x.txt").createNewFile();
        new File(root, "top.txt").createNewFile();

        List<String> visits = new ArrayList<>();
        FileTreeIterator walk = new FileTreeIterator(root, true);
        while (walk.hasNext()) {
            FileVisit visit = (FileVisit) walk.next();
            visits.add(visit.file.file.getName() + ":" + visit.depth);
        }
        assertEquals(Arrays.asList("a:1", "x.txt:3", "a:2"), visits);
    }
}

package fifteen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExtensionFileFilterTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void takesImagesAndFoldersOnly() throws IOException
    {
        ExtensionFileFilter filter = new ExtensionFileFilter("JPG, JPEG, GIF, PNG", new String[] { "JPG", "JPEG", "GIF","PNG" });
        assertTrue(filter.accept(new File("a.jpg")));
        assertTrue(filter.accept(new File("B.PNG")));
        assertTrue(filter.accept(tmp.newFolder("pictures")));
        assertFalse(filter.accept(new File("notes.txt")));
    }
}

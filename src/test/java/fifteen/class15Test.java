/*
 * Tests the puzzle maker in class15: crop_and_save must turn one picture into sixteen equal JPEG
 * tiles in a folder, with the sixteenth all white, plus a puzzle.html that names them, and
 * getSmallerImage must shrink pictures to fit 450 pixels. Each test builds a fresh picture and
 * folder, so no state is shared between tests.
 */
package fifteen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class class15Test
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A blue field under a half-transparent red oval, so tiles differ and the ARGB case carries
     * real alpha.
     */
    private static BufferedImage picture(int w, int h, int type)
    {
        BufferedImage im = new BufferedImage(w, h, type);
        Graphics2D g = im.createGraphics();
        g.setColor(Color.blue);
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(200, 30, 30, 128));
        g.fillOval(0, 0, w, h);
        g.dispose();
        return im;
    }

    /** Runs crop_and_save into a new folder and checks that all 16 tiles are there, of one size. */
    private File createPuzzle(BufferedImage im, int tileW, int tileH) throws IOException
    {
        File dir = tmp.newFolder();
        class15.crop_and_save(im, dir.getAbsolutePath());
        for (int k = 1; k <= 16; k++)
        {
            // Concatenation gives 01.jpg to 09.jpg, then 010.jpg to 016.jpg.
            File f = new File(dir, "0" + k + ".jpg");
            assertTrue(f.getName() + " is missing", f.isFile());
            BufferedImage tile = ImageIO.read(f);
            assertEquals(f.getName(), tileW, tile.getWidth());
            assertEquals(f.getName(), tileH, tile.getHeight());
        }
        return dir;
    }

    @Test
    public void createPuzzleWritesTilesBlankAndPage() throws IOException
    {
        File dir = createPuzzle(picture(1000, 800, BufferedImage.TYPE_INT_RGB), 187, 150);

        BufferedImage blank = ImageIO.read(new File(dir, "016.jpg"));
        for (int y = 0; y < blank.getHeight(); y++)
            for (int x = 0; x < blank.getWidth(); x++)
                assertEquals(0xFFFFFFFF, blank.getRGB(x, y));

        String html = new String(Files.readAllBytes(new File(dir, "puzzle.html").toPath()), StandardCharsets.UTF_8);
        // Accepts both src="a.jpg" and the escaped src=\"a.jpg\" form found inside script strings.
        Matcher m = Pattern.compile("src=\\\\?\"([^\"\\\\]+\\.jpg)").matcher(html);
        int found = 0;
        while (m.find())
        {
            assertTrue(m.group(1) + " named in puzzle.html", new File(dir, m.group(1)).isFile());
            found++;
        }
        // Repeated names count again, so this checks references, not distinct tiles.
        assertTrue(found >= 16);
    }

    @Test
    public void createPuzzleFromPictureWithAlpha() throws IOException
    {
        // An alpha picture must still produce readable JPEG tiles.
        createPuzzle(picture(600, 600, BufferedImage.TYPE_INT_ARGB), 150, 150);
    }

    @Test
    public void previewFitsIn450()
    {
        BufferedImage tall = (BufferedImage) class15.getSmallerImage(picture(900, 1200, BufferedImage.TYPE_INT_RGB));
        // 1200 scales to 450, a factor of 0.375, so 900 becomes 337.5, truncated to 337.
        assertEquals(337, tall.getWidth());
        assertEquals(450, tall.getHeight());

        BufferedImage small = picture(400, 300, BufferedImage.TYPE_INT_RGB);
        // A picture already within 450 on both sides comes back as the same object.
        assertSame(small, class15.getSmallerImage(small));
    }
}

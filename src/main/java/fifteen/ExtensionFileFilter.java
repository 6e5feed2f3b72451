package fifteen;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter by extension. Folders always pass, so that the chooser can move through
 * them; a file passes when its extension is one of the list, whatever its case.
 */
public class ExtensionFileFilter extends FileFilter
{
    private String description;
    private String[] extensions;

    public ExtensionFileFilter(String description, String[] extensions)
    {
        this.description = description;
        this.extensions = extensions;
    }

    public boolean accept(File file)
    {
        if (file.isDirectory())
            return true;
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1);
        for (String e : extensions)
        {
            if (e.equalsIgnoreCase(ext))
                return true;
        }
        return false;
    }

    public String getDescription()
    {
        return description;
    }
}

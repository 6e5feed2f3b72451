/*
 * Stand-in for the GUI designer's runtime layout library (org.dyno.visual.swing.layouts), which no
 * registry here serves. Written from its one caller, mainframe.initComponents.
 */
package org.dyno.visual.swing.layouts;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * Lays each component out at the offset and size of its Constraints on both axes, inside the
 * container's insets. A component added without Constraints is left where it is.
 */
public class GroupLayout implements LayoutManager2
{
    private final Map<Component, Constraints> constraints = new HashMap<Component, Constraints>();

    public void addLayoutComponent(Component comp, Object cons)
    {
        if (cons instanceof Constraints)
            constraints.put(comp, (Constraints) cons);
    }

    public void addLayoutComponent(String name, Component comp)
    {
    }

    public void removeLayoutComponent(Component comp)
    {
        constraints.remove(comp);
    }

    public void layoutContainer(Container parent)
    {
        Insets in = parent.getInsets();
        for (Component comp : parent.getComponents())
        {
            Constraints c = constraints.get(comp);
            if (c != null)
                comp.setBounds(in.left + c.horizontal.offset, in.top + c.vertical.offset,
                        c.horizontal.size, c.vertical.size);
        }
    }

    /**
     * The far edge of every component plus its trailing gap, the minimum or the preferred one.
     */
    private Dimension layoutSize(Container parent, boolean preferred)
    {
        int w = 0, h = 0;
        for (Component comp : parent.getComponents())
        {
            Constraints c = constraints.get(comp);
            if (c != null)
            {
                Leading x = c.horizontal, y = c.vertical;
                w = Math.max(w, x.offset + x.size + (preferred ? x.prefTrailing : x.minTrailing));
                h = Math.max(h, y.offset + y.size + (preferred ? y.prefTrailing : y.minTrailing));
            }
        }
        Insets in = parent.getInsets();
        return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
    }

    public Dimension preferredLayoutSize(Container parent)
    {
        return layoutSize(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent)
    {
        return layoutSize(parent, false);
    }

    public Dimension maximumLayoutSize(Container target)
    {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public float getLayoutAlignmentX(Container target)
    {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container target)
    {
        return 0.5f;
    }

    public void invalidateLayout(Container target)
    {
    }
}

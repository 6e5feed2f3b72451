/*
 * Stand-in for the GUI designer's runtime layout library (org.dyno.visual.swing.layouts), which no
 * registry here serves. Written from its one caller, mainframe.initComponents.
 */
package org.dyno.visual.swing.layouts;

/**
 * Places a component along one axis from the leading edge: at offset, size long, followed by a
 * trailing gap that GroupLayout adds to the container's minimum and preferred sizes.
 */
public class Leading
{
    final int offset;
    final int size;
    final int minTrailing;
    final int prefTrailing;

    public Leading(int offset, int size, int minTrailing, int prefTrailing)
    {
        this.offset = offset;
        this.size = size;
        this.minTrailing = minTrailing;
        this.prefTrailing = prefTrailing;
    }
}

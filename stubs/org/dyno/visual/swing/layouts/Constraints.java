/*
 * Stand-in for the GUI designer's runtime layout library (org.dyno.visual.swing.layouts), which no
 * registry here serves. Written from its one caller, mainframe.initComponents.
 */
package org.dyno.visual.swing.layouts;

/**
 * Where GroupLayout puts one component: the horizontal placement, then the vertical one.
 */
public class Constraints
{
    final Leading horizontal;
    final Leading vertical;

    public Constraints(Leading horizontal, Leading vertical)
    {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}

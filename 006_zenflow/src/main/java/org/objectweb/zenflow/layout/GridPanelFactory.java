package org.objectweb.zenflow.layout;

import java.awt.Component;
import java.util.NoSuchElementException;

import javax.swing.JPanel;
import javax.swing.Spring;
import javax.swing.SpringLayout;

/**
 * This class allows to create "grid" JPanels, i.e. JPanels that places their sub-components on a grid, where all
 * components on a given row/column have the same height/width. <br/> <br/> The method <code>newGridPanel()</code>
 * creates grid panels with the following algorithm: <ul> <li>If a column has more than one component, the components on
 * the column will be separated by a vertical gap <code>vGap</code> (i.e. the distance between the top of one component
 * and the bottom of the preceeding one is roughly equal to <code>vGap</code>). Similarly, if a row has more than one
 * component, the components on this row are separated by an horizontal gap <code>hGap</code>.</li> </ul> <ul> <li>The
 * minimum/preferred/maximum size of the grid is the minimum/preferred/maximum size of the sub-components plus the
 * requiered <code>vGap</code> or <code>hGap</code>.</li> </ul> <ul> <li>Components are left-aligned, right-aligned,
 * centered or any compromises between left/right/center according to the <code>xAlign</code> parameter. Note that if
 * sub-components cannot be resized, then there is no difference between <code>xAlign</code> equals to 0.2 and 0.8 for
 * example.</li> </ul> <ul> <li>Components are top-aligned, bottom-aligned, centered or any compromises between
 * top/bottom/center according to the <code>yAlign</code> parameter. Note that if sub-components cannot be resized, then
 * there is no difference between <code>yAlign</code> equals to 0.2 and 0.8 for example.</li> </ul> The method
 * <code>newCotrainedGridPanel()</code> creates grid panels which respect the dimensions of the sub components: <ul>
 * <li>The components are therefore separated by exactly the information given by the <code>vGap</code> and
 * <code>hGap</code> parameters.</li> </ul> <ul> <li>Components are left-aligned, right-aligned, but not center-aligned
 * because the <code>xAlign</code> and <code>yAlign</code> parameters are missing.</li> </ul>
 */
public class GridPanelFactory {

    /*
    * ....
    * ....
    *   ..
    * components are laid out from left-to-right, top-to-bottom
    * nbColumns specifies the maximum number of components in a given row
    */

    /**
     * Creates a JPanel whose sub-components are placed on a grid with the layout algorithm described in the class
     * header.
     *
     * @param components The components to be placed on the grid
     * @param nbColumns The maximum number of components in a given row
     * @param xAlign The horizontal alignment of the components in their cells, between 0 and 1
     * @param yAlign The vertical alignment of the components in their cells, between 0 and 1
     * @param hGap The horizontal gap between components
     * @param vGap The vertical gap between components
     *
     * @return The panel with relative dimension
     *
     * @throws java.lang.IllegalArgumentException
     *          Thrown if the parameters don't respect the constraints nbColumns > 0, 0 <= xAlign <= 1,
     *          0 <= yAlign <= 1, hGap >= 0, vGap >= 0
     */
    public JPanel newGridPanel(
        Component[] components,
        int nbColumns,
        double xAlign,
        double yAlign,
        int hGap,
        int vGap)
        throws IllegalArgumentException {
        if ((nbColumns <= 0) ||
            (xAlign < 0.0) ||
            (xAlign > 1.0) ||
            (yAlign < 0.0) ||
            (yAlign > 1.0) ||
            (hGap < 0) ||
            (vGap < 0)) {
            // Contract is not respected
            throw new IllegalArgumentException();
        }

        SpringLayout layout;
        SpringLayout.Constraints constraints;

        layout = new SpringLayout();
        JPanel result = new JPanel(layout);
        GridIterator iter = new GridIterator(components, nbColumns);

        Component[] currentRow;
        Component[] currentColumn;

        Spring hGapSpring;
        Spring vGapSpring;
        Spring currentRowPos;
        Spring currentColumnPos;
        Spring currentCellPos;
        Spring currentCellSpan;
        Spring finalHeight;
        Spring finalWidth;

        // Odd gaps are rounded up to an even value so that they can be split in two equal halves
        hGapSpring = ((hGap % 2) == 0) ? Spring.constant(hGap) : Spring.constant(hGap + 1);
        vGapSpring = ((vGap % 2) == 0) ? Spring.constant(vGap) : Spring.constant(vGap + 1);

        // Current height/width extremas of the grid
        finalHeight = Spring.constant(0);
        finalWidth = Spring.constant(0);

        // we allocate half the position now, meanining that the result panel
        // will have several pixel outside the area of the grid. This a zone
        // within gaps at each side of the grid, that is distribued equally
        currentRowPos = Spring.constant(-vGapSpring.getValue() / 2);
        currentColumnPos = Spring.constant(-hGapSpring.getValue() / 2);

        // First step: vertical layout of the components

        while (iter.hasMoreRows()) {
            currentCellPos = Spring.sum(currentRowPos, vGapSpring);
            currentCellSpan = Spring.constant(0);
            try {
                currentRow = iter.nextRow();
            } catch (NoSuchElementException e) {
                // Should never happen
                break;
            }
            // The row height is the maximum of its members' height springs, so it tracks their
            // minimum, preferred and maximum values together.
            for (int j = 0; j < currentRow.length; j++) {
                result.add(currentRow[j]);
                currentCellSpan =
                    Spring.max(currentCellSpan, layout.getConstraints(currentRow[j]).getHeight());
            }
            // we need a current cell span before SetY section
            finalHeight = Spring.sum(currentCellPos, currentCellSpan);
            currentRowPos = Spring.sum(currentCellPos, currentCellSpan);

            // Second : set the vertical position of the components of the current row
            for (int j = 0; j < currentRow.length; j++) {
                constraints = layout.getConstraints(currentRow[j]);
                // Offset within the cell is yAlign times the slack between row height and
                // component height, computed separately for the minimum, preferred and maximum
                // values. Example: row 30, component 20, yAlign 0.5 gives 5. Math.ceil rounds the
                // fractional offsets up.
                constraints.setY(
                    Spring.sum(
                        Spring.constant(
                            (int) Math.ceil(
                                yAlign
                                * (currentCellSpan.getMinimumValue() - constraints.getHeight().getMinimumValue())),
                            (int) Math.ceil(
                                yAlign
                                * (currentCellSpan.getPreferredValue()
                                    - constraints.getHeight().getPreferredValue())),
                            (int) Math.ceil(
                                yAlign
                                * (currentCellSpan.getMaximumValue() - constraints.getHeight().getMaximumValue()))),
                        currentCellPos));
            }
        }

        // Second step: horizontal layout of the components

        while (iter.hasMoreColumns()) {
            currentCellPos = Spring.sum(currentColumnPos, hGapSpring);
            currentCellSpan = Spring.constant(0);
            try {
                currentColumn = iter.nextColumn();
            } catch (NoSuchElementException e) {
                // Should never happen
                break;
            }
            for (int j = 0; j < currentColumn.length; j++) {
                currentCellSpan =
                    Spring.max(currentCellSpan, layout.getConstraints(currentColumn[j]).getWidth());
            }
            // we need a current cell span before SetX section
            finalWidth = Spring.sum(currentCellPos, currentCellSpan);
            currentColumnPos = Spring.sum(currentCellPos, currentCellSpan);
            // Second : set the horizontal position of the components in the current column
            for (int j = 0; j < currentColumn.length; j++) {
                constraints = layout.getConstraints(currentColumn[j]);
                // Same alignment rule as the vertical pass, applied with xAlign to the column
                // width and component width.
                constraints.setX(
                    Spring.sum(
                        Spring.constant(
                            (int) Math.ceil(
                                xAlign
                                * (currentCellSpan.getMinimumValue() - constraints.getWidth().getMinimumValue())),
                            (int) Math.ceil(
                                xAlign
                                * (currentCellSpan.getPreferredValue()
                                    - constraints.getWidth().getPreferredValue())),
                            (int) Math.ceil(
                                xAlign
                                * (currentCellSpan.getMaximumValue() - constraints.getWidth().getMaximumValue()))),
                        currentCellPos));
            }
        }

        // Anchoring the panel's SOUTH and EAST edges to the grid extent makes the panel's sizes
        // follow its children. Half a gap is added so the trailing margin equals the leading one.
        constraints = layout.getConstraints(result);
        // On an empty component array neither loop runs, so finalHeight stays 0 and the panel is
        // just half a gap.
        Spring panelFinalHeight = Spring.sum(finalHeight, Spring.constant(vGapSpring.getValue() / 2));
        Spring panelFinalWidth = Spring.sum(finalWidth, Spring.constant(hGapSpring.getValue() / 2));
        constraints.setConstraint(SpringLayout.SOUTH, panelFinalHeight);
        constraints.setConstraint(SpringLayout.EAST, panelFinalWidth);

        return result;
    }

    /**
     * Generates a JPanel with sub-components placed on a grid. This grid is constrained by the dimensions of the
     * sub-components, and therefore the parameters <code>xAlign</code> and <code>yAlign</code> are missing.
     *
     * @param components The components to be placed on the grid
     * @param nbColumns The maximum number of components in a given row
     * @param hGap The horizontal gap between components
     * @param vGap The vertical gap between components
     *
     * @return The panel that has this grid
     *
     * @throws java.lang.IllegalArgumentException
     *          Thrown if the gaps are less than 0 or if the number of columns is not strictly positive
     */
    public JPanel newConstrainedGridPanel(
        Component[] components,
        int nbColumns,
        int hGap,
        int vGap)
        throws IllegalArgumentException {
        if ((nbColumns <= 0) || (hGap < 0) || (vGap < 0)) {
            // Contract is not respected
            throw new IllegalArgumentException();
        }

        SpringLayout layout;

        SpringLayout.Constraints constraints;
        layout = new SpringLayout();

        JPanel result = new JPanel(layout);

        GridIterator iter = new GridIterator(components, nbColumns);

        Component[] currentArea;

        Spring currentAreaSpan;
        Spring currentAreaPos;

        // Current height/width extremas of the grid
        Spring finalHeight;
        Spring finalWidth;

        // Here the grid starts a full gap from the edge, with a full gap after each row and
        // column. With no components the panel is vGap by hGap.
        currentAreaPos = Spring.constant(vGap);

        // First step: vertical layout of the components

        while (iter.hasMoreRows()) {
            currentAreaSpan = Spring.constant(0);
            try {
                currentArea = iter.nextRow();
            } catch (NoSuchElementException e) {
                // Should never happen
                break;
            }
            for (int j = 0; j < currentArea.length; j++) {
                result.add(currentArea[j]);
                currentAreaSpan =
                    Spring.max(currentAreaSpan, layout.getConstraints(currentArea[j]).getHeight());
            }
            // Set the vertical position of the components of the current row
            for (int j = 0; j < currentArea.length; j++) {
                constraints = layout.getConstraints(currentArea[j]);
                // Every component in the row gets the same top and is stretched to the row's
                // height, so cells align exactly without alignment factors.
                constraints.setY(currentAreaPos);
                constraints.setHeight(currentAreaSpan);
            }
            // The next row starts after this row's span plus one gap. After the last row this
            // includes the trailing gap, which becomes the panel's bottom edge.
            currentAreaPos =
                Spring.sum(Spring.sum(currentAreaPos, currentAreaSpan), Spring.constant(vGap));
        }
        finalHeight = currentAreaPos;

        // Second step: horizontal layout of the components

        currentAreaPos = Spring.constant(hGap);

        // The row pass has already added every component, so this pass only sets horizontal
        // constraints.
        while (iter.hasMoreColumns()) {
            currentAreaSpan = Spring.constant(0);
            try {
                currentArea = iter.nextColumn();
            } catch (NoSuchElementException e) {
                // Should never happen
                break;
            }
            for (int j = 0; j < currentArea.length; j++) {
                currentAreaSpan =
                    Spring.max(currentAreaSpan, layout.getConstraints(currentArea[j]).getWidth());
            }
            for (int j = 0; j < currentArea.length; j++) {
                constraints = layout.getConstraints(currentArea[j]);
                // All components in a column share the same x and are stretched to the column's
                // widest width spring.
                constraints.setX(currentAreaPos);
                constraints.setWidth(currentAreaSpan);
            }
            currentAreaPos =
                Spring.sum(Spring.sum(currentAreaPos, currentAreaSpan), Spring.constant(hGap));
        }
        finalWidth = currentAreaPos;

        constraints = layout.getConstraints(result);
        constraints.setConstraint(SpringLayout.SOUTH, finalHeight);
        constraints.setConstraint(SpringLayout.EAST, finalWidth);

        return result;
    }

    /**
     * Private iterator on a grid of components. Components are iterated from left-to-right, top-to-bottom
     */
    private class GridIterator {
        private Component[] grid;
        private final int nbColumns;

        private int nextRow;
        private int nextColumn;

        /**
         * The grid array is held by reference, not copied. The row and column passes each walk it
         * once and the counters are never reset, so an instance serves a single layout.
         */
        public GridIterator(Component[] grid, int nbColumns)
            throws IllegalArgumentException {
            if (nbColumns <= 0) {
                throw new IllegalArgumentException("nbColumns must be > 0");
            }
            this.grid = grid;
            this.nbColumns = nbColumns;
            // Both counters start at 1 because the arithmetic below treats rows and columns as
            // numbered from 1.
            this.nextColumn = 1;
            this.nextRow = 1;
        }

        /**
         * Returns true if the first component of the next row is within the number of components
         */
        public boolean hasMoreRows() {
            // Rows are numbered from 1, so a row exists while its first index
            // (nextRow-1)*nbColumns is still inside the array. Example: 7 components and 3 columns
            // give rows 1 to 3.
            return (nextRow - 1) * nbColumns < grid.length;
        }

        /**
         * Returns true if the next column does not exceed the minimum of the number of columns in the grid and the
         * number of components (columns are numbered from 1)
         */
        public boolean hasMoreColumns() {
            // The column count is capped by grid.length, so a single short row produces only as
            // many columns as it has components.
            return nextColumn <= Math.min(nbColumns, grid.length);
        }

        /**
         * Returns the next row and increments the current row
         */
        public Component[] nextRow()
            throws NoSuchElementException {
            if (!hasMoreRows()) {
                throw new NoSuchElementException("No more rows");
            }

            int j;
            int firstIndex;
            int lastIndex;
            Component[] currentRow;
            int k;

            firstIndex = (nextRow - 1) * nbColumns;
            // The last row may be partial, so its end index is clamped to the array's last
            // element. Example: row 3 of 7 components in 3 columns covers index 6 only.
            lastIndex = Math.min((nextRow * nbColumns) - 1, grid.length - 1);

            currentRow = new Component[lastIndex - firstIndex + 1];
            k = 0;
            for (j = firstIndex; j <= lastIndex; j++) {
                currentRow[k++] = grid[j];
            }
            nextRow++;

            return currentRow;
        }

        /**
         * Returns the next column and increments the number of column
         */
        public Component[] nextColumn()
            throws NoSuchElementException {
            if (!hasMoreColumns()) {
                throw new NoSuchElementException("No more columns");
            }

            Component[] currentColumn;
            int col;
            int nbRows;

            col = nextColumn - 1;
            // Columns numbered up to grid.length % nbColumns get one extra row from the partial
            // last row. Example: 7 components, 3 columns gives remainder 1, so column 1 has 3 rows
            // and columns 2 and 3 have 2. With remainder 0 every column has exactly grid.length /
            // nbColumns rows.
            if (nextColumn <= (grid.length % nbColumns)) {
                nbRows = (grid.length / nbColumns) + 1;
            } else {
                nbRows = grid.length / nbColumns;
            }
            currentColumn = new Component[nbRows];
            for (int j = 0; j < nbRows; j++) {
                // Column elements are nbColumns apart in the row-major array.
                currentColumn[j] = grid[col + (j * nbColumns)];
            }

            nextColumn++;
            return currentColumn;
        }
    }
}

/*
 * Draws a diagram of process activities onto one MyGraphics surface, one node at a time, from the
 * visitSuffix methods; the visitPrefix methods draw nothing. A drawing suffix method first calls
 * fixData, which sets the font, sizes the node and sets its colour. It then draws the connector
 * lines to its children, the node's shape or shapes, and finally the outline, tag text and
 * optional image through visitSuffixSimpleSelected or visitSuffixComplexSelected. A complex node
 * has a start point (getX/getY) and an end point (getX2/getY2). Its children are joined either as
 * one chain from start to end (sequential) or as separate branches that leave the start and meet
 * at the end (parallel). Colour, alpha, stroke and font stay set on the shared surface between
 * calls, and activityString carries the tag name from fixData to the helpers, so fixData must run
 * on the same object before a helper draws its text.
 */
package org.objectweb.zenflow.bpelVisitors;

import org.objectweb.zenflow.bpelGraphicObjects.CDefineGraphics;
import org.objectweb.zenflow.bpelGraphicObjects.CFlowActivity;
import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CInvoke;
import org.objectweb.zenflow.bpelGraphicObjects.CLinkLine;
import org.objectweb.zenflow.bpelGraphicObjects.CObjectComplex;
import org.objectweb.zenflow.bpelGraphicObjects.CReceive;
import org.objectweb.zenflow.bpelGraphicObjects.CReply;
import org.objectweb.zenflow.bpelGraphicObjects.CWrapperTag;
import org.objectweb.zenflow.global.MyGlobalDef;
import org.objectweb.zenflow.myGraphicsClasses.MyFont;
import org.objectweb.zenflow.myGraphicsClasses.MyStroke;
import org.objectweb.zenflow.myGraphicsClasses.myGraphics.MyGraphics;
import org.objectweb.zenflow.graphicRoutines.CGraphRoutines;

public class GraphicViewer extends Visitor
{
    /**
     * Shared drawing surface: every colour, alpha, stroke and font change made here stays in force
     * for the next node drawn.
     */
    private MyGraphics graphics;
    /**
     * Draws connector lines through drawLineTo; built once per viewer and reused for every line.
     */
    private CGraphRoutines graphRoutines;
    /**
     * Tag name of the node being drawn, set by fixData and read by both Selected helpers when they
     * write the tag text; it is stale until fixData runs for the current node.
     */
    private String activityString;

    /**
     * The viewer keeps the given surface for its whole life; nothing here replaces it later.
     */
    public GraphicViewer(MyGraphics theGraphics)
    {
        graphics=theGraphics;
        graphRoutines=new CGraphRoutines();
    }

    /**
     * Prepares the surface for one node, and every drawing method except visitSuffixLinkLine calls
     * it before drawing. The object's toString must be at least two characters long, or substring
     * throws StringIndexOutOfBoundsException.
     */
    private void fixData(CGraphObject currObject)
    {
        // Drops the first and last character of toString; for example a toString of "[abc]" gives
        // "abc".
        activityString=currObject.toString().substring(1,currObject.toString().length()-1);
        MyFont font;
        if (currObject.isSelected())
            font=new MyFont("Times New Roman", 10, 0);
        else
            font=new MyFont("Times New Roman", 10, 0);
        // The font is set before calculateDimension so that the node is measured with the same
        // font its text is later drawn in.
        graphics.setFont(font);
        currObject.calculateDimension(graphics);
        // The colour is left set on purpose: simple nodes such as assign fill their shape right
        // after this call without setting a colour of their own.
        graphics.setColor(currObject.getColor());
    }

    /**
     * Draws the selection outline, the self-closing tag text and the optional image for a node
     * with one shape; rect picks a rectangle outline, otherwise an ellipse. Always returns 1 and
     * leaves alpha at 0.5.
     */
    public int visitSuffixSimpleSelected(CGraphObject currObject,boolean rect)
    {
        // Multi-selection takes priority over single selection when both flags are set.
        if ((currObject.isSelected())||(currObject.isMultiSelected()))
        {
            if (currObject.isMultiSelected())
                graphics.setColor(currObject.getColorMultiSelected());
            else
                graphics.setColor(currObject.getColorSelected());
            // The outline sits 4 pixels outside the node on every side; a node at (100,50) sized
            // 60x30 gets an outline at (96,46) sized 68x38.
            if (!rect)
                graphics.drawArc((int)(currObject.getX()-4), (int)(currObject.getY()-4), currObject.getNodeWidth()+8, currObject.getNodeHeight()+8, 0, 360);
            else
                graphics.drawRect((int)(currObject.getX()-4), (int)(currObject.getY()-4), currObject.getNodeWidth()+8, currObject.getNodeHeight()+8);
        }
        // Text is drawn fully opaque, and alpha then drops back to 0.5 for whatever is drawn next.
        graphics.setAlpha(1);
        graphics.setColor(currObject.getColorFont());
        // Text starts 10 pixels in from the node's left edge, and its baseline is the top plus 10
        // plus ascent and leading, so the first text line sits inside the node.
        graphics.drawString("<"+activityString+"/>", (int)(currObject.getX()+10), (int)(currObject.getY()+10+graphics.getAscentFontMetric()+graphics.getLeadingFontMetric()));
        graphics.setAlpha(0.5f);
        //Display image activty
        if ((!currObject.isLine())&&(MyGlobalDef.DISPLAY_ACTIVITY_IMAGE))
        {
            String imageName;
            imageName=currObject.toString().substring(1,currObject.toString().length()-1);
            // The image is looked up by the same stripped name as the tag and drawn directly under
            // the node, at its top plus its height.
            graphics.drawImage(imageName, (int)currObject.getX(), (int)currObject.getY()+currObject.getNodeHeight());
        }
        return 1;
    }

    /**
     * Draws outlines, tag text, images and the fold icon for a complex node. A folded node shows
     * only its start shape with an opening tag and a "plus" icon. An unfolded one shows start and
     * end shapes with opening and closing tags and a "minus" icon. Always returns 1 and leaves
     * alpha at 0.5.
     */
    public int visitSuffixComplexSelected(CObjectComplex currObject,boolean rect)
    {
        if (currObject.isFolded())
        {
            if ((currObject.isSelected())||(currObject.isMultiSelected()))
            {
                if (currObject.isMultiSelected())
                    graphics.setColor(currObject.getColorMultiSelected());
                else
                    graphics.setColor(currObject.getColorSelected());
                // Same 4-pixel margin as for simple nodes; rect chooses rectangle or ellipse
                // outlines.
                if (!rect)
                    graphics.drawArc((int)(currObject.getX()-4), (int)(currObject.getY()-4), currObject.getNodeWidth()+8, currObject.getNodeHeight()+8, 0, 360);
                else
                    graphics.drawRect((int)(currObject.getX()-4), (int)(currObject.getY()-4), currObject.getNodeWidth()+8, currObject.getNodeHeight()+8);
            }
            graphics.setColor(currObject.getColorFont());
            graphics.setAlpha(1);
            graphics.drawString("<"+activityString+">", (int)(currObject.getX()+10), (int)(currObject.getY()+10+graphics.getAscentFontMetric()+graphics.getLeadingFontMetric()));

            // Images are drawn at 0.8 alpha, so they are slightly see-through, unlike the opaque
            // text.
            if (MyGlobalDef.DISPLAY_ACTIVITY_IMAGE)
            {
                graphics.setAlpha(0.8f);
                String imageName;
                imageName=currObject.toString().substring(1,currObject.toString().length()-1);
                graphics.drawImage(imageName, (int)currObject.getX(), (int)currObject.getY()+currObject.getNodeHeight());
            }
            //Draw +
            graphics.setAlpha(1);
            // The icon sits 4 pixels right of the node at half its height; a node at (100,50)
            // sized 60x30 puts the icon at (164,65).
            int x=((int)currObject.getX())+currObject.getNodeWidth()+4;
            int y=((int)currObject.getY())+currObject.getNodeHeight()/2;
            graphics.drawImage("plus", x, y);
            graphics.setAlpha(0.5f);
        }
        else
        {
            if ((currObject.isSelected())||(currObject.isMultiSelected()))
            {
                // The node's own stroke is used only for the start-to-end line below, and the
                // previous stroke is restored before the outlines are drawn.
                MyStroke oldStroke=graphics.getStroke();
                graphics.setStroke(currObject.getStroke());
                graphics.setColor(CDefineGraphics.COLOR_LINE_SINCRONIZE);//Line when  all +node is selected.
                // Only a single selection draws the direct line from the start node's right edge
                // to the end node, in the node's own colour.
                if (!currObject.isMultiSelected())
                {
                    graphics.setColor(currObject.getColor());
                    graphics.drawLine((int)(currObject.getX()+currObject.getNodeWidth()),
                                      (int)(currObject.getY()+currObject.getNodeHeight()/2),
                                      (int)(currObject.getX2()),
                                      (int)(currObject.getY2()+currObject.getNodeHeight()/2));
                }
                graphics.setStroke(oldStroke);
                if (currObject.isMultiSelected())
                    graphics.setColor(currObject.getColorMultiSelected());
                else
                    graphics.setColor(currObject.getColorSelected());
                // Both start and end shapes get an outline, since in the unfolded state they stand
                // for one selected node.
                if (!rect)
                {
                    graphics.drawArc((int)(currObject.getX()-4), (int)(currObject.getY()-4), currObject.getNodeWidth()+8, currObject.getNodeHeight()+8, 0, 360);
                    graphics.drawArc((int)(currObject.getX2()-4), (int)(currObject.getY2()-4), currObject.getNodeWidth()+8, currObject.getNodeHeight()+8, 0, 360);
                }
                else
                {
                    graphics.drawRect((int)(currObject.getX()-4), (int)(currObject.getY()-4), currObject.getNodeWidth()+8, currObject.getNodeHeight()+8);
                    graphics.drawRect((int)(currObject.getX2()-4), (int)(currObject.getY2()-4), currObject.getNodeWidth()+8, currObject.getNodeHeight()+8);
                }
            }
            graphics.setColor(currObject.getColorFont());
            graphics.setAlpha(1);
            // The opening tag goes at the start node and the closing tag at the end node, both
            // placed by the same offset and baseline rule as simple nodes.
            graphics.drawString("<"+activityString+">", (int)(currObject.getX()+10), (int)(currObject.getY()+10+graphics.getAscentFontMetric()+graphics.getLeadingFontMetric()));
            graphics.drawString("</"+activityString+">", (int)(currObject.getX2()+10), (int)(currObject.getY2()+10+graphics.getAscentFontMetric()+graphics.getLeadingFontMetric()));

            if (MyGlobalDef.DISPLAY_ACTIVITY_IMAGE)
            {
                graphics.setAlpha(0.8f);
                String imageName;
                imageName=currObject.toString().substring(1,currObject.toString().length()-1);
                // The same image is drawn under both the start and the end shape.
                graphics.drawImage(imageName, (int)currObject.getX(), (int)currObject.getY()+currObject.getNodeHeight());
                graphics.drawImage(imageName, (int)currObject.getX2(), (int)currObject.getY2()+currObject.getNodeHeight());
            }
            graphics.setAlpha(1);
             //Draw -
            int x=((int)currObject.getX())+currObject.getNodeWidth()+4;
            int y=((int)currObject.getY())+currObject.getNodeHeight()/2;
            graphics.drawImage("minus", x, y);
            graphics.setAlpha(0.5f);
        }
        return 1;
    }

    /**
     * Draws the branch lines of a parallel complex node. Each qualifying child gets one line from
     * the node's start to the child's start and a second from the child's end to the node's end. A
     * hidden node is drawn as two 20-pixel dots, start and end, and lines attach to the dot edges,
     * not to the node box. Returns 1.
     */
    private int visitSuffixParallelChildLines(CObjectComplex currObject)
    {
        double x,y,x2,y2;
        int nChild;

        y=currObject.getY();
        nChild=0;
        // A visible node's lines leave its right edge; a hidden node's lines leave the right edge
        // of its start dot, which is centre plus 10 (x=100, width 60 gives 140).
        if (currObject.isVisible())
            x=currObject.getX();
        else
            x=(currObject.getX()+(currObject.getNodeWidth()/2));
        graphics.setColor(CDefineGraphics.LINES_COLOR);
        nChild=0;
        int i=0;
        // The child array is read up to its first null entry, so it must hold a null after the
        // last child or the loop runs past its end.
        CGraphObject[] theList=currObject.getTheListObject();
        // With no children at all, one line joins start and end directly; when hidden it runs
        // between the facing edges of the two dots, which are then painted over the line ends.
        if (currObject.getNObjects()==0)//No child
        {
            if (currObject.isVisible())
                graphRoutines.drawLineTo(graphics,(int)(currObject.getX()+currObject.getNodeWidth()),(int)(currObject.getY()+currObject.getNodeHeight()/2),(int)currObject.getX2(),(int)(currObject.getY2()+currObject.getNodeHeight()/2));
            else
            {
                //Line to final object
                graphRoutines.drawLineTo(graphics,(int)(currObject.getX()+(currObject.getNodeWidth()/2)+10),(int)(currObject.getY()+currObject.getNodeHeight()/2),(int)(currObject.getX2()+(currObject.getNodeWidth()/2)-10),(int)(currObject.getY2()+currObject.getNodeHeight()/2));
                graphics.setColor(currObject.getColor());
                // Each dot is 20 pixels across and centred on the node's centre, so its box starts
                // at centre minus 10.
                graphics.fillArc((int)currObject.getX()-10+(currObject.getNodeWidth()/2),(int)currObject.getY()-10+(currObject.getNodeHeight()/2), 20, 20, 0, 360);//S
                graphics.fillArc((int)currObject.getX2()-10+(currObject.getNodeWidth()/2),(int)currObject.getY2()-10+(currObject.getNodeHeight()/2), 20, 20, 0, 360);//M
            }
            return 1;
        }
        // A folded node draws no branch lines, only its start.
        if (!currObject.isFolded())
        {
            nChild=0;
            while (theList[i]!=null)
            {
                // A child being dragged is skipped and gets no lines while it moves.
                if (theList[i].isDragging()==true)
                    i++;
                else
                {
                    // Hidden complex children still get lines because they are drawn as dots.
                    // Hidden leaf children are skipped, and so are a flow's links, which are
                    // no branch.
                    if (((theList[i].isVisible())||(theList[i].isComplexNode()))&&(!theList[i].isLine()))
                    {
                        nChild++;
                        int offset=0;
                        // A hidden complex child is a dot, so the line must stop at the dot's left
                        // edge: width 60 gives offset 20, which ends the line at x+20, the centre
                        // minus 10.
                        if ((theList[i].isComplexNode())&&(!theList[i].isVisible()))//Special case.
                            offset=(theList[i].getNodeWidth()/2)-10;
                        if (currObject.isVisible())
                            graphRoutines.drawLineTo(graphics,(int)(currObject.getX()+currObject.getNodeWidth()),(int)(currObject.getY()+currObject.getNodeHeight()/2),(int)(theList[i].getX()+offset),(int)(theList[i].getY()+theList[i].getNodeHeight()/2));
                        else
                            graphRoutines.drawLineTo(graphics,(int)(currObject.getX()+(currObject.getNodeWidth()/2)+10),(int)(currObject.getY()+currObject.getNodeHeight()/2),(int)(theList[i].getX()+offset),(int)(theList[i].getY()+theList[i].getNodeHeight()/2));
                        // A complex child's return line leaves from its end point rather than its
                        // start.
                        if (theList[i].isComplexNode())
                        {
                            CObjectComplex tempo=(CObjectComplex)theList[i];
                            offset=0;
                            // The 9 here places the return line's start one pixel inside the dot's
                            // right edge: width 60 gives offset 21, and the line then starts at
                            // x2+60-21, which is x2+39, against the dot's edge at x2+40.
                            if ((tempo.isComplexNode())&&(!tempo.isVisible()))//Special case.
                                offset=(tempo.getNodeWidth()/2)-9;
                            x2=tempo.getX2()-offset;
                            y2=tempo.getY2();
                        }
                        else
                        {
                            x2=theList[i].getX();
                            y2=theList[i].getY();
                        }
                        // The return line ends at the parent's end point; its y adds the child's
                        // half height, not the parent's.
                        if (currObject.isVisible())
                            graphRoutines.drawLineTo(graphics,(int)(x2+theList[i].getNodeWidth()),(int)(y2+theList[i].getNodeHeight()/2),(int)currObject.getX2(),(int)(currObject.getY2()+theList[i].getNodeHeight()/2));
                        else
                            graphRoutines.drawLineTo(graphics,(int)(x2+theList[i].getNodeWidth()),(int)(y2+theList[i].getNodeHeight()/2),(int)(currObject.getX2()+(currObject.getNodeWidth()/2)-10),(int)(currObject.getY2()+theList[i].getNodeHeight()/2));
                    }
                    i++;
                }
            }
            // If every child was skipped (dragged, hidden leaf or line), a single start-to-end
            // line is drawn so the node still looks joined.
            if (nChild==0)//No child
            {
                graphRoutines.drawLineTo(graphics,(int)(currObject.getX()+currObject.getNodeWidth()),(int)(currObject.getY()+currObject.getNodeHeight()/2),(int)currObject.getX2(),(int)(currObject.getY2()+currObject.getNodeHeight()/2));
            }
        }
        // Dots are drawn after the lines so that they cover the line ends; a folded hidden node
        // gets only the start dot.
        if (!currObject.isVisible())
        {
            graphics.setColor(currObject.getColor());
            graphics.fillArc((int)currObject.getX()-10+(currObject.getNodeWidth()/2),(int)currObject.getY()-10+(currObject.getNodeHeight()/2), 20, 20, 0, 360);//S
            if (!currObject.isFolded())
                graphics.fillArc((int)currObject.getX2()-10+(currObject.getNodeWidth()/2),(int)currObject.getY2()-10+(currObject.getNodeHeight()/2), 20, 20, 0, 360);//M
        }
        return 1;
    }

    /**
     * A hidden assign draws nothing and skips fixData; otherwise a raised rectangle in the colour
     * set by fixData, with a rectangle outline.
     */
    public int visitSuffixAssign(CGraphObject currObject)
    {
        if (!currObject.isVisible())
            return 1;
        fixData(currObject);
        graphics.fill3DRect((int)currObject.getX(), (int)currObject.getY(), currObject.getNodeWidth(), currObject.getNodeHeight(), true);
        visitSuffixSimpleSelected(currObject,true);
        return 1;
    }

    /**
     * Same drawing as assign: a raised rectangle and a rectangle outline, or nothing when hidden.
     */
    public int visitSuffixSnippet(CGraphObject currObject)
    {
        if (!currObject.isVisible())
            return 1;

        fixData(currObject);
        graphics.fill3DRect((int)currObject.getX(), (int)currObject.getY(), currObject.getNodeWidth(), currObject.getNodeHeight(), true);
        visitSuffixSimpleSelected(currObject,true);
        return 1;
    }

    /**
     * Joins children as a chain and draws the case as ellipses; the cast needs a CObjectComplex.
     * When hidden only the chain lines are drawn, without the dots a hidden sequence gets.
     */
    public int visitSuffixCase(CGraphObject currObject)
    {
        CObjectComplex current=(CObjectComplex)currObject;
        fixData(currObject);
        // Lines go first so that the shapes drawn next cover their ends.
        visitSuffixSequentialChildLines(current);
        if (currObject.isVisible())
        {
            graphics.setColor(currObject.getColor());
            graphics.fillArc((int)current.getX(), (int)current.getY(), current.getNodeWidth(), current.getNodeHeight(), 0, 360);
            if (!current.isFolded())
                graphics.fillArc((int)current.getX2(), (int)current.getY2(), current.getNodeWidth(), current.getNodeHeight(), 0, 360);
            visitSuffixComplexSelected((CObjectComplex)currObject,false);
        }
        return 1;
    }

    /**
     * Branch lines and, when visible, ellipse start and end shapes; the branch routine draws the
     * dots itself when the node is hidden.
     */
    public int visitSuffixCatch(CGraphObject currObject)
    {
        CObjectComplex current=(CObjectComplex)currObject;
        fixData(currObject);
        visitSuffixParallelChildLines((CObjectComplex)currObject);
        if (currObject.isVisible())//Need to draw final extreme
        {
            graphics.setColor(currObject.getColor());
            graphics.fillArc((int)current.getX(), (int)current.getY(), current.getNodeWidth(), current.getNodeHeight(), 0, 360);
            if (!current.isFolded())
                graphics.fillArc((int)current.getX2(), (int)current.getY2(), current.getNodeWidth(), current.getNodeHeight(), 0, 360);
            visitSuffixComplexSelected((CObjectComplex)currObject,false);
        }
        return 1;
    }

    /**
     * Same drawing as assign: a raised rectangle with a rectangle outline, or nothing when hidden.
     */
    public int visitSuffixCompensate(CGraphObject currObject)
    {
        if (!currObject.isVisible())
            return 1;
        fixData(currObject);
        graphics.fill3DRect((int)currObject.getX(), (int)currObject.getY(), currObject.getNodeWidth(), currObject.getNodeHeight(), true);
        visitSuffixSimpleSelected(currObject,true);
        return 1;
    }

    /**
     * Branch lines plus raised rectangles for the start and, when unfolded, the end; the end is
     * left out when folded because only the start is shown then.
     */
    public int visitSuffixCompensationHandler(CGraphObject currObject)
    {
        CObjectComplex current=(CObjectComplex)currObject;
        fixData(currObject);
        visitSuffixParallelChildLines((CObjectComplex)currObject);
        if (currObject.isVisible())//Need to draw final extreme
        {
            graphics.setColor(currObject.getColor());
            graphics.fill3DRect((int)current.getX(), (int)current.getY(), current.getNodeWidth(), current.getNodeHeight(), true);
            if (!current.isFolded())
                graphics.fill3DRect((int)current.getX2(), (int)current.getY2(), current.getNodeWidth(), current.getNodeHeight(), true);
            visitSuffixComplexSelected((CObjectComplex)currObject,true);
        }
        return 1;
    }

    /**
     * Drawn exactly like the compensation handler: branch lines, then raised rectangles and
     * rectangle outlines when visible.
     */
    public int visitSuffixWrapperTag(CWrapperTag currObject)
    {
        CObjectComplex current;
        current=(CObjectComplex)currObject;
        fixData(currObject);
        visitSuffixParallelChildLines((CObjectComplex)currObject);
        if (currObject.isVisible())//Need to draw final extreme
        {
            graphics.setColor(currObject.getColor());
            graphics.fill3DRect((int)current.getX(), (int)current.getY(), current.getNodeWidth(), current.getNodeHeight(), true);
            if (!current.isFolded())
                graphics.fill3DRect((int)current.getX2(), (int)current.getY2(), current.getNodeWidth(), current.getNodeHeight(), true);
            visitSuffixComplexSelected((CObjectComplex)currObject,true);
        }
        return 1;
    }

    /**
     * An empty activity is a filled ellipse with an ellipse outline; nothing is drawn when hidden.
     */
    public int visitSuffixEmpty(CGraphObject currObject)
    {
         if (!currObject.isVisible())
            return 1;
        fixData(currObject);
        graphics.fillArc((int)currObject.getX(), (int)currObject.getY(), currObject.getNodeWidth(), currObject.getNodeHeight(), 0, 360);
        visitSuffixSimpleSelected(currObject,false);
        return 1;
    }

    /**
     * Branch lines, then raised rectangles for the start and the end; hidden handlers keep their
     * branch lines and dots.
     */
    public int visitSuffixFaultHandler(CGraphObject currObject)
    {
        CObjectComplex current;
        current=(CObjectComplex)currObject;
        fixData(currObject);
        visitSuffixParallelChildLines((CObjectComplex)currObject);
        if (currObject.isVisible())//Need to draw final extreme
        {
            graphics.setColor(currObject.getColor());
            graphics.fill3DRect((int)current.getX(), (int)current.getY(), current.getNodeWidth(), current.getNodeHeight(), true);
            if (!current.isFolded())
                graphics.fill3DRect((int)current.getX2(), (int)current.getY2(), current.getNodeWidth(), current.getNodeHeight(), true);
            visitSuffixComplexSelected((CObjectComplex)currObject,true);
        }
        return 1;
    }

    /**
     * The cast needs a CFlowActivity, or a ClassCastException is thrown. The flow's links are left
     * out of the branches by the branch routine and are drawn as link lines on their own.
     */
    public int visitSuffixFlowActivity(CGraphObject currObject)
    {
        CFlowActivity current;
        current=(CFlowActivity)currObject;
        fixData(currObject);
        visitSuffixParallelChildLines((CObjectComplex)currObject);
        if (currObject.isVisible())//Need to draw final extreme
        {
            graphics.setColor(currObject.getColor());
            graphics.fill3DRect((int)current.getX(), (int)current.getY(), currObject.getNodeWidth(), currObject.getNodeHeight(), true);
            if (!current.isFolded())
                graphics.fill3DRect((int)current.getX2(), (int)current.getY2(), currObject.getNodeWidth(), currObject.getNodeHeight(), true);
            visitSuffixComplexSelected((CObjectComplex)currObject,true);
        }
        return 1;
    }

    /**
     * An invoke can be a complex node with branches or a plain box with an operation label;
     * isComplexNode picks the branch. The cast needs a CInvoke.
     */
    public int visitSuffixInvoke(CGraphObject currObject)
    {
        CInvoke current;
        current=(CInvoke)currObject;
        fixData(currObject);
        if (current.isComplexNode())
        {
            visitSuffixParallelChildLines((CObjectComplex)currObject);
            if (currObject.isVisible())//Need to draw final extreme
            {
                graphics.setColor(currObject.getColor());
                graphics.fill3DRect((int)current.getX(), (int)current.getY(), current.getNodeWidth(), current.getNodeHeight(), true);
                if (!current.isFolded())
                    graphics.fill3DRect((int)current.getX2(), (int)current.getY2(), current.getNodeWidth(), current.getNodeHeight(), true);
                visitSuffixComplexSelected((CObjectComplex)currObject,true);
            }
        }
        else//Simple node
        {
            // A hidden simple invoke draws nothing, though fixData has already run.
            if (!currObject.isVisible())
                return 1;
            graphics.setColor(currObject.getColor());
            graphics.fill3DRect((int)currObject.getX(), (int)currObject.getY(), currObject.getNodeWidth(), currObject.getNodeHeight(), true);
            visitSuffixSimpleSelected(currObject,true);
            //Draw operation
            graphics.setColor(CDefineGraphics.NAME_OPERATION_COLOR);
            // The operation label box sits 20 right and 25 below the node's corner, 20 high and as
            // wide as getWidth; a node at (100,50) gets a box at (120,75).
            graphics.fill3DRect((int)(current.getX()+20), (int)(current.getY()+25), currObject.getWidth(), 20, true);
            graphics.setColor(currObject.getColorFont());
            graphics.setAlpha(1);
            // Label text starts 10 pixels into the box, and its baseline is the box top plus 3
            // plus ascent and leading.
            graphics.drawString(current.getOperation(), (int)(currObject.getX()+20+10), (int)(currObject.getY()+25+10-7+graphics.getAscentFontMetric()+graphics.getLeadingFontMetric()));
            graphics.setAlpha(0.5f);
        }

        return 1;
    }

    /**
     * Draws a link between two nodes as a thick line with a square marker at its midpoint and a
     * circle at each end. A null source or target is a loose end placed at the link's own start or
     * end point. Nothing is drawn when the link or either attached node is hidden. Returns 1 and
     * leaves the colour set to the link's font colour.
     */
    public int visitSuffixLinkLine(CGraphObject currObject)
    {
        CLinkLine current;
        current=(CLinkLine)currObject;
        if (!currObject.isVisible())
            return 1;
        CGraphObject currObject1;
        currObject1=current.getObjectSource();
        CGraphObject currObject2;
        currObject2=current.getObjectTarget();
         //If one of two node is not visible the return
        if (((currObject1!=null)&&(!currObject1.isVisible()))||
             ((currObject2!=null)&&(!currObject2.isVisible())))
                 return 1;

        double x1=0,y1=0,x2=0,y2=0,x3,y3;
        // An attached end sits at the centre of its node; a link whose attached end would lie
        // above the top edge (y below 0) is not drawn.
        if (currObject1!=null)
        {
            x1=(currObject1.getX()+(currObject1.getNodeWidth()/2));
            y1=(currObject1.getY()+(currObject1.getNodeHeight()/2));
             //Do not draw the case when y<0;
            if (y1<0)
                return 1;
        }else{
            x1=(current.getX()+(current.getNodeWidth()/2));
            y1=(current.getY()+(current.getNodeHeight()/2));
        }
        if (currObject2!=null)
        {
            x2=(currObject2.getX()+(currObject2.getNodeWidth()/2));
            y2=(currObject2.getY()+(currObject2.getNodeHeight()/2));
           //Do not draw the case when y<0;
           if (y2<0)
              return 1;
        }else{
            x2=(current.getX2()+(current.getNodeWidth()/2));
            y2=(current.getY2()+(current.getNodeHeight()/2));
        }
        // Half the distance between the ends; from (100,50) to (200,150) this gives 50 and 50, so
        // the 10-pixel square is drawn at (145,145), centred on (150,150).
        x3=((x2-x1)/2);
        y3=((y2-y1)/2);
        // The line uses stroke width 3 and the markers width 2; the caller's stroke is restored at
        // the end.
        MyStroke oldS=graphics.getStroke();
        graphics.setStroke(new MyStroke(3f));
        graphics.setColor(current.getColor());
        graphRoutines.drawLineTo(graphics,(int)x1,(int)y1,(int)x2, (int)y2);
        graphics.setColor(CDefineGraphics.COLOR_MIDDLE_LINK);
        graphics.setStroke(new MyStroke(2f));
        graphics.drawRect((int)(x1+x3-5), (int)(y1+y3-5), 10, 10);
        // A loose end is shown as an open circle and an attached end as a filled one.
        if (currObject1==null)
            graphics.drawArc((int)x1-5, (int)y1-5, 10, 10, 0, 360);
        else
            graphics.fillArc((int)x1-5, (int)y1-5, 10, 10, 0, 360);

        if (currObject2==null)
            graphics.drawArc((int)x2-5, (int)y2-5, 10, 10, 0, 360);
        else
            graphics.fillArc((int)x2-5, (int)y2-5, 10, 10, 0, 360);

        //Fill Color when selected!
        if (current.isSelected())
        {
            graphics.setColor(CDefineGraphics.COLOR_MIDDLE_LINK);
            // Selection part 3 is the midpoint, 1 the source end and 2 the target end; the chosen
            // marker is filled so it shows which part is selected.
            if (current.getSelection()==3)
                graphics.fillRect((int)(x1+x3-5), (int)(y1+y3-5), 10, 10);
            if (current.getSelection()==1)
                graphics.fillArc((int)x1-5, (int)y1-5, 10, 10, 0, 360);
            if (current.getSelection()==2)
                graphics.fillArc((int)x2-5, (int)y2-5, 10, 10, 0, 360);
        }
        graphics.setStroke(oldS);
        graphics.setColor(current.getColorFont());
        return 1;
    }

    /**
     * The main object draws nothing of its own; returns 1 like every visit method here.
     */
    public int visitSuffixMainObject(CGraphObject currObject)
    {
        return 1;
    }

    /**
     * Unlike pick or scope, a hidden onAlarm draws nothing, not even its chain lines, because it
     * returns before drawing any lines.
     */
    public int visitSuffixOnAlarm(CGraphObject currObject)
    {
        CObjectComplex current;
        current=(CObjectComplex)currObject;
        fixData(currObject);
        if (!currObject.isVisible())
            return 1;
        visitSuffixSequentialChildLines(current);
        graphics.setColor(currObject.getColor());
        graphics.fill3DRect((int)current.getX(), (int)current.getY(), current.getNodeWidth(), current.getNodeHeight(), true);
        if (!current.isFolded())
            graphics.fill3DRect((int)current.getX2(), (int)current.getY2(), current.getNodeWidth(), current.getNodeHeight(), true);
        visitSuffixComplexSelected((CObjectComplex)currObject,true);
        return 1;
    }

    /**
     * Drawn like onAlarm: nothing when hidden, else chain lines, raised rectangles and rectangle
     * outlines.
     */
    public int visitSuffixOnMessage(CGraphObject currObject)
    {
        CObjectComplex current;
        current=(CObjectComplex)currObject;
        fixData(currObject);
        if (!currObject.isVisible())
            return 1;
        visitSuffixSequentialChildLines(current);
        graphics.setColor(currObject.getColor());
        graphics.fill3DRect((int)current.getX(), (int)current.getY(), current.getNodeWidth(), current.getNodeHeight(), true);
        if (!current.isFolded())
            graphics.fill3DRect((int)current.getX2(), (int)current.getY2(), current.getNodeWidth(), current.getNodeHeight(), true);
        visitSuffixComplexSelected((CObjectComplex)currObject,true);
        return 1;
    }

    /**
     * Branch lines are drawn even when hidden, so the hidden pick still shows as dots with
     * branches; the shapes and outline only when visible.
     */
    public int visitSuffixPick(CGraphObject currObject)
    {
        CObjectComplex current;

        current=(CObjectComplex)currObject;
        fixData(currObject);
        visitSuffixParallelChildLines((CObjectComplex)currObject);
        if (!currObject.isVisible())
            return 1;
        graphics.setColor(currObject.getColor());
        graphics.fill3DRect((int)current.getX(), (int)current.getY(), current.getNodeWidth(), current.getNodeHeight(), true);
        if (!current.isFolded())
            graphics.fill3DRect((int)current.getX2(), (int)current.getY2(), current.getNodeWidth(), current.getNodeHeight(), true);
        visitSuffixComplexSelected((CObjectComplex)currObject,true);

        return 1;
    }

    /**
     * A receive is a filled ellipse with an ellipse outline plus an operation label placed like
     * the one on a simple invoke; the cast needs a CReceive.
     */
    public int visitSuffixReceive(CGraphObject currObject)
    {
        if (!currObject.isVisible())
            return 1;
        fixData(currObject);
        graphics.fillArc((int)currObject.getX(), (int)currObject.getY(), currObject.getNodeWidth(), currObject.getNodeHeight(), 0, 360);
        visitSuffixSimpleSelected(currObject,false);
        CReceive current=(CReceive)currObject;
        graphics.setColor(CDefineGraphics.NAME_OPERATION_COLOR);
        graphics.fill3DRect((int)(currObject.getX()+20), (int)(currObject.getY()+25), currObject.getWidth(), 20, true);
        graphics.setColor(currObject.getColorFont());
        graphics.setAlpha(1);
        graphics.drawString(current.getOperation(), (int)(currObject.getX()+20+10), (int)(currObject.getY()+25+10-7+graphics.getAscentFontMetric()+graphics.getLeadingFontMetric()));
        graphics.setAlpha(0.5f);
        return 1;
    }

     /**
      * Drawn like receive, with the operation taken from CReply; the label box is filled before
      * the cast, so a wrong type fails only after part of the node is painted.
      */
     public int visitSuffixReply(CGraphObject currObject)
    {
        if (!currObject.isVisible())
            return 1;
        fixData(currObject);
        graphics.fillArc((int)currObject.getX(), (int)currObject.getY(), currObject.getNodeWidth(), currObject.getNodeHeight(), 0, 360);
        visitSuffixSimpleSelected(currObject,false);
        graphics.setColor(CDefineGraphics.NAME_OPERATION_COLOR);
        graphics.fill3DRect((int)(currObject.getX()+20), (int)(currObject.getY()+25), currObject.getWidth(), 20, true);
        graphics.setColor(currObject.getColorFont());
        CReply current=(CReply)currObject;
        graphics.setAlpha(1);
        graphics.drawString(current.getOperation(), (int)(currObject.getX()+20+10), (int)(currObject.getY()+25+10-7+graphics.getAscentFontMetric()+graphics.getLeadingFontMetric()));
        graphics.setAlpha(0.5f);
        return 1;
    }

    /**
     * Same drawing order as pick: branch lines always, the shapes and outline only when the scope
     * is visible.
     */
    public int visitSuffixScope(CGraphObject currObject)
    {
        CObjectComplex current;

        current=(CObjectComplex)currObject;
        fixData(currObject);
        visitSuffixParallelChildLines((CObjectComplex)currObject);
        if (!currObject.isVisible())
            return 1;
        graphics.setColor(currObject.getColor());
        graphics.fill3DRect((int)current.getX(), (int)current.getY(), current.getNodeWidth(), current.getNodeHeight(), true);
        if (!current.isFolded())
            graphics.fill3DRect((int)current.getX2(), (int)current.getY2(), current.getNodeWidth(), current.getNodeHeight(), true);
        visitSuffixComplexSelected((CObjectComplex)currObject,true);
        return 1;
    }

    /**
     * Chains the children of a complex node in order, from the node's start, through each child,
     * to the node's end. The running point (x,y) is where the next line starts; after each child
     * it moves to that child's exit. Nothing is drawn when folded, and with no children one line
     * joins start and end.
     */
    private void visitSuffixSequentialChildLines(CObjectComplex currObject)
    {
        double x,y;
        int i=0;

        y=currObject.getY()+(currObject.getNodeHeight()/2);
        // A hidden node's chain leaves the right edge of its start dot, at centre plus 10.
        if (currObject.isVisible())
            x=(currObject.getX()+currObject.getNodeWidth());
        else
            x=(currObject.getX()+(currObject.getNodeWidth()/2)+10);

        if (!currObject.isFolded())
        {
            i=0;
            graphics.setColor(CDefineGraphics.LINES_COLOR);
            CGraphObject[] theList=currObject.getTheListObject();
            // The array must hold a null after the last child, the same rule as in the branch
            // routine.
            while (theList[i]!=null)
            {
                if (theList[i].isDragging()==true)
                    i++;
                else
                {
                    // Unlike the branch routine, this test does not leave out line objects.
                    if ((theList[i].isVisible())||(theList[i].isComplexNode()))
                    {
                        int offset=0;
                        // A hidden complex child is entered at the left edge of its dot, so the
                        // offset is half its width minus 10.
                        if ((theList[i].isComplexNode())&&(!theList[i].isVisible()))//Special case.
                            offset=(theList[i].getNodeWidth()/2)-10;
                        graphRoutines.drawLineTo(graphics,(int)x,(int)y,(int)(theList[i].getX()+offset),(int)(theList[i].getY()+theList[i].getNodeHeight()/2));
                        if (theList[i].isComplexNode())
                        {
                            CObjectComplex tempo=(CObjectComplex)theList[i];
                            offset=0;
                            if ((tempo.isComplexNode())&&(!tempo.isVisible()))//Special case.
                                offset=(theList[i].getNodeWidth()/2)-9;
                            // After a complex child the chain moves on from its end point; with
                            // width 60 and hidden, the offset is 21 and the exit is x2+39.
                            x=tempo.getX2()+theList[i].getNodeWidth()-offset;
                            y=tempo.getY2()+theList[i].getNodeHeight()/2;
                        }
                        else
                        {
                            // After a leaf child the chain moves on from its right edge at half
                            // height.
                            x=theList[i].getX()+theList[i].getNodeWidth();
                            y=theList[i].getY()+theList[i].getNodeHeight()/2;
                        }
                    }
                    i++;
                }
            }
            // The last line runs from the final exit point to the parent's end shape, or to the
            // left edge of its end dot when the parent is hidden.
            if (currObject.isVisible())
                graphRoutines.drawLineTo(graphics,(int)x,(int)y,(int)currObject.getX2(),(int)(currObject.getY2()+currObject.getNodeHeight()/2));
            else
                //Line to final object
                graphRoutines.drawLineTo(graphics,(int)x,(int)y,(int)(currObject.getX2()+(currObject.getNodeWidth()/2)-10),(int)(currObject.getY2()+currObject.getNodeHeight()/2));
        }
    }


    /**
     * A hidden sequence draws its dots before the chain lines, so here the lines lie over the
     * dots; a visible sequence draws lines first and then raised rectangles and rectangle
     * outlines.
     */
    public int visitSuffixSequenceActivity(CGraphObject currObject)
    {
        CObjectComplex current;
        current=(CObjectComplex)currObject;
        fixData(currObject);
        if (!currObject.isVisible())
        {
            graphics.setColor(currObject.getColor());
            graphics.fillArc((int)currObject.getX()-10+(currObject.getNodeWidth()/2),(int)currObject.getY()-10+(currObject.getNodeHeight()/2), 20, 20, 0, 360);//S
            if (!current.isFolded())
                graphics.fillArc((int)((CObjectComplex)currObject).getX2()-10+(currObject.getNodeWidth()/2),(int)((CObjectComplex)currObject).getY2()-10+(currObject.getNodeHeight()/2), 20, 20, 0, 360);//M
        }
        visitSuffixSequentialChildLines(current);
        if (currObject.isVisible())
        {
            graphics.setColor(currObject.getColor());
            graphics.fill3DRect((int)current.getX(), (int)current.getY(), current.getNodeWidth(), current.getNodeHeight(), true);
            if (!current.isFolded())
                graphics.fill3DRect((int)current.getX2(), (int)current.getY2(), current.getNodeWidth(), current.getNodeHeight(), true);
            visitSuffixComplexSelected((CObjectComplex)currObject,true);
        }
        return 1;
    }

    /**
     * Same drawing order as pick: branch lines always, then shapes and outline only when visible.
     */
    public int visitSuffixSwitchActivity(CGraphObject currObject)
    {
        CObjectComplex current;

        current=(CObjectComplex)currObject;
        fixData(currObject);
        visitSuffixParallelChildLines((CObjectComplex)currObject);
        if (!currObject.isVisible())
            return 1;
        graphics.setColor(currObject.getColor());
        graphics.fill3DRect((int)current.getX(), (int)current.getY(), current.getNodeWidth(), current.getNodeHeight(), true);
        if (!current.isFolded())
            graphics.fill3DRect((int)current.getX2(), (int)current.getY2(), current.getNodeWidth(), current.getNodeHeight(), true);
        visitSuffixComplexSelected((CObjectComplex)currObject,true);

        return 1;
    }

    /**
     * Drawn like assign: a raised rectangle with a rectangle outline, or nothing when hidden.
     */
    public int visitSuffixTerminate(CGraphObject currObject)
    {
        if (!currObject.isVisible())
            return 1;
        fixData(currObject);
        graphics.fill3DRect((int)currObject.getX(), (int)currObject.getY(), currObject.getNodeWidth(), currObject.getNodeHeight(), true);
        visitSuffixSimpleSelected(currObject,true);
        return 1;
    }

    /**
     * Drawn like assign: a raised rectangle with a rectangle outline, or nothing when hidden.
     */
    public int visitSuffixThrow(CGraphObject currObject)
    {
        if (!currObject.isVisible())
            return 1;
        fixData(currObject);
        graphics.fill3DRect((int)currObject.getX(), (int)currObject.getY(), currObject.getNodeWidth(), currObject.getNodeHeight(), true);
        visitSuffixSimpleSelected(currObject,true);
        return 1;
    }

    /**
     * Drawn like assign: a raised rectangle with a rectangle outline, or nothing when hidden.
     */
    public int visitSuffixWait(CGraphObject currObject)
    {
        if (!currObject.isVisible())
            return 1;
        fixData(currObject);
        graphics.fill3DRect((int)currObject.getX(), (int)currObject.getY(), currObject.getNodeWidth(), currObject.getNodeHeight(), true);
        visitSuffixSimpleSelected(currObject,true);
        return 1;
    }

    /**
     * Like onAlarm, returns before drawing anything when hidden; otherwise it draws chain lines,
     * raised rectangles and rectangle outlines.
     */
    public int visitSuffixWhileActivity(CGraphObject currObject)
    {
        CObjectComplex current;
        current=(CObjectComplex)currObject;
        fixData(currObject);
        if (!currObject.isVisible())
            return 1;
        visitSuffixSequentialChildLines(current);
        graphics.setColor(currObject.getColor());
        graphics.fill3DRect((int)current.getX(), (int)current.getY(), current.getNodeWidth(), current.getNodeHeight(), true);
        if (!current.isFolded())
            graphics.fill3DRect((int)current.getX2(), (int)current.getY2(), current.getNodeWidth(), current.getNodeHeight(), true);

        visitSuffixComplexSelected((CObjectComplex)currObject,true);
        return 1;
    }

    /**
     * Every visitPrefix method below returns 1 without touching the surface, so all drawing
     * happens in the suffix methods.
     */
    public int visitPrefixAssign(CGraphObject currObject)
    {
        return 1;
    }

  public int visitPrefixSnippet(CGraphObject currObject)
  {
        return 1;
  }

  public int visitPrefixCase(CGraphObject currObject)
    {
      return 1;
  }

  public int visitPrefixCatch(CGraphObject currObject)
  {
      return 1;
  }

  public int visitPrefixCompensate(CGraphObject currObject)
  {
      return 1;
  }

   public int visitPrefixCompensationHandler(CGraphObject currObject)
  {
      return 1;
  }

    public int visitPrefixWrapperTag(CWrapperTag currObject)
    {
      return 1;
  }

  public int visitPrefixEmpty(CGraphObject currObject)
  {
      return 1;
  }

  public int visitPrefixFaultHandler(CGraphObject currObject)
  {
      return 1;
  }

  public int visitPrefixFlowActivity(CGraphObject currObject)
  {
      return 1;
  }

  public int visitPrefixInvoke(CGraphObject currObject)
  {
      return 1;
  }

  /**
   * Links are drawn only by visitSuffixLinkLine; the prefix call draws nothing.
   */
  public int visitPrefixLinkLine(CGraphObject currObject)
  {
      return 1;
  }

  public int visitPrefixMainObject(CGraphObject currObject)
  {
      return 1;
  }

  public int visitPrefixOnAlarm(CGraphObject currObject)
  {
      return 1;
  }

  public int visitPrefixOnMessage(CGraphObject currObject)
  {
      return 1;
  }

  public int visitPrefixPick(CGraphObject currObject)
  {
      return 1;
  }

  public int visitPrefixReceive(CGraphObject currObject)
  {
      return 1;
  }

  public int visitPrefixReply(CGraphObject currObject)
  {
      return 1;
  }

  public int visitPrefixScope(CGraphObject currObject)
  {
      return 1;
  }

  public int visitPrefixSequenceActivity(CGraphObject currObject)
  {
      return 1;
  }

  public int visitPrefixSwitchActivity(CGraphObject currObject)
  {
      return 1;
  }

  public int visitPrefixTerminate(CGraphObject currObject)
  {
      return 1;
  }

  public int visitPrefixThrow(CGraphObject currObject)
  {
      return 1;
  }

  public int visitPrefixWait(CGraphObject currObject)
  {
      return 1;
  }

  public int visitPrefixWhileActivity(CGraphObject currObject)
  {
      return 1;
  }

    /**
     * Otherwise and catch-all draw nothing in either the prefix or the suffix call.
     */
    public int visitPrefixOtherwise(CGraphObject currObject)
    {
        return 1;
    }

    public int visitPrefixCatchAll(CGraphObject currObject)
    {
        return 1;
    }

     /**
      * Returns 1 without drawing; the node gets no shape of its own.
      */
     public int visitSuffixOtherwise(CGraphObject currObject)
    {
        return 1;
    }

     /**
      * Returns 1 without drawing; the node gets no shape of its own.
      */
     public int visitSuffixCatchAll(CGraphObject currObject)
    {
        return 1;
    }

    /**
     * Link declarations draw nothing in either call; each link is drawn through
     * visitSuffixLinkLine.
     */
    public int visitPrefixLinkDeclarations(CGraphObject currObject)
    {
        return 1;
    }

    public int visitSuffixLinkDeclarations(CGraphObject currObject)
    {
        return 1;
    }


 }

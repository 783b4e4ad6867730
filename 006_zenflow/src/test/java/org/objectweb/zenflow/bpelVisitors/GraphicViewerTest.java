package org.objectweb.zenflow.bpelVisitors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;
import org.objectweb.zenflow.bpelGraphicObjects.CEmpty;
import org.objectweb.zenflow.bpelGraphicObjects.CFlowActivity;
import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;
import org.objectweb.zenflow.bpelGraphicObjects.CSequenceActivity;
import org.objectweb.zenflow.bpelGraphicObjects.CWhileActivity;
import org.objectweb.zenflow.myGraphicsClasses.MyColorAWT;
import org.objectweb.zenflow.myGraphicsClasses.MyFont;
import org.objectweb.zenflow.myGraphicsClasses.MyRectangle;
import org.objectweb.zenflow.myGraphicsClasses.myGraphics.MyGraphicsAWT;

/**
 * A process of nested containers is laid out (calculateDimension, then recolocate from the
 * corner, as the editor's panel does) and painted by GraphicViewer on an image.
 *
 * process { sequence { flow { empty a, empty b }, while { empty c } } }
 */
public class GraphicViewerTest {

	private BufferedImage image;
	private MyGraphicsAWT g;
	private CMainObject root;
	private CSequenceActivity sequence;
	private CFlowActivity flow;
	private CWhileActivity loop;
	private CEmpty a, b, c;

	@Before
	public void buildAndLayOut() {
		// A white background makes any non-white pixel count as drawn.
		image = new BufferedImage(1000, 600, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = image.createGraphics();
		g2.setColor(Color.WHITE);
		g2.fillRect(0, 0, 1000, 600);
		g = new MyGraphicsAWT(g2);
		// A fixed font, with widths measured through the same g, keeps the expected sizes equal to
		// what the layout computed.
		g.setFont(new MyFont("Times New Roman", 10, 0));

		root = new CMainObject();
		sequence = new CSequenceActivity(1);
		flow = new CFlowActivity(2);
		a = new CEmpty(3);
		b = new CEmpty(4);
		loop = new CWhileActivity(5);
		c = new CEmpty(6);
		// Insertion order is document order: flow before while, a before b.
		root.insertActivityByLast(sequence);
		sequence.insertActivityByLast(flow);
		flow.insertActivityByLast(a);
		flow.insertActivityByLast(b);
		sequence.insertActivityByLast(loop);
		loop.insertActivityByLast(c);

		root.calculateDimension(g);
		// Places depend on the sizes, so calculateDimension must run first.
		root.recolocate(new MyRectangle(0, 0, root.getWidth(), root.getHeight()));
	}

	private int nodeWidth(String tag) {
		// The text width plus 20, measured as the layout measures it.
		return g.getStringWidth(tag) + 20;
	}

	private void assertAt(CGraphObject o, double x, double y) {
		assertEquals(o + " x", x, o.getX(), 0);
		assertEquals(o + " y", y, o.getY(), 0);
	}

	@Test
	public void nestedContainersGetTheSizesAndPlacesOfTheLayoutRules() {
		// Every node box is the font height plus 20.
		int h = g.getHeightFontMetric() + 20;
		int emptyW = nodeWidth("<empty>");
		// a leaf: its text plus 20 on each side
		assertEquals(emptyW, a.getWidth());
		assertEquals(h, a.getHeight());
		// side by side: two node boxes, 50, the widest child, 50; the children stacked 50 apart
		int flowW = 2 * nodeWidth("<flow>") + 50 + emptyW + 50;
		assertEquals(flowW, flow.getWidth());
		// The branches are stacked: h, 50, h.
		assertEquals(2 * h + 50, flow.getHeight());
		// one after another: two node boxes, 50, each child and 50
		int whileW = 2 * nodeWidth("<while>") + 50 + emptyW + 50;
		assertEquals(whileW, loop.getWidth());
		// Each child is followed by a gap of 50: 2S + 50 + flowW + 50 + whileW + 50.
		int sequenceW = 2 * nodeWidth("<sequence>") + 50 + flowW + 50 + whileW + 50;
		assertEquals(sequenceW, sequence.getWidth());
		// As tall as its tallest child, the flow, not the sum of its children.
		assertEquals(2 * h + 50, sequence.getHeight());
		assertEquals(sequenceW + 20, root.getWidth());
		assertEquals(2 * h + 50 + 25, root.getHeight());

		// the process's activity starts at its borders, 20 and 25
		assertAt(sequence, 20, 25);
		// X2 is the left edge of the closing node: the start plus the width, minus one node box.
		assertEquals(20 + sequenceW - nodeWidth("<sequence>"), sequence.getX2(), 0);
		assertEquals(25, sequence.getY2(), 0);
		int flowX = 20 + nodeWidth("<sequence>") + 50;
		assertAt(flow, flowX, 25);
		assertEquals(flowX + flowW - nodeWidth("<flow>"), flow.getX2(), 0);
		int branchX = flowX + nodeWidth("<flow>") + 50;
		assertAt(a, branchX, 25);
		// The second branch sits one node height and a gap of 50 below the first.
		assertAt(b, branchX, 25 + h + 50);
		int whileX = flowX + flowW + 50;
		assertAt(loop, whileX, 25);
		// The while's child follows its opening node after a gap of 50.
		assertAt(c, whileX + nodeWidth("<while>") + 50, 25);

		// a folded container shrinks to its node box and hides its children
		flow.setFolded(true);
		// Folding changes nothing until both layout steps run again.
		root.calculateDimension(g);
		root.recolocate(new MyRectangle(0, 0, root.getWidth(), root.getHeight()));
		assertEquals(nodeWidth("<flow>"), flow.getWidth());
		// The while moves left by flowW minus one flow node box.
		assertAt(loop, flowX + nodeWidth("<flow>") + 50, 25);
	}

	@Test
	public void theViewerPaintsEachNodeWhereItIsLaidOut() {
		int white = Color.WHITE.getRGB();
		root.paint(new GraphicViewer(g));

		// every node is drawn at its place
		for (CGraphObject o : new CGraphObject[] { flow, a, b, c, loop }) {
			// Samples the centre of each node box.
			int rgb = image.getRGB((int) o.getX() + o.getNodeWidth() / 2, (int) o.getY() + o.getNodeHeight() / 2);
			assertNotEquals(o + " is drawn", white, rgb);
		}
		// Samples just inside the lower left corner of the flow's closing node.
		assertNotEquals(white, image.getRGB((int) flow.getX2() + 3, (int) flow.getY2() + flow.getNodeHeight() - 3));
		// the first node is drawn opaque in the sequence's colour
		assertEquals(MyColorAWT.getAWT(sequence.getColor()).getRGB() & 0xffffff,
				image.getRGB((int) sequence.getX() + 3, (int) sequence.getY() + sequence.getNodeHeight() - 4) & 0xffffff);
		// the line from the flow's opening node to its second branch runs through the gap
		int midX = (int) (flow.getX() + flow.getNodeWidth() + (b.getX() - flow.getX() - flow.getNodeWidth()) / 2);
		boolean line = false;
		for (int y = (int) flow.getY(); y < b.getY() + b.getNodeHeight(); y++)
			line |= image.getRGB(midX, y) != white;
		assertEquals(true, line);
		// nothing is drawn below the layout
		assertEquals(white, image.getRGB(10, root.getHeight() + 40));
	}
}

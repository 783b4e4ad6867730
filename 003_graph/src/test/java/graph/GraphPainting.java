package graph;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JScrollPane;

/** Test helper: lays a graph out and paints it into an image, as its paintComponent does. */
class GraphPainting {

  static BufferedImage paint(Graph graph, int w, int h) {
    // A white background means dark-pixel counts see only what the graph paints.
    BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, w, h);
    graph.setLayoutPhase(0);
    graph.paintComponent(g);
    g.dispose();
    return image;
  }

  static Graph graph(DefaultGraphModel model) {
    Graph graph = new Graph(model, model.graphAdapter);
    graph.setScrollPane(new JScrollPane(graph));
    return graph;
  }
}

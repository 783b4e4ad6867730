package org.objectweb.zenflow.graphicsUtilities;

import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;

/**
 *  <p>Class that allow to draw two overlayer icons in the same
 *  space.
 *  </p>
 */
public class OverlayImageIcon extends CompositeImageDescriptor {
    private Image baseImage;
    /** dimension of inicial image*/
    private Point sizeOfImage;
    private Image decorator;

    /** Constructor*/
    public OverlayImageIcon(Image baseImage, Image decorator) {
        this.baseImage = baseImage;
        this.decorator = decorator;
        // The size is taken once from the base image. It sets the composite's size and is not
        // updated afterwards.
        sizeOfImage =
            new Point(baseImage.getBounds().width,
                baseImage.getBounds().height);
    }

    /** 
     *  <p>Method that draw the composite image: the base image with the
     *  decorator at its bottom-left corner.</p>
     */
    @Override
    protected void drawCompositeImage(int width, int height) {
        ImageData bgImageData = baseImage.getImageData();
        drawImage(bgImageData, 0, 0);
        ImageData fgImageData = decorator.getImageData();
        // The decorator sits at the left edge with its bottom on the base image's bottom. For
        // example, a base 16 high with a decorator 7 high gives y = 9.
        drawImage(
            fgImageData,
            0,
            sizeOfImage.y - fgImageData.height);
    }

    /** 
     *  <p>Method that return the dimension of the base image.</p>
     */
    @Override
    protected Point getSize() {
        return sizeOfImage;
    }

    /** 
     *  <p>Method that return the image.</p>
     */
    public Image getImage() {
        // createImage builds a new SWT Image on each call, and the caller must dispose it.
        return createImage();
    }

}

// Stand-in for android.graphics.Movie, which Robolectric cannot decode: a shadow that reads the GIF's
// size and frame delays with javax.imageio and draws nothing.
package stubs;

import android.graphics.Canvas;
import android.graphics.Movie;

import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(Movie.class)
public class ShadowMovie {
	private int width;
	private int height;
	private int duration;

	/** Answers null for a stream that is not a GIF, as Movie does. */
	@Implementation
	protected static Movie decodeStream(InputStream is) {
		try {
			ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
			reader.setInput(ImageIO.createImageInputStream(is));
			// Movie refuses a native pointer of 0; this one is never dereferenced.
			Movie movie = ReflectionHelpers.callConstructor(Movie.class, ClassParameter.from(long.class, 1L));
			ShadowMovie shadow = Shadow.extract(movie);
			shadow.width = reader.getWidth(0);
			shadow.height = reader.getHeight(0);
			for (int i = 0; i < reader.getNumImages(true); i++) {
				IIOMetadataNode tree = (IIOMetadataNode) reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
				IIOMetadataNode control = (IIOMetadataNode) tree.getElementsByTagName("GraphicControlExtension").item(0);
				// Delays are given in hundredths of a second.
				shadow.duration += control == null ? 0 : 10 * Integer.parseInt(control.getAttribute("delayTime"));
			}
			return movie;
		} catch (IOException e) {
			return null;
		}
	}

	@Implementation
	protected int width() {
		return width;
	}

	@Implementation
	protected int height() {
		return height;
	}

	@Implementation
	protected int duration() {
		return duration;
	}

	@Implementation
	protected void draw(Canvas canvas, float x, float y) {
	}
}

/*
 * Checks the figure classes. Every rotation of each figure, moved well inside the board, is
 * recognised by its own figure and by none of the other six. A partial shape is found only when
 * the needed shift stays on the board, and randomFigure deals seven shared instances with distinct
 * ball types. The helpers build raw Point vectors, the type the figure methods take.
 */
package com.obbevel.quadris.roto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import com.obbevel.quadris.roto.figures.Figure;
import com.obbevel.quadris.roto.figures.IndexedLayout;
import com.obbevel.quadris.roto.figures.JFigure;
import com.obbevel.quadris.roto.figures.LFigure;
import com.obbevel.quadris.roto.figures.LineFigure;
import com.obbevel.quadris.roto.figures.Point;
import com.obbevel.quadris.roto.figures.SFigure;
import com.obbevel.quadris.roto.figures.SquareFigure;
import com.obbevel.quadris.roto.figures.TFigure;
import com.obbevel.quadris.roto.figures.ZFigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class FigureTest {

	private static final Figure[] FIGURES = {new SquareFigure(), new LineFigure(), new SFigure(), new ZFigure(),
			new TFigure(), new LFigure(), new JFigure()};

	/**
	 * Reads xy as x,y pairs moved by dx,dy: cells(6, 4, 0,0, 0,1) gives (6,4) and (6,5).
	 */
	private static Vector cells(int dx, int dy, int... xy) {
		Vector v = new Vector();
		for (int i = 0; i < xy.length; i += 2)
			v.add(new Point(xy[i] + dx, xy[i + 1] + dy));
		return v;
	}

	private static Vector shifted(Vector rotation, int dx, int dy) {
		Vector v = new Vector();
		for (Object o : rotation)
			v.add(new Point(((Point) o).getX() + dx, ((Point) o).getY() + dy));
		return v;
	}

	@Test
	public void eachFigureRecognisesItsOwnRotationsAnywhereAndNoOtherShape() {
		for (Figure owner : FIGURES) {
			for (Object rotation : owner.getRotations()) {
				// A shift of (5,7) keeps each shape away from the board edges, and its first cell
				// serves as the anchor passed to canPlaceNear.
				Vector target = shifted((Vector) rotation, 5, 7);
				Point first = (Point) target.get(0);
				for (Figure f : FIGURES) {
					// The expected value is true only for the owning class, so each rotation must
					// be accepted by its own figure and rejected by all six others.
					assertEquals(owner + " " + target + " in " + f.getClass().getSimpleName(),
							f.getClass() == owner.getClass(), f.canPlaceNear(target, first.getX(), first.getY()));
				}
			}
		}
	}

	@Test
	public void partOfAFigureIsFoundByShiftingButNeverPastTheBoardEdge() {
		// a vertical pair lies only in the S's right column, one column left of the pair
		assertTrue(new SFigure().canPlaceNear(cells(6, 4, 0, 0, 0, 1), 6, 4));
		// The same pair in column 0 would need a shift to column -1, so it is refused.
		assertFalse(new SFigure().canPlaceNear(cells(0, 0, 0, 0, 0, 1), 0, 0));
		// three cells of an L's second rotation need the same one-column shift
		assertTrue(new LFigure().canPlaceNear(cells(3, 2, 1, 0, 0, 1, 1, 1), 3, 2));
		assertFalse(new LFigure().canPlaceNear(cells(0, 0, 1, 0, 0, 1, 1, 1), 0, 0));
	}

	@Test
	public void randomFigureDealsOnlyTheSevenSharedFigures() {
		Map<Class, Figure> dealt = new HashMap<Class, Figure>();
		// Each class must always come back as the same instance, so figures are shared rather than
		// made per deal; 300 draws give every class a chance to appear.
		for (int i = 0; i < 300; i++) {
			Figure f = Figure.randomFigure(4);
			if (dealt.containsKey(f.getClass()))
				assertSame(dealt.get(f.getClass()), f);
			dealt.put(f.getClass(), f);
			assertEquals(4, f.getCellCount());
		}
		assertEquals(7, dealt.size());
		Map<Object, Class> balls = new HashMap<Object, Class>();
		for (Figure f : dealt.values())
			balls.put(f.getBallType(), f.getClass());
		// Ball types are the keys here, so seven keys means no two figures share one.
		assertEquals("one ball type per figure", 7, balls.size());
	}

	@Test
	public void indexedLayoutCarriesItsIndex() {
		IndexedLayout layout = new IndexedLayout(RuntimeEnvironment.getApplication(), 3);
		assertTrue(layout instanceof RelativeLayout);
		assertEquals(3, layout.getIndex());
	}
}

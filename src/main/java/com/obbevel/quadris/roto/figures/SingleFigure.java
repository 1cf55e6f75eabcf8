/*
 * A one-cell figure at offset (0,0) with a single rotation, drawn with BONUS_1; Figure's static
 * block does not register it.
 */
package com.obbevel.quadris.roto.figures;

import com.obbevel.common.ui.BallType;

import java.util.Vector;

public final  class SingleFigure extends Figure {
	@Override
	protected final  void buildRotations() {
		rotations = new Vector();
		
		Vector cells;
		cells =new Vector();
		cells.add(new Point(0, 0));
		rotations.add(cells);
	} 
	 
	@Override
	public final  BallType getBallType() {
		return BallType.BONUS_1;
	}

	
 
}

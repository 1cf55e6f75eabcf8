/*
 * Describes a block shape as a Vector of rotations, each a Vector of Point cell offsets, and tells
 * whether a set of grid cells fits any of them. The constructor calls buildRotations, so
 * subclasses fill rotations as they are built; rotation 0 is the base shape behind getCells and
 * getCellCount. canPlaceNear tries up to sixteen origins near the target and hands each to
 * matchesShapeAt, which scans every rotation. The static block registers one shared instance of
 * seven shapes under key 4, and randomFigure hands out those shared instances.
 */
package com.obbevel.quadris.roto.figures;

import com.obbevel.common.ui.BallType;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public abstract class Figure 
{	
	/**
	 * Set by the subclass in buildRotations and must not be empty, since index 0 is read directly.
	 */
	Vector rotations ;
	/**
	 * Maps an Integer key to a Vector of shared Figure instances; the static block fills only key
	 * 4.
	 */
	static Map figureSets = new TreeMap();
	
	protected abstract void buildRotations();
			
	public Figure(){
		
		// Runs before any subclass field initializer, so buildRotations may only set rotations and
		// must not read subclass state.
		buildRotations(); 
		
	}	 
	// Checks whether the target cells match one of the rotations when shifted up to 3 cells left and/or up
	public final boolean canPlaceNear(Vector target,int x,int y ) {
		// The smallest x and y among the target cells and (x, y), e.g. target {(5,3),(6,3)} with
		// (4,4) gives (4,3).
		Point min = new Point(x, y);
		
		Iterator it = target.iterator();
		while(it.hasNext()) {
			Point p = (Point) it.next();
			if(p.getY() < min.getY()) {
				min.setY(p.getY());
			}
			if(p.getX() < min.getX()) {
				min.setX(p.getX());
			}
		}
		
		// An origin is only tried while it stays at 0 or above; e.g. min (1,2) tries x 1 and 0
		// against y 2, 1 and 0, six origins in all.
		if(matchesShapeAt(target, min.getX(), min.getY())) return true;
		if(min.getX()>0) {
			if(matchesShapeAt(target, min.getX()-1, min.getY() )) return true;
			if(min.getY()>0) {
				
				if(matchesShapeAt(target, min.getX()-1, min.getY()-1 )) return true;
				if(min.getY()>1) {
					
					if(matchesShapeAt(target, min.getX()-1, min.getY()-2 )) return true;
					if(min.getY()>2) {
						if(matchesShapeAt(target, min.getX()-1, min.getY()-3 )) return true;
					}
				
				}
			}
			if(min.getX()>1) {
				if(matchesShapeAt(target, min.getX()-2, min.getY() )) return true;
				if(min.getY()>0) {
					
					if(matchesShapeAt(target, min.getX()-2, min.getY()-1 )) return true;
					if(min.getY()>1) {
						
						if(matchesShapeAt(target, min.getX()-2, min.getY()-2 )) return true;
						if(min.getY()>2) {
							if(matchesShapeAt(target, min.getX()-2, min.getY()-3 )) return true;
						}
					
					}
				}	
				
				if(min.getX()>2) {
					if(matchesShapeAt(target, min.getX()-3, min.getY()  )) return true;
					if(min.getY()>0) {
						
						if(matchesShapeAt(target, min.getX()-3, min.getY()-1 )) return true;
						if(min.getY()>1) {
							
							if(matchesShapeAt(target, min.getX()-3, min.getY()-2 )) return true;
							if(min.getY()>2) {
								if(matchesShapeAt(target, min.getX()-3, min.getY()-3)) return true;
							}
						
						}
					}
					 
				}
				
			}
			
		}
		if(min.getY()>0) {
			if(matchesShapeAt(target, min.getX(), min.getY()-1 )) return true;
			if(min.getY()>1) {
				if(matchesShapeAt(target, min.getX(), min.getY()-2 )) return true;
				if(min.getY()>2) {
					if(matchesShapeAt(target, min.getX(), min.getY()-3 )) return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Counts target cells whose offset from (x, y) equals some cell of a rotation; if all match,
	 * the target fits inside that rotation, whatever the cell order. E.g. target {(5,3),(6,3)} at
	 * (5,3) gives (0,0),(1,0), found in LineFigure's first rotation.
	 */
	private boolean matchesShapeAt(Vector target, int x, int y) {
		Iterator it = rotations.iterator();
		boolean matches = false;
		while(it.hasNext()) {
			Vector cells = (Vector) it.next();
			
			int total = 0;
			Iterator it1 = target.iterator();
			
			while(it1.hasNext() ) {
				Point p= (Point) it1.next();
				Iterator it2 = cells.iterator();
				while(it2.hasNext()) {
					Point p1= (Point) it2.next();
					if((p.getY()-y) == p1.getY() && (p.getX()-x)==p1.getX()) {
						total++;
						break;
					}
				}
			}
			if(total==target.size() ) {
				matches = true;
				break;
			}
			
		}
		return matches;
	}
	
	public final Vector getRotations(){
		return rotations;
	}
	public final int getCellCount(){
		return ((Vector)rotations.get(0)).size();
	}
	public final Vector getCells(){
		return (Vector) rotations.get(0);
	}
	public abstract BallType getBallType();
	
	public static Figure randomFigure(int player) {
		// Math.random() is below 1, so ind runs from 0 to size-1; with seven figures, 0.5 gives
		// index 3, the ZFigure.
		int ind = (int) (Math.random() * ((Vector)figureSets.get(player)).size());
		return (Figure) ((Vector)figureSets.get(player)).get(ind);
	}
	
	@Override
	public String toString() {
		return "Figure "+getCellCount()+" alterImage=-1";
	}
	
	static {
		Vector v1 =new Vector();
		
		
		v1.add(new SquareFigure());
		v1.add(new LineFigure());
		v1.add(new SFigure());
		v1.add(new ZFigure());
		v1.add(new TFigure());
		v1.add(new LFigure());
		v1.add(new JFigure());
		figureSets.put(4, v1);
		
	}
}

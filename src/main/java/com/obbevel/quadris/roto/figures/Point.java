/*
 * Mutable grid coordinate; figures store offsets in it, and canPlaceNear reuses one as a running
 * minimum through the setters.
 */
package com.obbevel.quadris.roto.figures;

public final class Point implements Comparable
{
	

	@Override
	public final int compareTo(Object o) {
		
		// Gives 0 only for equal coordinates and -1 otherwise; a non-Point argument throws
		// ClassCastException.
		return (sameAs((Point)o))?0:-1;
	}
	
	int x, y ;

	public Point(int x,  int y) {
		this.x = x;
		this.y = y;
	}

	public final int getX() {
		return x;
	}

	public final void setX(int x) {
		this.x = x;
	}

	public final int getY() {
		return y;
	}

	public final void setY(int y) {
		this.y = y;
	}
	@Override
	public final String toString(){
		return "P["+x+","+y+"]";
	}
	
    public final boolean sameAs(Point other)
    {
        return x==other.x&&y==other.y;	
    }
	
}

/*
 * Holds one text value and three numbers; the setters take int but store double.
 */
package com.lanvilix.attar;

public class  Tour {
	private String onvan ;
	private double pm ;
	private double id ;
	private double mhbob ;
	public String getonvan() {
		return onvan;
	}
	public void onvan(String onvan) {
		this.onvan = onvan;
	}
	public double getpm() {
		return pm;
	}
	public void pm(int pm) {
		this.pm = pm;
	}
	public double getid() {
		return id;
	}
	public void id(int id) {
		this.id = id;
	}
	public double getmhbob() {
		return mhbob;
	}
	public void mhbob(int mhbob) {
		this.mhbob = mhbob;
	}
	@Override
	public String toString() {
	// The text and pm go on separate lines, and pm prints as a double, so 5 shows as "5.0".
	return onvan+"\n"+pm ;
	}
}

/*
 * Holds one location row with numeric fields; the four-argument constructor narrows latitude and
 * longitude to float and leaves id and num at zero.
 */
package coo.common.database.model;

public class Model$tbLocation {
	public long id;
	public long mid;
	public int num;
	public String name;
	public float longtitude;
	public float latitude;

	public Model$tbLocation() {
	}

	public Model$tbLocation(long mid, String name, double latitude, double longtitude) {
		this.mid = mid;
		this.name = name;
		this.latitude = (float) latitude;
		this.longtitude = (float) longtitude;
	}
}

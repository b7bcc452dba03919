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

	public Model$tbLocation(long mid2, String name2, double latitude2, double longtitude2) {
		super();
		this.mid = mid2;
		this.name = name2;
		this.latitude = (float) latitude2;
		this.longtitude = (float) longtitude2;
	}
}

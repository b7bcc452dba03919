/*
 * Declares an empty public class that has no fields and only a no-argument constructor.
 */
package coo.common.database.model;

public class Model {

	public Model() {
	}
}

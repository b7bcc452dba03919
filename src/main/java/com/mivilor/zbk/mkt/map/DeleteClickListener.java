/*
 * Click handler for a row's delete button. It removes the location bound to that row through the
 * activity's removeLocation, which deletes it from the database, the list and the map.
 */
package com.mivilor.zbk.mkt.map;

import android.view.View;

import coo.common.database.model.Model$tbLocation;

 class DeleteClickListener implements View.OnClickListener {
	 final PositionAdapter adapter ;
	 private final Model$tbLocation location;

	 DeleteClickListener(PositionAdapter adapter,Model$tbLocation location){
		 this.adapter = adapter;
		 this.location = location;
	 }
	 
	 @Override
	 public void onClick(View v) {
		 adapter.activity.removeLocation(location);		
	 } 

 }

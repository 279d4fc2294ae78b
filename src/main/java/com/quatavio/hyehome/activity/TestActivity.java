/*
 * Shows the activity_test layout. setupViews and both click handlers have empty bodies, so the
 * screen reacts to no input.
 */
package com.quatavio.hyehome.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.quatavio.hyehome.R;

public class TestActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener{
	private void setupViews(){
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
		setupViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}
}

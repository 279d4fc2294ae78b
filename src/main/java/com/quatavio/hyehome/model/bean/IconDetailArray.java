/*
 * Holds arrays of names, notes, icon ints and background ints plus a count, all as public fields
 * that also have getters and setters.
 */
package com.quatavio.hyehome.model.bean;

public class IconDetailArray {
	
	/**
	 * Nothing checks the array lengths against each other or against count. The getters return the
	 * arrays themselves, not copies, so writes through them change this object.
	 */
	public String[] nameArray;
	public int count; 
	public String[] noteArray;
	public int[] iconArray;
	public int[] backgroundArray;
	
	public int[] getBackgroundArray() {
		return backgroundArray;
	}
	public int getCount() {
		return count;
	}
	public int[] getIconArray() {
		return iconArray;
	}
	public String[] getNameArray() {
		return nameArray;
	}
	public String[] getNoteArray() {
		return noteArray;
	}
	public void setBackgroundArray(int[] backgroundArray) {
		this.backgroundArray = backgroundArray;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setIconArray(int[] iconArray) {
		this.iconArray = iconArray;
	}
	public void setNameArray(String[] nameArray) {
		this.nameArray = nameArray;
	}
	public void setNoteArray(String[] noteArray) {
		this.noteArray = noteArray;
	}
	
	
}

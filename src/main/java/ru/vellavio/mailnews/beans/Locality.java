/*
 * ORMLite entity for the "locality" table, keyed by _id and linked to a parent row through an
 * indexed parentid column. It also stores a country id, a store date and two flags. Each persisted
 * field has a plain getter and setter, and the class is Serializable.
 */
package ru.vellavio.mailnews.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "locality")
public class Locality implements Serializable{

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 7281603073715827276L;

	/**
	 * With id = true rather than generatedId, ORMLite does not assign the key, so callers must set
	 * it before insert.
	 */
	@DatabaseField(columnName = "_id", id = true)
	private long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * Indexed so that queries selecting children by parent id avoid a full table scan.
	 */
	@DatabaseField(columnName = "parentid", index = true)
	private long parentId;

	public long getParentId() {
		return parentId;
	}

	public void setParentId(long parentId) {
		this.parentId = parentId;
	}

	@DatabaseField(columnName = "name")
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	@DatabaseField(columnName = "storedate")
	private long storeDate;

	public long getStoreDate() {
		return storeDate;
	}

	public void setStoreDate(long storeDate) {
		this.storeDate = storeDate;
	}
	
	@DatabaseField(columnName = "iscity")
	private boolean isCity;

	public boolean isCity() {
		return isCity;
	}

	public void setCity(boolean isCity) {
		this.isCity = isCity;
	}
	
	@DatabaseField(columnName = "hasstate")
	private boolean hasState;

	public boolean hasState() {
		return hasState;
	}

	/**
	 * Despite its name, this setter writes the hasState flag.
	 */
	public void setState(boolean hasState) {
		this.hasState = hasState;
	}
	
	@DatabaseField(columnName = "countryid")
	private long countryId;

	public long getCountryId() {
		return countryId;
	}

	public void setCountryId(long countryId) {
		this.countryId = countryId;
	}
	
	
}

/*
 * Holds the texts and image of one banner: a main text, a positive label, a negative label and an
 * image resource ID. All four stay changeable through setters.
 */
package ru.pelraro.ads.mediation.ownbanners;

import android.content.Context;

/**
 * GenericBanner - is an banner with custom positive/negative labels.
 */
public class GenericBanner {
	private String positiveText;
	private String negativeText;
	private String mainText;
	private int mainImage;

	public GenericBanner(String positiveText, String negativeText, String mainText, int mainImageResID) {
		super();
		this.positiveText = positiveText;
		this.negativeText = negativeText;
		this.mainText = mainText;
		this.mainImage = mainImageResID;
	}
	
	/**
	 * Resolves each text ID above zero through the context and uses null otherwise. For example,
	 * negativeTextResID 0 leaves negativeText null. The image ID is passed on unchanged.
	 */
	public GenericBanner(int positiveTextResID, int negativeTextResID, int mainTextResID, int mainImageResID, Context context) {
		this((positiveTextResID > 0) ? context.getString(positiveTextResID) : null,
		(negativeTextResID > 0) ? context.getString(negativeTextResID) : null,
		(mainTextResID > 0) ? context.getString(mainTextResID) : null,
		mainImageResID);
	}

	public String getPositiveText() {
		return positiveText;
	}

	public void setPositiveText(String positiveText) {
		this.positiveText = positiveText;
	}

	public String getNegativeText() {
		return negativeText;
	}

	public void setNegativeText(String negativeText) {
		this.negativeText = negativeText;
	}

	public String getMainText() {
		return mainText;
	}

	public void setMainText(String mainText) {
		this.mainText = mainText;
	}

	public int getMainImage() {
		return mainImage;
	}

	public void setMainImage(int mainImage) {
		this.mainImage = mainImage;
	}
}

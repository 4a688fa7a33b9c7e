package ru.pelraro.contentapps.engine.parsers;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.contentapps.engine.beans.GeneratedRubric;
import ru.pelraro.contentapps.engine.beans.RubricBase;

/**
 * Builds the rubric tree from the rubrics JSON (keys as the rubrics API sends them: id,
 * parent_id, name, nameRod, number, feed_enabled, current, sub_rubrics). Each rubric keeps its
 * sub_rubrics array as JSON text, which GeneratedRubric parses here again on first access.
 */
public final class RubricFactory {

	private static final RubricFactory instance = new RubricFactory();

	public static RubricFactory getInstance() {
		return instance;
	}

	public ArrayList<RubricBase> parseRubrics(JSONArray json) throws JSONException {
		ArrayList<RubricBase> rubrics = new ArrayList<RubricBase>(json.length());
		for (int i = 0; i < json.length(); i++) {
			JSONObject item = json.getJSONObject(i);
			GeneratedRubric rubric = new GeneratedRubric();
			rubric.setId(item.getLong("id"));
			rubric.setIdParent(item.optLong("parent_id"));
			rubric.setName(item.optString("name"));
			rubric.setNameRod(item.optString("nameRod"));
			rubric.setNumber(item.optInt("number"));
			rubric.setFeedEnabled(item.optInt("feed_enabled") != 0);
			rubric.setCurrent(item.optInt("current"));
			JSONArray children = item.optJSONArray("sub_rubrics");
			rubric.setJsonChildRubrucs(children != null ? children.toString() : "[]");
			rubrics.add(rubric);
		}
		return rubrics;
	}
}

/*
 * Represents a news rubric persisted through ORMLite in the "rubric" table, with id as the primary
 * key and idParent linking it to a parent. The child list and the id-to-name map are in-memory
 * only and are never written to the table. Negative id constants mark synthetic pages that the
 * static factories build in memory with a fixed name and nameRod, parent 0 and number 0.
 * newInstance produces an editable copy of an existing rubric.
 */
package ru.pelraro.contentapps.engine.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import ru.pelraro.contentapps.engine.R;

@DatabaseTable(tableName = "rubric")
public class RubricBase implements Serializable {

    /**
     * The negative constants are sentinel ids for synthetic pages that never come from the table;
     * -3 is not assigned here.
     */
    public static final long TOP_ID = 0;
    public static final long MAIN_PAGE_ID = -1;
    public static final long MY_FEED_PAGE_ID = -2;
    public static final long STORY_BLOCK = -4;
    public static final long GALLERY_BLOCK = -5;
    public static final long VIDEO_BLOCK = -6;
    protected static final long serialVersionUID = 2810987970738413309L;
    /**
     * hasSubRubric reports false for this id even when children are present.
     */
    public static final long MY_REGION_RUBRIC_ID = 1000;
    public boolean visible;
    @DatabaseField(columnName = "_id", id = true)
    private long id;
    @DatabaseField(columnName = "idParent")
    private long idParent;
    @DatabaseField(columnName = "type")
    private int type;
    @DatabaseField(columnName = "name")
    private String name;
    @DatabaseField(columnName = "nameRod")
    private String nameRod;
    @DatabaseField(columnName = "number")
    private int number;
    @DatabaseField(columnName = "feed_enabled")
    private boolean feedEnabled;
    @DatabaseField(columnName = "image")
    public String image;
    @DatabaseField(columnName = "current")
    private int current;

    public boolean isFeedEnabled() {
        return feedEnabled;
    }

    public void setFeedEnabled(boolean enabled) {
        feedEnabled = enabled;
    }

    public long getId() {
        return this.id;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getIdParent() {
        return this.idParent;
    }

    public void setIdParent(long idParent) {
        this.idParent = idParent;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameRod() {
        return this.nameRod;
    }

    public void setNameRod(String nameRod) {
        this.nameRod = nameRod;
    }

    public int getNumber() {
        return this.number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * rubric.
     */
    public ArrayList<RubricBase> getSubRubrics() {
        return this.subRubrics;
    }

    /**
     * @param subRubrics the subRubrics to set
     */
    public void setSubRubrics(ArrayList<RubricBase> subRubrics) {
        this.subRubrics = subRubrics;
    }

    /**
     * Creates the list on first use, so a rubric can start with subRubrics null.
     */
    public void addSubRubric(RubricBase rubric) {
        if (this.subRubrics == null)
            this.subRubrics = new ArrayList<RubricBase>();
        this.subRubrics.add(rubric);
    }

    public int getSubRubricsCount() {
        return this.subRubrics == null ? 0 : this.subRubrics.size();
    }

    /**
     * Needs all three conditions: not the region rubric, a list exists, and the list has at least
     * one entry.
     */
    public boolean hasSubRubric() {
        return getId() != MY_REGION_RUBRIC_ID && this.subRubrics != null && !this.subRubrics.isEmpty();
    }

    /**
     * Not annotated, so children live only in memory and must be attached after a rubric is
     * loaded.
     */
    private ArrayList<RubricBase> subRubrics;

    public int getTypeInt() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public final boolean isSearch() {
        // Compares the id with an Android view resource id, so only a rubric created with that
        // integer as its id counts as the search entry. The method is final, so subclasses cannot
        // change this.
        return getId() == R.id.sideBar_search_all;
    }

    /**
     * Cache built once by getIdsAndName. Later changes to name or subRubrics do not refresh it.
     */
    private HashMap<Long, String> idsAndName;

    public HashMap<Long, String> getIdsAndName() {
        if (idsAndName == null){
            // subRubrics must be set before the first call. The capacity is sized as the children
            // plus this rubric. For example, id 10 with children 11 and 12 gives {10, 11, 12}, and
            // a child repeating an id overwrites the earlier entry.
            final int size = this.subRubrics.size();
            idsAndName = new HashMap<Long, String>(size+1);
            idsAndName.put(this.id, name);
            for (int i = 0; i < size; ++i)
                idsAndName.put(this.subRubrics.get(i).getId(), this.subRubrics.get(i).getName());
        }
        return this.idsAndName;
    }

    public static RubricBase getMain() {
        // Unlike the other factories, this one leaves subRubrics null, so getSubRubricsCount
        // returns 0.
        RubricBase r = new RubricBase();
        r.setId(MAIN_PAGE_ID);
        r.setIdParent(0);
        r.setName("Картина дня");
        r.setNameRod("Картины дня");
        r.setNumber(0);
        return r;
    }

    public static RubricBase getMyFeed() {
        RubricBase myFeed = new RubricBase();
        myFeed.setId(RubricBase.MY_FEED_PAGE_ID);
        myFeed.setIdParent(0);
        myFeed.setName("Моя лента");
        myFeed.setNameRod("Моей ленты");
        myFeed.setNumber(0);
        myFeed.setSubRubrics(new ArrayList<RubricBase>(0));
        return myFeed;
    }

    /**
     * @param from копируемый объект
     * @return Новый обьект, могущий быть отредактированным
     */
    public static RubricBase newInstance(RubricBase from) {
        // A null source gives null. The copy shares the source's child list by reference and does
        // not copy image or visible. If the source is a GeneratedRubric, its parsed children are
        // taken, but the copy is a plain RubricBase.
        RubricBase get = from == null ? null : new RubricBase();
        if (get != null) {
            get.setId(from.getId());
            get.setCurrent(from.getCurrent());
            get.setFeedEnabled(from.feedEnabled);
            get.setIdParent(from.getIdParent());
            get.setName(from.getName());
            get.setNameRod(from.getNameRod());
            get.setNumber(from.getNumber());
            get.setSubRubrics(from.getSubRubrics());
            get.setType(from.getTypeInt());
        }
        return get;
    }

    public static RubricBase getStoryBlock() {
        RubricBase stories = new RubricBase();
        stories.setId(RubricBase.STORY_BLOCK);
        stories.setIdParent(0);
        stories.setName("Актуальные темы");
        stories.setNameRod("Актуальных тем");
        stories.setNumber(0);
        stories.setSubRubrics(new ArrayList<RubricBase>(0));
        return stories;
    }

    public static RubricBase getGallery() {
        RubricBase gallery = new RubricBase();
        gallery.setId(RubricBase.GALLERY_BLOCK);
        gallery.setIdParent(0);
        gallery.setName("Фоторепортажи");
        gallery.setNameRod("Фоторепортажи");
        gallery.setNumber(0);
        gallery.setSubRubrics(new ArrayList<RubricBase>(0));
        return gallery;
    }

    public static GeneratedRubric getVideoRubric() {
        // Returns a GeneratedRubric. setSubRubrics only fills the base field, which
        // GeneratedRubric's sub-rubric methods do not read.
        GeneratedRubric videoRubric = new GeneratedRubric();
        videoRubric.setId(RubricBase.VIDEO_BLOCK);
        videoRubric.setIdParent(0);
        videoRubric.setName("Видеорепортажи");
        videoRubric.setNameRod("Видеорепортажи");
        videoRubric.setNumber(0);
        videoRubric.setSubRubrics(new ArrayList<RubricBase>(0));
        return videoRubric;
    }

    public static RubricBase getTagRubric(long rubricId) {
        // No name or nameRod is set, so both stay null until the caller fills them.
        RubricBase tagRubric = new RubricBase();
        tagRubric.setId(rubricId);
        tagRubric.setIdParent(0);
        tagRubric.setNumber(0);
        tagRubric.setSubRubrics(new ArrayList<RubricBase>(0));
        return tagRubric;
    }
}

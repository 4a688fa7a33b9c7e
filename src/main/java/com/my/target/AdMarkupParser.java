/*
 * Turns ad server markup into an AdResponse, taking one of two paths depending on whether
 * BaseAdParser.isVast accepts the markup. VAST XML is walked with a pull parser through VAST, Ad
 * and then Wrapper or InLine elements, while a VastHelper gathers impressions, creatives,
 * verifications, cards and banners over the whole document. Wrappers become child ContentNodes
 * with a raised priority, and the first inline creative becomes a VideoSlot with at most one
 * companion. Other markup goes through extractJson; the section for registry.token yields either
 * an additionalData child node or slots built by SlotBuilder, and when that section is absent the
 * code may fall back to mediation. The mraidScript field is written by the JSON path and read
 * again by parseJsonAd, so it carries state between calls on the same instance.
 */
package com.my.target;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdCard;
import ads.AdCreative;
import app.ads.AdItem;
import ads.AdResponse;
import app.ads.AdSlots;
import ads.AdVerification;
import ads.BaseSlots;
import app.ads.ComponentRegistry;
import app.ads.ContentNode;
import ads.ImageSlot;
import ads.Log2;
import ads.SlotBuilder;
import app.ads.SlotCollection;
import ads.VastHelper;
import ads.VideoSlot;
import collectors.BaseCollector;
import app.holder.ComponentHolder;
import app.util2.MultiRoleHolder;
import app.dispatch.ErrorLogger;
import measurement.OmDataParser;
import oc.SlotItem;
import mediation.MediationResult;
import text.MessageBuilder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * Parses ad markup as a BaseAdParser and hands itself to MediationParser as that parser's
 * MediationListener.
 */
public class AdMarkupParser extends BaseAdParser implements MediationParser.MediationListener {

    /**
     * Holds the "mraid.js" value from the last JSON markup this instance parsed, and is
     * overwritten on every JSON parse. Both SlotBuilder.build calls pass it on, so a later
     * parseJsonAd call reuses whatever script the previous parseMarkup left here.
     */
    public String mraidScript;

    /**
     * Builds slots straight from one banner JSON object through SlotBuilder, using the current
     * mraidScript. It returns null when the builder yields null; otherwise it returns a new
     * AdResponse whose content is those slots.
     */
    @Override
    public BaseCollector parseJsonAd(JSONObject json, ContentNode content, ComponentRegistry registry, Context context) {
        BaseSlots baseSlots = new SlotBuilder(content, registry, context, 1).build(json, mraidScript);
        if (baseSlots == null) {
            return null;
        }
        AdResponse response = new AdResponse();
        response.content = baseSlots;
        return response;
    }

    /**
     * Casts the incoming collector to AdResponse, so any other collector type fails with a
     * ClassCastException. When the collector is null, an AdResponse is created only once something
     * is found, which means the result can still be null.
     */
    @Override
    public BaseCollector parseMarkup(String markup, ContentNode content, BaseCollector baseAdCollector, ComponentRegistry registry, AdRequest.Callback callback, AdRequest request, List statItems, Context context) {
        AdResponse response = (AdResponse) baseAdCollector;
        if (BaseAdParser.isVast(markup)) {
            // The helper holds all parse state for this markup, and the code after the labelled
            // block reads its creatives list even when parsing stopped early.
            VastHelper helper = new VastHelper(registry, content);
            XmlPullParser xmlPullParser = Xml.newPullParser();
            parse:
            {
                int index;
                try {
                    // Namespace processing is turned off so that getName returns plain tag names
                    // such as "VAST" and "Ad" for the string comparisons below.
                    xmlPullParser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                    xmlPullParser.setInput(new StringReader(markup));
                } catch (Throwable e) {
                    ErrorLogger.log(e, MessageBuilder.start("VastParser: Unable to parse VAST - "));
                    // The markup cannot be read, so nothing is parsed
                    break parse;
                }
                ContentNode currentNode = helper.current;

                // Seeds the helper with the current node's banners and companion cards. These
                // lists later flow into a wrapper child node or into the inline creatives.
                ArrayList<String> banners = currentNode.banners != null ? new ArrayList<String>(currentNode.banners) : null;
                if (banners != null) {
                    helper.banners.addAll(banners);
                }

                ArrayList<AdCard> cards = currentNode.cards;
                if (cards != null) {
                    helper.cards.addAll(cards);
                }

                // The outer loop ends on END_DOCUMENT, and it also ends when a helper call returns
                // Integer.MIN_VALUE.
                index = VastHelper.firstEvent(xmlPullParser);
                while (index != XmlPullParser.END_DOCUMENT && index != Integer.MIN_VALUE) {
                    // Each nested while over nextTag == START_TAG walks the children of one
                    // element: VAST holds Ad elements, and each Ad holds a Wrapper or InLine
                    // element. Any other child at the Ad level is skipped.
                    if (index == XmlPullParser.START_TAG && "VAST".equalsIgnoreCase(xmlPullParser.getName())) {
                        while (VastHelper.nextTag(xmlPullParser) == XmlPullParser.START_TAG) {
                            if (VastHelper.firstEvent(xmlPullParser) == XmlPullParser.START_TAG && "Ad".equals(xmlPullParser.getName())) {
                                while (VastHelper.nextTag(xmlPullParser) == XmlPullParser.START_TAG) {
                                    if (VastHelper.firstEvent(xmlPullParser) == XmlPullParser.START_TAG) {
                                        String name = xmlPullParser.getName();
                                        if ("Wrapper".equals(name)) {
                                            helper.isWrapper = true;
                                            Log2.log("VastParser: VAST file contains wrapped ad information");
                                            // Priority counts wrapper depth, since each wrapper
                                            // child gets its parent's priority plus one. A node at
                                            // priority 4 can still create a child at 5, but a
                                            // wrapper found while parsing a node at 5 or more is
                                            // skipped entirely.
                                            int parseBaseInfo = currentNode.priority;
                                            // A wrapper is followed for at most five redirects
                                            if (parseBaseInfo < 5) {
                                                ContentNode contentNode;
                                                String vastAdTagUri = null;

                                                // Wrapper children are handled like InLine children,
                                                // with one addition: VASTAdTagURI records the
                                                // redirect target.
                                                while (VastHelper.nextTag(xmlPullParser) == XmlPullParser.START_TAG) {
                                                    if (VastHelper.firstEvent(xmlPullParser) == XmlPullParser.START_TAG) {
                                                        String nodeName = xmlPullParser.getName();
                                                        if ("Impression".equals(nodeName)) {
                                                            helper.parseImpression(xmlPullParser);
                                                        } else if ("Creatives".equals(nodeName)) {
                                                            helper.parseCreatives(xmlPullParser);
                                                        } else if ("Extensions".equals(nodeName)) {
                                                            helper.parseExtensions(xmlPullParser);
                                                        } else if ("VASTAdTagURI".equals(nodeName)) {
                                                            vastAdTagUri = VastHelper.readText(xmlPullParser);
                                                        } else if ("AdVerifications".equals(nodeName)) {
                                                            helper.parseVerifications(xmlPullParser);
                                                        } else {
                                                            VastHelper.skip(xmlPullParser);
                                                        }
                                                    }
                                                }
                                                // Without a tag URI no child node is created,
                                                // although impressions and creatives parsed above
                                                // remain in the helper.
                                                if (vastAdTagUri != null) {
                                                    String str = currentNode.title;
                                                    // The child node for the redirect URI inherits the
                                                    // accumulated banners and cards, the config, the
                                                    // title (falling back to helper.defaultTitle), every
                                                    // playback flag and the weight. Extra slots and
                                                    // verifications go into its attributes, and the
                                                    // parent's attributes are merged in with -1.0f. It
                                                    // is then appended to the current node's children.
                                                    contentNode = ContentNode.withName(vastAdTagUri);
                                                    helper.wrapperNode = contentNode;
                                                    contentNode.priority = currentNode.priority + 1;
                                                    contentNode.banners = helper.banners;
                                                    contentNode.config = helper.config;
                                                    if (TextUtils.isEmpty(str)) {
                                                        str = helper.defaultTitle;
                                                    }
                                                    contentNode.title = str;
                                                    // Reads the same object back from
                                                    // helper.wrapperNode, which was assigned a few lines
                                                    // above.
                                                    contentNode = helper.wrapperNode;
                                                    contentNode.cards = helper.cards;
                                                    contentNode.autoplay = currentNode.autoplay;
                                                    contentNode.muted = currentNode.muted;
                                                    contentNode.looping = currentNode.looping;
                                                    contentNode.fullscreen = currentNode.fullscreen;
                                                    contentNode.clickable = currentNode.clickable;
                                                    contentNode.visible = currentNode.visible;
                                                    contentNode.expanded = currentNode.expanded;
                                                    contentNode.weight = currentNode.weight;
                                                    contentNode.dismissible = currentNode.dismissible;
                                                    contentNode.attributes.addAll(helper.extraSlots);
                                                    SlotCollection slotCollection = contentNode.attributes;
                                                    // Verifications are appended to the slots list
                                                    // directly, while the extra slots go through
                                                    // SlotCollection.addAll.
                                                    slotCollection.slots.addAll(helper.verifications);

                                                    contentNode.attributes.mergeFrom(currentNode.attributes, -1.0f);
                                                    currentNode.children.add(contentNode);
                                                } else {
                                                    Log2.log("VastParser: Got VAST wrapper, but no vastAdTagUri");
                                                }
                                            } else {
                                                Log2.log("VastParser: Got VAST wrapper, but max redirects limit exceeded");
                                                // Skips the rest of the Wrapper element so the Ad
                                                // loop resumes at its next sibling.
                                                VastHelper.skip(xmlPullParser);
                                            }
                                        } else if ("InLine".equals(name)) {
                                            helper.isWrapper = false;
                                            Log2.log("VastParser: VAST file contains inline ad information.");
                                            // The value 2 is XmlPullParser.START_TAG, so this loop
                                            // matches the Wrapper loop above.
                                            while (VastHelper.nextTag(xmlPullParser) == 2) {
                                                if (VastHelper.firstEvent(xmlPullParser) == 2) {
                                                    String n = xmlPullParser.getName();
                                                    if ("Impression".equals(n)) {
                                                        helper.parseImpression(xmlPullParser);
                                                    } else if ("Creatives".equals(n)) {
                                                        helper.parseCreatives(xmlPullParser);
                                                    } else if ("Extensions".equals(n)) {
                                                        helper.parseExtensions(xmlPullParser);
                                                    } else if ("AdVerifications".equals(n)) {
                                                        helper.parseVerifications(xmlPullParser);
                                                    } else VastHelper.skip(xmlPullParser);
                                                }
                                            }
                                            // Every creative gathered so far gets the parent's
                                            // attributes merged at its own offset, a title with
                                            // the default fallback, each verification applied
                                            // through the helper, the extra slots, every companion
                                            // card and the helper config. With two creatives and
                                            // banners [a, b], only creative 0 receives a and b.
                                            for (int i = 0; i < helper.creatives.size(); i++) {
                                                AdCreative creative = helper.creatives.get(i);
                                                creative.collection.mergeFrom(currentNode.attributes, creative.offset);
                                                String title = currentNode.title;
                                                if (TextUtils.isEmpty(title)) title = helper.defaultTitle;
                                                creative.title = title;

                                                for (AdVerification a : helper.verifications)
                                                    helper.applyVerification(a.vendor, a.parameters, creative);
                                                creative.collection.addAll(helper.extraSlots);
                                                for (AdCard c : helper.cards) creative.companionCards.add(c);
                                                // Only the first creative gets the inherited banners
                                                if (i == 0) creative.collection.addAll(helper.banners);
                                                creative.config = helper.config;
                                            }
                                        } else VastHelper.skip(xmlPullParser);
                                    }
                                }
                            }
                        }
                    }

                    index = VastHelper.nextEvent(xmlPullParser);
                }
            }
            // Only the first creative is turned into the response content; any others are ignored
            // here.
            ArrayList<AdCreative> creatives = helper.creatives;
            if (!creatives.isEmpty()) {
                if (response == null) response = new AdResponse();
                AdCreative creative = creatives.get(0);
                VideoSlot videoSlot = new VideoSlot();
                videoSlot.data = creative.toData();
                videoSlot.creative = creative;
                videoSlot.type = 1;
                videoSlot.index = creative.index;
                // Values set on the requesting node override the creative: a non-null Boolean
                // replaces the creative's value, and weight is copied only when it is zero or
                // more. For example, content.weight -1 keeps the creative's weight, while 0.5 sets
                // it.
                Boolean autoplay = content.autoplay; if (autoplay != null) creative.autoplay = autoplay;
                Boolean muted = content.muted; if (muted != null) creative.muted = muted;
                Boolean dismissible = content.dismissible; if (dismissible != null) creative.dismissible = dismissible;
                Boolean visible = content.visible; if (visible != null) videoSlot.visible = visible;
                Boolean expanded = content.expanded; if (expanded != null) videoSlot.expanded = expanded;
                float weight = content.weight; if (weight >= 0.0f) creative.weight = weight;
                // Copies only the items named "click" from the creative into the video slot's own
                // collection.
                for (AdItem i : creative.collection.findByName("click")) videoSlot.collection.addItem(i);
                response.content = videoSlot;
                // The slot config falls back to the creative's config only when the slot has none.
                if (videoSlot.config == null) videoSlot.config = creative.config;
                // The first companion card that yields a slot becomes the companion
                for (AdCard c : new ArrayList<>(creative.companionCards)) {
                    BaseSlots slots = null;
                    if (c.image != null) {
                        ImageSlot r = new ImageSlot();
                        slots = r;
                        r.kind = c.kind;
                        r.image = c.image;
                        slots.collection.mergeFrom(c.collection, 0.0f);
                        slots.index = c.index;
                    } else if (c.slotName != null) {
                        AdSlots s = new AdSlots();
                        slots = s;
                        s.kind = c.kind;
                        String name = c.slotName;
                        if (name != null) {
                            SlotItem parseSlot = new SlotItem(name, c.width, c.height);
                            s.primarySlots.add(parseSlot);
                            slots.collection.mergeFrom(c.collection, 0.0f);
                            slots.index = c.index;
                        }
                    }
                    if (slots != null) {
                        videoSlot.companion = slots;
                        break;
                    }
                }
            }
        } else {
            // Non-VAST markup goes through extractJson; when it returns null, the response is
            // returned unchanged and may be null.
            JSONObject jsonObject = extractJson(markup, callback, request, statItems);

            if (jsonObject != null) {
                if (response == null) {
                    response = new AdResponse();
                }

                // Overwrites the script on every JSON parse. This value is the one both this
                // method and later parseJsonAd calls pass to SlotBuilder.
                mraidScript = jsonObject.optString("mraid.js");
                JSONObject optJSONObject;
                // The fullscreen and rewarded tokens share one lookup: the "fullscreen" section is
                // tried first, then "rewarded". Every other token reads the section named by the
                // token itself.
                if ("fullscreen".equals(registry.token) || "rewarded".equals(registry.token)) {
                    optJSONObject = jsonObject.optJSONObject("fullscreen");
                    if (optJSONObject == null) {
                        optJSONObject = jsonObject.optJSONObject("rewarded");
                    }
                } else {
                    optJSONObject = jsonObject.optJSONObject(registry.token);
                }
                // Mediation is tried only when the token's section is missing and registry.enabled
                // is set. A null MediationResult leaves response.mediation untouched.
                if (optJSONObject == null) {
                    if (registry.enabled) {
                        optJSONObject = jsonObject.optJSONObject("mediation");
                        if (optJSONObject != null) {
                            MediationParser parser = new MediationParser(this, content, registry, context);
                            MediationResult mediationResponse = parser.parse(optJSONObject);
                            if (mediationResponse != null) {
                                response.mediation = mediationResponse;
                            }
                        }
                    }
                } else {
                    // Only the first element of "banners" is read, and an empty or missing array
                    // leaves the response without content.
                    JSONArray bannersArray = optJSONObject.optJSONArray("banners");
                    if (bannersArray != null && bannersArray.length() > 0) {
                        JSONObject bannerJson = bannersArray.optJSONObject(0);
                        // A first element that is not a JSON object ends parsing early and returns
                        // the response, which has already been created and is non-null.
                        if (bannerJson == null) {
                            return response;
                        }
                        // An "additionalData" banner produces no slots. Instead it adds a child
                        // ContentNode that points at the banner's url.
                        if ("additionalData".equals(bannerJson.optString("type", ""))) {
                            ComponentHolder holder = new ComponentHolder(content, registry, context);
                            ContentNode additionalDataNode = null;
                            int priority = content.priority;
                            // Applies the same depth limit of five as VAST wrappers, using the
                            // priority of the node being parsed.
                            if (priority >= 5) {
                                Log2.log("AdditionalDataParser: Got additional data, but max redirects limit exceeded");
                            } else {
                                ContentNode child;
                                // The id defaults to the parent's maxWidth and is stored in the
                                // child's maxWidth. It also appears in the message sent when the
                                // url is missing.
                                int staticId = bannerJson.optInt("id", content.maxWidth);
                                String staticUrl = bannerJson.optString("url");
                                if (!TextUtils.isEmpty(staticUrl)) {
                                    // The holder's primary object, cast to ContentNode, supplies
                                    // the inherited values below.
                                    ContentNode prototype = (ContentNode) holder.primary;
                                    child = ContentNode.withName(staticUrl);
                                    child.priority = priority + 1;
                                    child.maxWidth = staticId;
                                    // These three fields come only from the JSON, each defaulting
                                    // to the child's own current value.
                                    child.required = bannerJson.optBoolean("doAfter", child.required);
                                    child.maxHeight = bannerJson.optInt("doOnEmptyResponseFromId", child.maxHeight);
                                    child.enabled = bannerJson.optBoolean("isMidrollPoint", child.enabled);
                                    // Values already set on the parent take precedence over the JSON
                                    float weight = prototype.weight;
                                    // A negative weight means the value is unset, so the JSON
                                    // "allowCloseDelay" is used instead, defaulting to the child's
                                    // weight.
                                    if (weight < 0.0f) {
                                        weight = (float) bannerJson.optDouble("allowCloseDelay", child.weight);
                                    }
                                    child.weight = weight;
                                    // Each Boolean follows the same rule: a non-null value on the
                                    // prototype wins; otherwise the JSON key is used if present,
                                    // else null. For example, a null prototype.autoplay with
                                    // "allowClose": true gives true, and with the key absent gives
                                    // null.
                                    Boolean autoplay = prototype.autoplay;
                                    if (autoplay == null) autoplay = bannerJson.has("allowClose") ? bannerJson.optBoolean("allowClose") : null;
                                    child.autoplay = autoplay;
                                    Boolean muted = prototype.muted;
                                    if (muted == null) muted = bannerJson.has("hasPause") ? bannerJson.optBoolean("hasPause") : null;
                                    child.muted = muted;
                                    Boolean looping = prototype.looping;
                                    if (looping == null) looping = bannerJson.has("allowSeek") ? bannerJson.optBoolean("allowSeek") : null;
                                    child.looping = looping;
                                    Boolean fullscreen = prototype.fullscreen;
                                    if (fullscreen == null) fullscreen = bannerJson.has("allowSkip") ? bannerJson.optBoolean("allowSkip") : null;
                                    child.fullscreen = fullscreen;
                                    Boolean clickable = prototype.clickable;
                                    if (clickable == null) clickable = bannerJson.has("allowTrackChange") ? bannerJson.optBoolean("allowTrackChange") : null;
                                    child.clickable = clickable;
                                    Boolean expanded = prototype.expanded;
                                    if (expanded == null) expanded = bannerJson.has("openInBrowser") ? bannerJson.optBoolean("openInBrowser") : null;
                                    child.expanded = expanded;
                                    Boolean visible = prototype.visible;
                                    if (visible == null) visible = bannerJson.has("directLink") ? bannerJson.optBoolean("directLink") : null;
                                    child.visible = visible;
                                    Boolean dismissible = prototype.dismissible;
                                    if (dismissible == null) dismissible = bannerJson.has("allowReplay") ? bannerJson.optBoolean("allowReplay") : null;
                                    child.dismissible = dismissible;
                                    Boolean trackable = prototype.trackable;
                                    if (trackable == null) trackable = bannerJson.has("allowBackButton") ? bannerJson.optBoolean("allowBackButton") : null;
                                    child.trackable = trackable;
                                    Boolean preload = prototype.preload;
                                    if (preload == null) preload = bannerJson.has("automute") ? bannerJson.optBoolean("automute") : null;
                                    child.preload = preload;
                                    Boolean allowSkip = prototype.allowSkip;
                                    if (allowSkip == null) allowSkip = bannerJson.has("autoplay") ? bannerJson.optBoolean("autoplay") : null;
                                    child.allowSkip = allowSkip;
                                    // zIndex and order use the prototype's value when it is zero
                                    // or more; otherwise they fall back to the JSON with the
                                    // child's default.
                                    child.zIndex = prototype.zIndex >= 0 ? prototype.zIndex : bannerJson.optInt("style", child.zIndex);
                                    child.order = prototype.order >= 0 ? prototype.order : bannerJson.optInt("clickArea", child.order);
                                    Boolean allowReplay = prototype.allowReplay;
                                    if (allowReplay == null) allowReplay = bannerJson.has("logErrors") ? bannerJson.optBoolean("logErrors") : null;
                                    child.allowReplay = allowReplay;
                                    float aspectRatio = prototype.aspectRatio;
                                    // "point" is read only when the prototype's value is negative
                                    // and the key exists. A negative JSON value is reported
                                    // through dispatchEvent and stored as -1.0.
                                    if (aspectRatio < 0.0f && bannerJson.has("point")) {
                                        aspectRatio = (float) bannerJson.optDouble("point");
                                        if (aspectRatio < 0.0f) {
                                            holder.dispatchEvent("Bad value", "Wrong value -1.0 for point in additionalData object");
                                            aspectRatio = -1.0f;
                                        }
                                    }
                                    child.aspectRatio = aspectRatio;
                                    float scale = prototype.scale;
                                    // "pointP" must lie between 0 and 100. For example, 150 or -3
                                    // triggers a "Bad value" event and is stored as -1.0.
                                    if (scale < 0.0f && bannerJson.has("pointP")) {
                                        scale = (float) bannerJson.optDouble("pointP");
                                        if (scale < 0.0f || scale > 100.0f) {
                                            holder.dispatchEvent("Bad value", "Wrong value -1.0 for pointP in additionalData object");
                                            scale = -1.0f;
                                        }
                                    }
                                    child.scale = scale;
                                    // The prototype's banners are copied, and the copy either
                                    // becomes the child's list or is appended to the list the
                                    // child already has.
                                    ArrayList<String> banners = prototype.banners != null ? new ArrayList<String>(prototype.banners) : null;
                                    if (child.banners == null) {
                                        child.banners = banners;
                                    } else if (banners != null) {
                                        child.banners.addAll(banners);
                                    }

                                    // The config starts as the prototype's, and OmDataParser
                                    // receives it along with any "omdata" object to produce the
                                    // child's config.
                                    MultiRoleHolder config = prototype.config;
                                    JSONObject omJson = bannerJson.optJSONObject("omdata");
                                    if (omJson != null) {
                                        ComponentRegistry registry2 = (ComponentRegistry) holder.secondary;
                                        Context ctx = (Context) holder.tertiary;
                                        config = new OmDataParser(registry2, prototype.typeName, true, ctx).parse(config, omJson);
                                    }
                                    child.config = config;

                                    // Each "serviceStatistics" entry is parsed into an AdItem with
                                    // -1.0f, and entries that are not objects or that parse to
                                    // null are skipped.
                                    JSONArray serviceStatistics = bannerJson.optJSONArray("serviceStatistics");
                                    if (serviceStatistics != null) {
                                        for (int i = 0; i < serviceStatistics.length(); i++) {
                                            JSONObject statJson = serviceStatistics.optJSONObject(i);
                                            if (statJson != null) {
                                                AdItem item = ((SlotBuilder) holder.quaternary).parseItem(statJson, -1.0f);
                                                if (item != null) {
                                                    child.items.add(item);
                                                }
                                            }
                                        }
                                    }
                                    ((SlotBuilder) holder.quaternary).fillAttributes(child.attributes, bannerJson, String.valueOf(child.maxWidth), -1.0f);

                                } else {
                                    // A missing url reports a "Required field" event and yields no
                                    // child node.
                                    holder.dispatchEvent("Required field", "No url in additionalData Id = " + staticId);
                                    child = null;
                                }
                                additionalDataNode = child;
                            }
                            // The new node joins the children of the requesting node rather than
                            // becoming the response content.
                            if (additionalDataNode != null) {
                                content.children.add(additionalDataNode);
                            }
                        } else {
                            // An ordinary banner is built through SlotBuilder with the current
                            // script, and a null build leaves response.content unchanged.
                            SlotBuilder builder = new SlotBuilder(content, registry, context, 1);
                            BaseSlots slots = builder.build(bannerJson, mraidScript);
                            if (slots != null) {
                                response.content = slots;
                            }
                        }
                    }
                }
            }
        }

        // The result is null only if no collector was passed in and neither path found anything to
        // put in a response.
        return response;
    }
}

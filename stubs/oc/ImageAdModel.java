// Stand-in for the ad SDK's image of a video banner (recovered name oc.ImageAdModel): a media item with its
// size (app.ads.AdBaseModel); the stand-in ad network loads none.
package oc;

public class ImageAdModel extends app.ads.AdBaseModel {
}

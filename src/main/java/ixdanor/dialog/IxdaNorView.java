package ixdanor.dialog;

import community.CommunityGroup;

/**
 * The community picker screen as its presenter sees it: hands the picked community back.
 */
public interface IxdaNorView {
    void returnPickedGroup(CommunityGroup group, boolean sendGroupPush);
}

// Stand-in for the sign-in SDK's phone-verification (libverify) controller provider, the code-send
// policy NewsApp hands the sign-in core (ImConversationBannerView.policy); it holds nothing and the
// core only checks that a policy is set.
package auth

object TypeGroupsEventItem

package friendspicker;

/**
 * The screen a FriendsPickerPresenter fills (VkFriendsPickerActivity).
 */
public interface FriendsPickerView {
}

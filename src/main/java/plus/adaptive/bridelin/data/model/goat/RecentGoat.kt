/*
 * Holds a goat in short form: only id, name, nickname, avatarUrl and isPremium come through the
 * constructor and take part in equals and hashCode.
 */
package plus.adaptive.bridelin.data.model.goat

data class RecentGoat(
  val id : String,
  override val name : String,
  override val nickname : String,
  override val avatarUrl : String,
  override val isPremium : Boolean
): IGoat {
  /**
   * The other IGoat members have private setters, so they stay null unless reflection fills them.
   */
  override var type: IGoat.Type? = null
    private set
  override var description: String? = null
    private set
  override var coverImageUrl: String? = null
    private set
  override var info: String? = null
    private set
  override var tutorialInfo: String? = null
    private set
  override var status: IGoat.Status? = null
    private set
  override var coverBgColor: String? = null
    private set
  override var chatBgImageUrl: String? = null
    private set
  override var functionType: IGoat.FunctionType? = null
    private set
  override var headerText: String? = null
    private set
}

/*
 * Models a user-made goat as an IUserGoat whose properties are all nullable and default to null,
 * so any subset can be supplied; Gson annotations map JSON keys such as botFunctionType, aiQuote
 * and characterTunes onto differently named properties.
 */
package plus.adaptive.bridelin.data.model.goat

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewUserGoat(
  override val name : String? = null,
  override val nickname : String? = null,
  override val description : String? = null,
  override val avatarUrl : String? = null,
  override val isPublic : Boolean? = null,
  @SerializedName("botFunctionType")
  override val functionType: IGoat.FunctionType? = null,
  @SerializedName("aiQuote")
  override val headerText : String? = null,
  override val info : String? = null,
  override val tutorialInfo : String? = null,
  val popularMessages : List<String>? = null,
  override val coverImageUrl : String? = null,
  @SerializedName("backgroundColor")
  override val coverBgColor : String? = null,
  @SerializedName("backgroundImageUrl")
  override val chatBgImageUrl : String? = null,
  @SerializedName("characterTunes")
  val toneOfVoiceSettings : List<ToneOfVoiceSetting>? = null,
  val tags : List<String>? = null,
  @SerializedName("botSocials")
  override val socialMediaLinks : List<SocialMediaLink>? = null,
  @SerializedName("botFileSources")
  val docs : List<IUserGoat.IFile>? = null
): IUserGoat {
  /**
   * These three live in the body, not the constructor, so equals, hashCode, toString and copy
   * ignore them; with private setters they stay null unless reflection, such as Gson's field
   * binding, fills them.
   */
  override var status: IGoat.Status? = null
    private set
  override var type: IGoat.Type? = null
    private set
  override var isPremium : Boolean? = null
    private set

  /**
   * Reads id from the characterId JSON key and implements Serializable itself.
   */
  data class ToneOfVoiceSetting(
    @SerializedName("characterId") val id : String,
    val index : Int
  ) : Serializable

  data class SocialMediaLink(
    @SerializedName("social")
    override val type : IUserGoat.ISocialMediaLink.Type,
    override val link : String
  ) : IUserGoat.ISocialMediaLink

  /**
   * Binds a source URL with an optional display name.
   */
  data class File(
    override val sourceUrl : String,
    override val name : String?
  ) : IUserGoat.IFile

}

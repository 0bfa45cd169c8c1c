/*
 * Carries one goat's sample data as an IGoat implementation. Beyond what IGoat requires, it adds a
 * confirmed flag, tags, and user and message counts.
 */
package plus.adaptive.bridelin.data.model.goat

data class GoatSample(
    val id: String,
    override val name: String,
    override val nickname: String,

    override val description: String,
    override val avatarUrl: String,
    override val isPremium: Boolean,
    val isConfirmed: Boolean?,
    override val type: IGoat.Type?,
    override val functionType: IGoat.FunctionType?,
    override val headerText: String?,
    override val coverImageUrl: String?,
    override val coverBgColor: String?,
    val tags: List<String>?,
    val userCount: Int?,
    val messageCount: Int?
) : IGoat {
    /**
     * These three properties start null. Their private setters stop any code outside this class
     * from changing them.
     */
    override var chatBgImageUrl: String? = null
        private set
    override var info: String? = null
        private set
    override var tutorialInfo: String? = null
        private set
    /**
     * Status is always ACTIVE for every sample.
     */
    override val status: IGoat.Status = IGoat.Status.ACTIVE
}

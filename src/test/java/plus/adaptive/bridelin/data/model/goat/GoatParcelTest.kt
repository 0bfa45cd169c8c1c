/*
 * Parses a server-shaped goat with Gson and checks that fields are read under their JSON names
 * into differently named properties, including nested objects and lists. It then round-trips the
 * goat through a Parcel and expects an equal copy. The final check depends on Goat's equals
 * comparing contents, since the copy is a separate object.
 */
package plus.adaptive.bridelin.data.model.goat

import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A goat as the server sends it is read by its JSON names and survives the parcel that carries it
 * between screens, nested lists included.
 */
@RunWith(RobolectricTestRunner::class)
class GoatParcelTest {

    /**
     * One payload mixes nulls, a nested object (metaData), nested lists, and enum values written
     * as strings, so a single parse exercises each kind of mapping.
     */
    private val json = """
        {"id":"g1","createdAt":"2024-01-01","updatedAt":"2024-01-02","name":"Chef","nickname":"chef",
         "description":"Cooks","avatarUrl":"https://a/1.png","isPremium":true,"isConfirmed":null,
         "status":"ACTIVE","type":"ORIGINAL","botFunctionType":"IMAGE","aiQuote":"Hi","info":null,
         "tutorialInfo":"t","coverImageUrl":null,"backgroundColor":"#FFFFFF","backgroundImageUrl":null,
         "popularMessages":[{"id":"p1","popularMessageType":"BROWSER","message":"Soup?","metaData":{"icon":"i.png"}}],
         "botTags":[{"id":"x1","tag":{"id":"t1","title":"Food"}}],
         "chats":[{"id":"c1","createdAt":"a","updatedAt":"b","messages":[]}],
         "usersCount":3,"messagesCount":null}
    """

    @Test
    fun parsesServerNamesAndSurvivesParcel() {
        val goat = Gson().fromJson(json, Goat::class.java)
        // Each check pairs a JSON name with a differently named property. botFunctionType maps to
        // functionType, aiQuote to headerText, backgroundColor to coverBgColor, metaData.icon to
        // favIconUrl, and botTags to tagWrappers.
        assertEquals(IGoat.FunctionType.IMAGE, goat.functionType)
        assertEquals("Hi", goat.headerText)
        assertEquals("#FFFFFF", goat.coverBgColor)
        assertEquals("i.png", goat.popularMessages!![0].metaData!!.favIconUrl)
        assertEquals("Food", goat.tagWrappers!![0].tag.title)

        val parcel = Parcel.obtain()
        goat.writeToParcel(parcel, 0)
        // Rewinds to the start, so createFromParcel reads from where writeToParcel began.
        parcel.setDataPosition(0)
        val copy = Goat.CREATOR.createFromParcel(parcel)
        // The parcel is recycled only after the copy has been read from it.
        parcel.recycle()
        assertEquals(goat, copy)
    }
}

package app.di;

import java.io.Serializable;

/**
 * Value object for a chat target; serializable, so field changes affect stored or passed
 * instances.
 */
public final class ChatAddress implements Serializable {
   public final String scheme;
   public final String host;
   public final String goatNickname;

   public ChatAddress(String scheme, String host, String goatNickname) {
      this.scheme = scheme;
      this.host = host;
      this.goatNickname = goatNickname;
   }

   /**
    * Compares all three fields, null-aware, in scheme, host, nickname order.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatAddress)) {
         return false;
      } else {
         ChatAddress chat = (ChatAddress)other;
         if (!ha.j_2.a(this.scheme, chat.scheme)) {
            return false;
         } else if (!ha.j_2.a(this.host, chat.host)) {
            return false;
         } else {
            return ha.j_2.a(this.goatNickname, chat.goatNickname);
         }
      }
   }

   public final String getGoatNickname() {
      return this.goatNickname;
   }

   /**
    * Dereferences nickname and scheme directly, so either being null throws here although equals
    * tolerates nulls.
    */
   public int hashCode() {
      return this.goatNickname.hashCode() + a9.o_2.a(this.host, this.scheme.hashCode() * 31, 31);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Chat(scheme=");
      builder.append(this.scheme);
      builder.append(", host=");
      builder.append(this.host);
      builder.append(", goatNickname=");
      return androidx.fragment.app.a1_2.e(builder, this.goatNickname, ')');
   }
}

/*
 * Immutable value holding a scheme, a host and a goatNickname, with field-by-field equality and a
 * matching hash so instances can serve as map keys or set members. Implementing Serializable lets
 * it be written with Java object serialization.
 */
package app.di;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class ChatAddress implements Serializable {
   public final String scheme;
   public final String host;
   public final String goatNickname;

   public ChatAddress(String scheme, String host, String goatNickname) {
      this.scheme = scheme;
      this.host = host;
      this.goatNickname = goatNickname;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatAddress)) {
         return false;
      } else {
         ChatAddress chat = (ChatAddress)other;
         if (!Intrinsics.areEqual(this.scheme, chat.scheme)) {
            return false;
         } else if (!Intrinsics.areEqual(this.host, chat.host)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.goatNickname, chat.goatNickname);
         }
      }
   }

   public final String getGoatNickname() {
      return this.goatNickname;
   }

   public int hashCode() {
      // Folds the three hashes in the order scheme, host, goatNickname, multiplying by 31 at each
      // step; for example hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
      return this.goatNickname.hashCode() + (this.scheme.hashCode() * 31 + this.host.hashCode()) * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Chat(scheme=");
      builder.append(this.scheme);
      builder.append(", host=");
      builder.append(this.host);
      builder.append(", goatNickname=");
      return builder.append(this.goatNickname).append(')').toString();
   }
}

/*
 * Value wrapper around one goatNickname string. Two instances are equal exactly when their
 * nicknames are equal, and an instance's hash is the nickname's own hash.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class ChatNickname {
   public final String goatNickname;

   public ChatNickname(String goatNickname) {
      this.goatNickname = goatNickname;
   }

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (!(other instanceof ChatNickname)) {
         result = false;
      } else if (!Intrinsics.areEqual(this.goatNickname, ((ChatNickname)other).goatNickname)) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public final String getGoatNickname() {
      return this.goatNickname;
   }

   public int hashCode() {
      return this.goatNickname.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Chat(goatNickname=");
      return builder.append(this.goatNickname).append(')').toString();
   }
}

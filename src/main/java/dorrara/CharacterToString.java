/*
 * Turns a boxed Character into a one-character String; the shared INSTANCE converts each salt
 * character when DorraRaParams builds a salt.
 */
package dorrara;

import rs.l_2;

import ss.m_2;

public final class CharacterToString extends m_2 implements l_2 {
   public static final CharacterToString INSTANCE;

   static {
      CharacterToString instance = new CharacterToString();
      INSTANCE = instance;
   }

   public CharacterToString() {
      super(1);
   }

   @Override
   public Object b(Object value) {
      return String.valueOf(((Character) value).charValue());
   }
}

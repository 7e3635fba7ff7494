/*
 * Holds a nullable session id and compares, hashes and prints by that id alone, so two instances
 * with null ids are equal.
 */
package unnamed

public class FirebaseSessionsData(public val sessionId: String?)
{
   override fun equals(other: Any?): Boolean
   {

      if (this === other)
         return true
      if (other !is FirebaseSessionsData)
         return false
      other as FirebaseSessionsData

      if (this.sessionId != other.sessionId)
         return false

      return true
   }

   override fun hashCode(): Int
   {
       // A null id hashes to 0.
       return this.sessionId?.hashCode() ?: 0
   }

   override fun toString(): String
   {
       return "FirebaseSessionsData(sessionId=${this.sessionId})"
   }
}

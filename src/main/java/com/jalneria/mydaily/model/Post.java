/*
 * A serializable pair of a post ID and its name, exposed read-only through getters.
 */
package com.jalneria.mydaily.model;

import java.io.Serializable;

public class Post implements Serializable {
   private String PostID;
   private String PostName;

   public String getPostID() {
      return PostID;
   }

   public String getPostName() {
      return PostName;
   }
}

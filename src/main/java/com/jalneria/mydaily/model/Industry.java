/*
 * A serializable pair of an industry ID and its name, exposed read-only through getters.
 */
package com.jalneria.mydaily.model;

import java.io.Serializable;

public class Industry implements Serializable {
   private String IndustryID;
   private String IndustryName;

   public String getIndustryID() {
      return IndustryID;
   }

   public String getIndustryName() {
      return IndustryName;
   }
}

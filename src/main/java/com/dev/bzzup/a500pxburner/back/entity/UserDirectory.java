/*
 * Holds one user folder name, which LocationManager resolves to a picture directory on storage.
 */
package com.dev.bzzup.a500pxburner.back.entity;

public class UserDirectory {

    private String name;

    public UserDirectory(String folderName) {
        this.name = folderName;
    }

    public String getName()          {  return name;  }
    public void   setName(String v)  {  this.name=v; }
}

/*
 * Declares an empty abstract base type with no members.
 */
package com.mivavan.groupware;

public abstract class Property 
{
   
}

// Stand-in for a Firebase realtime database error.
package com.google.firebase.database;

/**
 * Empty; Firebase's DatabaseError carries a code and a message.
 */
public class DatabaseError {
}

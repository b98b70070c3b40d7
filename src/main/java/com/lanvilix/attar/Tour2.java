package com.lanvilix.attar;

/**
 * The row id that tour_id reads back for a list of Tours.
 */
public class Tour2 extends Tour {
}

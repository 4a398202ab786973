package com.obmetra.radio1.enums

/*byid = byid : search by station id that is an internally used ID in the database internally
 *displayed as an "id" attribute of a station
 *not meant for public use
 */

/*byname = byname : search by station name */

/*bynameexact = bynameexact : search by station name exactly. "USA3 will not match USA"*/

/*bycodec = bycodec : search by codec (mp3,ogg,AAC) Part of codec name can be used.*/

/*bycodecexact = bycodecexact: search by codec (mp3,ogg,AAC) exactly*/

/*bycountry = bycountry : search by country name.
 *Full country name needs to be provided.
 To get a list of all possible countries use countries
 *"US" will not match "USA", but "United States of America" would.*/

/*bycountryexact = bycountryexact : search by country exactly
 *"USA" will not match "United States of America", but "USA" would.*/

/*bystate = bystate : search by states. partial names can be used*/

/*bystateexact = bystateexact : search by states exactly*/

/*bylanguage = bylanguage : search by language . part of a langauge name can be used*/

/*bylanguageexact = bylanguageexact : search by language exactly*/

enum class StationsFilters(value: String){
    /**
     * value is a plain constructor parameter, not a property, so it cannot be read back. Use name,
     * which each entry keeps spelled the same as its value.
     */
    byall("byall"),                    // n/a
    /**
     * byid is the only filter that takes an int argument. byall takes none, and the rest take
     * strings.
     */
    byid("byid"),                    //  int
    byname("byname"),                 //  string
    bynameexact("bynameexact"),             //  string
    bycodec("bycodec"),                   //  string
    bycodecexact("bycodecexact"),             //  string
    bycountry("bycountry"),               //  string
    bycountryexact("bycountryexact"),         //  string
    bystate("bystate"),                  //  string
    bystateexact("bystateexact"),            //  string
    bylanguage("bylanguage"),               //  string
    bylanguageexact("bylanguageexact"),        //  string
    /**
     * The tag filters have no block comment above. A new entry must keep its name and value
     * identical, as these do.
     */
    bytag("bytag"),                    //  string
    bytagexact("bytagexact")
}

/*
 * Mutable holder for a name, a data string and a timestamp.
 */
package com.obmetra.radio1.data.player;

import java.util.Date;

public class DataRecording {
    public String Data = "";
    public String Name = "";
    public Date Time;
}

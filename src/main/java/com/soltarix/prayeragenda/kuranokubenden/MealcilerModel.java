/*
 * Holds one translation entry as seven strings set only by the constructor. Only the identifier
 * can be read back through a getter. toString returns the name, so any view that shows items
 * through toString lists them by name.
 */
package com.soltarix.prayeragenda.kuranokubenden;

public class MealcilerModel {

    private String identifier;
    private String language;
    private String name;
    private String englishName;
    private String format;
    private String type;
    private String direction;

    public MealcilerModel(String identifier, String language, String name, String englishName, String format, String type, String direction) {
        this.identifier = identifier;
        this.language = language;
        this.name = name;
        this.englishName = englishName;
        this.format = format;
        this.type = type;
        this.direction = direction;
    }

    public String getIdentifier() {
        return identifier;
    }

    @Override
    public String toString() {
        return name;
    }
}

/*
 * Holds one category's name and favourite state; the name is fixed at construction, while the
 * state is the only field that can change, through setFavoriteState.
 */
package model;

/**
 * One camera category with its favourite state, "FAV" or "UNFAV".
 */
public class CategoryItem {

    private String name;
    private String favoriteState;

    public CategoryItem(String name, String favoriteState) {
        this.name = name;
        this.favoriteState = favoriteState;
    }

    public String getName() {
        return name;
    }

    public String getFavoriteState() {
        return favoriteState;
    }

    public void setFavoriteState(String favoriteState) {
        this.favoriteState = favoriteState;
    }
}

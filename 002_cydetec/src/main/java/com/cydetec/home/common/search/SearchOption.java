/*
 * Describes a search screen's setup: the source it belongs to, the search types it offers for
 * selection, and an optional delegation code. The class and its Type are Serializable so they can
 * travel in a Bundle, as SearchHistoryFragment does with Type and From.
 */
package com.cydetec.home.common.search;

import java.io.Serializable;
import java.util.List;

public class SearchOption implements Serializable {
    private static final long serialVersionUID = 5961174674357761609L;

    public static enum From {
        Business("business"), Port("port"),House("house"),Customer("customer");

        /**
         * Lowercase value used as the prefix of the search history key.
         */
        public String value;

        From(String value) {
            this.value = value;
        }
    }


    public static class Type implements Serializable {
        private static final long serialVersionUID = 5018847051363087381L;
        private int type;
        private String typeName;
        private String typeHint;
        /**
         * Mutable selection flag; TypePopUpWindow sets it on the tapped Type and clears it on the
         * previous one.
         */
        private boolean isSelected;

        public Type(int type, String typeName, String typeHint, boolean isSelected) {
            this.type = type;
            this.typeName = typeName;
            this.typeHint = typeHint;
            this.isSelected = isSelected;
        }

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTypeHint() {
            return typeHint;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    private From from;
    private List<Type> types;
    /**
     * The delegation of the list searched from, where the types are no delegation (a manager's
     * customer search).
     */
    private int delegateType;

    /**
     * Leaves delegateType at its int default of 0.
     */
    public SearchOption(From from, List<Type> types) {
        this.from = from;
        this.types = types;
    }

    /**
     * Delegates to the two-argument constructor, then records the delegation code.
     */
    public SearchOption(From from, List<Type> types, int delegateType) {
        this(from, types);
        this.delegateType = delegateType;
    }

    public From getFrom() {
        return from;
    }

    public List<Type> getTypes() {
        return types;
    }

    public int getDelegateType() {
        return delegateType;
    }
}

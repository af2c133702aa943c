/*
 * Room entity that pairs a host response code with its display text. The key is a generated id,
 * and no index or constraint here makes the code itself unique.
 */
package acquire.processor.hipay.datatbase.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A host response code (field 39) with the text shown for it; seeded from hipay_response_code.json.
 */
@Entity(tableName = "RespCode")
public class RespCode {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String responseCode;
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Joins code and text with a colon. For example, code "51" with text "Insufficient funds"
     * gives "51:Insufficient funds". A null text prints as "51:null".
     */
    @Override
    public String toString() {
        return responseCode + ":" + description;
    }
}

/*
 * Carries one train-composition record as a JSON object whose keys Jackson takes from the
 * @JsonProperty names: an image string, a carriage location, a list of letter boards, start and
 * end paddings, and the current and boarding letter boards. Every field starts null. Each field
 * has a chaining method that sets it and returns this, plus a plain getter and setter. equals and
 * hashCode both cover all seven fields. toString prints them one per line, passing each through
 * toIndentedString so nested multi-line values stay indented.
 */
package nl.calvino.mobile.api.models.journey;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Java serialization writes every field, so it throws NotSerializableException when
 * carriageLocation holds an object whose class is not Serializable.
 */
public class TrainComposition implements Serializable {

    @JsonProperty("image")
    private String image = null;

    @JsonProperty("carriageLocation")
    private CarriageLocation carriageLocation = null;

    /**
     * Stays null until letterBoards, setLetterBoards or addLetterBoardsItem is called, so
     * getLetterBoards returns null rather than an empty list before then.
     */
    @JsonProperty("letterBoards")
    private List<String> letterBoards = null;

    @JsonProperty("paddingStart")
    private Integer paddingStart = null;

    @JsonProperty("paddingEnd")
    private Integer paddingEnd = null;

    @JsonProperty("currentLetterBoard")
    private String currentLetterBoard = null;

    @JsonProperty("boardingLetterBoard")
    private String boardingLetterBoard = null;

    public TrainComposition image(String image) {
        this.image = image;
        return this;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public TrainComposition carriageLocation(CarriageLocation carriageLocation) {
        this.carriageLocation = carriageLocation;
        return this;
    }

    public CarriageLocation getCarriageLocation() {
        return carriageLocation;
    }

    public void setCarriageLocation(CarriageLocation carriageLocation) {
        this.carriageLocation = carriageLocation;
    }

    /**
     * Stores the caller's list itself, so later addLetterBoardsItem calls append to that list, and
     * an unmodifiable list makes them throw UnsupportedOperationException.
     */
    public TrainComposition letterBoards(List<String> letterBoards) {
        this.letterBoards = letterBoards;
        return this;
    }

    public TrainComposition addLetterBoardsItem(String letterBoardsItem) {
        // Creates the list on first use, so callers can start adding without supplying one.
        if (this.letterBoards == null) {
            this.letterBoards = new ArrayList<>();
        }
        this.letterBoards.add(letterBoardsItem);
        return this;
    }

    public List<String> getLetterBoards() {
        return letterBoards;
    }

    public void setLetterBoards(List<String> letterBoards) {
        this.letterBoards = letterBoards;
    }

    public TrainComposition paddingStart(Integer paddingStart) {
        this.paddingStart = paddingStart;
        return this;
    }

    public Integer getPaddingStart() {
        return paddingStart;
    }

    public void setPaddingStart(Integer paddingStart) {
        this.paddingStart = paddingStart;
    }

    public TrainComposition paddingEnd(Integer paddingEnd) {
        this.paddingEnd = paddingEnd;
        return this;
    }

    public Integer getPaddingEnd() {
        return paddingEnd;
    }

    public void setPaddingEnd(Integer paddingEnd) {
        this.paddingEnd = paddingEnd;
    }

    public TrainComposition currentLetterBoard(String currentLetterBoard) {
        this.currentLetterBoard = currentLetterBoard;
        return this;
    }

    public String getCurrentLetterBoard() {
        return currentLetterBoard;
    }

    public void setCurrentLetterBoard(String currentLetterBoard) {
        this.currentLetterBoard = currentLetterBoard;
    }

    public TrainComposition boardingLetterBoard(String boardingLetterBoard) {
        this.boardingLetterBoard = boardingLetterBoard;
        return this;
    }

    public String getBoardingLetterBoard() {
        return boardingLetterBoard;
    }

    public void setBoardingLetterBoard(String boardingLetterBoard) {
        this.boardingLetterBoard = boardingLetterBoard;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TrainComposition trainComposition = (TrainComposition) o;
        // Objects.equals treats two nulls as equal, and letterBoards is compared with List.equals,
        // so the same boards in a different order make the objects unequal.
        return Objects.equals(this.image, trainComposition.image) &&
                Objects.equals(this.carriageLocation, trainComposition.carriageLocation) &&
                Objects.equals(this.letterBoards, trainComposition.letterBoards) &&
                Objects.equals(this.paddingStart, trainComposition.paddingStart) &&
                Objects.equals(this.paddingEnd, trainComposition.paddingEnd) &&
                Objects.equals(this.currentLetterBoard, trainComposition.currentLetterBoard) &&
                Objects.equals(this.boardingLetterBoard, trainComposition.boardingLetterBoard);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal objects share a hash;
        // changing a field after storing the object in a hash-based set or map leaves it under its
        // old hash.
        return Objects.hash(image, carriageLocation, letterBoards, paddingStart, paddingEnd, currentLetterBoard, boardingLetterBoard);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class TrainComposition {\n");

        sb.append("    image: ").append(toIndentedString(image)).append("\n");
        sb.append("    carriageLocation: ").append(toIndentedString(carriageLocation)).append("\n");
        sb.append("    letterBoards: ").append(toIndentedString(letterBoards)).append("\n");
        sb.append("    paddingStart: ").append(toIndentedString(paddingStart)).append("\n");
        sb.append("    paddingEnd: ").append(toIndentedString(paddingEnd)).append("\n");
        sb.append("    currentLetterBoard: ").append(toIndentedString(currentLetterBoard)).append("\n");
        sb.append("    boardingLetterBoard: ").append(toIndentedString(boardingLetterBoard)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // For a value whose text is a, line break, b, the result is a, line break, four spaces, b,
        // so continuation lines sit under the four-space field labels that toString writes.
        return o.toString().replace("\n", "\n    ");
    }

}

package reaction;

/** Told which reaction type the user picked (a reaction row, the reaction picker, the edit view). */
public interface ReactionClickListener {
    void onReactionClick(String type);
}

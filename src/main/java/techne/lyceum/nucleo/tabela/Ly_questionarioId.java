/*
 * Holds the two-part key of tipo_questionario and questionario with value equality. It serves as
 * the id class of Ly_questionario, whose getPK fills it through the setters. equals and hashCode
 * both compare the two parts using null-tolerant checks.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_questionarioId implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tipo_questionario;
    private String questionario;

    public Ly_questionarioId( String tipo_questionario, String questionario ) {

        this.tipo_questionario = tipo_questionario;
        this.questionario = questionario;

    }

    /**
     * No-argument constructor used by Ly_questionario.getPK and required by JPA; both parts stay
     * null until set.
     */
    public Ly_questionarioId(){

    }

    @Column( name = "TIPO_QUESTIONARIO", nullable = false, length = 20 )
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
    public String getTipo_questionario(){

        return this.tipo_questionario;

    }

    public void setTipo_questionario( String tipo_questionario ){

        this.tipo_questionario = tipo_questionario;

    }

    @Column( name = "QUESTIONARIO", nullable = false, length = 20 )
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
    public String getQuestionario(){

        return this.questionario;

    }

    public void setQuestionario( String questionario ){

        this.questionario = questionario;

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Rejects null and foreign types before the cast, so the cast below cannot fail.
        if (!(other instanceof Ly_questionarioId)) {
            return false;
        }
        Ly_questionarioId castOther = (Ly_questionarioId) other;
        // Both parts must match, and a null part equals only another null part.
        return Objects.equals(tipo_questionario, castOther.tipo_questionario)
                && Objects.equals(questionario, castOther.questionario);
    }

    @Override
    public int hashCode() {
        // Reads the same two fields as equals, so every instance holding ("A", "B") produces the
        // same hash.
        return Objects.hash(tipo_questionario, questionario);
    }
}

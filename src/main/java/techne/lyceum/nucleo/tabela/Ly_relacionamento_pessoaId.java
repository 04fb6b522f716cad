/*
 * Holds the three-part key pessoa, pessoa_papel and papel with value equality. It is the id class
 * that Ly_relacionamento_pessoa.getPK fills through its setters. equals and hashCode read the same
 * three fields.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_relacionamento_pessoaId implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long pessoa;
    private Long pessoa_papel;
    private String papel;

    public Ly_relacionamento_pessoaId( Long pessoa, Long pessoa_papel, String papel ) {

        this.pessoa = pessoa;
        this.pessoa_papel = pessoa_papel;
        this.papel = papel;

    }

    /**
     * No-argument constructor, required by JPA and used by getPK; all parts stay null until set.
     */
    public Ly_relacionamento_pessoaId(){

    }

    @Column( name = "PESSOA", nullable = false, precision = 10, scale = 0 )
    @NotNull
    @Digits( integer = 10, fraction = 0 )
    public Long getPessoa(){

        return this.pessoa;

    }

    public void setPessoa( Long pessoa ){

        this.pessoa = pessoa;

    }

    @Column( name = "PESSOA_PAPEL", nullable = false, precision = 10, scale = 0 )
    @NotNull
    @Digits( integer = 10, fraction = 0 )
    public Long getPessoa_papel(){

        return this.pessoa_papel;

    }

    public void setPessoa_papel( Long pessoa_papel ){

        this.pessoa_papel = pessoa_papel;

    }

    @Column( name = "PAPEL", nullable = false, length = 20 )
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
    public String getPapel(){

        return this.papel;

    }

    public void setPapel( String papel ){

        this.papel = papel;

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Returns false for null and for other types before any cast.
        if (!(other instanceof Ly_relacionamento_pessoaId)) {
            return false;
        }
        Ly_relacionamento_pessoaId castOther = (Ly_relacionamento_pessoaId) other;
        // The Long parts compare by value through Objects.equals, so two separately boxed Longs
        // holding 5000 still match, where a == check could fail outside the boxing cache. Two null
        // parts also match.
        return Objects.equals(pessoa, castOther.pessoa)
                && Objects.equals(pessoa_papel, castOther.pessoa_papel)
                && Objects.equals(papel, castOther.papel);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal keys hash alike; a new key part must be
        // added to both methods.
        return Objects.hash(pessoa, pessoa_papel, papel);
    }
}

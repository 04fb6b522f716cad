/*
 * Holds the three-part key of Ly_carteirinha as plain fields, so the entity's @IdClass can build,
 * compare and hash keys by value. Equality and hash code both use pessoa, via_carteirinha and
 * aluno, so keys built separately from the same values match in hash-based collections and in
 * persistence lookups.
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
public class Ly_carteirinhaId implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    private Long pessoa;
    
    private Short via_carteirinha;
    
    private String aluno;
    
    
    /**
     * Stores the parts as given with no checks; null parts are kept, and in equals they compare
     * equal to other nulls.
     */
    public Ly_carteirinhaId(Long pessoa, Short via_carteirinha, String aluno) {
        this.pessoa = pessoa;
        this.via_carteirinha = via_carteirinha;
        this.aluno = aluno;
    }
    
    
    /**
     * No-argument constructor required by JPA for key classes; it leaves all three parts null.
     */
    public Ly_carteirinhaId() { }
    

    /** Pessoa. */
    @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getPessoa() {
        return pessoa;
    }
    
    public void setPessoa(Long pessoa) {
        this.pessoa = pessoa;
    }
    

    /** Via de carteirinha. */
    @Column(name = "VIA_CARTEIRINHA", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getVia_carteirinha() {
        return via_carteirinha;
    }
    
    public void setVia_carteirinha(Short via_carteirinha) {
        this.via_carteirinha = via_carteirinha;
    }
    

    /** Aluno. */
    @Column(name = "ALUNO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAluno() {
        return aluno;
    }
    
    public void setAluno(String aluno) {
        this.aluno = aluno;
    }
    

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here; instances of
        // subclasses pass this check.
        if (!(other instanceof Ly_carteirinhaId)) {
            return false;
        }
        Ly_carteirinhaId castOther = (Ly_carteirinhaId) other;
        return Objects.equals(pessoa, castOther.pessoa)
                && Objects.equals(via_carteirinha, castOther.via_carteirinha)
                && Objects.equals(aluno, castOther.aluno);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, in the same order, so equal keys
        // always get equal hash codes.
        return Objects.hash(pessoa, via_carteirinha, aluno);
    }
}

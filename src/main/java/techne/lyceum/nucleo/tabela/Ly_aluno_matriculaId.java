/*
 * Holds the year, period and student that together identify a Ly_aluno_matricula row. The values
 * are set either through the three-argument constructor or through setters after the no-argument
 * one. Its property names and types mirror the entity's @Id getters so @IdClass can pair them.
 * equals and hashCode both use java.util.Objects over the same three fields and treat null as
 * equal to null, so equal keys always hash alike.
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
public class Ly_aluno_matriculaId implements Serializable {

    private static final long serialVersionUID = 1L;

	private Short ano;

	private Byte periodo;

	private String aluno;

    public Ly_aluno_matriculaId (Short ano, Byte periodo, String aluno) {
        super();
        this.ano = ano;
        this.periodo = periodo;
        this.aluno = aluno;
    }

    public Ly_aluno_matriculaId( ) {
        super();
    }

   /**
    * -- Configurar FK Ly_aluno_matricula Ly_aluno
    * IDENTIFYING RELATIONSHIP PKID OWNER
    * P FK1 PK<Ly_aluno>
    */
    @Column(name="ANO", nullable=false, scale=0, precision=4)
    @NotNull
    @Digits(integer=4, fraction=0)
    public Short getAno() {
        return ano;
    }

    public void setAno(Short ano) {
        this.ano = ano;
    }

    @Column(name="PERIODO", nullable=false, scale=0, precision=2)
    @NotNull
    @Digits(integer=2, fraction=0)
    public Byte getPeriodo() {
        return periodo;
    }

    public void setPeriodo(Byte periodo) {
        this.periodo = periodo;
    }

   /**
    * P FK1 PK<Ly_aluno>
    */
    @Column(name="ALUNO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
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
        if (!(other instanceof Ly_aluno_matriculaId)) {
            return false;
        }
        Ly_aluno_matriculaId castOther = (Ly_aluno_matriculaId) other;
        // Each field is compared with Objects.equals, so a key with all three fields null equals
        // any other all-null key.
        return Objects.equals(ano, castOther.ano)
                && Objects.equals(periodo, castOther.periodo)
                && Objects.equals(aluno, castOther.aluno);
    }

    @Override
    public int hashCode() {
        // Objects.hash starts at 1 and multiplies by 31 before adding each field, counting null as
        // 0, so an all-null key hashes to 31^3 = 29791.
        return Objects.hash(ano, periodo, aluno);
    }
}

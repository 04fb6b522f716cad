/*
 * Holds the service and group codes that identify a Ly_aluno_servico row, matching by name the two
 * @Id getters of that entity for @IdClass. equals and hashCode apply Objects to both fields and
 * treat null as equal to null, so equal keys hash alike.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_aluno_servicoId implements Serializable {

    private static final long serialVersionUID = 1L;

	private String servico;

	private String grupo;

    public Ly_aluno_servicoId (String servico, String grupo) {
        super();
        this.servico = servico;
        this.grupo = grupo;
    }

    public Ly_aluno_servicoId( ) {
        super();
    }

   /**
    * -- Configurar FK Ly_aluno_servico Ly_servico
    * IDENTIFYING RELATIONSHIP PKID OWNER
    * P FK1 PK<Ly_servico>
    */
    @Column(name="SERVICO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getServico() {
        return servico;
    }

    public void setServico(String servico) {
        this.servico = servico;
    }

   /**
    * P FK2 PK<Ly_grupo_aluno>
    */
    @Column(name="GRUPO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getGrupo() {
        return grupo;
    }

    public void setGrupo(String grupo) {
        this.grupo = grupo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_aluno_servicoId)) {
            return false;
        }
        Ly_aluno_servicoId castOther = (Ly_aluno_servicoId) other;
        // Both fields must match. A key with only servico set differs from one with the same
        // servico and a non-null grupo.
        return Objects.equals(servico, castOther.servico)
                && Objects.equals(grupo, castOther.grupo);
    }

    @Override
    public int hashCode() {
        // Objects.hash starts at 1 and folds in each field with 31, counting null as 0, so a key
        // with both fields null hashes to 31 × 31 = 961.
        return Objects.hash(servico, grupo);
    }
}

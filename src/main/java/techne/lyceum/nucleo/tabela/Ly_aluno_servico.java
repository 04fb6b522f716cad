package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Esta tabela tem um registro para cada tipo de serviço do grupo de alunos.
 * Dessa forma é possível diferenciar o custo para o serviço por grupo de aluno.
 */
@Entity
@IdClass(Ly_aluno_servicoId.class)
@Table(name="LY_ALUNO_SERVICO")
public class Ly_aluno_servico extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

   /**
    * -- Configurar FK Ly_aluno_servico Ly_servico
    * IDENTIFYING RELATIONSHIP PKID OWNER
    * P FK1 PK<Ly_servico>
    */
    @Id
    @Column(name="SERVICO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getServico() {
        return super.getString("servico");
    }

    public void setServico(String servico) {
        super.put("servico", servico);
    }

   /**
    * -- Configurar FK Ly_aluno_servico Ly_grupo_aluno
    * IDENTIFYING RELATIONSHIP PKID OWNER
    * P FK2 PK<Ly_grupo_aluno>
    */
    @Id
    @Column(name="GRUPO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getGrupo() {
        return super.getString("grupo");
    }

    public void setGrupo(String grupo) {
        super.put("grupo", grupo);
    }

   /**
    * Valor do serviço de acordo com o grupo
    */
    @Column(name="CUSTO_UNITARIO", nullable=true, scale=6, precision=14)
    @Digits(integer=14, fraction=6)
    public BigDecimal getCusto_unitario() {
        return super.getBigDecimal("custo_unitario");
    }

    /**
     * Normalises to six decimals with HALF_UP, matching the column's scale 6. For example,
     * 2.1234565 becomes 2.123457 and 2 becomes 2.000000. Null is stored as null.
     */
    public void setCusto_unitario(BigDecimal custo_unitario) {
        super.put("custo_unitario", custo_unitario == null ?
            null : custo_unitario.setScale(6, RoundingMode.HALF_UP));
    }

    /**
     * The key is servico plus grupo, so each service has at most one cost row per group. A new key
     * object is built on each call.
     */
    @Transient
    @Override
    public Serializable getPK() {
        Ly_aluno_servicoId pk = new Ly_aluno_servicoId();
        pk.setServico(getServico());
        pk.setGrupo(getGrupo());
        return pk;
    }

}

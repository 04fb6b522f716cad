/*
 * Maps one row of LY_OCORRENCIAS_POS identified by the pair ALUNO and ETAPA, with
 * Ly_ocorrencias_posId as its id class. Values are kept in the inherited Entidade store under
 * lowercase names. setPenalidade is the only setter that changes its input, normalizing the scale
 * before it stores the value. getPK copies the two key values into a new id object.
 */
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

@Entity
@IdClass(Ly_ocorrencias_posId.class)
@Table(name = "LY_OCORRENCIAS_POS")
public class Ly_ocorrencias_pos extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    public Ly_ocorrencias_pos() {
        super();
    }

    @Id
    @Column(name = "ALUNO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAluno() {
        return super.getString("aluno");
    }

    public void setAluno(String aluno) {
        super.put("aluno", aluno);
    }

    @Id
    @Column(name = "ETAPA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getEtapa() {
        return super.getString("etapa");
    }

    public void setEtapa(String etapa) {
        super.put("etapa", etapa);
    }

    /**
     * ATRASO and TIPO_ATRASO are required even though they are not part of the key, so a row fails
     * validation if either one is null.
     */
    @Column(name = "ATRASO", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getAtraso() {
        return super.getLong("atraso");
    }

    public void setAtraso(Long atraso) {
        super.put("atraso", atraso);
    }

    @Column(name = "TIPO_ATRASO", nullable = false, length = 15)
    @NotNull
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getTipo_atraso() {
        return super.getString("tipo_atraso");
    }

    public void setTipo_atraso(String tipo_atraso) {
        super.put("tipo_atraso", tipo_atraso);
    }

    /**
     * Allows up to 12 integer digits and 4 fraction digits; because the setter already rescales to
     * 4 places, only the integer part can fail this check.
     */
    @Column(name = "PENALIDADE", precision = 12, scale = 4)
    @Digits(integer = 12, fraction = 4)
    public BigDecimal getPenalidade() {
        return super.getBigDecimal("penalidade");
    }

    public void setPenalidade(BigDecimal penalidade) {
        // Rounds to exactly four decimals with HALF_UP before storing, so 1.23456 becomes 1.2346,
        // 2.00005 becomes 2.0001 and 1.5 becomes 1.5000. Null is stored as null without calling
        // setScale, which would throw on null.
        super.put("penalidade", penalidade == null ? null : penalidade.setScale(4, RoundingMode.HALF_UP));
    }

    @Column(name = "DESCRICAO", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getDescricao() {
        return super.getString("descricao");
    }

    public void setDescricao(String descricao) {
        super.put("descricao", descricao);
    }

    @Transient
    public Serializable getPK() {
        // A new id object is created on each call, built from ALUNO and ETAPA only, so two rows
        // that differ only in other columns have the same key.
        Ly_ocorrencias_posId pk = new Ly_ocorrencias_posId();
        pk.setAluno(this.getAluno());
        pk.setEtapa(this.getEtapa());
        return pk;
    }
}

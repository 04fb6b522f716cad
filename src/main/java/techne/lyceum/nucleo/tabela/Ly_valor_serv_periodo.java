/*
 * Maps LY_VALOR_SERV_PERIODO as a JPA entity keyed by SERVICO, ANO and PERIODO, with
 * Ly_valor_serv_periodoId as its @IdClass. Values live in the inherited Entidade store under
 * lowercase keys, and getPK copies the three key getters into a new id object. The setter
 * normalises CUSTO_UNITARIO to six decimal places as it stores the value, so each non-null value
 * stored through it has the scale the column declares.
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

/**
 * LY_VALOR_SERV_PERIODO
 */
@Entity
@IdClass(Ly_valor_serv_periodoId.class)
@Table(name = "LY_VALOR_SERV_PERIODO")
public class Ly_valor_serv_periodo extends Entidade implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "SERVICO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    /**
     * SERVICO
     */
    public String getServico() {
        return super.getString("servico");
    }
    /**
     * SERVICO
     */
    public void setServico(String servico) {
        super.put("servico", servico);
    }

    /**
     * Four integer digits, so 2024 passes and 10000 fails.
     */
    @Id
    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    @NotNull
    @Digits(integer = 4, fraction = 0)
    /**
     * ANO
     */
    public Short getAno() {
        return super.getShort("ano");
    }
    /**
     * ANO
     */
    public void setAno(Short ano) {
        super.put("ano", ano);
    }

    @Id
    @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
    @NotNull
    @Digits(integer = 2, fraction = 0)
    /**
     * PERIODO
     */
    public Byte getPeriodo() {
        return super.getByte("periodo");
    }
    /**
     * PERIODO
     */
    public void setPeriodo(Byte periodo) {
        super.put("periodo", periodo);
    }

    @Column(name = "CUSTO_UNITARIO", precision = 14, scale = 6)
    @Digits(integer = 14, fraction = 6)
    /**
     * CUSTO_UNITARIO
     */
    public BigDecimal getCusto_unitario() {
        return super.getBigDecimal("custo_unitario");
    }
    /**
     * CUSTO_UNITARIO
     */
    public void setCusto_unitario(BigDecimal custo_unitario) {
        // setScale(6, HALF_UP) rounds the value before storing it. For example, 1.2345675 becomes
        // 1.234568 and 2.5 becomes 2.500000, so the fraction never exceeds the six digits that
        // @Digits allows. Null is stored as null instead of being passed to setScale, which would
        // otherwise be called on a null reference.
        super.put("custo_unitario", custo_unitario == null ? null : custo_unitario.setScale(6, RoundingMode.HALF_UP));
    }

    @Transient
    public Serializable getPK() {
        // The three parts are copied in the order of the constructor of Ly_valor_serv_periodoId,
        // producing a separate object each call.
        Ly_valor_serv_periodoId pk = new Ly_valor_serv_periodoId();
        pk.setServico(getServico());
        pk.setAno(getAno());
        pk.setPeriodo(getPeriodo());
        return pk;
    }
}

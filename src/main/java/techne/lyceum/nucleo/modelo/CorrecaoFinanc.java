/*
 * Maps one LY_CORRECAO_FINANC row, keyed by course, shift, curriculum and series through
 * CorrecaoFinancId. It holds optional year and month values, a percentage, and one required
 * single-character field. Nullable numeric columns use the wrapper types Short and Byte, so a
 * database null comes back as null. correcaoAnual is a primitive char because its column is
 * declared non-null.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "LY_CORRECAO_FINANC")
public class CorrecaoFinanc implements Serializable {

    private static final long serialVersionUID = 1L;

    private CorrecaoFinancId id;
    private Short anoFinanc;
    private Byte mesFinanc;
    private Short anoDivida;
    private Byte periodoDivida;
    private Byte mes1cobranca;
    private char correcaoAnual;
    private BigDecimal percentAnual;

    public CorrecaoFinanc() {
    }

    /**
     * Covers the key and the one non-null column. An instance built with the no-argument
     * constructor holds the char value 0 in correcaoAnual until it is set.
     */
    public CorrecaoFinanc(CorrecaoFinancId id, char correcaoAnual) {
        this.id = id;
        this.correcaoAnual = correcaoAnual;
    }

    /**
     * Stores every value as given. The only limits on years and months are the column precisions
     * declared on the getters; nothing here checks ranges.
     */
    public CorrecaoFinanc(CorrecaoFinancId id, Short anoFinanc, Byte mesFinanc, Short anoDivida, Byte periodoDivida, Byte mes1cobranca, char correcaoAnual, BigDecimal percentAnual) {
        this.id = id;
        this.anoFinanc = anoFinanc;
        this.mesFinanc = mesFinanc;
        this.anoDivida = anoDivida;
        this.periodoDivida = periodoDivida;
        this.mes1cobranca = mes1cobranca;
        this.correcaoAnual = correcaoAnual;
        this.percentAnual = percentAnual;
    }

    @EmbeddedId

    @AttributeOverrides({
        @AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
        @AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
        @AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", nullable = false, length = 20)),
        @AttributeOverride(name = "serie", column = @Column(name = "SERIE", nullable = false, precision = 3, scale = 0))})
    public CorrecaoFinancId getId() {
        return this.id;
    }

    public void setId(CorrecaoFinancId id) {
        this.id = id;
    }

    /**
     * Precision 4 with scale 0 fits four-digit years, which a Short (maximum 32767) holds.
     * ANO_DIVIDA uses the same pairing.
     */
    @Column(name = "ANO_FINANC", precision = 4, scale = 0)
    public Short getAnoFinanc() {
        return this.anoFinanc;
    }

    public void setAnoFinanc(Short anoFinanc) {
        this.anoFinanc = anoFinanc;
    }

    /**
     * A Byte (-128 to 127) covers the two-digit precision declared for MES_FINANC, PERIODO_DIVIDA
     * and MES_1COBRANCA.
     */
    @Column(name = "MES_FINANC", precision = 2, scale = 0)
    public Byte getMesFinanc() {
        return this.mesFinanc;
    }

    public void setMesFinanc(Byte mesFinanc) {
        this.mesFinanc = mesFinanc;
    }

    @Column(name = "ANO_DIVIDA", precision = 4, scale = 0)
    public Short getAnoDivida() {
        return this.anoDivida;
    }

    public void setAnoDivida(Short anoDivida) {
        this.anoDivida = anoDivida;
    }

    @Column(name = "PERIODO_DIVIDA", precision = 2, scale = 0)
    public Byte getPeriodoDivida() {
        return this.periodoDivida;
    }

    public void setPeriodoDivida(Byte periodoDivida) {
        this.periodoDivida = periodoDivida;
    }

    @Column(name = "MES_1COBRANCA", precision = 2, scale = 0)
    public Byte getMes1cobranca() {
        return this.mes1cobranca;
    }

    public void setMes1cobranca(Byte mes1cobranca) {
        this.mes1cobranca = mes1cobranca;
    }

    @Column(name = "CORRECAO_ANUAL", nullable = false, length = 1)
    public char getCorrecaoAnual() {
        return this.correcaoAnual;
    }

    public void setCorrecaoAnual(char correcaoAnual) {
        this.correcaoAnual = correcaoAnual;
    }

    /**
     * Up to 14 digits with 6 after the point, leaving 8 before it, for example 12345678.123456.
     */
    @Column(name = "PERCENT_ANUAL", precision = 14, scale = 6)
    public BigDecimal getPercentAnual() {
        return this.percentAnual;
    }

    public void setPercentAnual(BigDecimal percentAnual) {
        this.percentAnual = percentAnual;
    }

}

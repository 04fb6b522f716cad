/*
 * Maps rows of ly_provao_mec, keyed by exam and area, with a date, a description and four
 * percentage bounds stored as BigDecimal. Accessors read and write the inherited Entidade store
 * under lowercase keys, and the four BigDecimal setters round to four decimal places before
 * storing. getPK copies exam and area into a new Ly_provao_mecId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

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
 * Class Ly_provao_mec
 *
 */
@Entity
@IdClass(Ly_provao_mecId.class)
@Table(name = "ly_provao_mec")

public class Ly_provao_mec extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;
    
    @Id
    @Column(name = "PROVA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getProva() {
        return super.getString("prova");
    }

    public void setProva(String prova) {
        super.put("prova", prova);
    }
    
    @Id
    @Column(name = "AREA", nullable = false, length = 40)
    @NotNull
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
    public String getArea() {
        return super.getString("area");
    }

    public void setArea(String area) {
        super.put("area", area);
    }
    
    @Column(name = "DATA", length = 23)
    public Date getData() {
        return super.getDate("data");
    }

    public void setData(Date data) {
        super.put("data", data);
    }
    
    @Column(name = "DESCRICAO", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getDescricao() {
        return super.getString("descricao");
    }

    public void setDescricao(String descricao) {
        super.put("descricao", descricao);
    }

    /**
     * The getters only read back what was stored, so any value placed through these setters
     * already has scale 4.
     */
    @Column(name = "PERC_INGR_INI", precision = 7, scale = 4)
    @Digits(integer=7, fraction=4)
    public BigDecimal getPerc_ingr_ini() {
        return super.getBigDecimal("perc_ingr_ini");
    }

    public void setPerc_ingr_ini(BigDecimal perc_ingr_ini) {
        // Rounds to four decimal places with HALF_UP before storing, matching fraction=4 and the
        // column scale; 12.34565 becomes 12.3457 and 7.5 becomes 7.5000. Null is stored as null
        // rather than passed to setScale, which would throw.
        super.put("perc_ingr_ini", perc_ingr_ini == null ? null : perc_ingr_ini.setScale(4, RoundingMode.HALF_UP));
    }

    @Column(name = "PERC_INGR_FIM", precision = 7, scale = 4)
    @Digits(integer=7, fraction=4)
    public BigDecimal getPerc_ingr_fim() {
        return super.getBigDecimal("perc_ingr_fim");
    }

    public void setPerc_ingr_fim(BigDecimal perc_ingr_fim) {
        // Same rounding as setPerc_ingr_ini; 0.00004 becomes 0.0000 and 0.00005 becomes 0.0001.
        super.put("perc_ingr_fim", perc_ingr_fim == null ? null : perc_ingr_fim.setScale(4, RoundingMode.HALF_UP));
    }
    
    @Column(name = "PERC_CONC_INI", precision = 7, scale = 4)
    @Digits(integer=7, fraction=4)
    public BigDecimal getPerc_conc_ini() {
        return super.getBigDecimal("perc_conc_ini");
    }

    public void setPerc_conc_ini(BigDecimal perc_conc_ini) {
        // HALF_UP rounds a tie away from zero, so a negative input such as -1.23455 becomes
        // -1.2346.
        super.put("perc_conc_ini", perc_conc_ini == null ? null : perc_conc_ini.setScale(4, RoundingMode.HALF_UP));
    }
    
    @Column(name = "PERC_CONC_FIM", precision = 7, scale = 4)
    @Digits(integer=7, fraction=4)
    public BigDecimal getPerc_conc_fim() {
        return super.getBigDecimal("perc_conc_fim");
    }

    public void setPerc_conc_fim(BigDecimal perc_conc_fim) {
        super.put("perc_conc_fim", perc_conc_fim == null ? null : perc_conc_fim.setScale(4, RoundingMode.HALF_UP));
    }
    
    /**
     * Builds a new id on each call from the current exam and area; the date, description and
     * percentages are not part of the key.
     */
    @Override
    @Transient
    public Serializable getPK() {
        Ly_provao_mecId pk = new Ly_provao_mecId();
        pk.setProva(getProva());
        pk.setArea(getArea());
        return pk;
    }
    
}

/*
 * Maps LY_ACORDO_PLANO_PADRAO, a link between an OpcoesAcordo and a PlanoPgtoPadrao keyed by the
 * pair OPCAO_ACORDO and PLANOPAG. Each link carries a debt range in vrDividaMinimo and
 * vrDividaMaximo and a charges flag. The composite AcordoPlanoPadraoId owns those two columns for
 * writes. The two many-to-one references read the same columns, so the id must be set to match the
 * referenced entities before saving.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_ACORDO_PLANO_PADRAO")
public class AcordoPlanoPadrao implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Composite key; it is the only writable source of OPCAO_ACORDO and PLANOPAG.
     */
    private AcordoPlanoPadraoId id;
    private OpcoesAcordo opcoesAcordo;
    private PlanoPgtoPadrao planoPgtoPadrao;
    private BigDecimal vrDividaMinimo;
    private BigDecimal vrDividaMaximo;
    private Boolean aplicaEncargo;

    public AcordoPlanoPadrao() {
    }

    /**
     * Sets only the key and the two references; the range bounds and aplicaEncargo stay null,
     * which their mapped columns allow.
     */
    public AcordoPlanoPadrao(AcordoPlanoPadraoId id, OpcoesAcordo opcoesAcordo, PlanoPgtoPadrao planoPgtoPadrao) {
        this.id = id;
        this.opcoesAcordo = opcoesAcordo;
        this.planoPgtoPadrao = planoPgtoPadrao;
    }

    public AcordoPlanoPadrao(AcordoPlanoPadraoId id, OpcoesAcordo opcoesAcordo, PlanoPgtoPadrao planoPgtoPadrao, BigDecimal vrDividaMinimo, BigDecimal vrDividaMaximo, Boolean aplicaEncargo) {
        this.id = id;
        this.opcoesAcordo = opcoesAcordo;
        this.planoPgtoPadrao = planoPgtoPadrao;
        this.vrDividaMinimo = vrDividaMinimo;
        this.vrDividaMaximo = vrDividaMaximo;
        this.aplicaEncargo = aplicaEncargo;
    }

    /**
     * The overrides restate the same column definitions that AcordoPlanoPadraoId declares on its
     * getters.
     */
    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "opcaoAcordo", column = @Column(name = "OPCAO_ACORDO", nullable = false, precision = 10, scale = 0)),
        @AttributeOverride(name = "planopag", column = @Column(name = "PLANOPAG", nullable = false, length = 20))})
    public AcordoPlanoPadraoId getId() {
        return id;
    }

    public void setId(AcordoPlanoPadraoId id) {
        this.id = id;
    }

    /**
     * Read-only over OPCAO_ACORDO because insertable and updatable are false. Replacing this
     * reference does not change the stored key; only id.opcaoAcordo does.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "OPCAO_ACORDO", nullable = false, insertable = false, updatable = false)
    public OpcoesAcordo getOpcoesAcordo() {
        return opcoesAcordo;
    }

    public void setOpcoesAcordo(OpcoesAcordo opcoesAcordo) {
        this.opcoesAcordo = opcoesAcordo;
    }

    /**
     * The same rule applies to PLANOPAG: change id.planopag to move the row to another plan.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "PLANOPAG", nullable = false, insertable = false, updatable = false)
    public PlanoPgtoPadrao getPlanoPgtoPadrao() {
        return planoPgtoPadrao;
    }

    public void setPlanoPgtoPadrao(PlanoPgtoPadrao planoPgtoPadrao) {
        this.planoPgtoPadrao = planoPgtoPadrao;
    }

    @Column(name = "VR_DIVIDA_MINIMO", precision = 10)
    public BigDecimal getVrDividaMinimo() {
        return vrDividaMinimo;
    }

    public void setVrDividaMinimo(BigDecimal vrDividaMinimo) {
        this.vrDividaMinimo = vrDividaMinimo;
    }

    @Column(name = "VR_DIVIDA_MAXIMO", precision = 10)
    public BigDecimal getVrDividaMaximo() {
        return vrDividaMaximo;
    }

    public void setVrDividaMaximo(BigDecimal vrDividaMaximo) {
        this.vrDividaMaximo = vrDividaMaximo;
    }
    public void setAplicaEncargo(Boolean aplicaEncargo){
        this.aplicaEncargo = aplicaEncargo;
    }
    /**
     * Stored in APLICA_ENCARGOS through the custom Hibernate type named sim_nao; it is null when
     * unset.
     */
    @Type(type = "sim_nao")
    @Column(name="APLICA_ENCARGOS")
    public Boolean getAplicaEncargo(){
        return aplicaEncargo;
    }

    
}

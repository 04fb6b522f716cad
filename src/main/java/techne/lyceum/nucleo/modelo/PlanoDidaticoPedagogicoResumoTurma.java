/*
 * Maps LY_PLANO_DID_PED_RES_T, which holds the same four free-text fields kept per Turma instead
 * of per Disciplina. Its key is an embedded TurmaId whose four properties are pinned to the
 * DISCIPLINA, TURMA, ANO and SEMESTRE columns, and the Turma association reuses that key through
 * @PrimaryKeyJoinColumn. No generator is declared, so the caller must assign the id.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

@Entity
@Table(name = "LY_PLANO_DID_PED_RES_T")
public class PlanoDidaticoPedagogicoResumoTurma implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Composite key of four non-null columns; no constructor fills it, so setId must be called
	 * before the entity is saved.
	 */
	private TurmaId id;
    private Turma turma;
    private String ementaResumo;
    private String objetivo;
    private String metodologia;
    private String criterioAval;

    public PlanoDidaticoPedagogicoResumoTurma() {
    }

    /**
     * Only the association is set; the texts stay null and the id must still be assigned
     * separately.
     */
    public PlanoDidaticoPedagogicoResumoTurma(Turma turma) {
        this.turma = turma;
    }

    public PlanoDidaticoPedagogicoResumoTurma(Turma turma, String ementaResumo, String objetivo, String metodologia, String criterioAval) {
        this.turma = turma;
        this.ementaResumo = ementaResumo;
        this.objetivo = objetivo;
        this.metodologia = metodologia;
        this.criterioAval = criterioAval;
    }

    /**
     * Each override names a property of TurmaId and fixes its column, length or precision for this
     * table.
     */
    @EmbeddedId

    @AttributeOverrides( {
        @AttributeOverride(name="disciplina", column=@Column(name="DISCIPLINA", nullable=false, length=20) ), 
        @AttributeOverride(name="turma", column=@Column(name="TURMA", nullable=false, length=20) ), 
        @AttributeOverride(name="ano", column=@Column(name="ANO", nullable=false, precision=4, scale=0) ), 
        @AttributeOverride(name="semestre", column=@Column(name="SEMESTRE", nullable=false, precision=2, scale=0) ) } )
    public TurmaId getId() {
        return this.id;
    }

    public void setId(TurmaId id) {
        this.id = id;
    }

    /**
     * Loaded lazily and joined on the shared primary key, so the Turma found is the one whose key
     * equals this row's four key columns.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @PrimaryKeyJoinColumn
    public Turma getTurma() {
        return this.turma;
    }

    public void setTurma(Turma turma) {
        this.turma = turma;
    }

    @Column(name = "EMENTA_RESUMO", length = 2000)
    public String getEmentaResumo() {
        return this.ementaResumo;
    }

    public void setEmentaResumo(String ementaResumo) {
        this.ementaResumo = ementaResumo;
    }

    /**
     * As in the per-Disciplina summary, OBJETIVO allows 4000 characters while the other texts
     * allow 2000.
     */
    @Column(name = "OBJETIVO", length = 4000)
    public String getObjetivo() {
        return this.objetivo;
    }

    public void setObjetivo(String objetivo) {
        this.objetivo = objetivo;
    }

    @Column(name = "METODOLOGIA", length = 2000)
    public String getMetodologia() {
        return this.metodologia;
    }

    public void setMetodologia(String metodologia) {
        this.metodologia = metodologia;
    }

    @Column(name = "CRITERIO_AVAL", length = 2000)
    public String getCriterioAval() {
        return this.criterioAval;
    }

    public void setCriterioAval(String criterioAval) {
        this.criterioAval = criterioAval;
    }

}

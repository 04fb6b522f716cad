/*
 * Maps one row of LY_PLANO_DID_PED_RESUMO per Disciplina, holding four free-text fields and the
 * one-character podeAlterarTurma value. The row shares its primary key with the Disciplina: the
 * DISCIPLINA column is both this entity's identifier and the one-to-one join. Hibernate's foreign
 * generator fills codigoDisciplina from the associated Disciplina when the row is inserted.
 * Mapping annotations sit on the getters, so persistence reads and writes state through these
 * accessors rather than through the fields.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "LY_PLANO_DID_PED_RESUMO")
public class PlanoDidaticoPedagogicoResumo implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Neither constructor sets this; it stays null until the foreign generator copies the
	 * Disciplina's identifier on insert.
	 */
	private String codigoDisciplina;
    private Disciplina disciplina;
    private String ementaResumo;
    private String objetivo;
    private String metodologia;
    private String criterioAval;
    /**
     * This is a primitive char, so an instance made with the no-argument constructor carries the
     * char zero value, not null, into the non-null column.
     */
    private char podeAlterarTurma;

    public PlanoDidaticoPedagogicoResumo() {
    }

    /**
     * Leaves all four text fields null, which their nullable columns accept.
     */
    public PlanoDidaticoPedagogicoResumo(Disciplina disciplina, char podeAlterarTurma) {
        this.disciplina = disciplina;
        this.podeAlterarTurma = podeAlterarTurma;
    }

    public PlanoDidaticoPedagogicoResumo(Disciplina disciplina, String ementaResumo, String objetivo, String metodologia, String criterioAval, char podeAlterarTurma) {
        this.disciplina = disciplina;
        this.ementaResumo = ementaResumo;
        this.objetivo = objetivo;
        this.metodologia = metodologia;
        this.criterioAval = criterioAval;
        this.podeAlterarTurma = podeAlterarTurma;
    }

    /**
     * The foreign strategy takes the identifier from the entity held in the disciplina property,
     * so disciplina must be set before persisting.
     */
    @GenericGenerator(name="generator", strategy="foreign"
    	,parameters=@Parameter(name="property", value="disciplina")
    )
    @Id
    @GeneratedValue(generator="generator")
    @Column(name = "DISCIPLINA", unique = true, nullable = false, length = 20)
	public String getCodigoDisciplina() {
        return this.codigoDisciplina;
    }
    
    public void setCodigoDisciplina(String id) {
        this.codigoDisciplina = id;
    }

    @OneToOne(fetch = FetchType.LAZY)
    @PrimaryKeyJoinColumn
    public Disciplina getDisciplina() {
        return this.disciplina;
    }

    public void setDisciplina(Disciplina disciplina) {
        this.disciplina = disciplina;
    }

    @Column(name = "EMENTA_RESUMO", length = 2000)
    public String getEmentaResumo() {
        return this.ementaResumo;
    }

    public void setEmentaResumo(String ementaResumo) {
        this.ementaResumo = ementaResumo;
    }

    /**
     * OBJETIVO is the one text column allowed 4000 characters; the other three are limited to
     * 2000.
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

    @Column(name = "PODE_ALTERAR_TURMA", nullable = false, length = 1)
    public char getPodeAlterarTurma() {
        return this.podeAlterarTurma;
    }

    public void setPodeAlterarTurma(char podeAlterarTurma) {
        this.podeAlterarTurma = podeAlterarTurma;
    }

}

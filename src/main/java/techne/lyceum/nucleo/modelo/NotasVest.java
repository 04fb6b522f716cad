/*
 * Holds one LY_NOTAS_VEST row as a JPA entity keyed by a five-part NotasVestId. It has a lazy link
 * to the Candidato that two of those key parts identify, plus four nullable score and
 * question-count columns. The columns CONCURSO and CANDIDATO belong to both the key and the join,
 * and only the key writes them.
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
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_NOTAS_VEST")
public class NotasVest implements Serializable {
	
	private NotasVestId id;
	private Candidato candidato;
	private BigDecimal notaBruta;
	private String notaPadronizada;
	private Short numQuestoesObjetivas;
	private BigDecimal numQuestoesDissertativas;

	public NotasVest() {
	}

	/**
	 * The candidato passed here must have the same CONCURSO and CANDIDATO as id, because only id
	 * is written to those columns; after a reload the link resolves to whatever candidate id
	 * names.
	 */
	public NotasVest(NotasVestId id, Candidato candidato) {
		this.id = id;
		this.candidato = candidato;
	}

	public NotasVest(NotasVestId id, Candidato candidato, BigDecimal notaBruta, String notaPadronizada, Short numQuestoesObjetivas, BigDecimal numQuestoesDissertativas) {
		this.id = id;
		this.candidato = candidato;
		this.notaBruta = notaBruta;
		this.notaPadronizada = notaPadronizada;
		this.numQuestoesObjetivas = numQuestoesObjetivas;
		this.numQuestoesDissertativas = numQuestoesDissertativas;
	}

	/**
	 * The key is embedded rather than generated, so each row's identity is the whole five-part
	 * combination the caller supplies.
	 */
	@EmbeddedId
	@AttributeOverrides({ 
            @AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)), 
            @AttributeOverride(name = "etapa", column = @Column(name = "ETAPA", nullable = false, length = 20)), 
            @AttributeOverride(name = "candidato", column = @Column(name = "CANDIDATO", nullable = false, length = 20)), 
            @AttributeOverride(name = "area", column = @Column(name = "AREA", nullable = false, length = 20)), 
            @AttributeOverride(name = "provavest", column = @Column(name = "PROVAVEST", nullable = false, length = 20)) 
        })
	public NotasVestId getId() {
		return this.id;
	}

	public void setId(NotasVestId id) {
		this.id = id;
	}

	/**
	 * insertable=false and updatable=false stop the association from writing CONCURSO and
	 * CANDIDATO a second time alongside the embedded key, so setCandidato changes only the
	 * in-memory reference and never those columns.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
                @JoinColumn(name = "CONCURSO", referencedColumnName = "CONCURSO", nullable = false, insertable = false, updatable = false), 
                @JoinColumn(name = "CANDIDATO", referencedColumnName = "CANDIDATO", nullable = false, insertable = false, updatable = false) })
	public Candidato getCandidato() {
		return this.candidato;
	}

	public void setCandidato(Candidato candidato) {
		this.candidato = candidato;
	}

	@Column(name = "NOTA_BRUTA", precision = 10)
	public BigDecimal getNotaBruta() {
		return this.notaBruta;
	}

	public void setNotaBruta(BigDecimal notaBruta) {
		this.notaBruta = notaBruta;
	}

	@Column(name = "NOTA_PADRONIZADA", length = 15)
	public String getNotaPadronizada() {
		return this.notaPadronizada;
	}

	public void setNotaPadronizada(String notaPadronizada) {
		this.notaPadronizada = notaPadronizada;
	}

	/**
	 * Precision 3 with scale 0 limits the column to whole counts up to 999, while a Short itself
	 * reaches 32767.
	 */
	@Column(name = "NO_QUESTOES_OBJ", precision = 3, scale = 0)
	public Short getNumQuestoesObjetivas() {
		return this.numQuestoesObjetivas;
	}

	public void setNumQuestoesObjetivas(Short numQuestoesObjetivas) {
		this.numQuestoesObjetivas = numQuestoesObjetivas;
	}

	/**
	 * This count is a BigDecimal, unlike the Short used for objective questions, so callers must
	 * convert between the two types when combining them.
	 */
	@Column(name = "NO_QUESTOES_DISSERT", precision = 10)
	public BigDecimal getNumQuestoesDissertativas() {
		return this.numQuestoesDissertativas;
	}

	public void setNumQuestoesDissertativas(BigDecimal numQuestoesDissertativas) {
		this.numQuestoesDissertativas = numQuestoesDissertativas;
	}
}

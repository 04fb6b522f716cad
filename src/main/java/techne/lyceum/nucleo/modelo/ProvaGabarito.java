/*
 * Maps one row of LY_PROVA_GABARITO to an entity keyed by a five-column composite id held in
 * ProvaGabaritoId, with two free text columns, resposta and avaliacao. The CONCURSO, PROVAVEST and
 * CANDIDATO key columns are shared with lazy many-to-one links to Concurso, VestibularProva and
 * Candidato. Those links are mapped with insertable and updatable false, so the id alone decides
 * what is written for those columns and the links serve only for reading the related rows.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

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
@Table(name = "LY_PROVA_GABARITO")
public class ProvaGabarito implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Composite key; its concurso, candidato and provavest values are the ones persisted for the
	 * columns that the three associations also read.
	 */
	private ProvaGabaritoId id;
	private Concurso concurso;
	private VestibularProva vestibularProva;
	private Candidato candidato;
	private String resposta;
	private String avaliacao;

	public ProvaGabarito() {
	}

	/**
	 * Leaves resposta and avaliacao null, which their nullable columns allow. The id and the
	 * association objects are stored independently, so callers must make them refer to the same
	 * keys; nothing here checks that they agree.
	 */
	public ProvaGabarito(ProvaGabaritoId id, Concurso concurso,
			VestibularProva vestibularProva, Candidato candidato) {
		this.id = id;
		this.concurso = concurso;
		this.vestibularProva = vestibularProva;
		this.candidato = candidato;
	}

	public ProvaGabarito(ProvaGabaritoId id, Concurso concurso,
			VestibularProva vestibularProva, Candidato candidato,
			String resposta, String avaliacao) {
		this.id = id;
		this.concurso = concurso;
		this.vestibularProva = vestibularProva;
		this.candidato = candidato;
		this.resposta = resposta;
		this.avaliacao = avaliacao;
	}

	/**
	 * Repeats the column mapping declared on ProvaGabaritoId, with NUM_QUESTAO as a whole number
	 * of up to three digits.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "etapa", column = @Column(name = "ETAPA", nullable = false, length = 20)),
			@AttributeOverride(name = "candidato", column = @Column(name = "CANDIDATO", nullable = false, length = 20)),
			@AttributeOverride(name = "provavest", column = @Column(name = "PROVAVEST", nullable = false, length = 20)),
			@AttributeOverride(name = "numQuestao", column = @Column(name = "NUM_QUESTAO", nullable = false, precision = 3, scale = 0)) })
	public ProvaGabaritoId getId() {
		return this.id;
	}

	public void setId(ProvaGabaritoId id) {
		this.id = id;
	}

	/**
	 * Lazy, so the Concurso is loaded on first access rather than with this row; the CONCURSO
	 * column is written only through the id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CONCURSO", nullable = false, insertable = false, updatable = false)
	public Concurso getConcurso() {
		return this.concurso;
	}

	public void setConcurso(Concurso concurso) {
		this.concurso = concurso;
	}

	/**
	 * Joined on PROVAVEST alone, without the contest column, and read-only like the other links.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PROVAVEST", nullable = false, insertable = false, updatable = false)
	public VestibularProva getVestibularProva() {
		return this.vestibularProva;
	}

	public void setVestibularProva(VestibularProva vestibularProva) {
		this.vestibularProva = vestibularProva;
	}

	/**
	 * Joined on two columns, CONCURSO and CANDIDATO, so the candidate is looked up within the same
	 * contest as this row; neither column is written through this link.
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

	/**
	 * At most three characters; the column is nullable.
	 */
	@Column(name = "RESPOSTA", length = 3)
	public String getResposta() {
		return this.resposta;
	}

	public void setResposta(String resposta) {
		this.resposta = resposta;
	}

	@Column(name = "AVALIACAO", length = 20)
	public String getAvaliacao() {
		return this.avaliacao;
	}

	public void setAvaliacao(String avaliacao) {
		this.avaliacao = avaliacao;
	}

}

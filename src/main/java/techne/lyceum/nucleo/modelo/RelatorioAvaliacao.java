/*
 * Maps LY_RELATORIO_AVALIACAO, an evaluation report header tied to a PeriodoLetivo, a
 * UnidadeEnsino and a Serie, as a JPA entity. It carries two one-character flags, approval and
 * failure labels, and a long observation text. It exposes two lazy inverse collections: the
 * AlunoRelatorio rows and the RelatorioAvaliacaoDetalhe lines that point back to it. All mapping
 * is on the getters, so the provider goes through these accessors.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_RELATORIO_AVALIACAO")
public class RelatorioAvaliacao implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * No generator is declared on the id, so the caller must assign it before persisting; the
	 * no-arg constructor leaves it at 0.
	 */
	private long idRelatorioAvaliacao;
	
	private PeriodoLetivo periodoLetivo;
	private UnidadeEnsino unidadeEnsino;
	private Serie serie;
	private Character temReprovacaoNota, temReprovacaoFreq;
	private String labelAprovacao, labelReprovacao, observacao;

	private Set<AlunoRelatorio> alunoRelatorios = new HashSet<AlunoRelatorio>(0);
	private Set<RelatorioAvaliacaoDetalhe> relatorioAvaliacaoDetalhes = new HashSet<RelatorioAvaliacaoDetalhe>(0);

	public RelatorioAvaliacao() {}

	/**
	 * Sets only the key; every association and column stays null and both sets stay empty.
	 */
	public RelatorioAvaliacao(long idRelatorioAvaliacao) {

		this.idRelatorioAvaliacao = idRelatorioAvaliacao;
	}

	/**
	 * Assigns every field directly, including both set references, so null sets passed here
	 * replace the empty defaults.
	 */
	public RelatorioAvaliacao(
		long idRelatorioAvaliacao, PeriodoLetivo periodoLetivo, 
		UnidadeEnsino unidadeEnsino, Serie serie, 
		Character temReprovacaoNota, Character temReprovacaoFreq, 
		String labelAprovacao, String labelReprovacao, String observacao, 
		Set<AlunoRelatorio> alunoRelatorios, Set<RelatorioAvaliacaoDetalhe> relatorioAvaliacaoDetalhes) {
		
		this.idRelatorioAvaliacao = idRelatorioAvaliacao;
		this.periodoLetivo = periodoLetivo;
		this.unidadeEnsino = unidadeEnsino;
		this.serie = serie;
		this.temReprovacaoNota = temReprovacaoNota;
		this.temReprovacaoFreq = temReprovacaoFreq;
		this.labelAprovacao = labelAprovacao;
		this.labelReprovacao = labelReprovacao;
		this.observacao = observacao;
		this.alunoRelatorios = alunoRelatorios;
		this.relatorioAvaliacaoDetalhes = relatorioAvaliacaoDetalhes;
	}

	@Id
	@Column(name = "ID_RELATORIO_AVALIACAO", unique = true, nullable = false, precision = 10, scale = 0)
	public long getIdRelatorioAvaliacao() {
		
		return this.idRelatorioAvaliacao;
	}

	public void setIdRelatorioAvaliacao(long idRelatorioAvaliacao) {
		
		this.idRelatorioAvaliacao = idRelatorioAvaliacao;
	}

	/**
	 * PeriodoLetivo is joined on the pair ANO and PERIODO, matching its two-column key; both
	 * columns must agree with one existing period or be left empty together.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
		@JoinColumn(name = "ANO", referencedColumnName = "ANO"),
		@JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO") })
	public PeriodoLetivo getPeriodoLetivo() {
		
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		
		this.periodoLetivo = periodoLetivo;
	}

	/**
	 * UNIDADE_ENS is declared without nullable false, so a report may have no teaching unit.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_ENS")
	public UnidadeEnsino getUnidadeEnsino() {
		
		return this.unidadeEnsino;
	}

	public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
		
		this.unidadeEnsino = unidadeEnsino;
	}

	/**
	 * Serie is identified by four columns (CURSO, TURNO, CURRICULO, SERIE), all written from the
	 * associated Serie when the report is saved.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
		@JoinColumn(name = "CURSO", referencedColumnName = "CURSO"),
		@JoinColumn(name = "TURNO", referencedColumnName = "TURNO"),
		@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO"),
		@JoinColumn(name = "SERIE", referencedColumnName = "SERIE") })
	public Serie getSerie() {
		
		return this.serie;
	}

	public void setSerie(Serie serie) {
		
		this.serie = serie;
	}

	/**
	 * Held as a raw Character rather than a Boolean; whatever letter is stored is passed through
	 * unchanged.
	 */
	@Column(name = "TEM_REPROVACAO_NOTA", length = 1)
	public Character getTemReprovacaoNota() {
		
		return this.temReprovacaoNota;
	}

	public void setTemReprovacaoNota(Character temReprovacaoNota) {
		
		this.temReprovacaoNota = temReprovacaoNota;
	}

	@Column(name = "TEM_REPROVACAO_FREQ", length = 1)
	public Character getTemReprovacaoFreq() {
		
		return this.temReprovacaoFreq;
	}

	public void setTemReprovacaoFreq(Character temReprovacaoFreq) {
		
		this.temReprovacaoFreq = temReprovacaoFreq;
	}

	/**
	 * Both label columns are limited to 100 characters in the table definition; the entity does
	 * not check the length.
	 */
	@Column(name = "LABEL_APROVACAO", length = 100)
	public String getLabelAprovacao() {
		
		return this.labelAprovacao;
	}

	public void setLabelAprovacao(String labelAprovacao) {
		
		this.labelAprovacao = labelAprovacao;
	}

	@Column(name = "LABEL_REPROVACAO", length = 100)
	public String getLabelReprovacao() {
		
		return this.labelReprovacao;
	}

	public void setLabelReprovacao(String labelReprovacao) {
		
		this.labelReprovacao = labelReprovacao;
	}

	/**
	 * Up to 2000 characters in the column; longer text is not trimmed here.
	 */
	@Column(name = "OBSERVACAO", length = 2000)
	public String getObservacao() {
		
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		
		this.observacao = observacao;
	}

	/**
	 * Owned by the relatorioAvaliacao property of AlunoRelatorio; changes made only to this set
	 * are not saved.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "relatorioAvaliacao")
	public Set<AlunoRelatorio> getAlunoRelatorios() {
		
		return alunoRelatorios;
	}

	public void setAlunoRelatorios(Set<AlunoRelatorio> alunoRelatorios) {
		
		this.alunoRelatorios = alunoRelatorios;
	}

	/**
	 * Owned by the relatorioAvaliacao property of RelatorioAvaliacaoDetalhe; to attach a line, set
	 * that property on the line itself.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "relatorioAvaliacao")
	public Set<RelatorioAvaliacaoDetalhe> getRelatorioAvaliacaoDetalhes() {
		
		return this.relatorioAvaliacaoDetalhes;
	}

	public void setRelatorioAvaliacaoDetalhes(Set<RelatorioAvaliacaoDetalhe> relatorioAvaliacaoDetalhes) {
		
		this.relatorioAvaliacaoDetalhes = relatorioAvaliacaoDetalhes;
	}
}

/*
 * Maps each row of LY_ALUNO_RELATORIO_DETALHE to a JPA entity that links one AlunoRelatorio to one
 * RelatorioAvaliacaoDetalhe. It also stores an optional subperiod, order, concept and note. This
 * entity is the owning side of AlunoRelatorio's detail set, so the ID_ALUNO_RELATORIO column is
 * written from the alunoRelatorio field here.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_ALUNO_RELATORIO_DETALHE")
public class AlunoRelatorioDetalhe implements Serializable {

	private static final long serialVersionUID = 1L;
	private long idAlunoRelatorioDetalhe;
	private RelatorioAvaliacaoDetalhe relatorioAvaliacaoDetalhe;
	private AlunoRelatorio alunoRelatorio;
	/**
	 * The wrapper types let subperiodo and ordem be null, matching their nullable columns;
	 * primitives would hold 0 instead of an absent value.
	 */
	private Byte subperiodo;
	private Short ordem;
	private String conceito;
	private String observacao;

	public AlunoRelatorioDetalhe() {
	}

	/**
	 * Sets only the id and the two required links; the four optional fields start null.
	 */
	public AlunoRelatorioDetalhe(long idAlunoRelatorioDetalhe, RelatorioAvaliacaoDetalhe relatorioAvaliacaoDetalhe,
			AlunoRelatorio alunoRelatorio) {
		this.idAlunoRelatorioDetalhe = idAlunoRelatorioDetalhe;
		this.relatorioAvaliacaoDetalhe = relatorioAvaliacaoDetalhe;
		this.alunoRelatorio = alunoRelatorio;
	}

	public AlunoRelatorioDetalhe(long idAlunoRelatorioDetalhe, RelatorioAvaliacaoDetalhe relatorioAvaliacaoDetalhe,
			AlunoRelatorio alunoRelatorio, Byte subperiodo, Short ordem, String conceito, String observacao) {
		this.idAlunoRelatorioDetalhe = idAlunoRelatorioDetalhe;
		this.relatorioAvaliacaoDetalhe = relatorioAvaliacaoDetalhe;
		this.alunoRelatorio = alunoRelatorio;
		this.subperiodo = subperiodo;
		this.ordem = ordem;
		this.conceito = conceito;
		this.observacao = observacao;
	}

	/**
	 * The id is not generated, so callers assign it before persisting.
	 */
	@Id
	@Column(name = "ID_ALUNO_RELATORIO_DETALHE", unique = true, nullable = false, precision = 10, scale = 0)
	public long getIdAlunoRelatorioDetalhe() {
		return this.idAlunoRelatorioDetalhe;
	}

	public void setIdAlunoRelatorioDetalhe(long idAlunoRelatorioDetalhe) {
		this.idAlunoRelatorioDetalhe = idAlunoRelatorioDetalhe;
	}

	/**
	 * ID_RELATORIO_AVALIACAO_DETALHE is declared not null, and the link is loaded lazily on first
	 * access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_RELATORIO_AVALIACAO_DETALHE", nullable = false)
	public RelatorioAvaliacaoDetalhe getRelatorioAvaliacaoDetalhe() {
		return this.relatorioAvaliacaoDetalhe;
	}

	public void setRelatorioAvaliacaoDetalhe(RelatorioAvaliacaoDetalhe relatorioAvaliacaoDetalhe) {
		this.relatorioAvaliacaoDetalhe = relatorioAvaliacaoDetalhe;
	}

	/**
	 * Setting this field does not add the detail to alunoRelatorio's own set, because JPA does not
	 * update the inverse side. Add it there too if that in-memory set must stay consistent in the
	 * same session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_ALUNO_RELATORIO", nullable = false)
	public AlunoRelatorio getAlunoRelatorio() {
		return this.alunoRelatorio;
	}

	public void setAlunoRelatorio(AlunoRelatorio alunoRelatorio) {
		this.alunoRelatorio = alunoRelatorio;
	}

	@Column(name = "SUBPERIODO", precision = 2, scale = 0)
	public Byte getSubperiodo() {
		return this.subperiodo;
	}

	public void setSubperiodo(Byte subperiodo) {
		this.subperiodo = subperiodo;
	}

	/**
	 * ORDEM allows three digits, which fits the range of a Short.
	 */
	@Column(name = "ORDEM", precision = 3, scale = 0)
	public Short getOrdem() {
		return this.ordem;
	}

	public void setOrdem(Short ordem) {
		this.ordem = ordem;
	}

	/**
	 * CONCEITO is limited to 15 characters and OBSERVACAO to 2000, per these column mappings.
	 */
	@Column(name = "CONCEITO", length = 15)
	public String getConceito() {
		return this.conceito;
	}

	public void setConceito(String conceito) {
		this.conceito = conceito;
	}

	@Column(name = "OBSERVACAO", length = 2000)
	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

}

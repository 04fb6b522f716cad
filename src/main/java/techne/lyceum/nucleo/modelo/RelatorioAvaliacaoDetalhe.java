/*
 * Maps LY_RELATORIO_AVALIACAO_DETALHE, one ordered line of a RelatorioAvaliacao, as a JPA entity.
 * Each line must point to its report and to an ItemRelatorioAvaliacao. It may also name a
 * GrupoConceito, and it keeps an observation text. Lazy inverse access is given to the
 * AlunoRelatorioDetalhe rows that refer to the line. Getters carry the mapping, so state flows
 * through these accessors.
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
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_RELATORIO_AVALIACAO_DETALHE")
public class RelatorioAvaliacaoDetalhe implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private long idRelatorioAvaliacaoDetalhe;
	
	private RelatorioAvaliacao relatorioAvaliacao;
	private GrupoConceito grupoConceito;
	private ItemRelatorioAvaliacao itemRelatorioAvaliacao;
	private short ordem;
	private String observacao;

	private Set<AlunoRelatorioDetalhe> alunoRelatorioDetalhes = new HashSet<AlunoRelatorioDetalhe>(0);

	public RelatorioAvaliacaoDetalhe() {}

	/**
	 * Covers exactly the not-null columns (id, report, item, order); the optional group and
	 * observation stay null.
	 */
	public RelatorioAvaliacaoDetalhe(long idRelatorioAvaliacaoDetalhe, RelatorioAvaliacao relatorioAvaliacao,
			ItemRelatorioAvaliacao itemRelatorioAvaliacao, short ordem) {

		this.idRelatorioAvaliacaoDetalhe = idRelatorioAvaliacaoDetalhe;
		this.relatorioAvaliacao = relatorioAvaliacao;
		this.itemRelatorioAvaliacao = itemRelatorioAvaliacao;
		this.ordem = ordem;
	}

	/**
	 * Stores the given set reference directly; null replaces the empty default.
	 */
	public RelatorioAvaliacaoDetalhe(long idRelatorioAvaliacaoDetalhe, RelatorioAvaliacao relatorioAvaliacao,
			GrupoConceito grupoConceito, ItemRelatorioAvaliacao itemRelatorioAvaliacao, short ordem, String observacao,
			Set<AlunoRelatorioDetalhe> alunoRelatorioDetalhes) {
		
		this.idRelatorioAvaliacaoDetalhe = idRelatorioAvaliacaoDetalhe;
		this.relatorioAvaliacao = relatorioAvaliacao;
		this.grupoConceito = grupoConceito;
		this.itemRelatorioAvaliacao = itemRelatorioAvaliacao;
		this.ordem = ordem;
		this.observacao = observacao;
		this.alunoRelatorioDetalhes = alunoRelatorioDetalhes;
	}

	/**
	 * The id is assigned by the caller, as no generator is declared.
	 */
	@Id
	@Column(name = "ID_RELATORIO_AVALIACAO_DETALHE", unique = true, nullable = false, precision = 10, scale = 0)
	public long getIdRelatorioAvaliacaoDetalhe() {
		
		return this.idRelatorioAvaliacaoDetalhe;
	}

	public void setIdRelatorioAvaliacaoDetalhe(long idRelatorioAvaliacaoDetalhe) {
		
		this.idRelatorioAvaliacaoDetalhe = idRelatorioAvaliacaoDetalhe;
	}

	/**
	 * Required: a line cannot be saved without its parent report.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_RELATORIO_AVALIACAO", nullable = false)
	public RelatorioAvaliacao getRelatorioAvaliacao() {
		
		return this.relatorioAvaliacao;
	}

	public void setRelatorioAvaliacao(RelatorioAvaliacao relatorioAvaliacao) {
		
		this.relatorioAvaliacao = relatorioAvaliacao;
	}

	/**
	 * Optional link; a null group leaves GRUPO_CONCEITO empty.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRUPO_CONCEITO")
	public GrupoConceito getGrupoConceito() {
		
		return this.grupoConceito;
	}

	public void setGrupoConceito(GrupoConceito grupoConceito) {
		
		this.grupoConceito = grupoConceito;
	}

	/**
	 * Required item reference stored in the ITEM column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ITEM", nullable = false)
	public ItemRelatorioAvaliacao getItemRelatorioAvaliacao() {
		
		return this.itemRelatorioAvaliacao;
	}

	public void setItemRelatorioAvaliacao(ItemRelatorioAvaliacao itemRelatorioAvaliacao) {
		
		this.itemRelatorioAvaliacao = itemRelatorioAvaliacao;
	}

	/**
	 * A primitive short, so it defaults to 0 and can never be null; the column allows three
	 * digits.
	 */
	@Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
	public short getOrdem() {
		
		return this.ordem;
	}

	public void setOrdem(short ordem) {
		
		this.ordem = ordem;
	}

	@Column(name = "OBSERVACAO", length = 2000)
	public String getObservacao() {
		
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		
		this.observacao = observacao;
	}

	/**
	 * Owned by the relatorioAvaliacaoDetalhe property of AlunoRelatorioDetalhe, so only changes on
	 * that side are persisted.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "relatorioAvaliacaoDetalhe")
	public Set<AlunoRelatorioDetalhe> getAlunoRelatorioDetalhes() {
		
		return this.alunoRelatorioDetalhes;
	}

	public void setAlunoRelatorioDetalhes(Set<AlunoRelatorioDetalhe> alunoRelatorioDetalhes) {
		
		this.alunoRelatorioDetalhes = alunoRelatorioDetalhes;
	}
}

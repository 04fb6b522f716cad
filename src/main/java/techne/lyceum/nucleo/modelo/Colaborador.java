/*
 * Maps one row of table LY_COLABORADOR as a JPA entity keyed by the string in column COLABORADOR.
 * Each instance points to a required Pessoa and has two lazily loaded collections. Candidato and
 * ColaboradorVest own those links through their own colaborador property, so this class only reads
 * them. The optional MUNICIPIO_ATUACAO and ATIVO columns are plain values that the caller sets.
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
@Table(name = "LY_COLABORADOR"
)
public class Colaborador implements Serializable {

	private static final long serialVersionUID = 1L;
	private String colaborador;
	private Pessoa pessoa;
	private String municipioAtuacao;
	private Character ativo;
	/**
	 * Both sets start empty, so a new instance can be filled before it is saved without a null
	 * check; the six-argument constructor replaces them with whatever sets it is given.
	 */
	private Set<Candidato> candidatos = new HashSet<Candidato>(0);
	private Set<ColaboradorVest> colaboradorVests = new HashSet<ColaboradorVest>(0);

	public Colaborador() {
	}

	public Colaborador(String colaborador, Pessoa pessoa) {
		this.colaborador = colaborador;
		this.pessoa = pessoa;
	}

	/**
	 * The given sets are stored as they are, so passing null here leaves the matching getter
	 * returning null.
	 */
	public Colaborador(String colaborador, Pessoa pessoa, String municipioAtuacao, Character ativo, Set<Candidato> candidatos, Set<ColaboradorVest> colaboradorVests) {
		this.colaborador = colaborador;
		this.pessoa = pessoa;
		this.municipioAtuacao = municipioAtuacao;
		this.ativo = ativo;
		this.candidatos = candidatos;
		this.colaboradorVests = colaboradorVests;
	}

	/**
	 * No generator is declared, so the caller must set the key, at most 20 characters, before the
	 * entity is persisted.
	 */
	@Id
	@Column(name = "COLABORADOR", unique = true, nullable = false, length = 20)
	public String getColaborador() {
		return this.colaborador;
	}

	public void setColaborador(String colaborador) {
		this.colaborador = colaborador;
	}

	/**
	 * The required Pessoa is fetched only when first accessed, and the join column PESSOA is
	 * written from this reference.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PESSOA", nullable = false)
	public Pessoa getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
	}

	@Column(name = "MUNICIPIO_ATUACAO", length = 20)
	public String getMunicipioAtuacao() {
		return this.municipioAtuacao;
	}

	public void setMunicipioAtuacao(String municipioAtuacao) {
		this.municipioAtuacao = municipioAtuacao;
	}

	@Column(name = "ATIVO", length = 1)
	public Character getAtivo() {
		return this.ativo;
	}

	public void setAtivo(Character ativo) {
		this.ativo = ativo;
	}

	/**
	 * With mappedBy set, adding to or removing from this set writes nothing; the foreign key
	 * changes only through Candidato's colaborador property.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "colaborador")
	public Set<Candidato> getCandidatos() {
		return this.candidatos;
	}

	public void setCandidatos(Set<Candidato> candidatos) {
		this.candidatos = candidatos;
	}

	/**
	 * This is an inverse side as well, so rows change only through ColaboradorVest's colaborador
	 * reference and its id.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "colaborador")
	public Set<ColaboradorVest> getColaboradorVests() {
		return this.colaboradorVests;
	}

	public void setColaboradorVests(Set<ColaboradorVest> colaboradorVests) {
		this.colaboradorVests = colaboradorVests;
	}

}

/*
 * Maps a lookup row, keyed by a string code of up to 20 characters, to a JPA entity with an
 * optional description and an optional numeric nrGrau. The getters carry the mapping, so the
 * provider uses property access. Three lazy inverse sets list the CurriculoPessoa,
 * ModalidadeTitulacao and CurriculoDocente rows whose titulacao property points here. Those rows
 * own the foreign key, so adding to these sets alone persists nothing.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_TITULACAO")
public class Titulacao implements Serializable {

	private static final long serialVersionUID = 1L;
	private String titulacao;
	private String descricao;
	/**
	 * Boxed Short so that a missing value maps to null in the nullable column.
	 */
	private Short nrGrau;
	private Set<CurriculoPessoa> curriculoPessoas = new HashSet<CurriculoPessoa>(0);
	private Set<ModalidadeTitulacao> modalidadeTitulacaos = new HashSet<ModalidadeTitulacao>(
			0);
	private Set<CurriculoDocente> curriculoDocentes = new HashSet<CurriculoDocente>(0);

	public Titulacao() {
	}

	public Titulacao(String titulacao) {
		this.titulacao = titulacao;
	}

	/**
	 * Stores the three sets as given, so passing null replaces an empty default.
	 */
	public Titulacao(String titulacao, String descricao, Short nrGrau,
			Set<CurriculoPessoa> curriculoPessoas,
			Set<ModalidadeTitulacao> modalidadeTitulacaos,
			Set<CurriculoDocente> curriculoDocentes) {
		this.titulacao = titulacao;
		this.descricao = descricao;
		this.nrGrau = nrGrau;
		this.curriculoPessoas = curriculoPessoas;
		this.modalidadeTitulacaos = modalidadeTitulacaos;
		this.curriculoDocentes = curriculoDocentes;
	}

	@Id
	@Column(name = "TITULACAO", unique = true, nullable = false, length = 20)
	public String getTitulacao() {
		return this.titulacao;
	}

	public void setTitulacao(String titulacao) {
		this.titulacao = titulacao;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Precision 3 with scale 0 declares a whole number of at most three digits, from -999 to 999,
	 * which fits well inside a Short's range of -32768 to 32767.
	 */
	@Column(name = "NR_GRAU", precision = 3, scale = 0)
	public Short getNrGrau() {
		return this.nrGrau;
	}

	public void setNrGrau(Short nrGrau) {
		this.nrGrau = nrGrau;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "titulacao")
	public Set<CurriculoPessoa> getCurriculoPessoas() {
		return this.curriculoPessoas;
	}

	public void setCurriculoPessoas(Set<CurriculoPessoa> curriculoPessoas) {
		this.curriculoPessoas = curriculoPessoas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "titulacao")
	public Set<ModalidadeTitulacao> getModalidadeTitulacaos() {
		return this.modalidadeTitulacaos;
	}

	public void setModalidadeTitulacaos(Set<ModalidadeTitulacao> modalidadeTitulacaos) {
		this.modalidadeTitulacaos = modalidadeTitulacaos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "titulacao")
	public Set<CurriculoDocente> getCurriculoDocentes() {
		return this.curriculoDocentes;
	}

	public void setCurriculoDocentes(Set<CurriculoDocente> curriculoDocentes) {
		this.curriculoDocentes = curriculoDocentes;
	}

}

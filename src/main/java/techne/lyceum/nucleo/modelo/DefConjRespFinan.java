/*
 * Maps LY_DEF_CONJ_RESP_FINAN, a definition row keyed by a code of up to twenty characters with an
 * optional description. It also holds the lazy inverse set of ConjRespFinan rows whose
 * defConjRespFinan property references it. Because the children own the join, the set loads on
 * first access and edits to it are not persisted from this side.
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
@Table(name = "LY_DEF_CONJ_RESP_FINAN")
public class DefConjRespFinan implements Serializable {

	private static final long serialVersionUID = 1L;
	private String conjRespFinan;
	private String descricao;
	private Set<ConjRespFinan> conjRespFinans = new HashSet<ConjRespFinan>(0);

	public DefConjRespFinan() {
	}

	public DefConjRespFinan(String conjRespFinan) {
		this.conjRespFinan = conjRespFinan;
	}

	/**
	 * The given set replaces the empty default as is, so passing null leaves the collection null.
	 */
	public DefConjRespFinan(String conjRespFinan,
			String descricao, Set<ConjRespFinan> conjRespFinans) {
		this.conjRespFinan = conjRespFinan;
		this.descricao = descricao;
		this.conjRespFinans = conjRespFinans;
	}

	@Id
	@Column(name = "CONJ_RESP_FINAN", unique = true, nullable = false, length = 20)
	public String getConjRespFinan() {
		return this.conjRespFinan;
	}

	public void setConjRespFinan(
			String conjRespFinan) {
		this.conjRespFinan = conjRespFinan;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "defConjRespFinan")
	public Set<ConjRespFinan> getConjRespFinans() {
		return this.conjRespFinans;
	}

	public void setConjRespFinans(Set<ConjRespFinan> conjRespFinans) {
		this.conjRespFinans = conjRespFinans;
	}

}

/*
 * Maps LY_FOLHA_RUBRICA to an entity keyed by SEQ_RUBR, with a numeric code, a description, type
 * strings and optional settings, plus an optional UnidadeFisica link. It is the inverse side of
 * the FolhaMovtoMensal relation. The provider fills the movement set from the SEQ_RUBR column of
 * each movement, so adding an element to the set alone writes nothing to the database. As in the
 * other entities here, annotations sit on the getters, which gives property access.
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

/**
 * Classe de dados para a tabela LY_FOLHA_RUBRICA
 * 
 */
@Entity
@Table(name = "LY_FOLHA_RUBRICA")
public class FolhaRubrica implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned primary key with no generation strategy. Each FolhaMovtoMensal stores this value in
	 * its SEQ_RUBR column.
	 */
	private long seqRubr;

	private UnidadeFisica unidadeFisica;

	/**
	 * CODRUBRICA has precision 3, so values reach at most 999, which fits easily in a short.
	 */
	private short codrubrica;

	private String descricao;

	private String tipo;

	private String tipoAtiv;

	private String ocorrencia;

	/**
	 * A Short wrapper, because CODATIV_DOCEN is nullable.
	 */
	private Short codativDocen;

	/**
	 * A one-character nullable column is held as a Character, so null means the column has no
	 * value.
	 */
	private Character somenteDocenSubst;

	private String campo1;

	private String condicao1;

	/**
	 * Starts as an empty set, so a freshly built instance never returns null here.
	 * FolhaMovtoMensal defines no equals or hashCode, so this HashSet tells elements apart by
	 * object identity.
	 */
	private Set<FolhaMovtoMensal> folhaMovtoMensals = new HashSet<FolhaMovtoMensal>(0);

	public FolhaRubrica() {
	}

	/**
	 * Sets only the NOT NULL columns. The optional fields stay null and the movement set stays
	 * empty.
	 */
	public FolhaRubrica(long seqRubr, short codrubrica, String descricao, String tipo, String tipoAtiv) {
		this.seqRubr = seqRubr;
		this.codrubrica = codrubrica;
		this.descricao = descricao;
		this.tipo = tipo;
		this.tipoAtiv = tipoAtiv;
	}

	/**
	 * Stores the given set as it is, without copying it. Passing null replaces the default empty
	 * set with null.
	 */
	public FolhaRubrica(long seqRubr, UnidadeFisica unidadeFisica, short codrubrica, String descricao, String tipo,
			String tipoAtiv, String ocorrencia, Short codativDocen, Character somenteDocenSubst, String campo1,
			String condicao1, Set<FolhaMovtoMensal> folhaMovtoMensals) {
		this.seqRubr = seqRubr;
		this.unidadeFisica = unidadeFisica;
		this.codrubrica = codrubrica;
		this.descricao = descricao;
		this.tipo = tipo;
		this.tipoAtiv = tipoAtiv;
		this.ocorrencia = ocorrencia;
		this.codativDocen = codativDocen;
		this.somenteDocenSubst = somenteDocenSubst;
		this.campo1 = campo1;
		this.condicao1 = condicao1;
		this.folhaMovtoMensals = folhaMovtoMensals;
	}

	@Id
	@Column(name = "SEQ_RUBR", unique = true, nullable = false, precision = 15, scale = 0)
	public long getSeqRubr() {
		return this.seqRubr;
	}

	public void setSeqRubr(long seqRubr) {
		this.seqRubr = seqRubr;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_FIS")
	public UnidadeFisica getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	@Column(name = "CODRUBRICA", nullable = false, precision = 3, scale = 0)
	public short getCodrubrica() {
		return this.codrubrica;
	}

	public void setCodrubrica(short codrubrica) {
		this.codrubrica = codrubrica;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 200)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "TIPO", nullable = false, length = 10)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	@Column(name = "TIPO_ATIV", nullable = false, length = 20)
	public String getTipoAtiv() {
		return this.tipoAtiv;
	}

	public void setTipoAtiv(String tipoAtiv) {
		this.tipoAtiv = tipoAtiv;
	}

	@Column(name = "OCORRENCIA", length = 40)
	public String getOcorrencia() {
		return this.ocorrencia;
	}

	public void setOcorrencia(String ocorrencia) {
		this.ocorrencia = ocorrencia;
	}

	@Column(name = "CODATIV_DOCEN", precision = 3, scale = 0)
	public Short getCodativDocen() {
		return this.codativDocen;
	}

	public void setCodativDocen(Short codativDocen) {
		this.codativDocen = codativDocen;
	}

	@Column(name = "SOMENTE_DOCEN_SUBST", length = 1)
	public Character getSomenteDocenSubst() {
		return this.somenteDocenSubst;
	}

	public void setSomenteDocenSubst(Character somenteDocenSubst) {
		this.somenteDocenSubst = somenteDocenSubst;
	}

	@Column(name = "CAMPO1", length = 50)
	public String getCampo1() {
		return this.campo1;
	}

	public void setCampo1(String campo1) {
		this.campo1 = campo1;
	}

	@Column(name = "CONDICAO1", length = 50)
	public String getCondicao1() {
		return this.condicao1;
	}

	public void setCondicao1(String condicao1) {
		this.condicao1 = condicao1;
	}

	/**
	 * mappedBy names the folhaRubrica property of FolhaMovtoMensal, so that property owns the
	 * foreign key. To change which rubrica a movement belongs to, call setFolhaRubrica on the
	 * movement.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "folhaRubrica")
	public Set<FolhaMovtoMensal> getFolhaMovtoMensals() {
		return this.folhaMovtoMensals;
	}

	/**
	 * Replaces the whole set reference. Because this is the inverse side, the new contents do not
	 * change any SEQ_RUBR values.
	 */
	public void setFolhaMovtoMensals(Set<FolhaMovtoMensal> folhaMovtoMensals) {
		this.folhaMovtoMensals = folhaMovtoMensals;
	}

}

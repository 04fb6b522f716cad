/*
 * JPA entity for table LY_CONVENIADA, mapped through its getters, so Hibernate reads and writes
 * every column through the getter and setter pairs below. Its key FACULDADE is not chosen on its
 * own: a "foreign" generator copies the identifier of the linked UnidadeEnsino, and the two rows
 * share that primary key. Because of this, unidadeEnsino must be set before the entity is
 * persisted. The six sets are inverse sides mapped by a "conveniada" property on the child
 * entities, so the link is written from the child's side and adding to a set here stores nothing
 * by itself. equals and hashCode work on the scalar fields and the two single references only.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "LY_CONVENIADA")
public class Conveniada implements Serializable {

	private static final long serialVersionUID = 1L;
	private String faculdade;
	private TipoConveniado tipoConveniado;
	private UnidadeEnsino unidadeEnsino;
	private String conveniado;
	private String sqLocal;
	private String nomeFantasia;
	private String respLegal;
	private String coordenadorAcademico;
	private String url;
	private Date dtContratoIni;
	private Date dtContratoFim;
	private BigDecimal valorAdesao;
	private Character seloQualidade;
	private Character parceiro;
	/**
	 * Each set starts empty with initial capacity 0, so the getters of a newly built instance
	 * return an empty set rather than null. When an entity is loaded, Hibernate replaces these
	 * through the setters with its own lazy collections.
	 */
	private Set<EndConveniado> endConveniados = new HashSet<EndConveniado>(0);
	private Set<OfertaCurso> ofertaCursos = new HashSet<OfertaCurso>(0);
	private Set<ConvHabilitCursoEspec> convHabilitCursoEspecs = new HashSet<ConvHabilitCursoEspec>(
			0);
	private Set<Aluno> alunos = new HashSet<Aluno>(0);
	private Set<EmailConveniado> emailConveniados = new HashSet<EmailConveniado>(
			0);
	private Set<ConveniadaContatos> conveniadasContatos = new HashSet<ConveniadaContatos>(
			0);

	/**
	 * JPA needs this no-argument constructor to build instances when it loads rows.
	 */
	public Conveniada() {
	}

	/**
	 * Takes the four properties mapped to non-null columns besides the key. faculdade is left
	 * unset because the generator fills it from unidadeEnsino on persist.
	 */
	public Conveniada(TipoConveniado tipoConveniado,
			UnidadeEnsino unidadeEnsino, String conveniado, String sqLocal) {
		this.tipoConveniado = tipoConveniado;
		this.unidadeEnsino = unidadeEnsino;
		this.conveniado = conveniado;
		this.sqLocal = sqLocal;
	}

	/**
	 * The sets passed in are stored as given, not copied, so the caller and the entity share them,
	 * and a null argument leaves that getter returning null. conveniadasContatos is not a
	 * parameter and keeps its empty set.
	 */
	public Conveniada(TipoConveniado tipoConveniado,
			UnidadeEnsino unidadeEnsino, String conveniado, String sqLocal,
			String nomeFantasia, String respLegal,
			String coordenadorAcademico, String url, Date dtContratoIni,
			Date dtContratoFim, BigDecimal valorAdesao,
			Character seloQualidade, Character parceiro,
			Set<EndConveniado> endConveniados, Set<OfertaCurso> ofertaCursos,
			Set<ConvHabilitCursoEspec> convHabilitCursoEspecs,
			Set<Aluno> alunos, Set<EmailConveniado> emailConveniados) {
		this.tipoConveniado = tipoConveniado;
		this.unidadeEnsino = unidadeEnsino;
		this.conveniado = conveniado;
		this.sqLocal = sqLocal;
		this.nomeFantasia = nomeFantasia;
		this.respLegal = respLegal;
		this.coordenadorAcademico = coordenadorAcademico;
		this.url = url;
		this.dtContratoIni = dtContratoIni;
		this.dtContratoFim = dtContratoFim;
		this.valorAdesao = valorAdesao;
		this.seloQualidade = seloQualidade;
		this.parceiro = parceiro;
		this.endConveniados = endConveniados;
		this.ofertaCursos = ofertaCursos;
		this.convHabilitCursoEspecs = convHabilitCursoEspecs;
		this.alunos = alunos;
		this.emailConveniados = emailConveniados;
	}

	/**
	 * On persist, the foreign strategy reads the identifier of the unidadeEnsino property and uses
	 * it as faculdade. For example, a unit whose key is "U01" gives a Conveniada whose faculdade
	 * is "U01". If unidadeEnsino is null, there is no value to copy.
	 */
	@GenericGenerator(name = "generator", strategy = "foreign", parameters = @Parameter(name = "property", value = "unidadeEnsino"))
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "FACULDADE", unique = true, nullable = false, length = 20)
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	/**
	 * Lazy, so the returned object may be an uninitialized proxy that needs an open session before
	 * its state can be read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO", nullable = false)
	public TipoConveniado getTipoConveniado() {
		return this.tipoConveniado;
	}

	public void setTipoConveniado(TipoConveniado tipoConveniado) {
		this.tipoConveniado = tipoConveniado;
	}

	/**
	 * No separate join column exists: the unit row is found by a primary key equal to FACULDADE,
	 * the same value the generator copies.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public UnidadeEnsino getUnidadeEnsino() {
		return this.unidadeEnsino;
	}

	public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
		this.unidadeEnsino = unidadeEnsino;
	}

	@Column(name = "CONVENIADO", nullable = false, length = 20)
	public String getConveniado() {
		return this.conveniado;
	}

	public void setConveniado(String conveniado) {
		this.conveniado = conveniado;
	}

	@Column(name = "SQ_LOCAL", nullable = false, length = 20)
	public String getSqLocal() {
		return this.sqLocal;
	}

	public void setSqLocal(String sqLocal) {
		this.sqLocal = sqLocal;
	}

	/**
	 * No length is given, so the JPA default column length applies.
	 */
	@Column(name = "NOME_FANTASIA")
	public String getNomeFantasia() {
		return this.nomeFantasia;
	}

	public void setNomeFantasia(String nomeFantasia) {
		this.nomeFantasia = nomeFantasia;
	}

	@Column(name = "RESP_LEGAL", length = 100)
	public String getRespLegal() {
		return this.respLegal;
	}

	public void setRespLegal(String respLegal) {
		this.respLegal = respLegal;
	}

	@Column(name = "COORDENADOR_ACADEMICO", length = 100)
	public String getCoordenadorAcademico() {
		return this.coordenadorAcademico;
	}

	public void setCoordenadorAcademico(String coordenadorAcademico) {
		this.coordenadorAcademico = coordenadorAcademico;
	}

	@Column(name = "URL")
	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day. DT_CONTRATO_FIM below is mapped the same
	 * way.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_CONTRATO_INI", length = 23)
	public Date getDtContratoIni() {
		return this.dtContratoIni;
	}

	public void setDtContratoIni(Date dtContratoIni) {
		this.dtContratoIni = dtContratoIni;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_CONTRATO_FIM", length = 23)
	public Date getDtContratoFim() {
		return this.dtContratoFim;
	}

	public void setDtContratoFim(Date dtContratoFim) {
		this.dtContratoFim = dtContratoFim;
	}

	/**
	 * Only precision 10 is given, with no scale set here.
	 */
	@Column(name = "VALOR_ADESAO", precision = 10)
	public BigDecimal getValorAdesao() {
		return this.valorAdesao;
	}

	public void setValorAdesao(BigDecimal valorAdesao) {
		this.valorAdesao = valorAdesao;
	}

	/**
	 * A wrapper Character, unlike the primitive char used in ConvocadosVest, so this column and
	 * PARCEIRO can hold null.
	 */
	@Column(name = "SELO_QUALIDADE", length = 1)
	public Character getSeloQualidade() {
		return this.seloQualidade;
	}

	public void setSeloQualidade(Character seloQualidade) {
		this.seloQualidade = seloQualidade;
	}

	@Column(name = "PARCEIRO", length = 1)
	public Character getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(Character parceiro) {
		this.parceiro = parceiro;
	}

	/**
	 * Inverse side: the conveniada property of each EndConveniado decides the stored link, and the
	 * same holds for the five sets below.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "conveniada")
	public Set<EndConveniado> getEndConveniados() {
		return this.endConveniados;
	}

	public void setEndConveniados(Set<EndConveniado> endConveniados) {
		this.endConveniados = endConveniados;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "conveniada")
	public Set<OfertaCurso> getOfertaCursos() {
		return this.ofertaCursos;
	}

	public void setOfertaCursos(Set<OfertaCurso> ofertaCursos) {
		this.ofertaCursos = ofertaCursos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "conveniada")
	public Set<ConvHabilitCursoEspec> getConvHabilitCursoEspecs() {
		return this.convHabilitCursoEspecs;
	}

	public void setConvHabilitCursoEspecs(
			Set<ConvHabilitCursoEspec> convHabilitCursoEspecs) {
		this.convHabilitCursoEspecs = convHabilitCursoEspecs;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "conveniada")
	public Set<Aluno> getAlunos() {
		return this.alunos;
	}

	public void setAlunos(Set<Aluno> alunos) {
		this.alunos = alunos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "conveniada")
	public Set<EmailConveniado> getEmailConveniados() {
		return this.emailConveniados;
	}

	public void setEmailConveniados(Set<EmailConveniado> emailConveniados) {
		this.emailConveniados = emailConveniados;
	}

	/**
	 * Mapped like the other sets but not set by the full constructor, so it stays empty until this
	 * setter or Hibernate fills it.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "conveniada")
	public Set<ConveniadaContatos> getConveniadasContatos() {
		return conveniadasContatos;
	}

	public void setConveniadasContatos(
			Set<ConveniadaContatos> conveniadasContatos) {
		this.conveniadasContatos = conveniadasContatos;
	}

	/**
	 * Hashes every field but the six lazy collections, which are left out so that hashing never
	 * loads them and works after the session has closed. The value changes whenever any field
	 * changes, so an instance must not be modified while it sits in a hash-based collection.
	 */
	@Override
	public int hashCode() {
		// Each step multiplies the running value by 31 and adds the next field's hash, with null
		// counting as 0. Int overflow simply wraps around. Because of this, the field order
		// matters, and the same values in different fields give different results.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((conveniado == null) ? 0 : conveniado.hashCode());
		result = prime
				* result
				+ ((coordenadorAcademico == null) ? 0 : coordenadorAcademico
						.hashCode());
		result = prime * result
				+ ((dtContratoFim == null) ? 0 : dtContratoFim.hashCode());
		result = prime * result
				+ ((dtContratoIni == null) ? 0 : dtContratoIni.hashCode());
		result = prime * result
				+ ((faculdade == null) ? 0 : faculdade.hashCode());
		result = prime * result
				+ ((nomeFantasia == null) ? 0 : nomeFantasia.hashCode());
		result = prime * result
				+ ((parceiro == null) ? 0 : parceiro.hashCode());
		result = prime * result
				+ ((respLegal == null) ? 0 : respLegal.hashCode());
		result = prime * result
				+ ((seloQualidade == null) ? 0 : seloQualidade.hashCode());
		result = prime * result
				+ ((sqLocal == null) ? 0 : sqLocal.hashCode());
		result = prime
				* result
				+ ((tipoConveniado == null) ? 0 : tipoConveniado.hashCode());
		result = prime
				* result
				+ ((unidadeEnsino == null) ? 0 : unidadeEnsino.hashCode());
		result = prime * result + ((url == null) ? 0 : url.hashCode());
		result = prime * result
				+ ((valorAdesao == null) ? 0 : valorAdesao.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The runtime classes must match exactly, so an instance of any subclass of Conveniada is
		// never equal to a plain Conveniada.
		if (getClass() != obj.getClass())
			return false;
		Conveniada other = (Conveniada) obj;
		// The lazy collections are not compared, for the reason given at hashCode.
		if (conveniado == null) {
			if (other.conveniado != null)
				return false;
		} else if (!conveniado.equals(other.conveniado))
			return false;
		if (coordenadorAcademico == null) {
			if (other.coordenadorAcademico != null)
				return false;
		} else if (!coordenadorAcademico.equals(other.coordenadorAcademico))
			return false;
		if (dtContratoFim == null) {
			if (other.dtContratoFim != null)
				return false;
		} else if (!dtContratoFim.equals(other.dtContratoFim))
			return false;
		if (dtContratoIni == null) {
			if (other.dtContratoIni != null)
				return false;
		} else if (!dtContratoIni.equals(other.dtContratoIni))
			return false;
		if (faculdade == null) {
			if (other.faculdade != null)
				return false;
		} else if (!faculdade.equals(other.faculdade))
			return false;
		if (nomeFantasia == null) {
			if (other.nomeFantasia != null)
				return false;
		} else if (!nomeFantasia.equals(other.nomeFantasia))
			return false;
		if (parceiro == null) {
			if (other.parceiro != null)
				return false;
		} else if (!parceiro.equals(other.parceiro))
			return false;
		if (respLegal == null) {
			if (other.respLegal != null)
				return false;
		} else if (!respLegal.equals(other.respLegal))
			return false;
		if (seloQualidade == null) {
			if (other.seloQualidade != null)
				return false;
		} else if (!seloQualidade.equals(other.seloQualidade))
			return false;
		if (sqLocal == null) {
			if (other.sqLocal != null)
				return false;
		} else if (!sqLocal.equals(other.sqLocal))
			return false;
		if (tipoConveniado == null) {
			if (other.tipoConveniado != null)
				return false;
		} else if (!tipoConveniado.equals(other.tipoConveniado))
			return false;
		if (unidadeEnsino == null) {
			if (other.unidadeEnsino != null)
				return false;
		} else if (!unidadeEnsino.equals(other.unidadeEnsino))
			return false;
		if (url == null) {
			if (other.url != null)
				return false;
		} else if (!url.equals(other.url))
			return false;
		// BigDecimal.equals also compares scale, so 1.0 and 1.00 make two Conveniada objects
		// unequal, and they also hash differently above.
		if (valorAdesao == null) {
			if (other.valorAdesao != null)
				return false;
		} else if (!valorAdesao.equals(other.valorAdesao))
			return false;
		return true;
	}
}

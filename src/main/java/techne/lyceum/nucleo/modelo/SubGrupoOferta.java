/*
 * A JPA entity for the LY_SUB_GRUPO_OFERTA table, keyed by a numeric id. It holds a group and
 * subgroup code, a description, five message texts and a link text. It is also the inverse side of
 * a lazy one-to-many to OfertaCurso. The mapping annotations sit on the getters, so the provider
 * reads and writes state through these accessors rather than the fields.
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
import javax.persistence.UniqueConstraint;

/**
 * The unique constraint covers the pair of codes, not each code alone. Rows ("A","1") and
 * ("A","2") can coexist, but a second ("A","1") is rejected by the database at flush or commit.
 */
@Entity
@Table(name = "LY_SUB_GRUPO_OFERTA", uniqueConstraints = @UniqueConstraint(columnNames = {
		"GRUPO_OFERTA", "SUB_GRUPO" }))
public class SubGrupoOferta implements Serializable {

	private static final long serialVersionUID = 1L;
	private long idSubGrupoOferta;
	private String grupoOferta;
	private String subGrupo;
	private String descricao;
	private String msgAprovacao;
	private String msgDesclassifNota;
	private String msgDesclassifFalta;
	private String msgListaespera;
	private String msgMatricula;
	private String linkMatricula;
	// Starts as an empty set so a new, unsaved instance returns a non-null collection. The full
	// constructor and the setter replace it with whatever reference they are given, including
	// null.
	private Set<OfertaCurso> ofertaCursos = new HashSet<>(0);

	public SubGrupoOferta() {
	}

	// Fills the id and the three columns mapped nullable=false. The message and link properties
	// stay null, which their column mappings allow.
	public SubGrupoOferta(long idSubGrupoOferta, String grupoOferta, String subGrupo, String descricao) {
		this.idSubGrupoOferta = idSubGrupoOferta;
		this.grupoOferta = grupoOferta;
		this.subGrupo = subGrupo;
		this.descricao = descricao;
	}

	public SubGrupoOferta(long idSubGrupoOferta, String grupoOferta, String subGrupo, String descricao,
			String msgAprovacao, String msgDesclassifNota, String msgDesclassifFalta, String msgListaespera,
			String msgMatricula, String linkMatricula,
			Set<OfertaCurso> ofertaCursos) {
		this.idSubGrupoOferta = idSubGrupoOferta;
		this.grupoOferta = grupoOferta;
		this.subGrupo = subGrupo;
		this.descricao = descricao;
		this.msgAprovacao = msgAprovacao;
		this.msgDesclassifNota = msgDesclassifNota;
		this.msgDesclassifFalta = msgDesclassifFalta;
		this.msgListaespera = msgListaespera;
		this.msgMatricula = msgMatricula;
		this.linkMatricula = linkMatricula;
		this.ofertaCursos = ofertaCursos;
	}

	// Placing @Id on a getter puts the whole entity in property access, so any new mapping
	// annotation must also go on a getter. There is no generated-value strategy, so the caller
	// must set the id before persisting.
	@Id
	@Column(name = "ID_SUB_GRUPO_OFERTA", unique = true, nullable = false, precision = 10, scale = 0)
	public long getIdSubGrupoOferta() {
		return this.idSubGrupoOferta;
	}

	public void setIdSubGrupoOferta(long idSubGrupoOferta) {
		this.idSubGrupoOferta = idSubGrupoOferta;
	}

	@Column(name = "GRUPO_OFERTA", nullable = false, length = 20)
	public String getGrupoOferta() {
		return this.grupoOferta;
	}

	public void setGrupoOferta(String grupoOferta) {
		this.grupoOferta = grupoOferta;
	}

	@Column(name = "SUB_GRUPO", nullable = false, length = 20)
	public String getSubGrupo() {
		return this.subGrupo;
	}

	public void setSubGrupo(String subGrupo) {
		this.subGrupo = subGrupo;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "MSG_APROVACAO", length = 500)
	public String getMsgAprovacao() {
		return this.msgAprovacao;
	}

	public void setMsgAprovacao(String msgAprovacao) {
		this.msgAprovacao = msgAprovacao;
	}

	@Column(name = "MSG_DESCLASSIF_NOTA", length = 500)
	public String getMsgDesclassifNota() {
		return this.msgDesclassifNota;
	}

	public void setMsgDesclassifNota(String msgDesclassifNota) {
		this.msgDesclassifNota = msgDesclassifNota;
	}

	@Column(name = "MSG_DESCLASSIF_FALTA", length = 500)
	public String getMsgDesclassifFalta() {
		return this.msgDesclassifFalta;
	}

	public void setMsgDesclassifFalta(String msgDesclassifFalta) {
		this.msgDesclassifFalta = msgDesclassifFalta;
	}

	@Column(name = "MSG_LISTAESPERA", length = 500)
	public String getMsgListaespera() {
		return this.msgListaespera;
	}

	public void setMsgListaespera(String msgListaespera) {
		this.msgListaespera = msgListaespera;
	}

	@Column(name = "MSG_MATRICULA", length = 500)
	public String getMsgMatricula() {
		return this.msgMatricula;
	}

	public void setMsgMatricula(String msgMatricula) {
		this.msgMatricula = msgMatricula;
	}

	// This text is limited to 50 characters, while the message columns above allow 500.
	@Column(name = "LINK_MATRICULA", length = 50)
	public String getLinkMatricula() {
		return this.linkMatricula;
	}

	public void setLinkMatricula(String linkMatricula) {
		this.linkMatricula = linkMatricula;
	}

	// mappedBy makes OfertaCurso's subGrupoOferta property the owner of the foreign key. Adding an
	// element only to this set writes nothing; the link is persisted from the OfertaCurso side.
	// The set is loaded on first access rather than with this row.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "subGrupoOferta")
	public Set<OfertaCurso> getOfertaCursos() {
		return this.ofertaCursos;
	}

	public void setOfertaCursos(Set<OfertaCurso> ofertaCursos) {
		this.ofertaCursos = ofertaCursos;
	}

}
